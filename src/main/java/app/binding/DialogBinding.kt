/*
 * Binds an alert dialog's layout so that a tap on titleText dismisses the
 * AlertMessageDialogFragment and, for callback type 1, opens the point screen in MainActivity. Bit
 * 0x2 means a full rebind and is the only bit executeBindings acts on. Bit 0x1 records a new
 * dialog, which is read only when the click arrives, so no view depends on it.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.AlertMessageDialogFragment
import app.events2.PositionClickListener
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class DialogBinding private constructor(
    view: View, bindings: Array<Any?>
) : TextPairBinding2(view, bindings[1] as TextView, bindings[2] as TextView),
    PositionClickListener.OnPositionClickListener {

    /**
     * Three slots: the root goes to 0, titleText to 1, and the view with the message id to 2
     * through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds))

    var mDirtyFlags: Long = -1L
    val mCallback: PositionClickListener

    /**
     * The position is ignored because this layout has only one callback. A missing
     * ARG_CALLBACK_TYPE reads as 0, so the dialog just closes; only the value 1 also shows the
     * point fragment.
     */
    override fun onItemClick(view: View, position: Int) {
        dialog?.let {
            it.dialog?.dismiss()
            val activity: MainActivity = it.activity as MainActivity
            if (it.requireArguments().getInt("ARG_CALLBACK_TYPE",
                    0) == 1
            ) {
                activity.showPointFragment()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setDialog(dialog: AlertMessageDialogFragment?) {
        this.dialog = dialog
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.dialog)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The single click listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x2L != 0L) {
            titleText.setOnClickListener(mCallback)
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.dialog == variableId) {
            setDialog(variable as AlertMessageDialogFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(com.appsflyer.R.id.message, 2)
        }
    }

    init {
        titleText.tag = null
        (bindings[0] as RelativeLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        // Made before requestRebind, so the first pass, set off by flags 0x2, has a listener to
        // attach.
        mCallback = PositionClickListener(this, 1)
        synchronized(this) { mDirtyFlags = 2L }
        super.requestRebind()
    }
}
