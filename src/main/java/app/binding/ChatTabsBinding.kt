/*
 * Binds a chat and search tab layout to a SearchTabFragment. Eight clickable views each get a
 * PositionClickListener that carries a fixed position number and calls back into onItemClick,
 * which picks the fragment action by that number. mDirtyFlags uses bit 1 for a new viewModel and
 * bit 2 for a full rebind; that state is set by init, invalidateAll and setViewModel.
 * executeBindings reads the flags and clears them, attaches the click listeners on bit 2, and
 * attaches the keyboard-hiding focus listener to the message field on either bit.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.dialog.AlertDialogFragment
import app.dialog.MessageTemplateDialog
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.SearchSettingFragment
import app.ui.SearchTabFragment
import app.ui.SendLocationFragment
import app.viewmodel.LoginViewModel
import com.nshmura.recyclertablayout.RecyclerTabLayout
import tokyo.grownup.connect.R

/**
 * Private aliases, so the code below can use messageText for searchInput and expandForm for
 * leftPanel.
 */
private val TabPagerBinding2.messageText get() = searchInput
private val TabPagerBinding2.expandForm get() = leftPanel

/**
 * Slots 10 to 14 of v come from sIdMap; each cast must match the view type at that slot, or
 * construction throws.
 */
class ChatTabsBinding private constructor(root_: android.view.View, v: Array<Any?>) : TabPagerBinding2(root_, v.get(2) as ImageView, v.get(1) as ImageView, v.get(14) as LinearLayout, v.get(13) as LinearLayout, v.get(3) as EditText, v.get(10) as RecyclerTabLayout, v.get(11) as ViewPager, v.get(12) as WebView), PositionClickListener.OnPositionClickListener {
    /**
     * Created on first use in executeBindings and then reused; each rebind only points it at the
     * current viewModel.
     */
    var mFocusListener: ChatTabsBinding.FocusKeyboardHider? = null
    /**
     * Starts at -1 (all bits set) but init overwrites it with 2 before any binding pass runs.
     */
    var mDirtyFlags: Long = -1L
    val mImageMinimize: ImageView
    val mImageClose: ImageView
    val mImageSend: ImageView
    val mImageAttach: ImageView
    val mImageMic: ImageView
    val mImageExpand: ImageView
    /**
     * Each callback holds its position, and onItemClick dispatches on it; the views they are
     * attached to are set in executeBindings.
     */
    val mClickCallback4: PositionClickListener
    val mClickCallback5: PositionClickListener
    val mClickCallback2: PositionClickListener
    val mClickCallback3: PositionClickListener
    val mClickCallback1: PositionClickListener
    val mClickCallback6: PositionClickListener
    val mClickCallback7: PositionClickListener
    val mClickCallback8: PositionClickListener

