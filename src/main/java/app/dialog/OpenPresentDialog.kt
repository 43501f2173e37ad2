/*
 * Inflates the open-present layout and passes itself to the binding as its view model.
 * MessageFragment opens it with request key KEY_OPEN_PRESENT. It stays cancelable and keeps the
 * default window size.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.PointsBinding
import tokyo.grownup.connect.R

/**
 * Dialog for opening a received present; its binding handles both buttons.
 */
class OpenPresentDialog : DialogFragment() {

    lateinit var binding: PointsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_open_present, null, false)
        binding.setViewModel(this)
        return binding.root
    }
}
