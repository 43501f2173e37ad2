/*
 * Shows two number pickers for a lower and an upper age, each limited to offsets 0 to MAX_AGE - 17
 * and shown as the real age. The dialog opens full screen on a transparent window and ignores back
 * and outside taps.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.PickerDialogBinding
import tokyo.grownup.connect.R

/**
 * Full-screen picker of an age range. Both pickers hold offsets from 17 (0 means unset), starting at
 * ARG_FROM_AGE and ARG_TO_AGE; the binding posts them under ARG_REQUEST_KEY when confirmed.
 */
class AgeRangeDialog : DialogFragment() {

    lateinit var binding: PickerDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, because DialogFragment places the returned root in its dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_age_range, null, false)
        binding.setFragment(this)
        isCancelable = false
        for ((picker, key) in listOf(binding.fromAge to "ARG_FROM_AGE", binding.toAge to "ARG_TO_AGE")) {
            picker.minValue = 0
            // With MAX_AGE 99 the range is 0..82, so the top value shows as 99.
            picker.maxValue = MAX_AGE - 17
            // Example: value 3 shows as 20, and value 0 shows a dash.
            picker.setFormatter { if (it == 0) "-" else (it + 17).toString() }
            // A missing argument starts the picker at 0, which shows the dash.
            picker.value = requireArguments().getInt(key, 0)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ColorDrawable(0) is fully transparent, so the window adds no backdrop of its own
            // around the layout.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    private companion object {
        const val MAX_AGE = 99
    }
}
