/*
 * When the view is created, the dialog subscribes to the shared billing model's product list and
 * the local user model's album state. It then starts three loads: product ids, the web payment URL
 * and the web payment flag. Results come back through FragmentObserver and ViewStateObserver, each
 * built with selector 1 and this dialog as host. The dialog shows full screen on a transparent
 * window and ignores back and outside taps.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.IconBarBinding
import app.model.ProductId
import app.viewmodel.BillingViewModel
import app.viewmodel.MyUserViewModel
import app.viewmodel.getInformalPaymentUrl
import app.viewmodel.isInformalPayment
import tokyo.grownup.connect.R

/**
 * Full-screen point-shortage dialog. Its binding offers the first product for purchase, the web
 * payment page (shown only when web payment is on) and closing; ARG_CALLBACK_TYPE 1 leads on to the
 * points screen when it closes.
 */
class PointErrorDialog : DialogFragment() {

    lateinit var binding: IconBarBinding
    /**
     * lateinit: it must be assigned before the binding reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productId: ProductId
    /**
     * Scoped to the activity, so its state outlives this dialog; userViewModel lives only as long
     * as the dialog.
     */
    private val billingViewModel by activityViewModels<BillingViewModel>()
    private val userViewModel by viewModels<MyUserViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_point_error, null, false)
        binding.setHandler(this)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The product list feeds the purchase icon; the web payment flag shows the container.
        billingViewModel.productIds.observe(viewLifecycleOwner, FragmentObserver(1, this))
        userViewModel.albumState.observe(viewLifecycleOwner, ViewStateObserver(1, this))
        // The loads start after both observers are in place. Observing with viewLifecycleOwner
        // stops delivery once the view is destroyed.
        billingViewModel.getProductIds()
        billingViewModel.getInformalPaymentUrl()
        userViewModel.isInformalPayment()
    }
}
