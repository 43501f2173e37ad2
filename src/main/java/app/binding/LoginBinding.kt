/*
 * Binds a layout of five mapped views, two of them text inputs, to a RegisterEmailFragment (form)
 * and a MainActivity (activity). Setters record what changed as bits in dirtyFlags: 0x1 for form,
 * 0x2 for activity and 0x4 for a full pass. Each setter then calls requestRebind, and
 * executeBindings later takes and clears those bits to attach listeners. Taps reach onItemClick
 * through PositionClickListener ids: 1 clears input focus, 2 navigates back and 3 submits the two
 * inputs. FocusListener hides the soft keyboard when an input loses focus.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.events2.PositionClickListener
import app.model.UiState
import app.ui.RegisterEmailFragment
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class LoginBinding : EditTextBaseBinding, PositionClickListener.OnPositionClickListener {

    var focusListener: FocusListener? = null

    /**
     * Starts with every bit set; the constructor replaces it with 0x4 so that the first pass is a
     * full one.
     */
    var dirtyFlags: Long = -1

    val loginContainer: android.widget.LinearLayout
    val loginLogo: android.widget.ImageView
    val signUpText: android.widget.TextView
    val signUpClickListener: PositionClickListener
    val loginContainerClickListener: PositionClickListener
    val logoClickListener: PositionClickListener

    /**
     * Asks mapBindings for five slots with no id table, so every view is found by its binding tag
     * at indices 0 to 4.
     */
    constructor(root: android.view.View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))

    /**
     * The EditTexts at slots 2 and 3 go to the base class; slots 0, 1 and 4 are kept here.
     */
    private constructor(root: android.view.View, bindings: Array<Any?>)
            : super(root, bindings[2] as EditText, bindings[3] as EditText)

    {
        // Clears each view's binding tag once the view has been mapped.
        this.titleInput.tag = null
        this.loginContainer = (bindings[0] as android.widget.LinearLayout).apply { tag = null }
        this.loginLogo = (bindings[1] as android.widget.ImageView).apply { tag = null }
        this.signUpText = (bindings[4] as android.widget.TextView).apply { tag = null }
        this.bodyInput.tag = null
        root.setTag(R.id.dataBinding, this)
        // These ids (3, 1 and 2) are the values onItemClick switches on, so each id must stay
        // paired with its branch.
        signUpClickListener = PositionClickListener(this, 3)
        loginContainerClickListener = PositionClickListener(this, 1)
        logoClickListener = PositionClickListener(this, 2)
        // Bit 0x4 makes the first executeBindings attach the click listeners and also counts as a
        // form change through the 0x5 mask.
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is still set, meaning no pass has consumed it yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 0x1, so the next pass rebuilds the focus listeners for the new form.
     */
    override fun setForm(Form: RegisterEmailFragment?) {
        this.form = Form
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.form)
        requestRebind()
    }

    /**
     * Sets bit 0x2, but executeBindings never tests it; the new activity is read only when the
     * logo is tapped.
     */
    override fun setActivity(Activity: MainActivity?) {
        this.activity = Activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter called during this pass sets bits
     * for the next pass instead of losing them.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val formValue = form
        // True for bit 0x1 or 0x4. Example: right after construction the flags are 0x4 and form is
        // null, so both inputs get a null listener; after setForm the flags are 0x1 and a
        // FocusListener holding the form is attached.
        val formChanged = 0x5L and dirtyFlags != 0L
        var formFocusListener: FocusListener? = null
        if (formChanged && formValue != null) {
            // the listener instance is reused across rebinds
            formFocusListener = focusListener
            if (formFocusListener == null) {
                formFocusListener = FocusListener()
                focusListener = formFocusListener
            }
            formFocusListener.viewModel = formValue
        }
        // When form is null the listener stays null, so a change to a null form removes focus
        // handling from both inputs.
        if (formChanged) {
            this.titleInput.setOnFocusChangeListener(formFocusListener)
            this.bodyInput.setOnFocusChangeListener(formFocusListener)
        }
        // Runs only after construction or invalidateAll, because the setters never set 0x4.
        if (dirtyFlags and 0x4L != 0L) {

            // batch finished
            this.loginContainer.setOnClickListener(this.loginContainerClickListener)
            this.loginLogo.setOnClickListener(this.logoClickListener)
            this.signUpText.setOnClickListener(this.signUpClickListener)
        }
    }
    // callback impls

    override fun onItemClick(v: android.view.View?, position: Int) {
        // Position 1 comes from the container, position 3 from the sign-up text and position 2
        // from the logo.
        when (position) {
            1 -> {
                val vm = form
                if (vm != null) {
                    // Goes through the form's own binding rather than this one; losing focus fires
                    // FocusListener, which hides the keyboard.
                    vm.binding.titleInput.clearFocus()
                    vm.binding.bodyInput.clearFocus()
                }
            }
            3 -> {
                val vm = form
                if (vm != null) {
                    val email = vm.binding.titleInput.text
                    // Both inputs must be non-blank, otherwise the tap does nothing.
                    if (!email.isNullOrBlank()) {
                        val pass = vm.binding.bodyInput.text
                        if (!pass.isNullOrBlank()) {
                            val viewModelInstance = vm.registerViewModel
                            val emailText = vm.binding.titleInput.text.toString()
                            val passText = vm.binding.bodyInput.text.toString()
                            val uiState = viewModelInstance.uiState
                            // ignore repeated taps while a request is running
                            if (uiState.value != UiState.Loading) {
                                // Setting Loading before launching means a second tap sees Loading
                                // and starts no second request.
                                uiState.value = UiState.Loading
                                viewModelInstance.viewModelScope.launch {
                                    viewModelInstance.initUser(emailText, passText)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val viewModelInstance = activity
                viewModelInstance?.navigateBack()
            }
            else -> {

            }
        }

    }

    /**
     * Shared by both inputs; one instance is created lazily in executeBindings and kept in
     * focusListener.
     */
    class FocusListener : android.view.View.OnFocusChangeListener{

        /**
         * Assigned in executeBindings before the listener is attached to a view.
         */
        lateinit var viewModel : RegisterEmailFragment

        // hides the soft keyboard when an input loses focus
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if(!hasFocus){
                // requireContext throws if the fragment is not attached to a context.
                val inputMethodManager: InputMethodManager =
                    viewModel.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

    }

    /**
     * Resets to 0x4 alone, which reattaches the click listeners and, through the 0x5 mask, the
     * focus listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns false for any id other than form or activity, so the caller knows the variable was
     * not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.form == variableId) {
            setForm(variable as RegisterEmailFragment?)
            return true
        }
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        return false
    }

    /**
     * No observable fields are bound, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
