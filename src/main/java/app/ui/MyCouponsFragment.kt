/*
 * Lists the user's usable coupons and asks for confirmation before one is used. Tapping a coupon
 * with a positive count stores it and shows a confirm dialog; the dialog's result under a shared
 * request key calls the view model's use-coupon action with the stored coupon's id. The selected
 * coupon survives recreation through the saved-state bundle. List and use states come from a view
 * model scoped to this fragment and are observed with the view lifecycle.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding2
import app.dialog.ConfirmDialogFragment
import app.dialog.FragmentObserver
import app.dialog.ViewStateObserver
import app.lists.UsableCouponAdapter
import app.model.Coupon
import app.viewmodel.CouponViewModel
import app.viewmodel.GetMyCouponsCoroutine
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import androidx.fragment.app.setFragmentResultListener

class MyCouponsFragment : Fragment() {

    private lateinit var binding: ListBinding2

    private lateinit var couponAdapter: UsableCouponAdapter
    /** The coupon list adapter, as the coupon state observer names it. */
    val useCouponListAdapter: UsableCouponAdapter get() = couponAdapter


    private var selectedCoupon: Coupon? = null

    /**
     * Owned by this fragment, so the coupon state is dropped when the fragment is destroyed rather
     * than shared with the activity.
     */
    private val couponViewModel: CouponViewModel by viewModels(ownerProducer = { this })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupons, container, false)
        // A confirm dialog restored with this screen answers for the coupon chosen before.
        savedInstanceState?.let { selectedCoupon = it.getSerializable("SAVED_STATE_SELECTED_COUPON") as Coupon? }
        binding.reset()
        // Requires the host to be MainActivity, otherwise the cast throws.
        binding.activity = (activity as MainActivity)
        (activity as MainActivity).updateNavigationIcons(4)

        // Both listeners send the stored coupon's id; if no coupon was stored, a result does
        // nothing.
        setFragmentResultListener("KEY_CONFIRM_USE_COUPON") { _, _ -> selectedCoupon?.let { couponViewModel.useCoupon(it.couponId) } }
        // The confirm dialog below is shown on the child manager, so its answer comes there.
        childFragmentManager.setFragmentResultListener("KEY_CONFIRM_USE_COUPON", this) { _, _ -> selectedCoupon?.let { couponViewModel.useCoupon(it.couponId) } }

        couponAdapter = object : UsableCouponAdapter(){
            override fun onCouponClick(coupon: Coupon) {
                // Coupons with a count of zero or less ignore taps, so no dialog opens and nothing
                // is stored.
                if(coupon.count > 0){
                    // Stored before the dialog opens because the result listeners only receive the
                    // key, not the coupon.
                    selectedCoupon = coupon

                    val dialog = ConfirmDialogFragment.newInstance(
                        "KEY_CONFIRM_USE_COUPON",
                        getString(R.string.title_coupon),
                        getString(R.string.dialog_confirm_use_coupon, coupon.couponName)
                    )
                    dialog.show(childFragmentManager, "")

                }
            }
        }

        binding.recyclerView.apply {
            adapter = couponAdapter
            layoutManager = LinearLayoutManager(this@MyCouponsFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        couponViewModel.couponListState.observe(viewLifecycleOwner, ViewStateObserver(13, this))
        couponViewModel.useCouponState.observe(viewLifecycleOwner, FragmentObserver(16, this))

        // Launches the coupon coroutine in the view model's scope
        couponViewModel.viewModelScope.launch { GetMyCouponsCoroutine(couponViewModel).getMyCoupons() }

        // Runs after the observers are registered, so the fetched list reaches the state observer.
        couponViewModel.fetchCouponList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes null when no coupon was chosen, which restores as null in onCreateView.
        outState.putSerializable("SAVED_STATE_SELECTED_COUPON", selectedCoupon)
    }

}
