/*
 * Shows a tabbed pager with a search panel and a campaign banner web view, and opens a crop screen
 * over the tabs. onCreateView must run first, because it sets the binding that every other method
 * uses. It also wires the web view client and puts the pager on the page given in the arguments.
 * onViewCreated restores the saved peer user, then watches the banner model: a non-blank URL loads
 * into the web view behind a progress layer that LinkResolver hides when the page finishes. Page
 * changes go through TabPagerAdapter, which records the position and closes any open search.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.TabPagerBinding2
import app.lists.SearchPagerAdapter
import app.model.User
import app.viewmodel.BannerViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.MessageViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import app.viewmodel.UserViewModel2
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import androidx.activity.result.contract.ActivityResultContracts

class SearchTabFragment : Fragment() {
    /**
     * Set only in onCreateView, so calling clearSearch, prepareTemplateDialog or the pager and web
     * callbacks before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabPagerBinding2
    /**
     * Holds the position exactly as onPageSelected receives it, with no reduction applied.
     */
    var selectedTab: Int = DEFAULT_TAB_INDEX
    val userViewModel: UserViewModel by activityViewModels()
    private val messageViewModel: MessageViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it is a different MessageViewModel instance from the
     * activity-scoped messageViewModel above.
     */
    val mainViewModel: MessageViewModel by viewModels()
    private val bottomNavViewModel: UserViewModel2 by viewModels()
    private val bannerViewModel: BannerViewModel by activityViewModels()
    /**
     * Written to the saved state and read back from it through peerUser, under the key
     * "SAVED_STATE_SELECT_USER".
     */
    @JvmField var selectedUser: User = User()
    /** Lazy models read by the like handlers: the like sender and the tab's copy of the user. */
    @JvmField val likeViewModel: Lazy<UserViewModel2> = viewModels()
    @JvmField val tabViewModel: Lazy<UserViewModel> = viewModels()
    /**
     * The Activity Result API needs these registrations before the fragment is created, which is
     * why they are done as property initialisers.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
    }
    val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
    }
    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
    }
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }
    /** The name the saved state uses for the peer above. */
    private var peerUser: User
        get() = selectedUser
        set(value) { selectedUser = value }

    /** Drops the input focus before the template dialog opens over it. */
    fun prepareTemplateDialog() {
        binding.searchInput.clearFocus()
    }

    /**
     * Inner so that page changes can write selectedTab and reach the outer binding.
     */
    private inner class TabPagerAdapter(childFragmentManager: FragmentManager, context: Context) :
        SearchPagerAdapter(context, childFragmentManager) {

        override fun onPageSelected(position: Int) {
            selectedTab = position
            // Leaving a page while the search panel is open resets the search, so it does not
            // carry over to the next page.
            if (binding.rightPanel.visibility == View.VISIBLE) {
                clearSearch()
            }
            // Only positions 0 and 3 keep the right icon; for example, position 3 shows it and
            // position 1 hides it.
            when (position) {
                0, 3 -> {
                    binding.rightIcon.visibility = View.VISIBLE
                }

                else -> {
                    binding.rightIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_tab, container, false)
        binding.viewModel = this
        setFragmentResultListener("KEY_MESSAGE_TEMPLATE") { _, _ ->
        }
        setFragmentResultListener("KEY_CHOOSE_CAMERA") { _, _ ->
        }
        setFragmentResultListener("KEY_CROP_IMAGE") { _, _ ->
        }
        setFragmentResultListener("KEY_RECORDING_VOICE") { _, _ ->
        }
        setFragmentResultListener("KEY_SEND_LOCATION") { _, _ ->
        }
        setFragmentResultListener("KEY_SEND_LIKE_DIALOG") { _, _ ->
        }
        (activity as MainActivity).refreshNavigationIcons(3)
        (activity as MainActivity).showBottomNavigation()

        // LinkResolver hands link decisions to PageLinkClient; JavaScript is enabled for the
        // banner page it loads.
        binding.webView.webViewClient = LinkResolver(this)
        binding.webView.settings.javaScriptEnabled = true
        // requireArguments throws when no arguments were passed, and getInt gives 0 when the key
        // is absent.
        val targetPage = requireArguments().getInt("ARG_TAB_TYPE")
        val pagerAdapter = TabPagerAdapter(
            childFragmentManager,
            requireContext()
        )
        binding.pager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive in memory.
        binding.pager.offscreenPageLimit = 2
        // The argument is offset by 200; for example, ARG_TAB_TYPE 1 starts the pager on item 201.
        binding.pager.currentItem = targetPage + 200
        binding.tabLayout.setUpWithViewPager(binding.pager)
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // Without the key, peerUser keeps the empty User() it started with.
        savedInstanceState?.let {
            if (it.containsKey("SAVED_STATE_SELECT_USER")) {
                peerUser = it.getSerializable(
                    "SAVED_STATE_SELECT_USER"
                ) as User
            }
        }
        mainViewModel.sendState.observe(viewLifecycleOwner) {
        }
        bottomNavViewModel.approachState.observe(viewLifecycleOwner) {
        }
        // A null or blank URL hides both the web view and the progress layer. For a valid URL, the
        // progress layer stays visible until LinkResolver.onPageFinished hides it.
        bannerViewModel.bannerFirst.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.webView.loadUrl(it)
                binding.webView.visibility = View.VISIBLE
                binding.layoutProgress.visibility = View.VISIBLE
            } else {
                binding.webView.visibility = View.GONE
                binding.layoutProgress.visibility = View.GONE
            }
        }
        // The banner URL arrives later through bannerFirst, which the observer above handles.
        bannerViewModel.loadCampaignBanner(2)
    }

    private class LinkResolver(private val self: SearchTabFragment) : WebViewClient() {
        private val links = PageLinkClient(self)

        /**
         * Both overloads delegate to PageLinkClient: the String form is the one older platform
         * versions call, the WebResourceRequest form the one newer versions call.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = links.shouldOverrideUrlLoading(view, request)

        override fun shouldOverrideUrlLoading(view: WebView, url: String) = links.shouldOverrideUrlLoading(view, url)

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            self.binding.layoutProgress.visibility = View.GONE
        }
    }

    fun clearSearch() {
        binding.rightPanel.visibility = View.GONE
        binding.searchInput.clearFocus()
        binding.searchInput.text.clear()
        binding.searchOverlay.visibility = View.GONE
        // The web view is shown again only when a non-blank banner exists; otherwise it keeps
        // whatever visibility the banner observer gave it.
        val banner = bannerViewModel.bannerFirst.value
        val isTrue = banner != null && banner.isNotBlank()
        if (isTrue) {
            binding.webView.visibility = View.VISIBLE
        }
        (activity as MainActivity).showBottomNavigation()
    }

    private fun startSearch(text: String) {
        val fragmentManager = parentFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Uses add rather than replace, so the tabs stay underneath, and adds no back-stack entry.
        fragmentTransaction.add(
            R.id.frontContainer,
            CropImageFragment.Factory.newInstance(2, text)
        )
        fragmentTransaction.commit()
    }

    /** Opens the crop screen over the tabs for a picked or shot image. */
    fun showResultFragment(uri: String) = startSearch(uri)

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onViewCreated checks before it restores the peer.
        outState.putSerializable("SAVED_STATE_SELECT_USER", peerUser)
    }

    companion object {
        /**
         * The tab recorded before any page change has been reported.
         */
        const val DEFAULT_TAB_INDEX = 0
        const val DEFAULT_INDEX = 0
        const val ZERO_FLAG = 0
    }
}
