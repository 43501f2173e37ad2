/*
 * Binds a sign-in layout with email and password fields to a SucceedFragment and a MainActivity,
 * and sends clicks to one onItemClick dispatcher keyed by integer ids. Setters mark dirtyFlags and
 * request a rebind. executeBindings clears the flags under a lock, attaches the click listeners on
 * a full rebind and installs one shared focus listener on both fields. Submitting needs both
 * fields non-blank, and it starts only when the user state is not already Loading.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.events2.PositionClickListener
import app.model.UiState
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.ui.SucceedFragment
import app.viewmodel.SucceedLambda
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch

/**
 * Slots 2 and 3 of the mapped view array are the two input fields passed to the superclass. init
 * reads slots 0, 1 and 4.
 */
class SignInBinding private constructor(view: View, os: Array<Any?>) : DualEditTextBinding(view, os[2] as EditText, os[3] as EditText), PositionClickListener.OnPositionClickListener {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null as SparseIntArray?))

    var focusListener: FocusListener? = null
    /**
     * Bit 0x1 marks a view model change, 0x2 an activity change and 0x4 a full rebind. init
     * replaces the starting -1 with 0x4.
     */
    var dirtyFlags: Long = -1

    private var value: SucceedFragment?
        get() = viewModel
        set(v) { viewModel = v }

    private var localActivity: MainActivity?
        get() = activity
        set(a) { activity = a }

    val rootLayout: LinearLayout
    val backButton: ImageView
    val submitButton: TextView
    val backListener: PositionClickListener
    val submitListener: PositionClickListener
    val clearFocusListener: PositionClickListener

    init {
        rootLayout = os[0] as LinearLayout
        backButton = os[1] as ImageView
        submitButton = os[4] as TextView
        // These ids are the sourceId values handled in onItemClick: 1 clears focus, 2 goes back
        // and 3 submits.
        backListener = PositionClickListener(this, 2)
        submitListener = PositionClickListener(this, 3)
        clearFocusListener = PositionClickListener(this, 1)
        emailInput.setTag(null)
        rootLayout.setTag(null)
        backButton.setTag(null)
        submitButton.setTag(null)
        passwordInput.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Hides the soft keyboard when a field loses focus. value must be set before any focus change,
     * or the lateinit read throws.
     */
    class FocusListener : View.OnFocusChangeListener {
        lateinit var value: SucceedFragment

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = value
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so changes made during this pass wait for the
     * next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val value = value
        var focusListener: FocusListener? = null
        // One FocusListener serves both fields and is reused across passes. Only its fragment
        // reference is replaced.
        if ((dirtyFlags and 0x5L) != 0L && value != null) {
            focusListener = this.focusListener
            if (focusListener == null) {
                focusListener = FocusListener()
                this.focusListener = focusListener
            }
            focusListener.value = value
        }
        // With a null fragment, both fields get a null focus listener, which removes any earlier
        // one.
        if ((dirtyFlags and 0x5L) != 0L) {
            this.emailInput.onFocusChangeListener = focusListener
            this.passwordInput.onFocusChangeListener = focusListener
        }
        // The click listeners are fixed, so they are attached only on a full rebind.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clearFocusListener)
            backButton.setOnClickListener(this.backListener)
            submitButton.setOnClickListener(this.submitListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Replaces pending bits with 0x4, and that bit alone triggers every step of executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the activity and viewModel ids.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as SucceedFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * This sets only 0x2, which executeBindings has no step for. The activity is read when the
     * back click arrives.
     */
    override fun setActivity(activity: MainActivity?) {
        this.localActivity = activity
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    override fun setViewModel(viewModel: SucceedFragment?) {
        this.value = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            2 -> {
                // Back
                val activity = localActivity
                activity?.navigateBack()
            }
            3 -> {
                // Sign in
                val viewModel = value
                // An email or password made only of spaces counts as blank, so the click is
                // ignored.
                viewModel?.let { v ->
                    val email = v.binding.emailInput.text
                    if (email != null && !email.isBlank()) {
                        val pass = v.binding.passwordInput.text
                        if (pass != null && !pass.isBlank()) {
                            val vm: UserViewModel = v.viewModel
                            val emailText = v.binding.emailInput.text.toString()
                            val passwordText = v.binding.passwordInput.text.toString()
                            val state = vm.userState
                            // Skip when a sign-in is already in progress
                            if (state.value != UiState.Loading) {
                                // The state becomes Loading before the coroutine is launched, so a
                                // second tap that comes in meanwhile sees Loading and does
                                // nothing.
                                state.value = UiState.Loading
                                vm.viewModelScope.launch { SucceedLambda(vm, emailText, passwordText) }
                            }
                        }
                    }
                }
            }
            // Clearing focus on both fields fires the shared focus listener, which hides the
            // keyboard.
            1 -> {
                // Clear focus from inputs
                val viewModel = value
                viewModel?.let { v ->
                    val email = v.binding.emailInput
                    email.clearFocus()
                    val pass = v.binding.passwordInput
                    pass.clearFocus()
                }
            }
        }
    }
}
