/*
 * Builds radio buttons at runtime from a SerializableMap argument and checks the preselected key.
 * newInstance packs the request key, title and choice map into the arguments. selectedId starts at
 * the selected key so that a value exists before any tap. The dialog shows full screen on a
 * transparent window and cannot be cancelled.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.RadioSelectBinding
import app.model.SerializableMap
import tokyo.grownup.connect.R

/**
 * Full-screen single-choice dialog. Each entry of ARG_CHOICES becomes a radio button whose id is
 * the entry's key; the binding posts the checked id as RESULT_SELECTED_KEY under ARG_REQUEST_KEY
 * when confirmed.
 */
class RadioDialog : DialogFragment() {

    lateinit var binding: RadioSelectBinding

    /** The id last checked; starts at the choices' selected key. */
    @JvmField
    var selectedId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_radio, null, false)
        binding.setFragment(this)
        isCancelable = false
        binding.titleText.text = requireArguments().getString("ARG_TITLE", "")
        // This is a hard cast, so a missing or differently typed ARG_CHOICES throws here.
        val choices = requireArguments().getSerializable("ARG_CHOICES") as SerializableMap
        // Seeded before any button exists, so it holds a key even if the user confirms without
        // tapping.
        selectedId = choices.selectedKey
        for ((id, label) in choices.maps) {
            val button = RadioButton(requireContext())
            // The map key becomes the view id, so RadioGroup reports the checked choice by that
            // key. Two equal keys would give two buttons the same id.
            button.id = id
            button.text = label
            binding.optionGroup.addView(button)
        }
        // The check runs only after every button is added, so the view with that id exists in the
        // group.
        binding.optionGroup.check(choices.selectedKey)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    companion object {
        const val ARG_SELECTED_OPTION_INDEX = "ARG_SELECTED_OPTION_INDEX"
        const val UNUSED_INDEX = -1

        @JvmStatic
        fun newInstance(requestKey: String, title: String, choices: SerializableMap) = RadioDialog().apply {
            arguments = bundleOf(
                "ARG_REQUEST_KEY" to requestKey,
                "ARG_TITLE" to title,
                "ARG_CHOICES" to choices
            )
        }
    }

    /**
     * The same factory under the name some bindings use.
     */
    object RadioDialogFactory {
        /**
         * Passes the call through unchanged to the companion's newInstance.
         */
        fun newInstance(requestKey: String, title: String, choices: SerializableMap) = RadioDialog.newInstance(requestKey, title, choices)
    }
}
