/*
 * Shows another member's profile from a User passed in the "ARG_USER" argument by newInstance, and
 * lets the viewer open a message box, pick or capture media and answer dialogs. onCreateView
 * inflates the binding, registers one fragment-result listener per dialog key, reads the user and
 * fills the views through bindUser. onViewCreated attaches the view-model observers and then
 * reloads the user by id. Activity-result launchers hand their results to small callback classes,
 * each built with this fragment and an int selector. showMessageInput and hideMessageInput swap
 * the toolbar and the message bar.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.MainLayoutBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.FragmentObserver
import app.model.User
import app.options.SelectOptions
import app.viewmodel.LoginViewModel
import app.viewmodel.MessageViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserListViewModel
import app.viewmodel.UserViewModel2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ProfileFragment2 : Fragment() {

    /**
     * Set first in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBinding

    /**
     * Filled from the arguments in onCreateView before bindUser runs, and read again in
     * onViewCreated for the reload.
     */
    lateinit var user: User

    /**
     * Fragment-scoped, so each instance of this screen gets its own model; the three
     * activity-scoped models below are shared with other fragments of the same activity.
     */
    val profileViewModel: UserViewModel2 by viewModels()

    val settingsViewModel: MessageViewModel by viewModels()

    val reportViewModel: SearchViewModel by activityViewModels()

    val blockViewModel: UserListViewModel by activityViewModels()

    private val subscriptionViewModel: LoginViewModel by activityViewModels()

    @JvmField
    var unusedCounter = 0

    /** Names the profile binding uses for the approach and message models and the message icon. */
    val userViewModel: UserViewModel2 get() = profileViewModel
    val messageViewModel: MessageViewModel get() = settingsViewModel
    /** The profile's present check reads the user this screen loads (getUserData) as the account. */
    val accountViewModel: UserViewModel2 get() = profileViewModel
    fun onOptionIconClick() = showMessageInput()

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        ProfileFragmentResultCallback(this, 1).onActivityResult(it)
    }

    val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
        EventObserver2<Boolean>(this, 0).onActivityResult(it)
    }

    /**
     * Passes its Uri to the same callback and selector as the gallery image picker.
     */
    val pickVideoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        ProfileFragmentResultCallback(this, 1).onActivityResult(it)
    }

    /**
     * TakePicture only reports success as a Boolean; the photo itself is written to the
     * application's imageUri given at launch.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        ProfileFragmentResultCallback(this, 0).onActivityResult(it)
    }

    /** Microphone permission request the voice button launches. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        EventObserver2<Boolean>(this, 1).onActivityResult(it)
    }

    /**
     * Order matters here: binding must exist before bindUser, and user must be read from the
     * arguments before bindUser draws it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.model = this
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        binding.activity = activity as MainActivity

        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { _, _ -> }
        setFragmentResultListener("KEY_SEND_LOCATION") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_IMAGE") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_VIDEO") { _, _ -> }
        setFragmentResultListener("KEY_CROP_IMAGE") { _, _ -> }
        setFragmentResultListener("KEY_CONFIRM_VIDEO") { _, _ -> }
        setFragmentResultListener("KEY_RECORDING_VOICE") { _, _ -> }
        setFragmentResultListener("KEY_PERMISSION_SETTING") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { _, _ -> }
        setFragmentResultListener("KEY_BLOCK_RESULT") { _, _ -> }
        setFragmentResultListener("KEY_SEND_POINT") { _, _ -> }
        // A second registration for a key replaces the earlier no-op listener, so only these
        // handlers receive results.
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG", PushResultListener(this)::invoke)
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK", ChoiceResultCallback(this)::invoke)
        setFragmentResultListener("KEY_BLOCK_RESULT", DialogResultListener(this)::invoke)
        setFragmentResultListener("KEY_SEND_POINT", SelectPointResultListener(this)::invoke)
        setFragmentResultListener("KEY_SEND_LOCATION", LocationResultListener(this)::invoke)
        setFragmentResultListener("KEY_CHOOSE_VIDEO", PickerResultHandler(this))
        setFragmentResultListener("KEY_CROP_IMAGE", FilePickedListener(this)::invoke)
        setFragmentResultListener("KEY_RECORDING_VOICE", VoiceRecordedCallback(this)::invoke)
        setFragmentResultListener("KEY_PERMISSION_SETTING", OpenAppSettingsResultChat(this)::invoke)
        // The photo source: 0 the gallery, 1 the camera; the picture goes to the crop screen.
        setFragmentResultListener("KEY_CHOOSE_IMAGE") { _, bundle ->
            when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
                0 -> pickImageLauncher.launch("image/*")
                1 -> takePictureLauncher.launch((requireActivity().application as MyApplication).imageUri)
            }
        }
        setFragmentResultListener("KEY_CONFIRM_VIDEO", VideoPickedCallback(this)::invoke)
        (activity as MainActivity).hideProgressIndicator()

        // requireArguments throws when no arguments were set, and a missing or non-User value
        // fails the cast, so the fragment should be built through newInstance.
        user = requireArguments().getSerializable("ARG_USER") as User
        bindUser()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileViewModel.actionState.observe(viewLifecycleOwner) {
        }

        settingsViewModel.sendState.observe(viewLifecycleOwner) {
        }

        profileViewModel.approachState.observe(viewLifecycleOwner) {
        }

        settingsViewModel.sendState.observe(viewLifecycleOwner, FragmentObserver(18, this))
        profileViewModel.actionState.observe(viewLifecycleOwner, EventObserver2(this, 0))
        profileViewModel.approachState.observe(viewLifecycleOwner, EventObserver2(this, 1))
        // Reloads the user by the id from the arguments; bindUser has already drawn the passed-in
        // copy.
        profileViewModel.getUserData(user.userId)
    }

    fun showMessageInput() {
        binding.run {
            searchBar.visibility = View.VISIBLE
            toolbarLayout.visibility = View.GONE
            // Focus comes first so the keyboard shown on the next lines attaches to messageText.
            messageText.requestFocus()
            val context = requireContext()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(messageText, 0)
        }
    }

    fun bindUser() {
        with(binding) {
            if (!user.imageUrl.isBlank()) {
                // The corner radius is 10dp in pixels, truncated; at density 2.75 it is 27.5,
                // which becomes 27.
                Glide.with(requireContext()).load(user.imageUrl).transform(
                    CenterCrop(),
                    RoundedCorners(requireContext().resources.displayMetrics.density.times(10).toInt())
                ).into(clearButton)
            } else {
                // A blank image URL shows the camera icon instead.
                Glide.with(requireContext()).load(R.drawable.ic_baseline_camera_alt_24).centerCrop().into(clearButton)
            }
            searchHint.text = user.nickname
            // An age of zero or less shows nothing in place of the age text.
            val age = if (user.age > 0) {
                getString(R.string.text_age_value, user.age)
            } else {
                ""
            }
            // Drops "日本" and every space, so "日本 東京都" becomes "東京都".
            val address = user.address.replace("日本", "").replace(" ", "")
            // The two spaces stay even when age is empty, so the title then starts with spaces.
            titleText.text = "$age  $address"

            // Each media icon shows its on or off drawable depending on whether the matching URL
            // is blank.
            imageTwelve.setImageResource(if (!user.voiceUrl.isBlank()) R.drawable.view_voice_play else R.drawable.ic_mic_gray)
            imageNine.setImageResource(if (!user.albumVoiceUrl.isBlank()) R.drawable.ic_play_voice_on else R.drawable.ic_play_voice_off)
            imageTen.setImageResource(if (!user.albumImageUrl.isBlank()) R.drawable.camera_back_on else R.drawable.camera_back_off)
            imageEleven.setImageResource(if (!user.albumVideoUrl.isBlank()) R.drawable.ic_play_video_on else R.drawable.ic_play_video_off)

            // A code missing from the option table leaves the label empty.
            labelOne.text = SelectOptions.genderOptions[user.sexCd] ?: ""
            labelTwo.text = SelectOptions.hobbiesWithUnspecified[user.profileParam2] ?: ""
            labelThree.text = SelectOptions.occupationsWithUnspecified[user.profileParam3] ?: ""
            labelFour.text = user.selfIntroduction

            // imageFive is shown only when the profile's status is 0 and the viewer's own userInfo
            // is loaded with sexCd 1; otherwise it keeps its layout visibility.
            if (user.status == 0) {
                subscriptionViewModel.userInfo.value?.run {
                    if (sexCd == 1) imageFive.visibility = View.VISIBLE
                }
            }

        }
        // Restore a message that was left unsent for this user
        if (user.userId == settingsViewModel.preferenceStore.getInt(settingsViewModel.application, "UNSEND_USER_ID")) {
            // The saved id is reset to 0 and the message to empty, so the draft is restored only
            // once.
            val message = settingsViewModel.preferenceStore.getString(settingsViewModel.application, "UNSEND_MESSAGE")
            binding.messageText.setText(message)
            settingsViewModel.run {
                preferenceStore.putInt(0, application, "UNSEND_USER_ID")
                preferenceStore.putString(application, "UNSEND_MESSAGE", "")
            }
            // Opens the message bar with the restored text and the keyboard.
            showMessageInput()
        }
    }

    /**
     * Adds the detail screen on top of this one rather than replacing it, so this view stays
     * underneath; the back-stack entry lets Back return here.
     */
    fun navigateTo(uri: String?) {
        parentFragmentManager.commit {
            add(
                R.id.container,
                PostDetailFragment.newInstance(2, uri),
                null
            )
            addToBackStack("e3")
        }
    }

    /**
     * Reverses showMessageInput's visibility swap and drops focus from the message field.
     */
    fun hideMessageInput() {
        binding.messageText.clearFocus()
        binding.searchBar.visibility = View.GONE
        binding.toolbarLayout.visibility = View.VISIBLE
    }

    companion object Factory {

        /**
         * bundleOf accepts the User only if it is Serializable or Parcelable, and onCreateView
         * reads it back with getSerializable.
         */
        fun newInstance(user: User): ProfileFragment2 {

            val args = bundleOf(
                "ARG_USER" to user)

            val fragment = ProfileFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
