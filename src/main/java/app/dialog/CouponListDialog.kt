/*
 * Lists the coupons from the arguments in a vertical RecyclerView backed by couponAdapter. The
 * dialog gives itself to the binding as its view model, so the binding can reach the adapter.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding2
import app.lists.CouponDialogAdapter
import app.model.Coupons
import tokyo.grownup.connect.R

/**
 * Coupon choice dialog listing the coupons of ARG_COUPONS; the binding posts the coupon at the
 * adapter's selected position as RESULT_SELECTED_COUPON under ARG_REQUEST_KEY when confirmed.
 */
class CouponListDialog : DialogFragment() {

    lateinit var binding: ListScreenBinding2

    @JvmField
    val couponAdapter = CouponDialogAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_coupon_list, null, false)
        binding.setViewModel(this)
        // The RecyclerView lays out no rows until a layout manager is set.
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = couponAdapter
        // The safe cast and the elvis turn a missing or wrongly typed argument into an empty list
        // instead of an exception.
        couponAdapter.coupons = (requireArguments().getSerializable("ARG_COUPONS") as? Coupons)?.coupons ?: emptyList()
        return binding.root
    }
}
