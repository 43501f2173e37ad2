/*
 * Binds the matching screen: three header images; five message panels (header, body, footer, left
 * and right layouts), each with a click and a long-click listener; and back, forward and home
 * images. The secondary constructor maps 50 views, hands most of them to HomeBinding and keeps
 * three header images here. executeBindings attaches every listener once dirty bit 0x4 is set, at
 * construction or by invalidateAll. Clicks reach onItemClick with a fixed id and act on the stored
 * MainActivity or MessageThreadFragment, so each click does nothing while its target is null.
 * Panel clicks open the message thread for an entry of messagePoints counted from pointPageStart.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MatchingQuestionFragment
import app.events2.LongClickActionListener
import app.events2.PositionClickListener
import app.ui.MessageThreadFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import tokyo.grownup.connect.view.widget.OutlineTextViewGreen9

/**
 * Slot 0 is the root RelativeLayout and slots 1 to 3 stay here. Every other slot from 4 to 49
 * except 12 and 13 (header and tabs) goes to HomeBinding, in that class's parameter order rather
 * than in slot order.
 */
class MatchingBinding private constructor(view: View, bindings: Array<Any?>) : HomeBinding(
    view, bindings[10] as ImageView?,
    bindings[11] as ImageView?, bindings[9] as ImageView?, bindings[21] as ImageView?,
    bindings[32] as ImageView?, bindings[26] as ImageView?, bindings[38] as ImageView?,
    bindings[44] as ImageView?, bindings[4] as ConstraintLayout?,
    bindings[6] as ConstraintLayout?, bindings[5] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?, bindings[8] as ConstraintLayout?,
    bindings[14] as ConstraintLayout?, bindings[15] as RecyclerView?,
    bindings[22] as TextView?, bindings[34] as TextView?, bindings[28] as TextView?,
    bindings[40] as TextView?, bindings[46] as TextView?, bindings[23] as TextView?,
    bindings[35] as TextView?, bindings[29] as TextView?, bindings[41] as TextView?,
    bindings[47] as TextView?, bindings[24] as OutlineTextViewGreen9?,
    bindings[36] as OutlineTextViewGreen9?, bindings[30] as OutlineTextViewGreen9?,
    bindings[42] as OutlineTextViewGreen9?, bindings[48] as OutlineTextViewGreen9?,
    bindings[25] as TextView?, bindings[37] as TextView?, bindings[31] as TextView?,
    bindings[43] as TextView?, bindings[49] as TextView?, bindings[33] as ImageView?,
    bindings[27] as ImageView?, bindings[39] as ImageView?, bindings[45] as ImageView?,
    bindings[16] as ConstraintLayout?, bindings[20] as TextView?,
    bindings[18] as TextView?, bindings[19] as OutlineTextViewGreen9?,
    bindings[17] as RecyclerView?), LongClickActionListener.LongClickHost,
    PositionClickListener.OnPositionClickListener {

    // All bits start set, and the init block narrows them to 0x4. setViewModel adds 0x1 and
    // setActivity adds 0x2, but executeBindings reads only 0x4.
    var mDirtyFlags: Long = -0x1

    val mboundView1: ImageView = bindings[1] as ImageView

    val mboundView2: ImageView = bindings[2] as ImageView

    val mboundView3: ImageView = bindings[3] as ImageView

    // Click listeners carry ids 1 to 4, 6, 8, 10, 12 and 14 to 16, and long-click listeners carry
    // the odd ids 5, 7, 9, 11 and 13. The number in each name matches its id, and none of the
    // long-click ids has a case in onItemClick.
    val matchingClickListener3: PositionClickListener =
        PositionClickListener(this, 3)

    val matchingClickListener14: PositionClickListener =
        PositionClickListener(this, 14)

    val matchingClickListener10: PositionClickListener =
        PositionClickListener(this, 10)

    val matchingLongClicks5: LongClickActionListener =
        LongClickActionListener(this, 5)

    val matchingClickListener8: PositionClickListener =
        PositionClickListener(this, 8)

    val matchingLongClicks9: LongClickActionListener =
        LongClickActionListener(this, 9)

    val matchingClickListener6: PositionClickListener =
        PositionClickListener(this, 6)

    val matchingLongClicks7: LongClickActionListener =
        LongClickActionListener(this, 7)

    val matchingClickListener4: PositionClickListener =
        PositionClickListener(this, 4)

    val matchingClickListener12: PositionClickListener =
        PositionClickListener(this, 12)

    val matchingLongClicks13: LongClickActionListener =
        LongClickActionListener(this, 13)

    val matchingClickListener16: PositionClickListener =
        PositionClickListener(this, 16)

    val matchingClickListener15: PositionClickListener =
        PositionClickListener(this, 15)

    val matchingLongClicks11: LongClickActionListener =
        LongClickActionListener(this, 11)

    val matchingClickListener2: PositionClickListener =
        PositionClickListener(this, 2)

    val matchingClickListener1: PositionClickListener =
        PositionClickListener(this, 1)

    // mapBindings fills 50 slots, finding tagged views by their tags and the views listed in
    // sViewsWithIds by resource id.
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 50, null, sViewsWithIds))

    // Clears the tags that mapBindings used to locate these views and registers this binding on
    // the root under R.id.dataBinding. Setting 0x4 before requestRebind makes the first
    // executeBindings attach all listeners.
    init {
        this.backImage.tag = null
        this.forwardImage.tag = null
        this.homeImage.tag = null
        this.headerLayout.tag = null
        this.bodyLayout.tag = null
        this.footerLayout.tag = null
        this.leftPanel.tag = null
        this.rightPanel.tag = null
        (bindings[0] as RelativeLayout).tag = null
        this.mboundView1.tag = null
        this.mboundView2.tag = null
        this.mboundView3.tag = null
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    companion object {
        /**
         * Shared by every instance. Slots 12 to 49 are found by resource id. Each panel's image,
         * message, nick name and point-mode views take their own slots, with panels 2 and 3 in
         * swapped order (image3 at 26, image2 at 32).
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 12)
            sViewsWithIds.put(R.id.tabs, 13)
            sViewsWithIds.put(R.id.matchingLayout, 14)
            sViewsWithIds.put(R.id.matchingRecyclerView, 15)
            sViewsWithIds.put(R.id.pointModeLayout, 16)
            sViewsWithIds.put(R.id.pointModeRecyclerView, 17)
            sViewsWithIds.put(R.id.pointModeMessage, 18)
            sViewsWithIds.put(R.id.pointModeNickName, 19)
            sViewsWithIds.put(R.id.pointModeListHeader, 20)
            sViewsWithIds.put(R.id.image1, 21)
            sViewsWithIds.put(R.id.message1, 22)
            sViewsWithIds.put(R.id.nickName1, 23)
            sViewsWithIds.put(R.id.nickNamePointMode1, 24)
            sViewsWithIds.put(R.id.pointMode1, 25)
            sViewsWithIds.put(R.id.image3, 26)
            sViewsWithIds.put(R.id.pointModeCircle3, 27)
            sViewsWithIds.put(R.id.message3, 28)
            sViewsWithIds.put(R.id.nickName3, 29)
            sViewsWithIds.put(R.id.nickNamePointMode3, 30)
            sViewsWithIds.put(R.id.pointMode3, 31)
            sViewsWithIds.put(R.id.image2, 32)
            sViewsWithIds.put(R.id.pointModeCircle2, 33)
            sViewsWithIds.put(R.id.message2, 34)
            sViewsWithIds.put(R.id.nickName2, 35)
            sViewsWithIds.put(R.id.nickNamePointMode2, 36)
            sViewsWithIds.put(R.id.pointMode2, 37)
            sViewsWithIds.put(R.id.image4, 38)
            sViewsWithIds.put(R.id.pointModeCircle4, 39)
            sViewsWithIds.put(R.id.message4, 40)
            sViewsWithIds.put(R.id.nickName4, 41)
            sViewsWithIds.put(R.id.nickNamePointMode4, 42)
            sViewsWithIds.put(R.id.pointMode4, 43)
            sViewsWithIds.put(R.id.image5, 44)
            sViewsWithIds.put(R.id.pointModeCircle5, 45)
            sViewsWithIds.put(R.id.message5, 46)
            sViewsWithIds.put(R.id.nickName5, 47)
            sViewsWithIds.put(R.id.nickNamePointMode5, 48)
            sViewsWithIds.put(R.id.pointMode5, 49)
        }
    }

    // Snapshots and clears the flags under the lock, so a set call made during wiring leaves bits
    // for the next pass. Wiring: back → 15, forward → 16, home → 14; headerLayout 4/5, bodyLayout
    // 8/9, footerLayout 6/7, leftPanel 10/11, rightPanel 12/13 as click/long-click; mboundView1 to
    // 3 → 1 to 3.
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        if (dirtyFlags and 0x4 != 0L) {
            this.backImage.setOnClickListener(this.matchingClickListener15)
            this.forwardImage.setOnClickListener(this.matchingClickListener16)
            this.homeImage.setOnClickListener(this.matchingClickListener14)
            this.headerLayout.setOnClickListener(this.matchingClickListener4)
            this.headerLayout.setOnLongClickListener(this.matchingLongClicks5)
            this.bodyLayout.setOnClickListener(this.matchingClickListener8)
            this.bodyLayout.setOnLongClickListener(this.matchingLongClicks9)
            this.footerLayout.setOnClickListener(this.matchingClickListener6)
            this.footerLayout.setOnLongClickListener(this.matchingLongClicks7)
            this.leftPanel.setOnClickListener(this.matchingClickListener10)
            this.leftPanel.setOnLongClickListener(this.matchingLongClicks11)
            this.rightPanel.setOnClickListener(this.matchingClickListener12)
            this.rightPanel.setOnLongClickListener(this.matchingLongClicks13)
            this.mboundView1.setOnClickListener(this.matchingClickListener1)
            this.mboundView2.setOnClickListener(this.matchingClickListener2)
            this.mboundView3.setOnClickListener(this.matchingClickListener3)
        }
    }

    // True while any bit is set, including 0x1 and 0x2, which executeBindings ignores.
    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    // Only BR.activity and BR.viewModel are accepted. The view model here must be a
    // MessageThreadFragment, or the cast throws ClassCastException.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as MessageThreadFragment?)
            return true
        }
        return false
    }

    // No observable fields are tracked, so a field change never triggers a rebind.
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    // Stores the activity that ids 1 to 3 call into, then notifies observers of BR.activity.
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    // Stores the fragment whose messagePoints, pointPageStart and matchingScrollPosition the panel
    // and paging clicks use.
    override fun setViewModel(viewModel: MessageThreadFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    // Panel ids map to offsets from pointPageStart: 4 → +0 (headerLayout), 8 → +1 (bodyLayout), 6
    // → +2 (footerLayout), 10 → +3 (leftPanel), 12 → +4 (rightPanel). With pointPageStart 5, a
    // body click opens the thread for messagePoints[6].userId. The fragment's activity is cast to
    // MainActivity, so any other host throws ClassCastException.
    override fun onItemClick(view: View, id: Int) {
        when (id) {
            1 -> {
                activity?.run { showUserInfo() }
            }
            2 -> {
                activity?.run { showPointHistory() }
            }
            3 -> {
                activity?.run { showSearchPage() }
            }
            8 -> {
                viewModel?.run { (this.activity as MainActivity).showMessageFragment(messagePoints[pointPageStart + 1].userId) }
            }
            4 -> {
                viewModel?.run { (this.activity as MainActivity).showMessageFragment(messagePoints[pointPageStart].userId) }
            }
            6 -> {
                viewModel?.run { (this.activity as MainActivity).showMessageFragment(messagePoints[pointPageStart + 2].userId) }
            }
            10 -> {
                viewModel?.run { (this.activity as MainActivity).showMessageFragment(messagePoints[pointPageStart + 3].userId) }
            }
            12 -> {
                viewModel?.run { (this.activity as MainActivity).showMessageFragment(messagePoints[pointPageStart + 4].userId) }
            }
            // Advance a page, or wrap to the first when no further entries remain
            14 -> viewModel?.run {
                // The check looks past the five shown entries. With 12 entries and pointPageStart
                // 5, 12 > 10 advances. At pointPageStart 10, 12 > 15 fails and
                // matchingScrollPosition resets to 0. updateMessageViews runs in both cases.
                if (messagePoints.size > pointPageStart + 5) {
                    matchingScrollPosition++
                } else {
                    matchingScrollPosition = 0
                }
                updateMessageViews()
            }
            15 -> viewModel?.run {
                // Steps matchingScrollPosition down by one, then calls updateMessageViews with the
                // new value.
                matchingScrollPosition--
                updateMessageViews()
            }
            16 -> {
                viewModel?.let {
                    // The dialog gets its request key under ARG_REQUEST_KEY. It is shown on the
                    // view model's parentFragmentManager, so the fragment's parent manager holds
                    // it, not this binding.
                    val matchingDialog = MatchingQuestionFragment()
                    matchingDialog.arguments = bundleOf(Pair("ARG_REQUEST_KEY", "KEY_DAILY_MATCHING"))
                    matchingDialog.show(it.parentFragmentManager, "")
                }
            }
            else -> {}
        }
    }

}
