package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tokyo.grownup.connect.R

/**
 * Coupon sale notice that BillingTabFragment opens each time its coupon list arrives.
 */
class SaleListDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_coupon)
            .setMessage(R.string.text_exchange_coupon)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
