/*
 * Binds a point error dialog's layout to a PointErrorDialog handler, turning taps on three views
 * into a purchase, a web page or closing the dialog. executeBindings attaches the three click
 * listeners only when bit 0x2, the full-rebind bit, is set. setHandler marks 0x1, and the handler
 * is read only when a click arrives, so changing it needs no view update.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import app.dialog.PointErrorDialog
import app.events2.PositionClickListener
import tokyo.grownup.connect.BR
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ProfileDialogBinding private constructor(
    view: View, bindings: Array<Any?>
) : IconBarBinding(view, bindings[1] as ImageView, bindings[5] as LinearLayout),
    PositionClickListener.OnPositionClickListener {

    /**
     * Six slots: tagged views fill 0 to 3, and the views with ids woman and informalLayout go to 4
     * and 5 through sViewsWithIds. The superclass takes slots 1 and 5.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    var mDirtyFlags: Long = -1L
    val mAvatarView: ImageView
    val mInformalLayout: RelativeLayout
    val mCallback2: PositionClickListener
    val mCallback3: PositionClickListener
    val mCallback1: PositionClickListener

    /**
     * iconView sends 1, mAvatarView 2 and mInformalLayout 3; with no handler set, every branch
     * does nothing.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            // purchase
            1 -> {
                handler?.let {
                    // the product is a lateinit property that may not be set yet
                    val product = try {
                        it.productId
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // Without a product nothing happens and the dialog stays open; with one,
                    // billing starts from the activity using the product's own productId.
                    if (product != null) {
                        val activity: MainActivity = it.requireActivity() as MainActivity
                        activity.launchBillingFlow(product.productId)
                    }
                }
            }
            // open web page
            2 -> {
                handler?.let {
                    // The dialog is dismissed before the check, so a blank lastMessage still
                    // closes it but opens no page; the return leaves onItemClick because let is
                    // inline.
                    it.dialog?.dismiss()
                    val app = (it.requireActivity().application as MyApplication)
                    if (app.lastMessage.isBlank()) return
                    (it.requireActivity() as MainActivity).showWebPage(
                        (it.requireActivity().application as MyApplication).lastMessage
                    )
                }
            }
            // close
            3 -> {
                handler?.let {
                    it.dialog?.dismiss()
                    val activity: MainActivity = it.activity as MainActivity
                    // A missing ARG_CALLBACK_TYPE reads as 0, so after closing, only callback type
                    // 1 goes on to the point fragment.
                    if (it.requireArguments().getInt("ARG_CALLBACK_TYPE",
                            0) == 1
                    ) {
                        activity.showPointFragment()
                    }
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.handler == variableId) {
            setHandler(variable as PointErrorDialog?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setHandler(handler: PointErrorDialog?) {
        this.handler = handler
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.handler)
        super.requestRebind()
    }

    /**
     * Bit 0x1 from setHandler is cleared here without any effect, since the handler is read only
     * at click time.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            iconView.setOnClickListener(mCallback1)
            mAvatarView.setOnClickListener(mCallback2)
            mInformalLayout.setOnClickListener(mCallback3)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.woman, 4)
            sViewsWithIds.put(R.id.informalLayout, 5)
        }
    }

    /**
     * The click callbacks are built before requestRebind, and flags 0x2 make the first pass attach
     * them.
     */
    init {
        iconView.tag = null
        (bindings[0] as RelativeLayout).tag = null
        this.mAvatarView = bindings[2] as ImageView
        this.mAvatarView.tag = null
        this.mInformalLayout = bindings[3] as RelativeLayout
        this.mInformalLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback2 = PositionClickListener(this, 2)
        mCallback3 = PositionClickListener(this, 3)
        mCallback1 = PositionClickListener(this, 1)
        synchronized(this) { mDirtyFlags = 2L }
        super.requestRebind()
    }
}
