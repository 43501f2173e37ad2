/*
 * Binds a five-view login layout to a RegistrationSucceedFragment held as editor, and sends clicks
 * and focus changes back to that fragment. Taps on the container, back image and login text go
 * through PositionClickListener ids 1, 2 and 3 into onItemClick, which clears focus, pops the back
 * stack or starts a login coroutine. Setters and invalidateAll set bits in dirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits and reattaches only the
 * listeners the bits cover.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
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
import app.ui.RegistrationSucceedFragment
import app.viewmodel.PreLoginSucceedRunner
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R

/**
 * The mapped views arrive in os by index: 2 and 3 are the two EditTexts handed to EditBinding, and
 * 0, 1 and 4 fill the fields declared here.
 */
class LoginBinding2 private constructor(view: View, os: Array<Any?>) : EditBinding(view, os[2] as EditText, os[3] as EditText),
        PositionClickListener.OnPositionClickListener {

    /**
     * Created on the first pass that needs it and then reused, with its target fragment replaced
     * on each pass.
     */
    var focusListener: HideKeyboardOnFocusLoss? = null

    /**
     * Bit 1 marks a changed editor and bit 2 a full rebind; init replaces the -1 start value with
     * 2.
     */
    var dirtyFlags: Long = -1

    val containerLayout: LinearLayout = os[0] as LinearLayout
    val backImage: ImageView = os[1] as ImageView
    val loginText: TextView = os[4] as TextView

    val loginClickListener: PositionClickListener
    val containerClickListener: PositionClickListener
    val backClickListener: PositionClickListener

    init {
        firstField.setTag(null)
        containerLayout.setTag(null)
        backImage.setTag(null)
        loginText.setTag(null)
        secondField.setTag(null)
        view.setTag(R.id.dataBinding, this)
        loginClickListener = PositionClickListener(this, 3)
        containerClickListener = PositionClickListener(this, 1)
        backClickListener = PositionClickListener(this, 2)
        synchronized(this) {
            // Setting exactly 2 makes the first executeBindings attach all three click listeners.
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * mapBindings collects the five tagged views under the root into the array that the private
     * constructor unpacks.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a bit set while
            // this pass runs is kept for the next pass.
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val a1 = editor
        // Mask 3 covers both bits: a first pass after setEditor sees 2 or 1 = 3 and sets focus and
        // click listeners, while a later setEditor alone gives 1 and only refreshes the focus
        // listener.
        val focusFlags = flags and 3L
        val focusChangeListener: HideKeyboardOnFocusLoss?
        if (focusFlags != 0L && a1 != null) {
            val listener = focusListener ?: HideKeyboardOnFocusLoss().also { focusListener = it }
            listener.mValue = a1
            focusChangeListener = listener
        } else {
            // Without an editor both fields get a null focus listener, which removes any earlier
            // one.
            focusChangeListener = null
        }
        if (focusFlags != 0L) {
            firstField.onFocusChangeListener = focusChangeListener
            secondField.onFocusChangeListener = focusChangeListener
        }
        if ((flags and 2L) != 0L) {
            containerLayout.setOnClickListener(containerClickListener)
            backImage.setOnClickListener(backClickListener)
            loginText.setOnClickListener(loginClickListener)
        }
    }

    override fun setEditor(editor: RegistrationSucceedFragment?) {
        this.editor = editor
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(BR.editor)
        requestRebind()
    }

    // Dispatches clicks by the id each listener was created with.
    override fun onItemClick(view: View, id: Int) {
        when (id) {
            1 -> {
                // Every id does nothing while editor is null; id 1 clears focus from both fields
                // of the editor fragment's binding.
                val fragment = editor ?: return
                fragment.binding.firstField.clearFocus()
                fragment.binding.secondField.clearFocus()
            }
            2 -> {
                val fragment = editor ?: return
                fragment.parentFragmentManager.popBackStack()
            }
            3 -> {
                val fragment = editor ?: return
                // Login needs both fields non-blank; otherwise the tap is ignored without
                // feedback.
                if (fragment.binding.firstField.text.isNullOrBlank()) {
                    return
                }
                if (fragment.binding.secondField.text.isNullOrBlank()) {
                    return
                }
                val value = fragment.userViewModel
                val email = fragment.binding.firstField.text.toString()
                val password = fragment.binding.secondField.text.toString()
                val state = value.uiState
                // A login already in progress is not started again.
                if (state.value != UiState.Loading) {
                    state.value = UiState.Loading
                    // The runner receives email and password as read at tap time and runs in the
                    // view model's coroutine scope.
                    value.viewModelScope.launch {
                            PreLoginSucceedRunner(value, email, password).run() }
                }
            }
        }
    }

    class HideKeyboardOnFocusLoss : View.OnFocusChangeListener {

        var mValue: RegistrationSucceedFragment? = null

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // executeBindings sets mValue before attaching this listener, so it is non-null here.
            val a1 = mValue!!
            // The keyboard is hidden only on focus loss, and HIDE_NOT_ALWAYS leaves a keyboard
            // that was shown forcibly.
            if (!hasFocus) {
                val imm = a1.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.editor is accepted; any other id returns false and changes nothing.
        if (BR.editor == variableId) {
            setEditor(variable as RegistrationSucceedFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
