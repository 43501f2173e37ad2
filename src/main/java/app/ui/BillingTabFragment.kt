/*
 * Builds the billing screen inside a MainActivity host: a tabbed pager of payment pages plus a
 * WebView. onCreateView inflates the binding, updates the host's navigation and progress, and
 * picks the adapter's message, using the application's last message only when the informal flag is
 * set. It then opens the requested tab. onViewCreated registers observers first and then starts
 * the loads, so user data, coupon list and banner results reach observers already attached. Three
 * view models are shared with the activity; the coupon one belongs to this fragment alone.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabbedMainBinding
import app.lists.PaymentPagerAdapter
import app.model.UiState
import app.viewmodel.BillingViewModel
import app.viewmodel.CouponViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class BillingTabFragment : Fragment() {
    private val purchaseViewModel: LoginViewModel by activityViewModels()
    private val tabViewModel: MainViewModel by activityViewModels()
    private val billingViewModel: BillingViewModel by activityViewModels()
    private val couponViewModel: CouponViewModel by viewModels()
    lateinit var binding: TabbedMainBinding

    /**
     * newInstance stores the tab index and the informal flag as arguments. onCreateView reads them
     * through requireArguments, which throws if the fragment was created without arguments.
     */
    companion object Factory {
        const val DEFAULT_TAB_POSITION = 0
        fun newInstance(tab: Int, isInformal: Boolean): BillingTabFragment {
            return BillingTabFragment().apply {
                arguments = bundleOf(
                    "ARG_TAB_TYPE" to tab,
                    "ARG_IS_INFORMAL_URL" to isInformal
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lateinit binding is set here, so reading it before onCreateView throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_tab, container, false)
        binding.apply {
            refreshWebView()
            // The host is cast to MainActivity, so attaching this fragment to any other activity
            // throws ClassCastException.
            setActivity(this@BillingTabFragment.activity as MainActivity)
            (this@BillingTabFragment.activity as MainActivity).updateNavigationIcons(5)
            (this@BillingTabFragment.activity as MainActivity).showProgress()

            webView.apply {
                webViewClient = WebClient(this@BillingTabFragment)
                settings.javaScriptEnabled = true
            }
            // For example, if the flag is true and lastMessage is "Hi", the adapter gets "Hi". If
            // lastMessage is blank or the flag is false, it gets an empty string.
            val adapter = if(requireArguments().getBoolean("ARG_IS_INFORMAL_URL", false)) {
                val app = requireActivity().application as MyApplication
                if(!app.lastMessage.isBlank()) {
                    PaymentPagerAdapter(this@BillingTabFragment, app.lastMessage)
                }
                else PaymentPagerAdapter(this@BillingTabFragment, "")
            }
            else PaymentPagerAdapter(this@BillingTabFragment, "")

            pager.adapter = adapter
            (pager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

            // TabLayoutMediator needs the pager's adapter set before attach, which is why the
            // adapter is assigned above. Tab titles come from the adapter for each position.
            TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = adapter.getPageTitle(position) }.attach()
            // Passing false jumps straight to the requested tab without a scroll animation.
            pager.setCurrentItem(requireArguments().getInt("ARG_TAB_TYPE"), false)
            pager.offscreenPageLimit = 1
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // even if the fragment itself lives on.
        purchaseViewModel.userInfo.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        // Each success emission shows a new dialog tagged "sale".
        couponViewModel.couponListState.observe(viewLifecycleOwner) {
            // Loading, error and other non-success states are ignored.
            if (it !is UiState.Success<*>) return@observe
            SaleListDialogFragment().apply { arguments = bundleOf("ARG_COUPONS" to it.data) }.show(childFragmentManager, "sale")
        }
        tabViewModel.bannerFourth.observe(viewLifecycleOwner, ViewStateObserver(this, 1))

        // Loads start only after the observers above are registered.
        purchaseViewModel.loadLoginUserData()
        (requireActivity() as MainActivity).billingClientLifecycle.queryPurchasesAsync()
        couponViewModel.fetchCouponList()
        tabViewModel.loadCampaignBanner(5)
    }
}
