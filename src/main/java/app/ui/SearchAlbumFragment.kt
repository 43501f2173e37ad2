/*
 * Shows a list of users for one album type, fed by the activity-scoped search model, and routes
 * dialog results, media results and model changes to helper objects that are each handed this
 * fragment. onCreateView must run first: it reads the type, builds the adapter and wires the
 * dialog result listeners. onViewCreated then picks the list that matches that type and starts
 * observing. Fields such as selectedItem, albumType and lastSelected are the state shared with
 * those helpers, which read them when they run.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainScreenBinding3
import app.model.User
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.viewmodel.MessageViewModel
import app.viewmodel.PageLoaderViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel2

/**
 * The album type comes from the "ARG_ALBUM_TYPE" argument (1 image, 2 video, 3 voice). Any other
 * value gives a blank title, no list observer and no initial load.
 */
class SearchAlbumFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding3
    lateinit var adapter: AlbumItemListener
    /** The user last tapped in the list; the dialog result handlers act on it. */
    @JvmField var selectedItem: User = User()
    /**
     * Stays 0 until onCreateView reads the argument; onViewCreated and the refresh listener branch
     * on it.
     */
    @JvmField var albumType: Int = 0
    /** Source chosen in the attachment dialog (2 picked video, 3 recorded video). */
    var lastSelected: Int = 0

    //ViewModels
    val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Same class from the same activity store, so this is the same instance as searchViewModel.
     */
    val homeViewModel: SearchViewModel by activityViewModels()
    /**
     * Fragment-scoped models are cleared with this fragment. The activity-scoped ones keep search
     * results and settings across fragment instances.
     */
    val mediaActionViewModel: UserViewModel2 by viewModels()
    /**
     * Same class from this fragment's store, so likeViewModel and mediaActionViewModel are one
     * instance, and actionState and approachState are observed on the same object.
     */
    val likeViewModel: UserViewModel2 by viewModels()
    val messageViewModel: MessageViewModel by viewModels()
    /** Read as a Lazy by the Java result listeners. */
    @JvmField val uploadViewModel: Lazy<PageLoaderViewModel> = viewModels()

    //Activity result launchers: picked media, a camera photo and a recorded video
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ResultDispatcher(1, this)::onActivityResult)
    /**
     * Runs the camera contract; its Boolean success result goes to slot 0.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ResultDispatcher(0, this)::onActivityResult)
    /**
     * A recorded video's Boolean result opens the thumbnail screen when true.
     */
    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo(), SearchAlbumVideoListener(this))

    val searchAlbumListAdapter get() = adapter
    val partner: User get() = selectedItem
    val videoSourceType get() = lastSelected

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0
        const val ZERO_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<MainScreenBinding3>(inflater, R.layout.fragment_search_album, container, false).apply {
            setMainModel(this@SearchAlbumFragment)
        }
        // Throws ClassCastException unless the host is MainActivity. The adapter later relies on
        // binding.activity being set here.
        binding.setActivity(activity as MainActivity)
        // These handlers read selectedItem when they run, not when they are set up, so they act on
        // the user last tapped in the adapter.
        setFragmentResultListener("KEY_CONFIRM_SHOW_IMAGE", SearchAlbumReloadListener(this)::invoke)
        setFragmentResultListener("KEY_CONFIRM_PLAY_VIDEO", SearchAlbumRefreshListener(this)::invoke)
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG", LikeResultHandler(this)::invoke)
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT", PickerResultCallback(this))
        setFragmentResultListener("KEY_CROP_IMAGE", SharedFilePathHandlerAlt(this)::invoke)
        setFragmentResultListener("KEY_CONFIRM_VIDEO", VideoSourceHandler(this)::invoke)
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK", ResultSelectedListener(this))
        (activity as MainActivity).updateNavigationIcons(2)
        (activity as MainActivity).showProgress()
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0 and
        // takes the blank-title path.
        albumType = requireArguments().getInt("ARG_ALBUM_TYPE")
        binding.titleText.text = when(albumType) {
            1 -> getString(R.string.header_search_album_image)
            2 -> getString(R.string.header_search_album_video)
            3 -> getString(R.string.header_search_album_voice)
            else -> ""
        }
        // Built after binding.activity is set, and given its mode before the list view receives
        // it.
        adapter = AlbumItemListener(binding, this)
        adapter.mode = albumType
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Pull-to-refresh gets its own listener instance, separate from the video launcher's, and
        // only its onRefresh is used here.
        binding.refreshLayout.setOnRefreshListener(SearchAlbumVideoListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh state stops the spinner; the album list of this type fills the adapter.
        searchViewModel.searchState.observe(viewLifecycleOwner, EventObserver3(this, 0))
        // For example, type 2 observes and may load albumResultsType2 only.
        val albumResults = when (albumType) {
            1 -> searchViewModel.albumResultsType1
            2 -> searchViewModel.albumResultsType2
            3 -> searchViewModel.albumResultsType3
            else -> null
        }
        // Observers are tied to the view lifecycle, so a recreated view registers fresh ones and
        // the old ones stop.
        albumResults?.observe(viewLifecycleOwner, EventObserver3(this, 1))
        // Report/block results, likes sent, messages sent and uploads each have their own slot.
        mediaActionViewModel.actionState.observe(viewLifecycleOwner, EventObserver3(this, 2))
        likeViewModel.approachState.observe(viewLifecycleOwner, ResultDispatcher(2, this))
        messageViewModel.sendState.observe(viewLifecycleOwner, ResultDispatcher(3, this))
        // Reading value creates the fragment-scoped upload model on first access.
        uploadViewModel.value.statusFlow.observe(viewLifecycleOwner, EventObserver3(this, 3))
        // Loads only when the activity-scoped list of this type is still empty.
        if (albumResults != null && albumResults.value.isNullOrEmpty()) {
            // Example: coming back here after the type 1 list was filled skips this call and shows
            // the kept results.
            searchViewModel.searchAlbumUser(albumType)
        }
    }

    /** Opens the crop screen for an image picked or shot for the chat. */
    fun showChatMessage(imageUri: String) {
        // add with the back-stack name "p4" keeps this screen under the crop screen, and Back
        // removes only the crop screen.
        parentFragmentManager.beginTransaction()
            .add(R.id.container, CropImageFragment.newInstance(2, imageUri))
            .addToBackStack("p4")
            .commit()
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
