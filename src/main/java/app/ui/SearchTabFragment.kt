package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.FragmentSearchTabBinding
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

class SearchTabFragment : Fragment() {
    private lateinit var binding: FragmentSearchTabBinding
    private var selectedTab: Int = DEFAULT_TAB_INDEX
    private val userViewModel: UserViewModel by activityViewModels()
    private val messageViewModel: MessageViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val bottomNavViewModel: UserViewModel2 by viewModels()
    private val bannerViewModel: BannerViewModel by activityViewModels()
    private var peerUser: User = User()
    private val searchLauncher = registerForActivityResult(c.c_2(1)) {
    }
    private val pickMedia = registerForActivityResult(c.b_2(0)) {
    }
    private val requestCameraLauncher = registerForActivityResult(c.c_2(0)) {
    }
    private val requestAudioLauncher = registerForActivityResult(c.b_2(1)) {
    }

    private inner class TabPagerAdapter(childFragmentManager: FragmentManager, context: Context) :
        SearchPagerAdapter(context, childFragmentManager) {

        override fun postChanged(position: Int) {
            selectedTab = position
            // Changing page dismisses an open search panel, so a search never carries over to
            // another tab.
            if (binding.rightPanel.visibility == View.VISIBLE) {
                clearSearch()
            }
            when (position) {
                // The right icon shows only on pages 0 and 3 and is hidden on every other page.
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
        // binding is set here before anything reads it, including the pager adapter and
        // LinkResolver.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_tab, container, false)
        binding.fragment = this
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

        binding.bannerWeb.webViewClient = LinkResolver(this)
        binding.bannerWeb.settings.javaScriptEnabled = true
        // requireArguments() throws if the fragment has no arguments, and a missing key reads as
        // 0.
        val targetPage = requireArguments().getInt("ARG_TAB_TYPE")
        val pagerAdapter = TabPagerAdapter(
            childFragmentManager,
            requireContext()
        )
        binding.viewPager.adapter = pagerAdapter
        // This keeps two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        // The pager item is the tab argument plus 200, so an ARG_TAB_TYPE of 1 opens the pager on
        // item 201.
        binding.viewPager.currentItem = targetPage + 200
        binding.tabs.setUpWithViewPager(binding.viewPager)
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Without the saved key, peerUser keeps the empty User() it started with.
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
        bannerViewModel.bannerFirst.observe(viewLifecycleOwner) {
            // A null or blank URL hides both the banner and its progress layer, so neither is left
            // showing empty.
            if (!it.isNullOrBlank()) {
                binding.bannerWeb.loadUrl(it)
                binding.bannerWeb.visibility = View.VISIBLE
                // The progress layer stays up until LinkResolver sees the page finish.
                binding.layoutProgress.visibility = View.VISIBLE
            } else {
                binding.bannerWeb.visibility = View.GONE
                binding.layoutProgress.visibility = View.GONE
            }
        }
        bannerViewModel.loadCampaignBanner(2)
    }

    private class LinkResolver(private val self: SearchTabFragment) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This runs after each finished page load, redirects included, so the progress layer
            // is hidden after the first one.
            self.binding.layoutProgress.visibility = View.GONE
        }
    }

    private fun clearSearch() {
        binding.rightPanel.visibility = View.GONE
        binding.searchInput.clearFocus()
        binding.searchInput.text.clear()
        binding.searchOverlay.visibility = View.GONE
        val banner = bannerViewModel.bannerFirst.value
        // This repeats the observer's rule: the banner comes back only when its URL is non-blank.
        val isTrue = banner != null && banner.isNotBlank()
        if (isTrue) {
            binding.bannerWeb.visibility = View.VISIBLE
        }
        (activity as MainActivity).showBottomNavigation()
    }

    private fun startSearch(text: String) {
        val fragmentManager = parentFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.frontContainer,
            CropImageFragment.Factory.newInstance(2, text)
        )
        fragmentTransaction.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("SAVED_STATE_SELECT_USER", peerUser)
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }
}
