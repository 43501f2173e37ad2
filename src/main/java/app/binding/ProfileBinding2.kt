/*
 * Binds a profile screen to a ProfileFragment2 model and a MainActivity. Sixteen numbered
 * PositionClickListener callbacks send clicks into onItemClick, which opens dialogs, swaps
 * fragments or calls the fragment's view models depending on the user's state. The setters set
 * bits in mDirtyFlags (1 model, 2 activity, 4 full rebind) and request a rebind, and
 * executeBindings reads and clears those bits under the lock. Bit 4 attaches the click listeners,
 * while bit 1 or bit 4 refreshes a reused FocusKeyboardListener on messageText that hides the
 * keyboard when the field loses focus. The constructor maps 31 view slots and starts with bit 4
 * set.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.dialog.CustomDialogPlayVoiceFragment
import app.dialog.RadioDialog
import app.dialog.SendLikeDialog
import app.dialog.SendPointDialog
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.model.ChoiceItems
import app.options.SelectOptions
import app.ui.AlbumTabFragment
import app.ui.ProfileFragment2
import app.ui.SendLocationFragment2
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ProfileBinding2 private constructor(root: View, bindings: Array<Any?>) :
    MainLayoutBinding(root, bindings[20] as TextView,
            bindings[17] as View, bindings[10] as ImageView,
            bindings[11] as ImageView, bindings[4] as ImageView,
            bindings[12] as ImageView, bindings[5] as ImageView,
            bindings[2] as ImageView, bindings[13] as ImageView,
            bindings[14] as ImageView, bindings[29] as ConstraintLayout,
            bindings[7] as ImageView, bindings[8] as ImageView,
            bindings[9] as ImageView, bindings[6] as ImageView,
            bindings[30] as LinearLayout, bindings[15] as EditText,
            bindings[19] as TextView, bindings[18] as ImageView,
            bindings[22] as TextView, bindings[24] as TextView,
            bindings[26] as TextView, bindings[28] as TextView),
    OnPositionClickListener {
    /**
     * Reads and writes the inherited activity property, so setActivity and onItemClick share one
     * reference.
     */
    private var mActivity: MainActivity?
        get() = activity
        set(value) { activity = value }
    /**
     * Slots 0, 1, 3 and 16 are kept here because the superclass constructor does not take them.
     */
    val mboundView0 = bindings[0] as LinearLayout
    val mboundView1 = bindings[1] as ImageView
    val mboundView16 = bindings[16] as ImageView
    val mboundView3 = bindings[3] as LinearLayout
    /**
     * Mask 5 covers the model bit 1 and the full-rebind bit 4. After setActivity alone the flags
     * are 2, and both 2 and 5 and 2 and 4 are 0, so no listener is touched.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = this.model
        val androidViewViewOnFocusChangeListenerAndroidX: FocusKeyboardListener?
        if ((dirtyFlags and 5L) != 0L && model != null) {
            // The listener object is created once and kept in
            // androidXFragmentFragmentOnFocusChangeListener; later passes only point its fragment
            // at the current model.
            var listener = this.androidXFragmentFragmentOnFocusChangeListener
            if (listener == null) {
                listener = FocusKeyboardListener()
                this.androidXFragmentFragmentOnFocusChangeListener = listener
            }
            listener.fragment = model
            androidViewViewOnFocusChangeListenerAndroidX = listener
        } else {
            // With a null model on a model or full pass, null is set, so messageText loses its
            // focus listener instead of keeping one tied to an earlier fragment.
            androidViewViewOnFocusChangeListenerAndroidX = null
        }
        // Maps each view to its position: mboundView0 1, mboundView1 2, imageNine 3, mboundView3
        // 4, imageEleven 5, imageFour 6, imageSix 7, imageThree 8, imageTwelve 9, imageTwo 10,
        // imageOne 11, imageEight 12, imageFive 13, imageSeven 14, imageTen 15, mboundView16 16.
        if ((dirtyFlags and 4L) != 0L) {
            this.imageOne.setOnClickListener(clickCallback11)
            this.imageEight.setOnClickListener(clickCallback12)
            this.imageEleven.setOnClickListener(clickCallback5)
            this.imageFive.setOnClickListener(clickCallback13)
            this.imageFour.setOnClickListener(clickCallback6)
            this.imageNine.setOnClickListener(clickCallback3)
            this.imageSeven.setOnClickListener(clickCallback14)
            this.imageTen.setOnClickListener(clickCallback15)
            this.imageThree.setOnClickListener(clickCallback8)
            this.imageTwelve.setOnClickListener(clickCallback9)
            this.imageTwo.setOnClickListener(clickCallback10)
            this.imageSix.setOnClickListener(clickCallback7)
            this.mboundView0.setOnClickListener(clickCallback1)
            this.mboundView1.setOnClickListener(clickCallback2)
            this.mboundView16.setOnClickListener(clickCallback16)
            this.mboundView3.setOnClickListener(clickCallback4)
        }
        // Runs for bit 1 or bit 4: setModel(null) leaves flags of 1 and removes the listener,
        // while a non-null model installs the refreshed one.
        if ((dirtyFlags and 5L) != 0L) {
            this.messageText.setOnFocusChangeListener(androidViewViewOnFocusChangeListenerAndroidX)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if ((mDirtyFlags != 0L)) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 4 instead of OR-ing, replacing pending bits 1 or 2 with the full-rebind bit, which
     * also covers the focus listener through mask 5.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the activity or model id; a non-null value of the wrong type makes the
     * cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.model == variableId) {
            setModel(variable as ProfileFragment2?)
            return true
        }
        return false
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * Each branch first reads model or mActivity and does nothing while it is null.
     */
    override fun onItemClick(view: View?, position: Int) {
        when(position) {
            // Both mboundView0 and mboundView3 close the message input.
            1, 4 -> {
                val fragment = this.model
                if (fragment != null) {
                    fragment.hideMessageInput()
                }
            }
            2 -> {
                val activity = this.mActivity
                if (activity != null) {
                    activity.onProfileIconClick()
                }
            }
            3 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    val title: String
                    val choices: ChoiceItems
                    // blocked users get a different option set
                    if (user.blocked) {
                        title = fragment.getString(R.string.title_report_block)
                        choices = ChoiceItems(SelectOptions.REPORT_UNBLOCK, 2)
                    } else {
                        title = fragment.getString(R.string.title_report_block)
                        choices = ChoiceItems(SelectOptions.REPORT_BLOCK, 1)
                    }
                    // The title is the same in both branches; only the option list and its second
                    // argument (2 when blocked, 1 otherwise) change.
                    RadioDialog.newInstance("KEY_CHOOSE_REPORT_BLOCK", title, choices).show(fragment.parentFragmentManager, "")
                }
            }
            5 -> {
                val fragment = this.model
                if (fragment != null) {
                    fragment.onOptionIconClick()
                }
            }
            6 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    // The point dialog opens only when the user's pointStatus is 0 and the account
                    // info has loaded with status 1; a pointStatus of 1 or a null accountInfo
                    // value does nothing.
                    if (user.pointStatus == 0) {
                        val accountInfo = fragment.accountViewModel.accountInfo.value
                        if (accountInfo != null && accountInfo.status == 1) {
                            val dialog = SendPointDialog()
                            // Passes "KEY_SEND_POINT" to the dialog as its argument under
                            // ARG_REQUEST_KEY.
                            dialog.arguments = bundleOf(Pair("ARG_REQUEST_KEY", "KEY_SEND_POINT"))
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                }
            }
            7 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    // A blank voice string does nothing; otherwise the dialog gets the voice, the
                    // number 6 and the user's id.
                    if (!user.voice.isBlank()) {
                        val target = fragment.user
                        CustomDialogPlayVoiceFragment.newInstance(target.voice, 6, target.id).show(fragment.parentFragmentManager, "")
                    }
                }
            }
            8 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    // Positions 8, 9 and 10 open the album at index 0, 1 and 2, each only when the
                    // matching photo string is non-blank; an empty photo2 makes a tap on
                    // imageTwelve do nothing.
                    if (!user.photo1.isBlank()) {
                        val manager: FragmentManager = fragment.parentFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.replace(R.id.container, AlbumTabFragment.newInstance(fragment.user, 0))
                        // All album and location transactions use the same back-stack name "e3".
                        transaction.addToBackStack("e3")
                        transaction.commit()
                    }
                }
            }
            9 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    if (!user.photo2.isBlank()) {
                        val manager: FragmentManager = fragment.parentFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.replace(R.id.container, AlbumTabFragment.newInstance(fragment.user, 1))
                        transaction.addToBackStack("e3")
                        transaction.commit()
                    }
                }
            }
            10 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    if (!user.photo3.isBlank()) {
                        val manager: FragmentManager = fragment.parentFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.replace(R.id.container, AlbumTabFragment.newInstance(fragment.user, 2))
                        transaction.addToBackStack("e3")
                        transaction.commit()
                    }
                }
            }
            11 -> {
                val fragment = this.model
                if (fragment != null) {
                    val user = fragment.user
                    // An approachStatus of 0 sends an approach and returns; any other status opens
                    // SendLikeDialog for the user.
                    if (user.approachStatus == 0) {
                        fragment.userViewModel.sendApproach(fragment.user)
                        return
                    }
                    SendLikeDialog.newInstance(user).show(fragment.parentFragmentManager, "")
                }
            }
            12 -> {
                val fragment = this.model
                if (fragment != null) {
                    val manager: FragmentManager = fragment.parentFragmentManager
                    val transaction = manager.beginTransaction()
                    val user = fragment.user
                    val locationFragment = SendLocationFragment2()
                    locationFragment.setArguments(bundleOf(Pair("ARG_REQUEST_KEY", "KEY_SEND_LOCATION"),
                            Pair("ARG_USER", user)))
                    // Uses add instead of replace, so the profile fragment stays in the container
                    // under the location screen, which gets the request key and the user as
                    // arguments.
                    transaction.add(R.id.container, locationFragment)
                    transaction.addToBackStack("e3")
                    transaction.commit()
                }
            }
            13 -> {
                val fragment = this.model
                if (fragment != null) {
                    val title = fragment.getString(R.string.title_select_photo)
                    // Photo and video source dialogs differ in key, title, option list and second
                    // argument (0 for photo, 2 for video).
                    RadioDialog.newInstance("KEY_CHOOSE_IMAGE", title, ChoiceItems(SelectOptions.PHOTO_SOURCE, 0)).show(fragment.parentFragmentManager, "")
                }
            }
            14 -> {
                val fragment = this.model
                if (fragment != null) {
                    val title = fragment.getString(R.string.title_select_video)
                    RadioDialog.newInstance("KEY_CHOOSE_VIDEO", title, ChoiceItems(SelectOptions.VIDEO_SOURCE, 2)).show(fragment.parentFragmentManager, "")
                }
            }
            15 -> {
                val fragment = this.model
                if (fragment != null) {
                    // Clearing focus first makes FocusKeyboardListener run with hasFocus false and
                    // hide the soft keyboard before the record-audio permission request starts.
                    fragment.binding.messageText.clearFocus()
                    fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO")
                }
            }
            16 -> {
                val fragment = this.model
                if (fragment != null) {
                    val text = fragment.binding.messageText.text
                    // Blank text such as "   " returns without sending; otherwise the full text,
                    // surrounding whitespace included, goes to messageViewModel with the user.
                    if (text.isBlank()) {
                        return
                    }
                    val viewModel = fragment.messageViewModel
                    val user = fragment.user
                    viewModel.sendMessage(fragment.binding.messageText.text.toString(), user)
                }
            }
        }
    }

    /**
     * Writes through mActivity into the inherited activity, then sets bit 2; executeBindings reads
     * no code path from bit 2 alone.
     */
    override fun setActivity(activity: MainActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags) or 2L
        }
        this.notifyPropertyChanged(BR.activity)
        this.requestRebind()
    }

    /**
     * Bit 1 makes the next executeBindings point the focus listener at this model, or remove it
     * when the model is null.
     */
    override fun setModel(model: ProfileFragment2?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags) or 1L
        }
        this.notifyPropertyChanged(BR.model)
        this.requestRebind()
    }

    /**
     * Holds the fragment only to reach a context for the InputMethodManager; fragment must be set
     * before any focus change, because onFocusChange uses !!.
     */
    class FocusKeyboardListener : View.OnFocusChangeListener {
        var fragment: ProfileFragment2? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = this.fragment!!
            // hide the soft keyboard once the field loses focus
            if (!hasFocus) {
                // requireContext throws if the fragment is detached when the field loses focus.
                val inputMethodManager = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
            }
        }
    }

    companion object {
        /**
         * View ids land in slots 17 to 30; slots 21, 23, 25 and 27 do not reach the superclass
         * constructor.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.backgroundProfileImage, 17)
            put(R.id.profileImage, 18)
            put(R.id.nickName, 19)
            put(R.id.ageAndAddress, 20)
            put(R.id.titleProfileParam1, 21)
            put(R.id.profileParam1, 22)
            put(R.id.titleProfileParam2, 23)
            put(R.id.profileParam2, 24)
            put(R.id.titleProfileParam3, 25)
            put(R.id.profileParam3, 26)
            put(R.id.titleSelfIntroduction, 27)
            put(R.id.selfIntroduction, 28)
            put(R.id.footerButtons, 29)
            put(R.id.messageForm, 30)
        }

    }
    /**
     * Maps the root's views into a 31-slot array using sViewsWithIds, then passes it to the
     * private constructor.
     */
    constructor(root: View) :
    this(root, ViewDataBinding.mapBindings(null, root, 31, null, sViewsWithIds)
    )
    /**
     * Kept across rebinds so that executeBindings reuses one listener instance instead of creating
     * a new one on each pass.
     */
    var androidXFragmentFragmentOnFocusChangeListener: FocusKeyboardListener? = null
    /**
     * Starts with every bit set; the init block replaces it with 4.
     */
    var mDirtyFlags:Long = -1L
    val clickCallback7: PositionClickListener
    val clickCallback5: PositionClickListener
    val clickCallback3: PositionClickListener
    val clickCallback15: PositionClickListener
    val clickCallback1: PositionClickListener
    val clickCallback13: PositionClickListener
    val clickCallback11: PositionClickListener
    val clickCallback9: PositionClickListener
    val clickCallback8: PositionClickListener
    val clickCallback16: PositionClickListener
    val clickCallback6: PositionClickListener
    val clickCallback14: PositionClickListener
    val clickCallback4: PositionClickListener
    val clickCallback12: PositionClickListener
    val clickCallback2: PositionClickListener
    val clickCallback10: PositionClickListener
    /**
     * Clears the slot views' tags and stores this binding on the root under R.id.dataBinding. It
     * then creates the sixteen callbacks with their positions, sets bit 4 and requests a rebind,
     * so the first pass attaches the click listeners and, once a model is set, the focus listener.
     */
    init {
        this.imageOne.setTag(null)
        this.imageEight.setTag(null)
        this.imageEleven.setTag(null)
        this.imageFive.setTag(null)
        this.imageFour.setTag(null)
        this.imageNine.setTag(null)
        this.imageSeven.setTag(null)
        this.imageTen.setTag(null)
        this.imageThree.setTag(null)
        this.imageTwelve.setTag(null)
        this.imageTwo.setTag(null)
        this.imageSix.setTag(null)
        this.mboundView0.setTag(null)
        this.mboundView1.setTag(null)
        this.mboundView16.setTag(null)
        this.mboundView3.setTag(null)
        this.messageText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        this.clickCallback7 = PositionClickListener(this, 7)
        this.clickCallback5 = PositionClickListener(this, 5)
        this.clickCallback3 = PositionClickListener(this, 3)
        this.clickCallback15 = PositionClickListener(this, 15)
        this.clickCallback1 = PositionClickListener(this, 1)
        this.clickCallback13 = PositionClickListener(this, 13)
        this.clickCallback11 = PositionClickListener(this, 11)
        this.clickCallback9 = PositionClickListener(this, 9)
        this.clickCallback8 = PositionClickListener(this, 8)
        this.clickCallback16 = PositionClickListener(this, 16)
        this.clickCallback6 = PositionClickListener(this, 6)
        this.clickCallback14 = PositionClickListener(this, 14)
        this.clickCallback4 = PositionClickListener(this, 4)
        this.clickCallback12 = PositionClickListener(this, 12)
        this.clickCallback2 = PositionClickListener(this, 2)
        this.clickCallback10 = PositionClickListener(this, 10)

        synchronized(this) {
            mDirtyFlags = 4L
        }
        this.requestRebind()
    }
}
