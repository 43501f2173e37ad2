package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    private val albumViewModel: UserViewModel2 by viewModels()
    private val mediaViewModel: MessageViewModel by viewModels()
    /**
     * Activity-scoped, so this instance is shared with the activity and its other fragments.
     */
    private val actionViewModel: SearchViewModel by activityViewModels()
    private val dialogViewModel: UserListViewModel by activityViewModels()
    private val attachmentViewModel: PageLoaderViewModel by viewModels()

    lateinit var user: User
    var tabType = 0
    private var extraIndex: Int = 0

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches CREATED.
     */
    private val cropImageLauncher = registerForActivityResult(
        c.c_2(1)
    ) { }

    private val pickImageLauncher = registerForActivityResult(
        c.b_2(0)
    ) { }

    private val pickVideoLauncher = registerForActivityResult(
        c.c_2(0)
    ) { }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_album_tab, container, false)
        binding.viewModel = this
        binding.activity = activity as MainActivity

        // A later registration under the same key replaces the earlier listener, so rerunning
        // onCreateView does not stack listeners.
        setFragmentResultListener("KEY_CONFIRM_SHOW_IMAGE") { _, _ -> }
        setFragmentResultListener("KEY_CONFIRM_PLAY_VIDEO") { _, _ -> }
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT") { _, _ -> }
        setFragmentResultListener("KEY_CROP_IMAGE") { _, _ -> }
        setFragmentResultListener("KEY_CONFIRM_VIDEO") { _, _ -> }
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { _, _ -> }
        setFragmentResultListener("KEY_BLOCK_RESULT") { _, _ -> }

        (activity as MainActivity).hideProgressBar()

        // Must run before onViewCreated, which reads user for getUserData; the value comes from
        // the arguments set in newInstance, so it survives recreation.
        user = requireArguments().getSerializable("ARG_USER") as User
        binding.titleView.text = user.nickname
        // Needs binding, so it must stay after the inflate above.
        selectTab(requireArguments().getInt("ARG_TAB_TYPE"))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        albumViewModel.actionState.observe(viewLifecycleOwner) { }
        mediaViewModel.sendState.observe(viewLifecycleOwner) { }
        albumViewModel.approachState.observe(viewLifecycleOwner) { }
        attachmentViewModel.statusFlow.observe(viewLifecycleOwner) { }
        albumViewModel.getUserData(user.userId)
    }

    fun showAlbumFragment(url: String){
        // add rather than replace keeps this fragment beneath the new one; popping "t2" returns to
        // it.
        parentFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CropImageFragment.newInstance(2, url),
                null
            )
            .addToBackStack("t2")
            .commit()
    }

    fun selectTab(tab: Int) {
        tabType = tab
        // replace discards the previous content fragment, so only one tab's content is ever
        // attached to childContainer.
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

        // A tabType outside 0..2 leaves all three icons in their reset state.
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


    fun clearSearch() {
        binding.contentLayout.visibility = View.GONE
        binding.inputField.clearFocus()
        binding.inputField.text.clear()
    }

}
