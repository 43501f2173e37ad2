/*
 * Inflates the number picker layout and passes itself to the binding as its view model. Nothing
 * here sets the picker's range or its starting value. Unlike the other full-screen dialogs, it
 * stays cancelable and keeps the default window size.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.NumberPickerBinding
import tokyo.grownup.connect.R

/**
 * Number picker dialog; the binding posts the picked value as RESULT_SELECTED_KEY under
 * ARG_REQUEST_KEY when confirmed.
 */
class NumberPickerDialog : DialogFragment() {

    lateinit var binding: NumberPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_number_picker, null, false)
        binding.setViewModel(this)
        return binding.root
    }
}
