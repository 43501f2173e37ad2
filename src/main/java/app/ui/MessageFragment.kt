/*
 * One-to-one chat screen. onCreateView binds the layout, sets a reversed vertical list over
 * messageAdapter and registers result listeners for cropping, video confirmation, attachment
 * choice, templates, settings and location. onViewCreated adds view model observers, confirm
 * listeners and a paging scroll listener, then loads the partner by ARG_USER_ID. A tap on a
 * message is routed by message kind to a confirm dialog, a player or another screen. The tapped
 * message is kept in currentMessage, item and message for the handlers that answer those dialogs.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import app.binding.MainScreenBinding2
import app.dialog.AlertDialogFragment
import app.dialog.CustomDialogPlayVoiceFragment
import app.dialog.OpenPresentDialog
import app.lists.MessageAdapter
import app.model.Message
import app.model.User
import app.viewmodel.LoginViewModel
import app.viewmodel.MessageViewModel
import app.viewmodel.PageLoaderViewModel
import app.viewmodel.StatusViewModel
import app.viewmodel.UserViewModel2
import app.dialog.ConfirmDialogFragment
import java.io.File
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import v8.AudioRecorder

/**
 * One-to-one chat with the user given by ARG_USER_ID (or the thread given by ARG_MESSAGE_ID).
 * The result listeners, observers and launchers it wires up are the classes that name it as their
 * host.
 */
class MessageFragment : Fragment() {

    lateinit var binding: MainScreenBinding2

    /**
     * The other view models are kept as Lazy objects exposed as fields and read through .value.
     */
    val voiceViewModel: MessageViewModel by viewModels()

    @JvmField
    val loginViewModel: Lazy<LoginViewModel> = activityViewModels()

    @JvmField
    val pageLoaderViewModel: Lazy<PageLoaderViewModel> = viewModels()

    @JvmField
    val userViewModel: Lazy<UserViewModel2> = viewModels()

    @JvmField
    val statusViewModel: Lazy<StatusViewModel> = viewModels()

    /** The chat partner; replaced when the partner's data arrives. */
    @JvmField
    var messageTemplate: User = User(0, null, -1)

    /** The message last tapped in the list; menu actions act on it. */
    @JvmField
    var currentMessage: Message = Message()

    /** The tapped message as its confirm answers read it: item.id is the id points are used on, message its lock and video. */
    class Item(@JvmField val id: Int)
    /**
     * TappedMessage keeps the full Long id, while Item holds it truncated to Int.
     */
    class TappedMessage(@JvmField val id: Long, @JvmField val locked: Boolean, @JvmField val url: String)

    @JvmField
    var item = Item(0)

    @JvmField
    var message = TappedMessage(0, false, "")

    /**
     * selectedType below reads and writes this same field.
     */
    @JvmField
    var attachmentType = 0

    /** The attachment choice the picker handler sets, under the name the video handler reads. */
    var selectedType: Int
        get() = attachmentType
        set(value) { attachmentType = value }

