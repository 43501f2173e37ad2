/*
 * Binds the my-page layout to a MainActivity and a MyPageFragment and turns taps on eleven views
 * into navigation. The constructor maps the layout's views into 36 slots, hands most of them to
 * the base binding, and builds eleven PositionClickListener objects numbered 1 to 11. When the
 * all-bit 0x4 is dirty, executeBindings attaches these listeners, and a tap ends in onItemClick,
 * which switches on the listener's number. The activity and view model are read at tap time, so
 * setActivity and setViewModel only flag a change and request a rebind.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.HelpListFragment
import app.ui.MyPageFragment
import app.ui.SettingFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Each objects index is the slot mapBindings filled for one view; per sViewsWithIds, index 14 is
 * profileImage, 34 is missionHeader and 35 is missionList. A view missing from the layout arrives
 * as null, which the nullable casts allow.
 */
class MyPageFragmentBinding private constructor(view: View, objects: Array<Any?>) : MainActivityBinding2(view, objects[15] as TextView?, objects[16] as TextView?, objects[11] as ConstraintLayout?, objects[5] as ConstraintLayout?, objects[9] as ConstraintLayout?, objects[10] as ConstraintLayout?, objects[13] as TextView?, objects[12] as RelativeLayout?, objects[2] as TextView?, objects[24] as TextView?, objects[22] as View?, objects[6] as ImageView?, objects[7] as ImageView?, objects[8] as ImageView?, objects[34] as TextView?, objects[35] as RecyclerView?, objects[17] as TextView?, objects[21] as TextView?, objects[19] as View?, objects[14] as ImageView?, objects[25] as TextView?), OnPositionClickListener {
    /**
     * Bit set of pending work: 0x1 means the view model changed, 0x2 the activity, and 0x4
     * everything. The -1 initializer is replaced with 4 at the end of init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * One listener per tap target; the number it is built with picks the branch in onItemClick,
     * e.g. mCallback5 on bodyLayout leads to the profile voice branch.
     */
    @JvmField
    val mCallback5: PositionClickListener

    @JvmField
    val mCallback3: PositionClickListener

    @JvmField
    val mCallback11: PositionClickListener

    @JvmField
    val mCallback1: PositionClickListener

    @JvmField
    val mCallback9: PositionClickListener

    @JvmField
    val mCallback8: PositionClickListener

    @JvmField
    val mCallback6: PositionClickListener

    @JvmField
    val mCallback4: PositionClickListener

    @JvmField
    val mCallback2: PositionClickListener

    @JvmField
    val mCallback10: PositionClickListener

    @JvmField
    val mCallback7: PositionClickListener

    @JvmField
    val mAvatarImage: ImageView

    @JvmField
    val mPointsLabel: TextView

    @JvmField
    val mCouponLabel: TextView

