package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainScreenBinding3
import app.dialog.ConfirmDialogFragment
import app.dialog.RadioDialog
import app.model.SerializableMap
import app.model.User
import app.options.SelectOptions
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.viewmodel.MessageViewModel
import app.viewmodel.PageLoaderViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserListViewModel
import app.viewmodel.UserViewModel2

/**
 * The album type comes from the "ARG_ALBUM_TYPE" argument (1 image, 2 video, 3 voice). Any other
 * value gives a blank title, no list observer and no initial load.
 */
class SearchAlbumFragment : Fragment() {
    lateinit var binding: MainScreenBinding3
    lateinit var adapter: AlbumItemListener
    var selectedItem: User = User()
    var albumType: Int = 0
    var lastSelected: Int = 0

    //ViewModels
    val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Fragment-scoped models are cleared with this fragment. The activity-scoped ones keep search
     * results and settings across fragment instances.
     */
    val mediaActionViewModel: UserViewModel2 by viewModels()
    val likeViewModel: MessageViewModel by viewModels()

    private val settingsViewModel: UserListViewModel by activityViewModels()
    val uploadViewModel: PageLoaderViewModel by viewModels()
    val homeViewModel: SearchViewModel by activityViewModels()

    //Activity result launchers
    val attachmentLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        uploadViewModel.uploadImage(result)
    }
    val cropLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { result ->
        uploadViewModel.uploadCroppedImage(result)
    }
    val videoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { result ->
        uploadViewModel.uploadVideo(result)
    }
    val takePhotoLauncher get() = videoLauncher
    val pickImageLauncher get() = attachmentLauncher
    val pickFileLauncher get() = cropLauncher
    val searchAlbumListAdapter get() = adapter
    val messageViewModel get() = likeViewModel
    val partner get() = selectedItem
    val videoSourceType get() = lastSelected

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0
        const val ZERO_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<MainScreenBinding3>(inflater, R.layout.fragment_search_album, container, false).apply {
            mainModel = this@SearchAlbumFragment
        }
        // Throws ClassCastException unless the host is MainActivity. The adapter later relies on
        // binding.activity being set here.
        binding.activity = activity as MainActivity
        // These handlers read selectedItem when they run, not when they are set up, so they act on
        // the user last tapped in the adapter.
        setFragmentResultListener("KEY_CONFIRM_SHOW_IMAGE") { _, _ ->
            parentFragmentManager.beginTransaction()
                .add(R.id.container, PostDetailFragment.newInstance(1, selectedItem.userId))
                .addToBackStack("p4")
                .commit()
        }
        setFragmentResultListener("KEY_CONFIRM_PLAY_VIDEO") { _, _ ->
            replaceFragment(selectedItem.userId)
        }
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { _, _ ->
            selectedItem.likeCount += 1 //Make like message count +1
            // searchViewModel is activity-scoped, so the user with the raised count stays visible
            // after this fragment is gone.
            searchViewModel.likedUser = selectedItem
        }
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT") { _, _ ->
            mediaActionViewModel.getFileSourceLocation(lastSelected)
        }
        setFragmentResultListener("KEY_CROP_IMAGE") { _, _ ->
            mediaActionViewModel.cropImageSource()
        }
        setFragmentResultListener("KEY_CONFIRM_VIDEO") { _, _ ->
            mediaActionViewModel.extractVideoSource()
        }
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { _, _ ->
            mediaActionViewModel.sendBlockedUser(selectedItem.userId)
            // A null blocked list stays null. The user is only appended when the list already
            // exists.
            if(searchViewModel.blockedUsers != null) {
                searchViewModel.blockedUsers!!.add(selectedItem)
            }
        }
        (activity as MainActivity).updateNavigationIcons(2)
        (activity as MainActivity).showProgress()
        albumType = requireArguments().getInt("ARG_ALBUM_TYPE")
        binding.titleText.text = when(albumType) {
            1 -> getString(R.string.header_search_album_image)
            2 -> getString(R.string.header_search_album_video)
            3 -> getString(R.string.header_search_album_voice)
            else -> ""
        }
        adapter = AlbumItemListener(binding, this)
        adapter.mode = albumType
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.refreshLayout.setOnRefreshListener {
            searchViewModel.searchAlbumUser(albumType)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Search State Change Observer
        searchViewModel.searchState.observe(viewLifecycleOwner) { user ->
            if(user != null) {
                // Null emissions are ignored, so selectedItem keeps the last non-null user.
                selectedItem = user
            }
        }

        //Album Data Change Observer
        when(albumType) {
            1 -> searchViewModel.albumResultsType1.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = false
            }
            2 -> searchViewModel.albumResultsType2.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = false
            }
            3 -> searchViewModel.albumResultsType3.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        //Media Action State Change Observer
        mediaActionViewModel.actionState.observe(viewLifecycleOwner) { openVideoSelectionDialog ->
            if(openVideoSelectionDialog) {
                ConfirmDialogFragment.newInstance("KEY_CONFIRM_VIDEO",
                    getString(R.string.title_video), getString(R.string.dialog_confirm_send_video))
                    .show(parentFragmentManager, "")
            } else {
                RadioDialog.newInstance("KEY_CHOOSE_ATTACHMENT",
                    getString(R.string.title_select_source), SerializableMap(SelectOptions.allActions))
                    .show(parentFragmentManager, "")
            }
        }
        //Approach Message State Change Observer
        mediaActionViewModel.approachState.observe(viewLifecycleOwner) { success ->
            if(success) {
                adapter.notifyDataSetChanged()
            } else {
                Toast.makeText(requireContext(), getString(R.string.text_error_first_approach), Toast.LENGTH_SHORT).show()
            }
        }
        //Crop Image State Change Listener
        uploadViewModel.statusFlow.observe(viewLifecycleOwner) { event ->
            if(event) {
                ConfirmDialogFragment.newInstance("KEY_CROP_IMAGE",
                    getString(R.string.title_crop), getString(R.string.dialog_confirm_crop_image))
                    .show(parentFragmentManager, "")
            } else {
                Toast.makeText(requireContext(), getString(R.string.error_image_upload), Toast.LENGTH_SHORT).show()
            }
        }
        //Like Send State Change Observer
        likeViewModel.sendState.observe(viewLifecycleOwner) { success ->
            if(success) {
                selectedItem.likeCount += 1 //Make like message count +1
                searchViewModel.likedUser = selectedItem
            } else {
                Toast.makeText(requireContext(), getString(R.string.error_like_send), Toast.LENGTH_SHORT).show()
            }
        }
        //Load Initial Data
        when(albumType) {
            1 -> if(searchViewModel.albumResultsType1.value.isNullOrEmpty()) {
                searchViewModel.searchAlbumUser(1)
            }
            2 -> if(searchViewModel.albumResultsType2.value.isNullOrEmpty()) {
                searchViewModel.searchAlbumUser(2)
            }
            3 -> if(searchViewModel.albumResultsType3.value.isNullOrEmpty()) {
                searchViewModel.searchAlbumUser(3)
            }
        }
    }

    /**
     * add keeps the search screen underneath. Back returns to it, and both image and video open
     * under the back-stack name "p4".
     */
    fun replaceFragment(likeUserId: String) {
        parentFragmentManager.beginTransaction()
            .add(
                R.id.container,
                PostDetailFragment.newInstance(2, likeUserId)
            )
            .addToBackStack("p4")
            .commit()
    }
}
