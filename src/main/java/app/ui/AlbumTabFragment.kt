/*
 * Hosts a profile album screen for one user. It inflates a data-bound layout, routes
 * fragment-result keys and activity-result launchers to separate handler objects, and observes
 * view-model state once the view exists. The user and starting tab come from the bundle built by
 * newInstance, so the fragment must be created through that factory or requireArguments fails.
 * onCreateView must run before selectTab or clearSearch, because both touch the lateinit binding.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.MainScreenBinding
import app.model.User
import app.viewmodel.MessageViewModel
import app.viewmodel.PageLoaderViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserListViewModel
import app.viewmodel.UserViewModel2
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class AlbumTabFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TAB_TYPE = 0
        /**
         * Packs the user and tab under the same keys that onCreateView reads back. User must fit
         * in a Bundle, because onCreateView casts the getSerializable result to User.
         */
        fun newInstance(user: User, tabType: Int): AlbumTabFragment {
            return AlbumTabFragment().apply {
                arguments = bundleOf(
                    "ARG_USER" to user,
                    "ARG_TAB_TYPE" to tabType
                )
            }
        }
    }

    lateinit var binding: MainScreenBinding

    /**
     * viewModels() scopes an instance to this fragment, while activityViewModels() shares one
     * instance with the activity and its other fragments.
     */
    val albumViewModel: UserViewModel2 by viewModels()
    val mediaViewModel: MessageViewModel by viewModels()
    val actionViewModel: SearchViewModel by activityViewModels()
    val dialogViewModel: UserListViewModel by activityViewModels()
    val attachmentViewModel: PageLoaderViewModel by viewModels()

    lateinit var user: User
    var tabType = 0
    /** Set by ResultSelectionHandler (2 video, 3 capture); VideoUriListener reads it as a field. */
    @JvmField var attachmentType: Int = 0
    /**
     * pendingSource stores nothing of its own; every read or write goes straight to
     * attachmentType.
     */
    var pendingSource: Int get() = attachmentType; set(value) { attachmentType = value }

    /** Getter-style names the bindings call. */
    @JvmName("mediaViewModelForBinding") fun getMediaViewModel() = mediaViewModel
    @JvmName("userForBinding") fun getUser() = user
    /** The like sender the album's like dialog answer goes to. */
    val likeViewModel: UserViewModel2 get() = albumViewModel

    /**
     * Launchers are registered as fields, during construction, because registerForActivityResult
     * has to be called before the fragment is created. Results go to ResultEventHandler tagged 0
     * here and tagged 1 for the GetContent launcher below.
     */
    val cropImageLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { ResultEventHandler(this, 0).onActivityResult(it) }

    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { }

    val pickVideoLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { ResultEventHandler(this, 1).onActivityResult(it) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_album_tab, container, false)
        binding.setFragment(this)
        binding.activity = activity as MainActivity

        // A fragment manager keeps only one listener per key, and registering the same key again
        // replaces the earlier listener. So for the like-dialog and report/block keys, the later
        // ThreadLikeResultHandler and MenuResultHandler registrations are the ones that receive
        // results.
        setFragmentResultListener("KEY_CONFIRM_SHOW_IMAGE") { k, b -> ActionHandler35(this).invoke(k, b) }
        setFragmentResultListener("KEY_CONFIRM_PLAY_VIDEO") { k, b -> ActionHandler36(this).invoke(k, b) }
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT", ResultSelectionHandler(this))
        setFragmentResultListener("KEY_CROP_IMAGE", PickedUriListener(this))
        setFragmentResultListener("KEY_CONFIRM_VIDEO", VideoUriListener(this))
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { _, _ -> }
        setFragmentResultListener("KEY_BLOCK_RESULT", ResultCallback(this))
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { k, b -> ThreadLikeResultHandler(this).invoke(k, b) }
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { k, b -> MenuResultHandler(this).invoke(k, b) }

        (activity as MainActivity).hideProgressBar()

        // onViewCreated runs after this method returns, so user is already assigned when it reads
        // user.userId.
        user = requireArguments().getSerializable("ARG_USER") as User
        binding.titleView.text = user.nickname
        selectTab(requireArguments().getInt("ARG_TAB_TYPE"))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // The getUserData fetch starts only after all four are attached.
        albumViewModel.actionState.observe(viewLifecycleOwner, ShareResultHandler(this, 0))
        mediaViewModel.sendState.observe(viewLifecycleOwner, ResultEventHandler(this, 0))
        albumViewModel.approachState.observe(viewLifecycleOwner, ShareResultHandler(this, 1))
        attachmentViewModel.statusFlow.observe(viewLifecycleOwner, ResultEventHandler(this, 1))
        albumViewModel.getUserData(user.userId)
    }

    /**
     * Uses add rather than replace, so the current screen stays underneath the CropImageFragment.
     * The back-stack entry lets Back remove that fragment again.
     */
    fun showAlbumFragment(url: String){
        parentFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CropImageFragment.newInstance(2, url),
                null
            )
            .addToBackStack("t2")
            .commit()
    }

    /**
     * tabType is assigned first because the child's arguments copy it. The replace call discards
     * whichever content fragment was shown before.
     */
    fun selectTab(tab: Int) {
        tabType = tab
        childFragmentManager.beginTransaction()
            .replace(
                R.id.childContainer,
                ProfileAlbumContentFragment().apply {
                    arguments = bundleOf("ARG_TAB_TYPE" to tabType)
                }
            )
            .commit()

        // Reset all tab icons, then highlight the selected one
        binding.searchIcon.setImageResource(2131165666)
        binding.menuIcon.setImageResource(2131165662)
        binding.closeIcon.setImageResource(2131165664)

        // Tab 0 highlights searchIcon, 1 highlights menuIcon and 2 highlights closeIcon. Any other
        // value leaves all three icons in their reset images.
        when (tabType) {
            0 -> {
                binding.searchIcon.setImageResource(2131165667)
            }
            1 -> {
                binding.menuIcon.setImageResource(2131165663)
            }
            2 -> {
                binding.closeIcon.setImageResource(2131165665)
            }
        }
    }


    /**
     * Hides contentLayout, then drops focus from inputField and empties its text in place.
     */
    fun clearSearch() {
        binding.contentLayout.visibility = View.GONE
        binding.inputField.clearFocus()
        binding.inputField.text.clear()
    }

}
