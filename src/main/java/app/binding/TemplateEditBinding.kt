/*
 * Binds a three-field template form to a SaveFragment and a MainActivity. Four views get
 * position-numbered PositionClickListener callbacks that go to onItemClick, which clears focus,
 * navigates back or starts a save of all three fields. Bit 1 of mDirtyFlags marks the viewModel,
 * bit 2 the activity and bit 4 a full rebind. executeBindings attaches the clicks on bit 4 and the
 * keyboard-hiding focus listener, on all three edits, on bit 1 or 4.
 */
package app.binding

import tokyo.grownup.connect.BR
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
import app.ui.SaveFragment
import app.viewmodel.saveMessageTemplate
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Slots 3, 4 and 5 of v must be EditText, and they become firstEdit, secondEdit and thirdEdit.
 */
class TemplateEditBinding private constructor(root_: android.view.View, v: Array<Any?>) : ThreeFieldFormBinding(root_, v.get(3) as EditText, v.get(4) as EditText, v.get(5) as EditText), PositionClickListener.OnPositionClickListener {
    /**
     * Created once in executeBindings and shared by all three edits; only its viewModel is updated
     * on rebind.
     */
    var mFocusListener: TemplateEditBinding.TemplateFocusKeyboardHider? = null
    var mDirtyFlags: Long
    val mLayoutTemplate1: LinearLayout
    val mImageSend: ImageView
    val mLayoutTemplate2: LinearLayout
    val mTextTitle: TextView
    val mClickCallback2: PositionClickListener
    val mClickCallback3: PositionClickListener
    val mClickCallback1: PositionClickListener
    val mClickCallback4: PositionClickListener

    /**
     * With no id map, all seven slots come from mapBindings alone.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, null))

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var mViewModelFocusListenerAndroidViewViewOnFocusChangeListener: TemplateFocusKeyboardHider? = null
        // Mask 5 is bit 1 or bit 4. A pass raised only by setActivity (flags 2) skips both
        // listener branches.
        if ((dirtyFlags and 5L) != 0L && viewModel != null) {
            mViewModelFocusListenerAndroidViewViewOnFocusChangeListener = this.mFocusListener ?: TemplateFocusKeyboardHider().also { this.mFocusListener = it}
            mViewModelFocusListenerAndroidViewViewOnFocusChangeListener.viewModel = viewModel
        }

        if ((dirtyFlags and 4L) != 0L) {
            this.mLayoutTemplate1.setOnClickListener(this.mClickCallback1)
            this.mImageSend.setOnClickListener(this.mClickCallback2)
            this.mLayoutTemplate2.setOnClickListener(this.mClickCallback3)
            this.mTextTitle.setOnClickListener(this.mClickCallback4)
        }

        if ((dirtyFlags and 5L) != 0L) {
            this.firstEdit.setOnFocusChangeListener(mViewModelFocusListenerAndroidViewViewOnFocusChangeListener)
            this.secondEdit.setOnFocusChangeListener(mViewModelFocusListenerAndroidViewViewOnFocusChangeListener)
            this.thirdEdit.setOnFocusChangeListener(mViewModelFocusListenerAndroidViewViewOnFocusChangeListener)
        }
    }

    /**
     * Positions map to views as follows: mLayoutTemplate1 1, mImageSend 2, mLayoutTemplate2 3,
     * mTextTitle 4.
     */
    override fun onItemClick(view: View?, position: Int) {
        val viewModel = this.viewModel
        val activity: MainActivity?
        when (position) {
            // Does nothing while viewModel is null.
            1, 3 -> viewModel?.clearFieldFocus()

            2 -> {
                activity =  this.activity
                if (activity != null) {
                    activity.navigateBack()
                }
            }

            // The three texts are read here on the click, so the coroutine saves what the fields
            // held at tap time.
            4 -> {
                viewModel?.let {
                    // Throws if userViewModel holds null or a different type.
                    val value = it.userViewModel.value as UserViewModel
                    val firstTitle = it.binding.firstEdit.text.toString()
                    val secondTitle = it.binding.secondEdit.text.toString()
                    val thirdTitle = it.binding.thirdEdit.text.toString()
                    val uiState = value.albumState
                    val uiState2 = uiState.value
                    val companion = UiState.Loading
                    // A save is already running.
                    if (uiState2 == companion) { return }
                    // Setting Loading before the launch makes a second tap return at the guard
                    // above, even before the coroutine starts running.
                    uiState.value = companion
                    value.viewModelScope.launch { value.saveMessageTemplate(firstTitle, secondTitle, thirdTitle) }
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 4, which satisfies both the click mask and the focus mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true only for BR.activity and BR.viewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as SaveFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * Bit 2 matches no branch in executeBindings; the activity is read only when position 2 is
     * clicked.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(BR.activity)
        this.requestRebind()
    }

    override fun setViewModel(viewModel: SaveFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(BR.viewModel)
        this.requestRebind()
    }

    /**
     * The -1 start value is replaced by 4 below, so the first pass performs a full bind.
     */
    init {
        this.mDirtyFlags = -1L
        this.mLayoutTemplate1 = v.get(0) as LinearLayout
        this.mLayoutTemplate1.tag = null
        this.mImageSend = v.get(1) as ImageView
        this.mImageSend.tag = null
        this.mLayoutTemplate2 = v.get(2) as LinearLayout
        this.mLayoutTemplate2.tag = null
        this.mTextTitle = v.get(6) as TextView
        this.mTextTitle.tag = null
        this.firstEdit.tag = null
        this.secondEdit.tag = null
        this.thirdEdit.tag = null
        root_.setTag(R.id.dataBinding, this)
        this.mClickCallback2 = PositionClickListener(this, 2)
        this.mClickCallback3 = PositionClickListener(this, 3)
        this.mClickCallback1 = PositionClickListener(this, 1)
        this.mClickCallback4 = PositionClickListener(this, 4)

        synchronized(this) {
            this.mDirtyFlags = 4L
        }

        this.requestRebind()
    }

    /**
     * Hides the keyboard when an edit loses focus. It relies on viewModel being set in
     * executeBindings before it is attached, and requireContext throws if the fragment is
     * detached.
     */
    class TemplateFocusKeyboardHider : View.OnFocusChangeListener {
        lateinit var viewModel: SaveFragment

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val inputMethodManager = viewModel.requireContext().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
