/*
 * Binds an inquiry form to an InquiryFragment: three views send the click numbers 1 to 3 to
 * onItemClick, and searchInput gets a focus listener that hides the keyboard when focus leaves it.
 * The setters mark bits in mDirtyFlags, with 0x1 for a new fragment and 0x2 for a full rebind, and
 * executeBindings clears them under the lock before acting on them. The click listeners are
 * attached only on a full rebind, while the focus listener follows the fragment on either bit.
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
import app.events2.PositionClickListener
import app.ui.InquiryFragment
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R

class InquiryBinding2 private constructor(view: View, bindings: Array<Any?>) :
    SearchBinding(view, bindings[2] as EditText), PositionClickListener.OnPositionClickListener {

    /**
     * Four tagged views fill slots 0 to 3; no views are found by id, so no id map is passed.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    var mFocusListener: FocusListenerImpl? = null
    var mDirtyFlags: Long = -1L
    val mLayout: LinearLayout
    val mIcon: ImageView
    val mLabel: TextView
    val mCallback1: PositionClickListener
    val mCallback2: PositionClickListener
    val mCallback3: PositionClickListener

    /**
     * mLayout sends 1, mIcon 2 and mLabel 3; every branch does nothing while the fragment is null.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            // clear focus
            1 -> {
                // Losing focus calls FocusListenerImpl, which hides the soft keyboard.
                viewModel?.binding?.searchInput?.clearFocus()
            }
            // back
            2 -> {
                viewModel?.parentFragmentManager?.popBackStack()
            }
            // send inquiry
            3 -> {
                viewModel?.let {
                    // Blank or whitespace-only text is not sent; any other text is passed as
                    // typed, without trimming.
                    if (!it.binding.searchInput.text.isNullOrBlank())
                        (it.viewModel.value as UserViewModel).sendInquiry(it.binding.searchInput.text.toString())
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setViewModel(viewModel: InquiryFragment?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // Mask 0x3 covers both bits. After construction and setViewModel the flags are 0x2 or 0x1
        // = 0x3, so one pass attaches the click listeners and binds the focus listener to the
        // fragment.
        val viewModelFlags = dirtyFlags and 0x3L
        var viewModelObj: FocusListenerImpl? = null
        // With a null fragment, viewModelObj stays null and searchInput's focus listener is
        // removed below.
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelObj = mFocusListener
            if (viewModelObj == null) {
                viewModelObj = FocusListenerImpl()
                mFocusListener = viewModelObj
            }
            viewModelObj.value = viewModel
        }
        if (dirtyFlags and 0x2L != 0L) {
            mLayout.setOnClickListener(mCallback1)
            mIcon.setOnClickListener(mCallback2)
            mLabel.setOnClickListener(mCallback3)
        }
        if (viewModelFlags != 0L) {
            searchInput.onFocusChangeListener = viewModelObj
        }
    }

    /**
     * value is set before this listener is installed, which the !! depends on; when focus is lost,
     * the keyboard is hidden for this view's window.
     */
    class FocusListenerImpl : View.OnFocusChangeListener {
        var value: InquiryFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            value!!.apply {
                if (!hasFocus) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }
                    .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    init {
        searchInput.tag = null
        this.mLayout = bindings[0] as LinearLayout
        this.mLayout.tag = null
        this.mIcon = bindings[1] as ImageView
        this.mIcon.tag = null
        this.mLabel = bindings[3] as TextView
        this.mLabel.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback3 = PositionClickListener(this, 3)
        mCallback1 = PositionClickListener(this, 1)
        mCallback2 = PositionClickListener(this, 2)
        // Replaces the starting -1 with 0x2 so the first pass attaches the click listeners.
        synchronized(this) { mDirtyFlags = 2L }
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Dropping a pending 0x1 is harmless, because 0x2 alone still passes the 0x3 mask and
            // rebinds the focus listener.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as InquiryFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
