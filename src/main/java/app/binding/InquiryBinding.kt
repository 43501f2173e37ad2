/*
 * Binds the inquiry screen's header, input and action views to a HelpListFragment and a
 * MainActivity. Setters mark dirtyFlags (1 for the view model, 2 for the activity, 4 for a full
 * rebind) and request a rebind. executeBindings installs a cached focus listener on the inquiry
 * field when bit 1 or 4 is set, and attaches the five click callbacks on a full rebind. Each click
 * callback reports an event id to onItemClick, which clears focus, navigates back, sends the
 * inquiry text through a UserViewModel or opens SecessionFragment.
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
import androidx.recyclerview.widget.RecyclerView
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.ui.HelpListFragment
import app.ui.SecessionFragment
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Alias for the superclass inputText, so the code below can call it inquiry.
 */
private val SearchInputBinding.inquiry get() = inputText

/**
 * Binding for input layout of contact us inquiries screen
 */
class InquiryBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : SearchInputBinding(root, bindings[3] as EditText, bindings[6] as RecyclerView), OnPositionClickListener {
    /**
     * Created on the first view-model rebind and reused afterwards, and executeBindings only swaps
     * its viewModel.
     */
    var focusListener: InquiryFocusListener? = null
    var dirtyFlags: Long = -1

    val headerLayout: LinearLayout = bindings[0] as LinearLayout
    val backIconView: ImageView = bindings[1] as ImageView
    val attachLayout: LinearLayout = bindings[2] as LinearLayout
    val sendText: TextView = bindings[4] as TextView
    val cancelText: TextView = bindings[5] as TextView

    init {
        inquiry.setTag(null)
        headerLayout.setTag(null)
        backIconView.setTag(null)
        attachLayout.setTag(null)
        sendText.setTag(null)
        cancelText.setTag(null)
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * The event id in each callback picks the onItemClick arm, not the field's suffix. For
     * example, mCallback7 on sendText carries 4, the send action.
     */
    val mCallback6: PositionClickListener = PositionClickListener(this, 1)
    val mCallback8: PositionClickListener = PositionClickListener(this, 5)
    val mCallback4: PositionClickListener = PositionClickListener(this, 2)
    val mCallback5: PositionClickListener = PositionClickListener(this, 3)
    val mCallback7: PositionClickListener = PositionClickListener(this, 4)

    /**
     * Runs after the callback fields are assigned, and flag 4 attaches every listener on the first
     * pass.
     */
    init {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: HelpListFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(BR.activity)
        super.requestRebind()
    }

    /**
     * Executes the pending bindings on this ViewDataBinding.
     */
    public override fun executeBindings() {
        var currentDirtyFlags = 0L
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelFocusListener: InquiryFocusListener? = null
        // Bit 1 (view model) or bit 4 (full rebind) triggers this. With a null view model the
        // local stays null, and the field loses its focus listener below.
        if (
            currentDirtyFlags and 5L != 0L &&
            viewModel != null
        ) {
            viewModelFocusListener = focusListener ?: InquiryFocusListener().also { focusListener = it }
            viewModelFocusListener.viewModel = viewModel
        }
        if (currentDirtyFlags and 5L != 0L) {
            inquiry.onFocusChangeListener = viewModelFocusListener
        }
        if (currentDirtyFlags and 4L != 0L) {
            this.headerLayout.setOnClickListener(mCallback6)
            this.backIconView.setOnClickListener(mCallback4)
            this.attachLayout.setOnClickListener(mCallback5)
            this.sendText.setOnClickListener(mCallback7)
            this.cancelText.setOnClickListener(mCallback8)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * On item click event handler
     *
     * @param view View
     * @param eventId Used in binding layout to determine which event to handle
     */
    override fun onItemClick(view: View?, eventId: Int) {
        val helpListFragment = viewModel
        // The arm labelled step matches event id 2, which is wired to the back icon.
        val step = 2
        when (eventId) {
            1 -> helpListFragment?.clearSearchFocus()
            step -> activity?.navigateBack()
            3 -> helpListFragment?.clearSearchFocus()
            // The inner return exits onItemClick, so a blank inquiry is not sent. pageViewModel
            // must be a UserViewModel or the cast throws.
            4 -> {
                helpListFragment?.let { frag ->
                    if (frag.binding.inquiry.text.isBlank()) {
                        return
                    }
                    (frag.pageViewModel as UserViewModel).sendInquiry(
                        frag.binding.inquiry.text.toString()
                    )
                }
            }
            // replace swaps SecessionFragment into the container, and addToBackStack lets back
            // navigation restore the previous fragment.
            5 -> {
                helpListFragment?.let { frag ->
                    (frag.activity as MainActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.container, SecessionFragment())
                        .addToBackStack("MainActivity")
                        .commit()
                }
            }
        }
    }

    /**
     * Focus listener for the inquiry input: hides the soft keyboard when focus is lost
     *
     * @property viewModel Receive the help list fragment
     */
    class InquiryFocusListener : View.OnFocusChangeListener {
        /**
         * executeBindings sets this before attaching the listener, and the !! in onFocusChange
         * throws if it is missing.
         */
        var viewModel: HelpListFragment? = null

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val model = viewModel!!
            if (!hasFocus) {
                (model.requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


    /**
     * Flag 4 alone still passes both masks, 4 and 5, so the focus listener and the click callbacks
     * are all rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Accepts only the viewModel and activity ids, and returns false for any other.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as HelpListFragment?)
            return true
        }
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // recyclerView has no binding expressions, so its slot 6 comes from this id map.
            // mapBindings allocates 7 slots, numbered 0 to 6.
            sViewsWithIds.put(R.id.recyclerView, 6)
        }
    }

    constructor(hostView: View) : this(
        hostView,
        ViewDataBinding.mapBindings(null,
            hostView,
            7, null,
            sViewsWithIds,
        ),
    )
}
