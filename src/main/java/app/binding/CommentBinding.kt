/*
 * Binds a comment screen layout to an AlbumContentFragment and a MainActivity, and sends every
 * click through one numbered callback table. The constructor finds 17 views, and the init block
 * wraps the numbers 1 to 11 in PositionClickListener objects. executeBindings attaches those
 * listeners to the views, so each click reaches onItemClick with its number. The setters record
 * what changed as bits in mDirtyFlags and ask for a rebind; executeBindings reads and clears those
 * bits under the same lock and updates only the views whose bits are set.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.dialog.CustomDialogPlayVoiceFragment
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.model.UiState
import app.options.SelectOptions
import app.ui.AlbumContentFragment
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * The superclass gets ten of the found views by fixed slot number, so the slots must match the
 * layout's order or the casts throw ClassCastException.
 */
class CommentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ChatInputBinding3(
    view,
    bindings[12] as TextView,
    bindings[7] as ImageView,
    bindings[15] as TextView,
    bindings[16] as TextView,
    bindings[6] as ImageView,
    bindings[11] as EditText,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ImageView
),
    PositionClickListener.OnPositionClickListener {

    /**
     * mapBindings fills 17 slots: the views listed in sViewsWithIds go to slots 13 to 16, and the
     * tagged views fill slots 0 to 12, which the casts here read.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, sViewsWithIds))

    /**
     * Starts with every bit set, and the init block then narrows it to 0x4. Bit 0x1 marks a new
     * fragment, 0x2 a new activity, and 0x4 a full rebind that reattaches the click listeners.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Kept across rebinds, so the same listener is pointed at a new fragment instead of a new
     * listener being made each time.
     */
    var mFocusListener: FocusListenerImpl? = null
    /**
     * Each callback wraps this binding with a fixed number, and that number, not the view, picks
     * the branch taken in onItemClick.
     */
    val mCallback6: PositionClickListener
    val mCallback2: PositionClickListener
    val mCallback3: PositionClickListener
    val mCallback7: PositionClickListener
    val mCallback8: PositionClickListener
    val mCallback1: PositionClickListener
    val mCallback4: PositionClickListener
    val mCallback11: PositionClickListener
    val mCallback9: PositionClickListener
    val mCallback5: PositionClickListener
    val mCallback10: PositionClickListener

    /**
     * The numbers come from executeBindings: mVideoButton sends 1, sendButton 2, attachButton 3,
     * emojiButton 4, mContentLayout 5, avatarImage 6, backButton 7, mShareButton 8, mMoreButton 9,
     * mCallButton 10 and titleText 11. Branches that read the fragment do nothing while it is
     * null, and a return inside apply leaves onItemClick itself because apply is inline.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            // back
            1 -> activity?.navigateBack()
            // first tab
            2 -> {
                viewModel?.apply {
                    // With no image URL, the activity opens category 1 instead of switching tabs;
                    // otherwise tab 0 becomes active and the fragment refreshes its tab state.
                    if (defaults.albumImageUrl.isNullOrBlank()) {
                        (activity as MainActivity).showCategory(1)
                    } else {
                        tabIndex = 0
                        showActiveTabStates()
                        showCasting()
                    }
                }
            }
            // second tab
            3 -> {
                viewModel?.apply {
                    // Same rule as the first tab: a blank video URL calls showCategory(2), and
                    // otherwise tab 1 becomes active.
                    if (defaults.albumVideoUrl.isNullOrBlank()) (activity as MainActivity).showCategory(2)
                    else {
                        tabIndex = 1
                        showActiveTabStates()
                        showCasting()
                    }
                }
            }
            // third tab
            4 -> {
                viewModel?.apply {
                    // Same rule again: a blank voice URL calls showCategory(3), and otherwise tab
                    // 2 becomes active.
                    if (defaults.albumVoiceUrl.isNullOrBlank()) (activity as MainActivity).showCategory(3)
                    else {
                        tabIndex = 2
                        showActiveTabStates()
                        showCasting()
                    }
                }
            }

            // clear focus
            5 -> {
                viewModel?.apply {
                    // If messageInput had focus, this calls FocusListenerImpl with hasFocus false,
                    // which hides the soft keyboard.
                    binding.messageInput.clearFocus()
                }
            }
            // show image detail
            6 -> viewModel?.apply {
                // Only the image tab opens a detail view, so on any other tab this click is
                // ignored.
                if (tabIndex == 0) {
                    (activity as MainActivity).showImageDetail(defaults.albumImageUrl, "")
                }
            }
            // play movie or voice
            7 -> {
                viewModel?.apply {
                    if (tabIndex == 1) {
                        // A blank video URL returns from onItemClick before any intent is built
                        // from an empty Uri.
                        if (defaults.albumVideoUrl.isNullOrBlank()) return

                        startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.parse(defaults.albumVideoUrl), "video/*")
                        )
                    } else if (tabIndex == 2) {
                        // On the voice tab the URL plays in a dialog rather than an outside app; a
                        // tabIndex other than 1 or 2 does nothing.
                        CustomDialogPlayVoiceFragment.newInstanceWithUrl(
                            defaults.albumVoiceUrl,
                            2,
                            0
                        ).show(parentFragmentManager, "")
                    }
                }
            }
            // message list
            8 -> (activity as? MainActivity)?.showMessageList()
            // point history
            9 -> (activity as? MainActivity)?.showPointHistory()
            // menu dialog
            10 -> viewModel?.apply {
                RadioDialog.newInstance(
                    "KEY_MENU",
                    getString(R.string.title_menu),
                    SerializableMap(SelectOptions.postActions, 0)
                ).show(parentFragmentManager, "")
            }
            // send comment
            11 -> {
                viewModel?.apply {
                    // Maps the active tab to the slot passed to modifyAlbumComment: tab 0 gives 3,
                    // tab 1 gives 4 and tab 2 gives 5. For example, with tabIndex 1 the typed text
                    // is sent for slot 4, and any other tab returns without sending.
                    val index = when (tabIndex) {
                        0 -> 3
                        1 -> 4
                        2 -> 5
                        else -> return
                    }
                    val vm = secondaryViewModel
                    val comment = binding.messageInput.text.toString()
                    val state = vm.uiState
                    // ignore the click while a request is still running
                    if (state.value == UiState.Loading) return
                    // Loading is set on the main thread before the coroutine starts, so a second
                    // tap hits the check above even if the request has not begun yet.
                    state.value = UiState.Loading
                    // The coroutine runs in the secondary view model's scope, so it is cancelled
                    // with that view model rather than with this binding.
                    vm.viewModelScope.launch {
                        vm.modifyAlbumComment(index, comment)
                    }
                }
            }
        }
    }


    /**
     * Drops any pending fragment or activity bits and keeps only 0x4. Because executeBindings
     * tests 0x5 for the focus listener, a full rebind still refreshes that listener too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the two variable ids this layout takes; any other id is left unhandled
     * and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as AlbumContentFragment?)
            return true
        }
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        return false
    }

    /**
     * No observable fields are watched here, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Puts the views found by id rather than by tag into fixed slots; the constructor reads
         * slots 15 and 16 from here.
         */
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.header, 13)
                put(R.id.contentLayout, 14)
                put(R.id.comment, 15)
                put(R.id.commentCounter, 16)
            }
    }

    val mContentLayout: LinearLayout
    val mShareButton: ImageView
    val mVideoButton: ImageView
    val mMoreButton: ImageView
    val mCallButton: ImageView

    /**
     * Reports pending work while any bit is set, including the 0x2 activity bit that
     * executeBindings does not test.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Marks bit 0x1 so the next executeBindings points the focus listener at the new fragment.
     */
    override fun setViewModel(viewModel: AlbumContentFragment?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Copies and clears the bits in one locked step, so a setter that runs during the view
        // updates sets fresh bits and asks for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // Mask 0x5 joins the fragment bit and the full-rebind bit. After construction and
        // setViewModel the flags are 0x4 or 0x1 = 0x5, so both the click listeners and the focus
        // listener are set. A later setActivity alone gives 0x2, and 0x2 and 0x5 = 0, so that pass
        // changes no view.
        val viewModelFlags = dirtyFlags and 0x5L
        var viewModelObj: FocusListenerImpl? = null
        // With a null fragment no listener is made, and the assignment below sets messageInput's
        // focus listener to null.
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelObj = mFocusListener
            if (viewModelObj == null) {
                viewModelObj = FocusListenerImpl()
                mFocusListener = viewModelObj
            }
            viewModelObj.value = viewModel
        }
        // The click listeners never change after construction, so they are attached only on a full
        // rebind.
        if (dirtyFlags and 0x4L != 0L) {
            titleText.setOnClickListener(mCallback11)
            backButton.setOnClickListener(mCallback7)
            avatarImage.setOnClickListener(mCallback6)
            mVideoButton.setOnClickListener(mCallback1)
            mCallButton.setOnClickListener(mCallback10)
            mContentLayout.setOnClickListener(this@CommentBinding.mCallback5)
            mShareButton.setOnClickListener(mCallback8)
            mMoreButton.setOnClickListener(mCallback9)
            sendButton.setOnClickListener(mCallback2)
            attachButton.setOnClickListener(mCallback3)
            emojiButton.setOnClickListener(mCallback4)
        }
        if (viewModelFlags != 0L) {
            messageInput.onFocusChangeListener = viewModelObj
        }
    }

    /**
     * Sets bit 0x2; the activity is read only inside onItemClick, so no view needs updating for
     * it.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.activity)
        super.requestRebind()
    }

    /**
     * Hides the keyboard when the input loses focus, using the fragment's context. It is installed
     * only after executeBindings has set value, which the !! relies on.
     */
    class FocusListenerImpl : View.OnFocusChangeListener {
        var value: AlbumContentFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            value!!.apply {
                if (!hasFocus) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }
                    .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * The callbacks are made before requestRebind so they exist when the first executeBindings
     * attaches them.
     */
    init {
        mCallback6 = PositionClickListener(this, 6)
        mCallback2 = PositionClickListener(this, 2)
        mCallback3 = PositionClickListener(this, 3)
        mCallback7 = PositionClickListener(this, 7)
        mCallback8 = PositionClickListener(this, 8)
        mCallback1 = PositionClickListener(this, 1)
        mCallback4 = PositionClickListener(this, 4)
        mCallback11 = PositionClickListener(this, 11)
        mCallback9 = PositionClickListener(this, 9)
        mCallback5 = PositionClickListener(this, 5)
        mCallback10 = PositionClickListener(this, 10)
        // Clears the layout's binding tags from the views once they have been placed in the array.
        titleText.tag = null
        backButton.tag = null
        avatarImage.tag = null
        (bindings[0] as LinearLayout).tag = null
        mVideoButton = bindings[1] as ImageView
        mVideoButton.tag = null
        mCallButton = bindings[10] as ImageView
        mCallButton.tag = null
        mContentLayout = bindings[5] as LinearLayout
        mContentLayout.tag = null
        mShareButton = bindings[8] as ImageView
        mShareButton.tag = null
        mMoreButton = bindings[9] as ImageView
        mMoreButton.tag = null
        messageInput.tag = null
        sendButton.tag = null
        attachButton.tag = null
        emojiButton.tag = null
        // Storing the binding on the root view lets it be looked up again from that view.
        view.setTag(R.id.dataBinding, this)
        // Replaces the starting -1 with 0x4 so the first pass attaches the click listeners, and
        // requestRebind asks for that pass.
        synchronized(this) { mDirtyFlags = 4L }
        super.requestRebind()
    }
}
