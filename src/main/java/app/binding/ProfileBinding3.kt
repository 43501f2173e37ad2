/*
 * Binds a layout of 27 mapped views to an AlbumFragment (viewModel) and a MainActivity (activity),
 * turning taps into calls on them. The nine ids in sViewsWithIds fill slots 18 to 26; the other
 * slots are found by binding tag. Fourteen views go to the base class and others are kept here.
 * Seventeen PositionClickListeners, with ids 1 to 17, are attached in executeBindings only when
 * bit 0x4 is set, which happens after construction or invalidateAll. The setters set bits 0x1 and
 * 0x2, yet the two variables are read only inside onItemClick. onItemClick sends each id to a tab
 * switch, the picker, a menu, a category, or a fragment replacement.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.events2.PositionClickListener
import app.ui.AlbumContentFragment
import app.ui.AlbumFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ProfileBinding3 : ChatItemBaseBinding, PositionClickListener.OnPositionClickListener {

    companion object {

        /**
         * Maps layout ids to slot numbers, so mapBindings can find views that carry no binding
         * tag; for example, R.id.address fills slot 20.
         */
        val sViewsWithIds: android.util.SparseIntArray

        init {
            sViewsWithIds = android.util.SparseIntArray().apply {
                put(R.id.profileImage, 18)
                put(R.id.nickname, 19)
                put(R.id.address, 20)
                put(R.id.imageLayout, 21)
                put(R.id.iconImage, 22)
                put(R.id.videoLayout, 23)
                put(R.id.iconVideo, 24)
                put(R.id.voiceLayout, 25)
                put(R.id.iconVoice, 26)
            }
        }
    }

    var dirtyFlags: Long = -1

    val profileIcon: android.widget.ImageView

    val profileDivider: android.view.View

    val imageOptionIcon: android.widget.ImageView
    val videoOptionIcon: android.widget.ImageView
    val voiceOptionIcon: android.widget.ImageView
    val editIconOne: android.widget.ImageView
    val editIconTwo: android.widget.ImageView
    val editIconThree: android.widget.ImageView
    val editIconFour: android.widget.ImageView
    val imageClickListener: PositionClickListener
    val editClickListener: PositionClickListener
    val logoutClickListener: PositionClickListener
    val profileIconClickListener: PositionClickListener
    val editIconClickListener: PositionClickListener
    val videoClickListener: PositionClickListener
    val mapClickListener: PositionClickListener
    val voiceClickListener: PositionClickListener
    val voiceOptionClickListener: PositionClickListener
    val editIconTwoClickListener: PositionClickListener
    val backClickListener: PositionClickListener
    val videoOptionClickListener: PositionClickListener
    val profileDividerClickListener: PositionClickListener
    val shareClickListener: PositionClickListener
    val editIconThreeClickListener: PositionClickListener
    val settingsClickListener: PositionClickListener
    val photoClickListener: PositionClickListener

    /**
     * 27 slots: 0 to 17 come from binding tags and 18 to 26 from the id table.
     */
    constructor(root: android.view.View) : this(root, ViewDataBinding.mapBindings(null, root, 27, null, sViewsWithIds))

    /**
     * Slot numbers follow sViewsWithIds where they are 18 or above: 18 profileImage, 19 nickname,
     * 20 address, 21 imageLayout, 23 videoLayout, 25 voiceLayout. Slots 22, 24 and 26 are mapped
     * but not passed on.
     */
    private constructor(root: android.view.View, bindings: Array<Any?>)
            : super(root, bindings[20] as TextView, bindings[2] as ImageView, bindings[7] as ImageView,
                bindings[6] as LinearLayout, bindings[11] as LinearLayout, bindings[17] as LinearLayout,
                bindings[21] as RelativeLayout, bindings[5] as ImageView, bindings[10] as ImageView,
                bindings[16] as ImageView, bindings[19] as TextView, bindings[18] as ImageView,
                bindings[23] as RelativeLayout, bindings[25] as RelativeLayout)

    {
        this.avatarImage.tag = null
        this.thumbnailImage.tag = null
        this.messageLayout.tag = null
        this.footerLayout.tag = null
        this.contentLayout.tag = null
        (bindings[0] as android.widget.LinearLayout).tag = null
        this.profileIcon = (bindings[1] as android.widget.ImageView).apply { tag = null }
        this.profileDivider = (bindings[12] as android.view.View).apply { tag = null }
        this.imageOptionIcon = (bindings[13] as android.widget.ImageView).apply { tag = null }
        this.videoOptionIcon = (bindings[14] as android.widget.ImageView).apply { tag = null }
        this.voiceOptionIcon = (bindings[15] as android.widget.ImageView).apply { tag = null }
        this.editIconOne = (bindings[3] as android.widget.ImageView).apply { tag = null }
        this.editIconTwo = (bindings[4] as android.widget.ImageView).apply { tag = null }
        this.editIconThree = (bindings[8] as android.widget.ImageView).apply { tag = null }
        this.editIconFour = (bindings[9] as android.widget.ImageView).apply { tag = null }
        this.playImage.tag = null
        this.closeImage.tag = null
        this.shareImage.tag = null
        root.setTag(R.id.dataBinding, this)
        // Each id below picks a branch in onItemClick, and the field names do not always match
        // what the branch does. For example, mapClickListener (id 5) calls onMenuClicked, and
        // profileIconClickListener (id 1) calls activity.showUserInfo.
        imageClickListener = PositionClickListener(this, 13)
        editClickListener = PositionClickListener(this, 3)
        logoutClickListener = PositionClickListener(this, 11)
        profileIconClickListener = PositionClickListener(this, 1)
        editIconClickListener = PositionClickListener(this, 9)
        videoClickListener = PositionClickListener(this, 7)
        mapClickListener = PositionClickListener(this, 5)
        voiceClickListener = PositionClickListener(this, 17)
        voiceOptionClickListener = PositionClickListener(this, 15)
        editIconTwoClickListener = PositionClickListener(this, 4)
        backClickListener = PositionClickListener(this, 2)
        videoOptionClickListener = PositionClickListener(this, 14)
        profileDividerClickListener = PositionClickListener(this, 12)
        shareClickListener = PositionClickListener(this, 10)
        editIconThreeClickListener = PositionClickListener(this, 8)
        settingsClickListener = PositionClickListener(this, 16)
        photoClickListener = PositionClickListener(this, 6)
        // Bit 0x4 makes the first executeBindings attach all seventeen click listeners.
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit remains unconsumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Resetting to 0x4 reattaches every click listener on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only viewModel and activity are accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as AlbumFragment?)
            return true
        }
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * Bit 0x1 schedules a pass, but executeBindings tests only 0x4, so that pass just clears the
     * flags; the new fragment is used at the next tap.
     */
    override fun setViewModel(ViewModel: AlbumFragment?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * As with viewModel, bit 0x2 triggers no view update; the activity is read only for id 1.
     */
    override fun setActivity(Activity: MainActivity?) {
        this.activity = Activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    /**
     * Takes and clears the flags under the lock, so bits set during this pass survive for the next
     * one.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Wiring for the inherited views: avatarImage goes to id 2, thumbnailImage to 7,
        // messageLayout to 6, footerLayout to 11, contentLayout to 17, playImage to 5, closeImage
        // to 10 and shareImage to 16.
        if (dirtyFlags and 0x4L != 0L) {

            // batch finished
            this.avatarImage.setOnClickListener(this.backClickListener)
            this.thumbnailImage.setOnClickListener(this.videoClickListener)
            this.messageLayout.setOnClickListener(this.photoClickListener)
            this.footerLayout.setOnClickListener(this.logoutClickListener)
            this.contentLayout.setOnClickListener(this.voiceClickListener)
            this.profileIcon.setOnClickListener(this.profileIconClickListener)
            this.profileDivider.setOnClickListener(this.profileDividerClickListener)
            this.imageOptionIcon.setOnClickListener(this.imageClickListener)
            this.videoOptionIcon.setOnClickListener(this.videoOptionClickListener)
            this.voiceOptionIcon.setOnClickListener(this.voiceOptionClickListener)
            this.editIconOne.setOnClickListener(this.editClickListener)
            this.editIconTwo.setOnClickListener(this.editIconTwoClickListener)
            this.editIconThree.setOnClickListener(this.editIconThreeClickListener)
            this.editIconFour.setOnClickListener(this.editIconClickListener)
            this.playImage.setOnClickListener(this.mapClickListener)
            this.closeImage.setOnClickListener(this.shareClickListener)
            this.shareImage.setOnClickListener(this.settingsClickListener)
        }
    }

    override fun onItemClick(v: android.view.View?, position: Int) {
        // Ids outside 1 to 17 fall through to the empty else branch. Every branch does nothing
        // while its variable is null.
        when (position) {
            1 -> {
                val viewModelInstance = activity
                viewModelInstance?.showUserInfo()
            }
            // Ids 14, 3 and 8 all call showVideoTab.
            14 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showVideoTab()
            }
            // Ids 2 and 7 both replace R.id.container with an AlbumContentFragment, built with 0
            // here and with 1 for id 7, and push the change onto the back stack under the name
            // "m1".
            2 -> {
                val viewModelInstance = viewModel
                if(viewModelInstance != null) {
                    val fm = viewModelInstance.parentFragmentManager
                    val ft = fm.beginTransaction()
                    ft.replace(R.id.container, AlbumContentFragment.Factory.newInstance(0, false))
                    ft.addToBackStack("m1")
                    ft.commit()
                }
            }
            3 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showVideoTab()
            }
            // Ids 17, 6 and 11 call showCategory with 3, 1 and 2 on the fragment's host activity,
            // not on the activity variable.
            17 -> {
                val viewModelInstance = viewModel
                if (viewModelInstance != null) {
                    (viewModelInstance.activity as MainActivity).showCategory(3)
                }
            }
            // Ids 4, 9 and 15 all call showPhotoTab.
            4 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showPhotoTab()
            }
            // Ids 16, 5 and 10 pass the clicked view on to onMenuClicked unchanged.
            16 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.onMenuClicked(v!!)
            }
            5 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.onMenuClicked(v!!)
            }
            6 -> {
                val viewModelInstance = viewModel
                if (viewModelInstance != null) {
                    (viewModelInstance.activity as MainActivity).showCategory(1)
                }
            }
            9 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showPhotoTab()
            }
            11 -> {
                val viewModelInstance = viewModel
                if (viewModelInstance != null) {
                    (viewModelInstance.activity as MainActivity).showCategory(2)
                }
            }
            15 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showPhotoTab()
            }
            10 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.onMenuClicked(v!!)
            }
            7 -> {
                val viewModelInstance = viewModel
                if(viewModelInstance != null) {
                    val fm = viewModelInstance.parentFragmentManager
                    val ft = fm.beginTransaction()
                    ft.replace(R.id.container, AlbumContentFragment.Factory.newInstance(1, false))
                    ft.addToBackStack("m1")
                    ft.commit()
                }
            }
            // Ids 12 and 13 both open the picker.
            12 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.openPickerFragment()
            }
            13 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.openPickerFragment()
            }
            8 -> {
                val viewModelInstance = viewModel
                viewModelInstance?.showVideoTab()
            }
            else -> {

            }
        }

    }
}
