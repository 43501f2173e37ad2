/*
 * Lets the user pick a number of points from a list. When the view is created, it observes the
 * view model's state through ViewStateObserver with selector 2 and this dialog as host. It then
 * starts the point fetch in the view model's scope. presentPoints and items are the same storage
 * under two names. The dialog opens full screen on a transparent window and cannot be cancelled.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.SpinnerFormBinding
import app.viewmodel.PresentPointsFetcher
import app.viewmodel.StatusViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R

/**
 * Full-screen dialog for choosing how many points to send. The choices come from the server; the
 * binding posts the chosen one as RESULT_SELECT_POINT under ARG_REQUEST_KEY.
 */
class SpinnerDialogFragment : DialogFragment() {

    lateinit var binding: SpinnerFormBinding

    /** The choices shown in the spinner, read by the binding when confirmed. */
    @JvmField
    var items: List<Int> = emptyList()

    /**
     * Reads and writes go straight to items, so both names always hold the same list instance.
     */
    var presentPoints: List<Int>
        get() = items
        set(value) {
            items = value
        }

    /**
     * Scoped to this dialog, so its coroutine scope is cancelled when the dialog is destroyed.
     */
    private val viewModel by viewModels<StatusViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_send_present, null, false)
        binding.setViewModel(this)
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
        // Tied to viewLifecycleOwner, so re-creating the view does not stack a second observer.
        viewModel.state.observe(viewLifecycleOwner, ViewStateObserver(2, this))
        // Launched in viewModelScope rather than the view's lifecycle, so the fetch survives view
        // re-creation and ends only when the view model is cleared.
        viewModel.viewModelScope.launch { PresentPointsFetcher(viewModel).getPresentPoints() }
    }
}

/** The point-sending dialog opened from a profile (request key KEY_SEND_POINT). */
typealias SendPointDialog = SpinnerDialogFragment