    /**
     * Public entry point that maps the 15 views of the layout into the array that the private
     * constructor reads.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 15, null, sIdMap))

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and zeroed under the same lock that the setters use, so a flag raised
        // after this point starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var mViewModelFocusListenerAndroidViewViewOnFocusChangeListener: FocusKeyboardHider? = null
        // Mask 3 means bit 1 or bit 2. With a null viewModel the listener stays null, and the
        // focus listener is removed from the message field.
        if ((dirtyFlags and 3L) != 0L && viewModel != null) {
            mViewModelFocusListenerAndroidViewViewOnFocusChangeListener = this.mFocusListener ?: FocusKeyboardHider().also{ this.mFocusListener = it }
            mViewModelFocusListenerAndroidViewViewOnFocusChangeListener.viewModel = viewModel
        }

        // Only bit 2 reattaches clicks. setViewModel does not need it, because the callbacks read
        // this.viewModel at click time.
        if ((dirtyFlags and 2L) != 0L) {
            this.leftIcon.setOnClickListener(this.mClickCallback2)
            this.rightIcon.setOnClickListener(this.mClickCallback1)
            this.mImageMinimize.setOnClickListener(this.mClickCallback3)
            this.mImageClose.setOnClickListener(this.mClickCallback4)
            this.mImageSend.setOnClickListener(this.mClickCallback5)
            this.mImageAttach.setOnClickListener(this.mClickCallback6)
            this.mImageMic.setOnClickListener(this.mClickCallback7)
            this.mImageExpand.setOnClickListener(this.mClickCallback8)
        }

        if ((dirtyFlags and 3L) != 0L) {
            this.messageText.setOnFocusChangeListener(mViewModelFocusListenerAndroidViewViewOnFocusChangeListener)
        }
    }

    /**
     * Positions map to views as follows: rightIcon 1, leftIcon 2, mImageMinimize 3, mImageClose 4,
     * mImageSend 5, mImageAttach 6, mImageMic 7, mImageExpand 8. Every branch does nothing while
     * viewModel is null.
     */
    override fun onItemClick(view: View?, position: Int) {
        val viewModel: SearchTabFragment?
        when (position) {
            // Opens settings only for tabs 0 and 3, passing the tab as ARG_TAB_TYPE. For example,
            // selectedTab 3 gives ARG_TAB_TYPE=3, and selectedTab 1 does nothing.
            1 -> {
                viewModel =  this.viewModel
                if (viewModel != null && (viewModel.selectedTab == 0 || viewModel.selectedTab == 3)) {
                    val fragmentTransaction = viewModel.parentFragmentManager.beginTransaction()
                    val companion = SearchSettingFragment.INITIAL_STATE
                    val arg = viewModel.selectedTab
                    val settingFragment = SearchSettingFragment()
                    val pairs = arrayOf(Pair("ARG_TAB_TYPE", arg))
                    settingFragment.arguments = bundleOf(*pairs)
                    fragmentTransaction.replace(R.id.container, settingFragment)
                    fragmentTransaction.commit()
                }
            }

            // Only ever sets the panel to VISIBLE; nothing in this class hides it again.
            2 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.expandForm.visibility = View.VISIBLE
                }
            }

