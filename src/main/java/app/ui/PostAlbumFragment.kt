/*
 * Builds a post-composition form whose icons depend on a post type passed in the fragment
 * arguments. Image picking, picture taking, video capture and a permission request are registered
 * as launchers whose callback objects receive this fragment. Results from dialogs come back
 * through fragment result listeners registered by key in onCreateView, and view-model states are
 * observed once the view exists. Those callbacks read and write this fragment's public fields such
 * as binding, videoPath and postType, so the view must be created before results arrive. The type
 * aliases at the end give this screen's names to shared callback and fragment classes.
 */
package app.ui

import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import app.dialog.ViewStateObserver
import app.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import androidx.activity.result.contract.ActivityResultContracts

class PostAlbumFragment : Fragment() {

    companion object PostAlbumFactory {
        const val DEFAULT_INDEX = 0
        private const val ARG_POST_TYPE = "ARG_POST_TYPE"

        /**
         * Stores the post type in the arguments bundle so it survives fragment recreation, unlike
         * a constructor parameter.
         */
        fun newInstance(type: Int): PostAlbumFragment = PostAlbumFragment().apply {
            arguments = bundleOf(ARG_POST_TYPE to type)
        }
    }
    
    private val viewModel: UserViewModel by viewModels()
    /**
     * Public read-only view of the private delegate so the external callback objects can reach the
     * view model.
     */
    val userViewModel: UserViewModel get() = viewModel

    /**
     * Registered as property initialisers because the Activity Result API requires registration
     * before the fragment is started; the 0 and 1 passed with the shared callbacks select
     * different handling inside them.
     */
    val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PostAlbumResultCallback(this, 0))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PostAlbumLauncherCallback(this, 0))

    val videoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo(), PostAlbumResultCallback(this, 1))

    val audioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PostAlbumLauncherCallback(this, 1))

    lateinit var binding: InputFormBinding

    /**
     * Stays empty until something sets it, and loadVideoThumbnail reads it directly.
     */
    @JvmField var videoPath: String = ""

    /**
     * Holds 0 until onCreateView copies the argument in.
     */
    @JvmField var postType: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's viewModel variable is bound to this fragment itself, not to UserViewModel.
        binding = DataBindingUtil.inflate<InputFormBinding>(inflater, R.layout.fragment_post_album, container, false).apply {
            setViewModel(this@PostAlbumFragment)
        }

        (activity as MainActivity).hideProgressBar()

        // Each key must match the request key the sending dialog uses; a mismatch means the result
        // is never delivered here.
        setFragmentResultListener("KEY_CROP_IMAGE", CropImageResultListener(this))

        setFragmentResultListener("KEY_CONFIRM_POST", ConfirmPostResultListener(this))

        setFragmentResultListener("KEY_PERMISSION_SETTING", PermissionSettingResultListener(this))

        setFragmentResultListener("KEY_RECORDING_VOICE", RecordingVoiceResultListener(this))

        // A missing entry yields 0; requireArguments throws if the fragment has no arguments at
        // all.
        postType = requireArguments().getInt(ARG_POST_TYPE, 0)

        // Icons shown for each post type
        when (postType) {
            // Type 3 hides rootLayout and sets no action icon; types outside 1 to 3 keep the
            // layout's default images.
            3 -> {
                binding.doneIcon.setImageResource(2131165427)
                binding.imageView.setImageResource(2131165428)
                binding.rootLayout.visibility = View.GONE
            }

            1 -> {
                binding.doneIcon.setImageResource(2131165429)
                binding.imageView.setImageResource(2131165430)
                binding.actionIcon.setImageResource(2131165431)
            }

            2 -> {
                binding.doneIcon.setImageResource(2131165424)
                binding.imageView.setImageResource(2131165425)
                binding.actionIcon.setImageResource(2131165426)
            }
        }

        // Starts the counter at 0 before any text is entered.
        binding.subtitleText.text = getString(R.string.text_album_comment_counter_value, 0)

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Newlines are removed before counting, so "ab\nc" shows 3.
                binding.subtitleText.text = getString(R.string.text_album_comment_counter_value, s.toString().replace("\n", "").length)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both states use a ViewStateObserver with code 15 tied to viewLifecycleOwner, so
        // observation ends when the view is destroyed rather than the fragment.
        viewModel.inquiryState.observe(viewLifecycleOwner, ViewStateObserver(15, this))
        viewModel.albumState.observe(viewLifecycleOwner, ViewStateObserver(15, this)) // where PostAlbumRunner reports
    }

    /**
     * Opens PostDetailFragment, another name for CropImageFragment, with type 3 and the voice
     * path, added over the container under back-stack name "l2".
     */
    fun showVoiceFragment(voiceFile: String) {
        parentFragmentManager.beginTransaction().run {
            add(R.id.container, PostDetailFragment.newInstance(3, voiceFile))
            addToBackStack("l2")
            commit()
        }
    }

    /**
     * From API 29 the File and Size overload is used with a 140 by 140 target and throws
     * IOException on failure; older versions use the path overload with MINI_KIND, which returns
     * null on failure.
     */
    fun loadVideoThumbnail() {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ThumbnailUtils.createVideoThumbnail(File(videoPath), Size(120 + 20, 120 + 20), CancellationSignal()) else ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND))
            .let {
                // The corner radius is 10 dp converted to pixels, e.g. density 2.0 gives 20 px.
                Glide.with(requireContext()).asBitmap().load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(CenterCrop(), RoundedCorners((requireContext().resources.displayMetrics.density * 10.0f).toInt()))
                    .into(binding.closeIcon)
            }
    }

    override fun onDetach() {
        super.onDetach()
    }
}

/**
 * The aliases let this screen refer to shared callback classes by its own names; the generic
 * parameter passes straight through to UriPickerCallback.
 */
typealias PostAlbumResultCallback<T> = UriPickerCallback<T>
typealias PostAlbumLauncherCallback = PermissionResultObserver
typealias CropImageResultListener = ImagePickedCallback
typealias ConfirmPostResultListener = SendMessageCallback
typealias PermissionSettingResultListener = OpenAppSettingsResultPostAlbum
typealias RecordingVoiceResultListener = VoicePathResultCallback

typealias PostDetailFragment = CropImageFragment