    /**
     * Anonymous adapter subclass whose click callbacks write the fragment's tapped-message state
     * before acting.
     */
    val messageAdapter = object : MessageAdapter() {
        // Branches are tried in order and only the first match runs. A locked message with both a
        // video and an image asks about the video, and any voice wins over an unlocked image,
        // video or place.
        override fun onMessageClick(message: Message) {
            currentMessage = message
            // toInt keeps only the low 32 bits of the Long messageId.
            item = Item(message.messageId.toInt())
            // this@MessageFragment is needed because the parameter named message shadows the
            // fragment's field.
            this@MessageFragment.message = TappedMessage(message.messageId, message.isPointError, message.videoUrl)
            // A locked image, video or place asks before points are used; a voice opens its player, which
            // unlocks a locked one (type 3); a received present asks before it opens into points.
            if (message.isPointError && message.videoUrl.isNotBlank()) {
                // The answer returns under KEY_CONFIRM_PLAY_VIDEO to VideoPlayHandler, which is
                // registered in onViewCreated.
                ConfirmDialogFragment.newInstance("KEY_CONFIRM_PLAY_VIDEO", getString(R.string.title_video), getString(R.string.dialog_confirm_play_video)).show(parentFragmentManager, "")
            } else if (message.isPointError && message.imageUrl.isNotBlank()) {
                // The answer returns under KEY_CONFIRM_SHOW_IMAGE to ActionHandler20.
                ConfirmDialogFragment.newInstance("KEY_CONFIRM_SHOW_IMAGE", getString(R.string.title_image), getString(R.string.dialog_confirm_show_image)).show(parentFragmentManager, "")
            } else if (message.isPointError && message.latitude.isNotBlank()) {
                // The answer returns under KEY_CONFIRM_SHOW_LOCATION to ActionHandler26.
                ConfirmDialogFragment.newInstance("KEY_CONFIRM_SHOW_LOCATION", getString(R.string.header_location), getString(R.string.dialog_confirm_show_location)).show(parentFragmentManager, "")
            } else if (message.voiceUrl.isNotBlank()) {
                CustomDialogPlayVoiceFragment.newInstance(message.voiceUrl, if (message.isPointError) 3 else 1, message.messageId.toInt()).show(parentFragmentManager, "")
            } else if (message.imageUrl.isNotBlank()) {
                (activity as MainActivity).showImageDetail(message.imageUrl, messageTemplate.nickname)
            } else if (message.videoUrl.isNotBlank()) {
                // ACTION_VIEW with a video MIME type hands the URL to a player app; startActivity
                // throws ActivityNotFoundException if no app can open it.
                startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse(message.videoUrl), "video/*"))
            } else if (message.latitude.isNotBlank()) {
                // Sent to the page loader with page code 26 and the message id; its statusFlow is
                // observed by ChatFragmentObserver(this, 1).
                pageLoaderViewModel.value.loadPage(26, message.messageId.toInt())
            } else if (message.isReceive && message.message.isBlank() && message.voiceUrl.isBlank() && message.pointPresentCd == 0) {
                // A received message with no text, no voice and pointPresentCd 0 is treated as a
                // present to open. Its answer reaches StatusHandler through KEY_OPEN_PRESENT.
                OpenPresentDialog().apply { arguments = bundleOf("ARG_REQUEST_KEY" to "KEY_OPEN_PRESENT") }.show(parentFragmentManager, "")
            }
        }

        override fun onMessageDetailClick(message: Message) {
            // Unlike onMessageClick, this leaves item and message as they were.
            currentMessage = message
        }
    }

    /** Gallery pick: an image opens the crop screen, a video the preview. */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ChatEventObserver(this, 1)::onActivityResult)

    /** Camera photo written to the application's imageUri. */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ChatEventObserver(this, 0)::onActivityResult)

    /** Camera video written to the application's videoUri. */
    val attachmentLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo(), ChatFragmentObserver(this, 0))

    /** Record-audio permission; a grant prepares the recorder. */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ChatFragmentObserver(this, 1))

    /**
     * stopRecording reads all three lateinit fields, so a recording must have set them first or
     * Kotlin throws.
     */
    lateinit var wavRecorder: AudioRecorder
    lateinit var outputVoiceFile: File
    lateinit var rawVoiceFile: File
    /**
     * removeCallbacks in stopRecording cancels only tasks posted to this same handler.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op, so removeCallbacks has a task to name even when nothing was scheduled.
     */
    var stopRecordingTask: Runnable = Runnable { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated against container without attaching; the fragment manager adds it
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        binding.setModel(this)
        // The hard cast means this fragment works only inside MainActivity; anywhere else the cast
        // throws.
        binding.setActivity(activity as MainActivity)
        binding.recyclerView.adapter = messageAdapter
        // Newest first from the server: position 0 sits at the bottom, older pages above it.
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, true)
        // These listeners use the fragment's own lifecycle, so they survive view re-creation.
        // Registering a key again replaces its earlier listener.
        setFragmentResultListener("KEY_CROP_IMAGE", ImageResultListener2(this)::invoke)
        setFragmentResultListener("KEY_CONFIRM_VIDEO", VideoResultListener(this)::invoke)
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT", PickerResultHandler2(this))
        setFragmentResultListener("KEY_MESSAGE_TEMPLATE", ListItemSelectedCallback(this))
        setFragmentResultListener("KEY_PERMISSION_SETTING", OpenAppSettingsResult(this))
        setFragmentResultListener("KEY_SEND_LOCATION", LocationResultCallback(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers tied to viewLifecycleOwner are dropped with the view, so a re-created view
        // does not receive results twice.
        voiceViewModel.sendState.observe(viewLifecycleOwner, ChatEventObserver(this, 1))
        userViewModel.value.actionState.observe(viewLifecycleOwner, ChatEventObserver(this, 0))
        voiceViewModel.threadsState.observe(viewLifecycleOwner, ChatFragmentObserver(this, 0))
        pageLoaderViewModel.value.statusFlow.observe(viewLifecycleOwner, ChatFragmentObserver(this, 1))
        statusViewModel.value.statusFlow.observe(viewLifecycleOwner, ChatEventObserver(this, 2))
        // These confirm listeners are registered again each time the view is created; each
        // registration replaces the previous one for its key.
        setFragmentResultListener("KEY_CONFIRM_SHOW_IMAGE", ActionHandler20(this)::invoke)
        setFragmentResultListener("KEY_CONFIRM_PLAY_VIDEO", VideoPlayHandler(this)::invoke)
        setFragmentResultListener("KEY_CONFIRM_SHOW_LOCATION", ActionHandler26(this)::invoke)
        setFragmentResultListener("KEY_OPEN_PRESENT", StatusHandler(this)::invoke)
        // The next page loads when the list is scrolled to its last message.
        binding.recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(list: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // With the reversed layout, the last adapter position is the oldest message, shown
                // at the top of the screen.
                val last = (list.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                // A page already asked for (offset at the list's end) isn't asked again while it is being appended.
                if (dy != 0 && last == messageAdapter.itemCount - 1 && voiceViewModel.hasMore && voiceViewModel.offset < messageAdapter.itemCount) {
                    // Example: with 20 messages and offset 0, offset becomes 20 and a page loads.
                    // Further scrolls see offset 20, which is not below itemCount 20, and wait
                    // until the new page grows the list.
                    voiceViewModel.offset = messageAdapter.itemCount
                    // Uses the partner's userId as held in messageTemplate at scroll time.
                    voiceViewModel.loadMessages(messageTemplate.userId)
                }
            }
        })
        // requireArguments throws if no arguments were set, and a missing ARG_USER_ID reads as 0.
        userViewModel.value.getUserData(requireArguments().getInt("ARG_USER_ID"))
    }

    /** Opens the crop screen for the picked or photographed image; the crop result comes back under KEY_CROP_IMAGE. */
    fun openFragment(imageUri: String) {
        // The crop screen is added over the chat in R.id.container and pushed on the back stack as
        // m0, so Back returns to the chat.
        parentFragmentManager.beginTransaction()
            .add(R.id.container, CropImageFragment.newInstance(1, imageUri), null)
            .addToBackStack("m0")
            .commit()
    }

    /** Ends a recording started from the microphone button and sends it when it is longer than 3 seconds. */
    fun stopRecording() {
        // Cancels the pending automatic stop, so this stop does not run a second time.
        handler.removeCallbacks(stopRecordingTask)
        // Conversion runs first; the duration is then read from outputVoiceFile.
        wavRecorder.convertRawToWav()
        // Example: a 3-second clip shows the duration error, while a 4-second clip is sent. The
        // duration is read again for the send call.
        if (AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile) <= 3) {
            AlertDialogFragment.newInstance(getString(R.string.error_voice_duration)).show(parentFragmentManager, "")
        } else {
            voiceViewModel.sendVoice(messageTemplate, outputVoiceFile.path, AudioRecorder.AudioInfo.getDurationSeconds(outputVoiceFile))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val ZERO_FLAG = 0

        /**
         * Delegates to Factory, so both entry points build identical arguments.
         */
        fun newInstance(userId: Int) = Factory.newInstance(userId)
    }

    object Factory {
        fun newInstance(userId: Int): MessageFragment = MessageFragment().apply {
            // Only ARG_USER_ID is put here; this factory never sets ARG_MESSAGE_ID.
            arguments = bundleOf("ARG_USER_ID" to userId)
        }
    }
}