            // isBlank also rejects text made only of whitespace, so "   " returns without calling
            // sendText.
            3 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    if (viewModel.binding.messageText.text.isBlank()) {
                        return
                    }
                    else {
                        viewModel.mainViewModel.sendText(viewModel.binding.messageText.text.toString(), viewModel.selectedUser)
                    }
                }
            }

            // Clears focus first, so the focus listener hides the keyboard before the dialog
            // shows.
            4 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.messageText.clearFocus()
                    // The templates are kept by the activity's LoginViewModel.
                    val d = androidx.lifecycle.ViewModelProvider(viewModel.requireActivity())[LoginViewModel::class.java].messageTemplate.value
                    val fragment: androidx.fragment.app.DialogFragment
                    // The template dialog needs exactly three templates. A null list or any other
                    // size, for example 2, shows the error_common alert instead.
                    if (d != null && d.size == 3) {
                        viewModel.prepareTemplateDialog()
                        val companion = MessageTemplateDialog.INITIAL_STATE
                        fragment = MessageTemplateDialog.Factory.newInstance()
                    } else {
                        val companion = AlertDialogFragment.DEFAULT_VERSION
                        val string = viewModel.getString(R.string.error_common)
                        fragment = AlertDialogFragment.AlertDialogFactory.newInstance(string)

                    }
                    val instance = fragment
                    instance.show(viewModel.parentFragmentManager, "")
                }
            }

            // Uses add rather than replace on frontContainer, so the fragment underneath stays in
            // place; the new fragment gets the selectedUser.
            5 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.messageText.clearFocus()
                    val fragmentTransaction = viewModel.parentFragmentManager.beginTransaction()
                    val defaultValue = SendLocationFragment.defaultValue
                    fragmentTransaction.add(R.id.frontContainer, SendLocationFragment.Factory.newInstance(viewModel.selectedUser), null)
                    fragmentTransaction.commit()
                }
            }

            // The dialog result is keyed by KEY_CHOOSE_CAMERA; the options come from
            // SelectOptions.cameraCaptures.
            6 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.messageText.clearFocus()
                    val newInstance = RadioDialog.newInstance("KEY_CHOOSE_CAMERA", viewModel.getString(
                        R.string.title_choose_camera), SerializableMap(SelectOptions.cameraCaptures, 1))
                    newInstance.show(viewModel.parentFragmentManager, "")
                }
            }

            7 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.messageText.clearFocus()
                    val mImagesData = "image/*"
                    viewModel.pickFileLauncher.launch(mImagesData)
                }
            }

            // Starts a runtime request for the microphone permission; whatever follows is handled
            // by the fragment's launcher callback.
            8 -> {
                viewModel =  this.viewModel
                if (viewModel != null) {
                    viewModel.binding.messageText.clearFocus()
                    viewModel.requestPermissionLauncher.launch("android.permission.RECORD_AUDIO")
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
     * The field is set before the flag is raised, so the rebind that follows sees the new value.
     */
    override fun setViewModel(viewModel: SearchTabFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(BR.viewModel)
        this.requestRebind()
    }

    /**
     * Clears the view tags set up by mapBindings, and registers this binding on the root under
     * R.id.dataBinding. Setting the flags to 2 makes the first pass attach both the clicks and the
     * focus listener.
     */
    init {
        this.leftIcon.tag = null
        this.rightIcon.tag = null
        (v.get(0) as LinearLayout).tag = null
        this.mImageMinimize = v.get(4) as ImageView
        this.mImageMinimize.tag = null
        this.mImageClose = v.get(5) as ImageView
        this.mImageClose.tag = null
        this.mImageSend = v.get(6) as ImageView
        this.mImageSend.tag = null
        this.mImageAttach = v.get(7) as ImageView
        this.mImageAttach.tag = null
        this.mImageMic = v.get(8) as ImageView
        this.mImageMic.tag = null
        this.mImageExpand = v.get(9) as ImageView
        this.mImageExpand.tag = null
        this.messageText.tag = null
        root_.setTag(R.id.dataBinding, this)
        this.mClickCallback4 = PositionClickListener(this, 4)
        this.mClickCallback5 = PositionClickListener(this, 5)
        this.mClickCallback2 = PositionClickListener(this, 2)
        this.mClickCallback3 = PositionClickListener(this, 3)
        this.mClickCallback1 = PositionClickListener(this, 1)
        this.mClickCallback6 = PositionClickListener(this, 6)
        this.mClickCallback7 = PositionClickListener(this, 7)
        this.mClickCallback8 = PositionClickListener(this, 8)

        synchronized(this) {
            this.mDirtyFlags = 2L
        }

        this.requestRebind()
    }


    /**
     * Assigns 2 rather than OR-ing it in; this drops a pending bit 1 safely, because bit 2 also
     * satisfies the mask-3 check.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as SearchTabFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        // Maps view ids to their index in the bound views array.
        val sIdMap: SparseIntArray = SparseIntArray()

        /**
         * Gives each of these five ids its fixed slot in the views array.
         */
        init {
            sIdMap.put(R.id.tabLayout, 10)
            sIdMap.put(R.id.viewPager, 11)
            sIdMap.put(R.id.webBanner, 12)
            sIdMap.put(R.id.messageForm, 13)
            sIdMap.put(R.id.expandForm, 14)
        }
    }

    /**
     * Hides the soft keyboard when the view it is attached to loses focus. viewModel must be set
     * before the first focus change, which executeBindings does before attaching it.
     * requireContext throws if the fragment is detached at that moment.
     */
    class FocusKeyboardHider : View.OnFocusChangeListener {
        lateinit var viewModel: SearchTabFragment

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val inputMethodManager = viewModel.requireContext().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
