/*
 * Fills the title and the input field from the arguments when the view is created, then shows full
 * screen on a transparent window. The binding gets the dialog through setItem, and back and
 * outside taps do not dismiss it.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.EditItemBinding
import tokyo.grownup.connect.R

/**
 * Full-screen single-line text dialog titled ARG_TITLE and prefilled with ARG_TEXT; the binding
 * posts the text as RESULT_TEXT under ARG_REQUEST_KEY when confirmed.
 */
class TextInputDialog : DialogFragment() {

    lateinit var binding: EditItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_single_edit_text, null, false)
        binding.setItem(this)
        isCancelable = false
        // A missing ARG_TITLE or ARG_TEXT falls back to an empty string, so the dialog still opens
        // with a blank title or field.
        binding.titleView.text = requireArguments().getString("ARG_TITLE", "")
        binding.inputField.setText(requireArguments().getString("ARG_TEXT", ""))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
