/*
 * Binds a tab layout of three header images, five item panels and next/previous buttons, and sends
 * every click to onItemClick through PositionClickListener instances that each carry a fixed id.
 * The secondary constructor maps 23 views, passes most of them to HomeItemsBinding and keeps three
 * images here. Listeners are attached in executeBindings, and only when dirty bit 0x4 is set,
 * which happens at construction and in invalidateAll. setActivity and setViewModel store the
 * MainActivity and ReceiveLikeFragment that onItemClick reads, so a click does nothing until its
 * target is set.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.events2.PositionClickListener
import app.ui.ReceiveLikeFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Slot 0 is the root RelativeLayout, slots 1 to 3 stay here, and 4 to 10 and 13 to 22 go to the
 * parent; slots 11 and 12 (header and tabs) are mapped but not passed on.
 */
class MainTabBinding private constructor(view: View, bindings: Array<Any?>) : HomeItemsBinding(view, bindings[9] as ImageView?,
bindings[10] as ImageView?, bindings[13] as ImageView?, bindings[15] as ImageView?,
bindings[17] as ImageView?, bindings[19] as ImageView?, bindings[21] as ImageView?,
bindings[4] as ConstraintLayout?, bindings[5] as ConstraintLayout?,
bindings[6] as ConstraintLayout?, bindings[7] as ConstraintLayout?,
bindings[8] as ConstraintLayout?, bindings[14] as TextView?, bindings[16] as TextView?,
bindings[18] as TextView?, bindings[20] as TextView?,
bindings[22] as TextView?
), PositionClickListener.OnPositionClickListener {

    /**
     * All bits start set, and the init block narrows them to 0x4. Bit 0x1 marks a view model
     * change and 0x2 an activity change, but executeBindings reads only 0x4.
     */
    var mDirtyFlags: Long = -0x1

    val imageOne = bindings[1] as ImageView

    val imageTwo = bindings[2] as ImageView

    val imageThree = bindings[3] as ImageView

    /**
     * Each listener carries the id that onItemClick switches on, and the number in a name is not
     * that id: pagerClickListener1 sends 9 (next page) and pagerClickListener5 sends 10 (previous
     * page).
     */
    val activityClickListener3 = PositionClickListener(this, 3)

    val activityClickListener1 = PositionClickListener(this, 1)

    val pagerClickListener1 = PositionClickListener(this, 9)

    val pagerClickListener2 = PositionClickListener(this, 7)

    val pagerClickListener3 = PositionClickListener(this, 5)

    val pagerClickListener4 = PositionClickListener(this, 4)

    val activityClickListener2 = PositionClickListener(this, 2)

    val pagerClickListener5 = PositionClickListener(this, 10)

    val pagerClickListener6 = PositionClickListener(this, 8)

    val pagerClickListener7 = PositionClickListener(this, 6)


    /**
     * mapBindings fills 23 slots, finding tagged views by their tags and the views listed in
     * sViewsWithIds by resource id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds))

    /**
     * Clears the tags that mapBindings used to find these views and stores this binding on the
     * root under R.id.dataBinding. Setting 0x4 before requestRebind makes the first
     * executeBindings attach the listeners.
     */
    init {
        (bindings[0] as RelativeLayout).tag = null
        this.nextButton.tag = null
        this.prevButton.tag = null
        this.item1.tag = null
        this.item2.tag = null
        this.item3.tag = null
        this.item4.tag = null
        this.item5.tag = null
        this.imageOne.tag = null
        this.imageTwo.tag = null
        this.imageThree.tag = null
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 11)
            sViewsWithIds.put(R.id.tabs, 12)
            sViewsWithIds.put(R.id.image1, 13)
            sViewsWithIds.put(R.id.nickName1, 14)
            sViewsWithIds.put(R.id.image2, 15)
            sViewsWithIds.put(R.id.nickName2, 16)
            sViewsWithIds.put(R.id.image3, 17)
            sViewsWithIds.put(R.id.nickName3, 18)
            sViewsWithIds.put(R.id.image4, 19)
            sViewsWithIds.put(R.id.nickName4, 20)
            sViewsWithIds.put(R.id.image5, 21)
            sViewsWithIds.put(R.id.nickName5, 22)
        }
    }

    /**
     * Reads and clears the flags in one locked step, so a change that arrives during wiring sets
     * fresh bits for the next pass. Wiring: next → 9, prev → 10, item1 to item5 → 4 to 8, imageOne
     * to imageThree → 1 to 3.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        if (dirtyFlags and 0x4 != 0L) {
            this.nextButton.setOnClickListener(this.pagerClickListener1)
            this.prevButton.setOnClickListener(this.pagerClickListener5)
            this.item1.setOnClickListener(this.pagerClickListener4)
            this.item2.setOnClickListener(this.pagerClickListener3)
            this.item3.setOnClickListener(this.pagerClickListener7)
            this.item4.setOnClickListener(this.pagerClickListener2)
            this.item5.setOnClickListener(this.pagerClickListener6)
            this.imageOne.setOnClickListener(this.activityClickListener1)
            this.imageTwo.setOnClickListener(this.activityClickListener2)
            this.imageThree.setOnClickListener(this.activityClickListener3)
        }
    }

    /**
     * True while any bit is set, including 0x1 and 0x2, which executeBindings does not act on.
     */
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

    /**
     * Returns false for ids other than BR.activity and BR.viewModel; a value of the wrong type
     * fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as ReceiveLikeFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    override fun setViewModel(viewModel: ReceiveLikeFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Ids 4-8 open the like at pageOffset plus 0 to 4, for item1 to item5. With
     * pageOffset 10, item3 (id 6) opens likes[12]. A null activity or view model makes the
     * click do nothing.
     */
    override fun onItemClick(view: View, id: Int) {
        when (id) {
            1 -> activity?.run { showUserInfo() }
            2 -> activity?.run { showMessageList() }
            3 -> activity?.run { showSearchPage() }
            4 -> viewModel?.let {
                (it.activity as MainActivity).showUserProfile(it.likes[it.pageOffset])
            }
            5 -> viewModel?.let {
                (it.activity as MainActivity).showUserProfile(it.likes[it.pageOffset + 1])
            }
            6 -> viewModel?.let {
                (it.activity as MainActivity).showUserProfile(it.likes[it.pageOffset + 2])
            }
            7 -> viewModel?.let {
                (it.activity as MainActivity).showUserProfile(it.likes[it.pageOffset + 3])
            }
            8 -> viewModel?.let {
                (it.activity as MainActivity).showUserProfile(it.likes[it.pageOffset + 4])
            }
            // Next and previous move page by one and then call renderPage, so renderPage sees the
            // new value.
            9 -> viewModel?.run {
                page++
                renderPage()
            }
            10 -> viewModel?.run {
                page--
                renderPage()
            }
            else -> {
            }
        }
    }

}
