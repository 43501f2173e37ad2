/*
 * Shows a vertical list of product banners, and a banner click starts a purchase through the host
 * MainActivity. onCreateView inflates the layout, builds the adapter and sets up the list.
 * onViewCreated then observes productIds on the activity-scoped BillingViewModel through
 * ViewStateObserver and asks the view model to load them.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.dialog.ViewStateObserver
import app.lists.ProductBannerAdapter
import app.model.ProductId
import app.viewmodel.BillingViewModel
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class BillingFragment : Fragment() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: RecyclerBinding

    private val billingViewModel: BillingViewModel by activityViewModels()
    private var adapter: ProductBannerAdapter? = null
    /**
     * The getter uses !!, so reading it before onCreateView has assigned the adapter throws.
     */
    val productBannerListAdapter get() = adapter!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater, R.layout.fragment_billing, container, false
        ).apply {
            executePendingBindings()
        }

        adapter =
            object : ProductBannerAdapter() {
                // Runs the base banner handling first, then passes the id's productId value to
                // MainActivity; a host of any other activity type fails the cast.
                override fun onBannerClick(productId: ProductId) {
                    super.onBannerClick(productId)
                    (requireActivity() as MainActivity).launchBillingFlow(productId.productId)
                }
            }

        binding.recyclerList.adapter = adapter

        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        // The adapter's content changes do not resize the RecyclerView, so it can skip a full
        // relayout.
        binding.recyclerList.setHasFixedSize(true)
        if ((requireActivity().application as MyApplication).debugMode) {
            // INVISIBLE keeps the list's layout space but does not draw it.
            binding.recyclerList.visibility = View.INVISIBLE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer follows the view lifecycle and is attached before the load request.
        billingViewModel.productIds.observe(viewLifecycleOwner, ViewStateObserver(3, this))
        billingViewModel.getProductIds()
    }
}
