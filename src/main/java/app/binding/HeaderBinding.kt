/*
 * Binds a header layout to a SearchNewcomerFragment model and a MainActivity, sending clicks on
 * six image views through numbered PositionClickListener callbacks into one onItemClick switch.
 * The setters record which variable changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits under the lock. Only the full-rebind bit 4
 * attaches the click listeners, because each branch of onItemClick reads model and activity at
 * click time instead of capturing them. The constructor maps 12 view slots, clears tags and sets
 * bit 4 so the first rebind wires the listeners.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.SearchFragment
import app.ui.SearchNewcomerFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class HeaderBinding private constructor(root: View, bindings: Array<Any?>) :
    DetailLayoutBinding(root, bindings[11] as TextView,
            bindings[2] as ImageView, bindings[9] as ImageView,
            bindings[8] as ImageView, bindings[10] as TextView),
    OnPositionClickListener {

    /**
     * Bit 1 marks a model change, bit 2 an activity change and bit 4 a full rebind; the starting
     * -1 has every bit set until the init block narrows it to 4.
     */
    var mDirtyFlags = -1L
    val mboundView1 = bindings[1] as ImageView
    val mboundView3 = bindings[3] as ImageView
    val mboundView4 = bindings[4] as ImageView
    val mboundView5 = bindings[5] as ImageView
    val mboundView6 = bindings[6] as ImageView
    /**
     * Copying and zeroing the flags in one locked step means a setter that runs concurrently
     * leaves its bit for the next pass. Flags of 3 (model and activity both set) give 3 and 4 = 0,
     * so the listeners stay as they are; only construction or invalidateAll, which set 4, attach
     * them again.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        if ((dirtyFlags and 4L) != 0L) {
            this.imageOne.setOnClickListener(clickCallback2)
            this.mboundView1.setOnClickListener(clickCallback1)
            this.mboundView3.setOnClickListener(clickCallback3)
            this.mboundView4.setOnClickListener(clickCallback4)
            this.mboundView5.setOnClickListener(clickCallback5)
            this.mboundView6.setOnClickListener(clickCallback6)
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
     * The position says which callback fired: mboundView1 carries 1, imageOne 2, and mboundView3
     * to mboundView6 carry 3 to 6. Each branch does nothing while the activity or model it needs
     * is still null.
     */
    override fun onItemClick(view: View?, position: Int) {
        when(position) {
            1 -> {
                val activity = this.activity
                if (activity != null) {
                    activity.onHeaderIconClick()
                }
            }
            // The host of the fragment is cast to MainActivity, so this branch needs the fragment
            // attached to a MainActivity when the click happens.
            2 -> {
                val fragment = this.model
                if (fragment != null) {
                    (fragment.activity as MainActivity).showUserProfile(fragment.user)
                }
            }
            3 -> {
                val fragment = this.model
                if (fragment != null) {
                    val title = fragment.getString(R.string.title_report_block)
                    // The radio dialog is keyed by "KEY_CHOOSE_REPORT_BLOCK" and shown on the
                    // fragment's parent fragment manager.
                    RadioDialog.newInstance("KEY_CHOOSE_REPORT_BLOCK", title, SerializableMap(SelectOptions.reportActions, 1)).show(fragment.parentFragmentManager, "")
                }
            }
            4 -> {
                val fragment = this.model
                if (fragment != null) {
                    fragment.onOptionIconClick()
                }
            }
            5 -> {
                val fragment = this.model
                // A user id of 0 or below skips sending, so a user with id 0 sends no approach.
                if (fragment != null && fragment.user.id > 0) {
                    fragment.userViewModel.sendApproach(fragment.user)
                }
            }
            6 -> {
                val activity = this.activity
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    // Replacing the fragment in the container and adding the transaction to the
                    // back stack lets back navigation return to the current screen.
                    transaction.replace(R.id.container, SearchFragment())
                    transaction.addToBackStack("MainActivity")
                    transaction.commit()
                }
            }
        }
    }

    /**
     * The flag is set before notifyPropertyChanged and requestRebind, so the scheduled
     * executeBindings sees bit 2.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags) or 2L
        }
        this.notifyPropertyChanged(BR.activity)
        this.requestRebind()
    }

    override fun setModel(model: SearchNewcomerFragment?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags) or 1L
        }
        this.notifyPropertyChanged(BR.model)
        this.requestRebind()
    }


    /**
     * Assigns 4 instead of OR-ing, so any pending bits 1 or 2 are replaced by the full-rebind bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the activity or model id, and false for any other id so the caller
     * knows it was not handled. A non-null value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.model == variableId) {
            setModel(variable as SearchNewcomerFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * View ids land in slots 7 to 11; slots 8 to 11 feed the superclass constructor together
         * with slot 2.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.header, 7)
            put(R.id.image3, 8)
            put(R.id.image2, 9)
            put(R.id.nickName, 10)
            put(R.id.address, 11)
        }

    }
    /**
     * Maps the root's views into a 12-slot array using sViewsWithIds, then passes it to the
     * private constructor.
     */
    constructor(root: View) :
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds)
    )
    val clickCallback1: PositionClickListener
    val clickCallback2: PositionClickListener
    val clickCallback6: PositionClickListener
    val clickCallback4: PositionClickListener
    val clickCallback5: PositionClickListener
    val clickCallback3: PositionClickListener

    /**
     * Clears the slot views' tags and stores this binding on the root under R.id.dataBinding. It
     * then creates each callback with its position, sets bit 4 and requests a rebind, so the first
     * executeBindings attaches them.
     */
    init {
        this.imageOne.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        this.mboundView1.setTag(null)
        this.mboundView3.setTag(null)
        this.mboundView4.setTag(null)
        this.mboundView5.setTag(null)
        this.mboundView6.setTag(null)
        root.setTag(R.id.dataBinding, this)
        this.clickCallback1 = PositionClickListener(this, 1)
        this.clickCallback2 = PositionClickListener(this, 2)
        this.clickCallback6 = PositionClickListener(this, 6)
        this.clickCallback4 = PositionClickListener(this, 4)
        this.clickCallback5 = PositionClickListener(this, 5)
        this.clickCallback3 = PositionClickListener(this, 3)

        synchronized(this) {
            mDirtyFlags = 4L
        }
        this.requestRebind()
    }
}