    /**
     * Clears the tags that mapBindings used to find the views, then registers this binding on the
     * root view under R.id.dataBinding.
     */
    init {
        headerLayout.tag = null
        bodyLayout.tag = null
        footerLayout.tag = null
        sideLayout.tag = null
        nameText.tag = null
        avatarImage.tag = null
        bannerImage.tag = null
        closeButton.tag = null
        (objects[0] as LinearLayout).tag = null
        mAvatarImage = objects[1] as ImageView
        mAvatarImage.tag = null
        mPointsLabel = objects[3] as TextView
        mPointsLabel.tag = null
        mCouponLabel = objects[4] as TextView
        mCouponLabel.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback5 = PositionClickListener(this, 5)
        mCallback3 = PositionClickListener(this, 3)
        mCallback11 = PositionClickListener(this, 11)
        mCallback1 = PositionClickListener(this, 1)
        mCallback9 = PositionClickListener(this, 9)
        mCallback8 = PositionClickListener(this, 8)
        mCallback6 = PositionClickListener(this, 6)
        mCallback4 = PositionClickListener(this, 4)
        mCallback2 = PositionClickListener(this, 2)
        mCallback10 = PositionClickListener(this, 10)
        mCallback7 = PositionClickListener(this, 7)
        // Marks everything dirty so the first executeBindings attaches all listeners.
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    /**
     * mapBindings walks the view tree and fills 36 slots, placing views that only have ids at the
     * indices given in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 36, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a flag that a setter on another thread sets during
        // binding is kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only the 0x4 bit attaches listeners; a lone 0x1 or 0x2 change skips this block, which is
        // enough because onItemClick reads activity and viewModel when the tap happens.
        if (dirtyFlags and 0x4L != 0L) {
            // Tap routing: header 11 help, body 5 profile voice, footer 9 message list, side 10
            // settings, name 2 profile editor, avatar 6, banner 7 and close 8 for the image, video
            // and voice albums.
            headerLayout.setOnClickListener(mCallback11)
            bodyLayout.setOnClickListener(mCallback5)
            footerLayout.setOnClickListener(mCallback9)
            sideLayout.setOnClickListener(mCallback10)
            nameText.setOnClickListener(mCallback2)
            avatarImage.setOnClickListener(mCallback6)
            bannerImage.setOnClickListener(mCallback7)
            closeButton.setOnClickListener(mCallback8)
            // The three views this class holds itself: avatar 1 user info, points label 3 search
            // results, coupon label 4 point screen.
            mAvatarImage.setOnClickListener(mCallback1)
            mPointsLabel.setOnClickListener(mCallback3)
            mCouponLabel.setOnClickListener(mCallback4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // True while any bit is set, including from construction until the first executeBindings.
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets exactly 4 instead of OR-ing, so 0x1 and 0x2 are dropped, since the 0x4 pass
            // covers everything.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns false for any other id so the caller knows this layout has no such variable; null is
     * accepted, but a value of the wrong type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as MyPageFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are watched, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        // Flags 0x2, notifies observers of BR.activity and schedules a rebind.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    override fun setViewModel(viewModel: MyPageFragment?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Receives the number of the tapped listener; a null activity or view model makes a branch do
     * nothing, and numbers outside 1 to 11 match no branch.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            1 -> {
                val activity = activity
                activity?.showUserInfo()
            }

            2 -> {
                val activity2 = activity
                activity2?.openProfileEditor()
            }

            3 -> {
                val activity3 = activity
                activity3?.showSearchResults()
            }

            4 -> {
                val activity4 = activity
                activity4?.showPointFragment()
            }

            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // A null loginUser throws here, as a read of an unset lateinit would, whereas
                    // branches 6 to 8 treat null as nothing uploaded.
                    val loginUser = viewModel.loginUser
                        ?: throw UninitializedPropertyAccessException("lateinit property loginUser has not been initialized")
                    // No profile voice yet: ask for the microphone, else offer the voice settings
                    if (loginUser.profileVoiceUrl.isBlank()) {
                        // The permission result goes to the launcher's callback in the fragment;
                        // nothing else happens here.
                        viewModel.requestAudioPermission.launch("android.permission.RECORD_AUDIO")
                    } else {
                        val title = viewModel.getString(R.string.text_profile_voice_setting)
                        // The dialog is shown on the fragment's parent manager, with choices from
                        // SelectOptions.PROFILE_VOICE.
                        RadioDialog.newInstance("KEY_PROFILE_VOICE_SETTING", title, SerializableMap(SelectOptions.PROFILE_VOICE, 0)).show(viewModel.parentFragmentManager, "")
                    }
                }
            }

            6 -> {
                val viewModel6 = viewModel
                if (viewModel6 != null) {
                    val loginUser = viewModel6.loginUser
                    // A missing user or a blank URL leads to the upload path. Both paths use
                    // 1 for image, 2 for video and 3 for voice.
                    if (loginUser != null && !loginUser.albumImageUrl.isBlank()) {
                        (viewModel6.activity as MainActivity).showAlbum(1)
                    } else {
                        (viewModel6.activity as MainActivity).showCategory(1)
                    }
                }
            }

            7 -> {
                val viewModel7 = viewModel
                if (viewModel7 != null) {
                    val loginUser = viewModel7.loginUser
                    if (loginUser != null && !loginUser.albumVideoUrl.isBlank()) {
                        (viewModel7.activity as MainActivity).showAlbum(2)
                    } else {
                        (viewModel7.activity as MainActivity).showCategory(2)
                    }
                }
            }

            8 -> {
                val viewModel8 = viewModel
                if (viewModel8 != null) {
                    val loginUser = viewModel8.loginUser
                    if (loginUser != null && !loginUser.albumVoiceUrl.isBlank()) {
                        (viewModel8.activity as MainActivity).showAlbum(3)
                    } else {
                        (viewModel8.activity as MainActivity).showCategory(3)
                    }
                }
            }

            9 -> {
                val activity5 = activity
                activity5?.showMessageList()
            }

            10 -> {
                val activity6 = activity
                if (activity6 != null) {
                    // Swaps the container's content for a new SettingFragment and adds the change
                    // to the back stack under "MainActivity", so Back returns to this page; commit
                    // is applied asynchronously.
                    val manager = activity6.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.container, SettingFragment())
                    transaction.addToBackStack("MainActivity")
                    transaction.commit()
                }
            }

            11 -> {
                val activity7 = activity
                if (activity7 != null) {
                    val manager = activity7.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    // The same transaction as branch 10, with HelpListFragment.
                    transaction.replace(R.id.container, HelpListFragment())
                    transaction.addToBackStack("MainActivity")
                    transaction.commit()
                }
            }
        }
    }

    companion object {
        /**
         * Maps ids of views without binding expressions to their slot in objects; slots 0 to 11
         * are not listed here and are filled from the layout's binding tags.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.couponLayout, 12)
            sViewsWithIds.put(R.id.couponName, 13)
            sViewsWithIds.put(R.id.profileImage, 14)
            sViewsWithIds.put(R.id.nickName, 15)
            sViewsWithIds.put(R.id.age, 16)
            sViewsWithIds.put(R.id.address, 17)
            sViewsWithIds.put(R.id.pointLayout, 18)
            sViewsWithIds.put(R.id.paidPointBox, 19)
            sViewsWithIds.put(R.id.paidPointUnit, 20)
            sViewsWithIds.put(R.id.paidPoint, 21)
            sViewsWithIds.put(R.id.freePointBox, 22)
            sViewsWithIds.put(R.id.freePointUnit, 23)
            sViewsWithIds.put(R.id.freePoint, 24)
            sViewsWithIds.put(R.id.totalPoint, 25)
            sViewsWithIds.put(R.id.textProfileVoice, 26)
            sViewsWithIds.put(R.id.albumLayout, 27)
            sViewsWithIds.put(R.id.textAlbumImage, 28)
            sViewsWithIds.put(R.id.textAlbumVideo, 29)
            sViewsWithIds.put(R.id.textAlbumVoice, 30)
            sViewsWithIds.put(R.id.textSearch, 31)
            sViewsWithIds.put(R.id.textSetting, 32)
            sViewsWithIds.put(R.id.textHelp, 33)
            sViewsWithIds.put(R.id.missionHeader, 34)
            sViewsWithIds.put(R.id.missionList, 35)
        }
    }
}
