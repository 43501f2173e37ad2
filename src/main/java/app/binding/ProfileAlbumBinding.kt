/*
 * Binds an album-profile layout to a ProfileAlbumContentFragment held as the coupon item, and
 * turns taps on five of its views into actions. Each tappable view gets a PositionClickListener
 * carrying a fixed number. Every click returns to onItemClick, which switches on that number.
 * Dirty flags, guarded by the object's own lock, record pending work: bit 0x2 wires the listeners
 * and bit 0x1 marks a new coupon item. The item is read only when a click happens, so
 * executeBindings ignores bit 0x1.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.dialog.RadioDialog
import app.dialog.SendLikeDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions.blockAction
import app.options.SelectOptions.reportActions
import app.ui.ProfileAlbumContentFragment
import app.ui.AlbumTabFragment
import tokyo.grownup.connect.R.id.*

class ProfileAlbumBinding

  /**
   * Slot 0 of the bindings array is the root RelativeLayout. Slots 1 to 9 go to CouponItemBinding
   * in its own parameter order, and slots 6 to 9 are the ids listed in viewIdMap.
   */
  private constructor(
    root: View,
    bindings: Array<Any>
  ) : CouponItemBinding(root, bindings[3] as ImageView, bindings[4] as ImageView, bindings[2] as ImageView,
      bindings[5] as ImageView, bindings[9] as TextView, bindings[8] as ImageView,
      bindings[7] as ConstraintLayout, bindings[6] as TextView, bindings[1] as TextView),
      PositionClickListener.OnPositionClickListener {

  // Starts with every bit set, but init replaces it with 0x2 before the first rebind.
  private var mDirtyFlags = -1L

  // Lets onItemClick call the album tab's input field messageText; it simply returns inputField.
  private val MainScreenBinding.messageText get() = inputField

  private val callback5: PositionClickListener
  private val callback3: PositionClickListener
  private val callback4: PositionClickListener
  private val callback1: PositionClickListener
  private val callback2: PositionClickListener

  init {
    mIconImage.tag = null
    mIconVideo.tag = null
    mIconVoice.tag = null
    mIconProfileVoice.tag = null
    mLikeCount.tag = null
    (bindings[0] as RelativeLayout).tag = null
    // Registering the binding under the dataBinding tag lets the data binding library find this
    // object again from the root view.
    root.setTag(tokyo.grownup.connect.R.id.dataBinding, this)

    // Each callback's number is the onItemClick case for the view it is attached to in
    // executeBindings; e.g. callback3 goes on mIconImage, so tapping it runs case 3.
    callback5 = PositionClickListener(this, 5)
    callback3 = PositionClickListener(this, 3)
    callback4 = PositionClickListener(this, 4)
    callback1 = PositionClickListener(this, 1)
    callback2 = PositionClickListener(this, 2)
    synchronized(this) {
      // Only bit 0x2 is set, so the first executeBindings attaches all five click listeners.
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  override fun executeBindings() {
    val couponItemDirtyFlags: Long
    // Reading and clearing the flags in one locked step means bits raised during binding survive
    // for the next pass instead of being wiped.
    synchronized(this) {
      couponItemDirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }

    if (couponItemDirtyFlags.and(0x2L) != 0L) {
      // listeners
      mIconImage.setOnClickListener(callback3)
      mIconVideo.setOnClickListener(callback4)
      mIconVoice.setOnClickListener(callback2)
      mIconProfileVoice.setOnClickListener(callback5)
      mLikeCount.setOnClickListener(callback1)
    }
  }

  // Reports pending work while any dirty bit is unconsumed, including 0x1 left by setCouponItem.
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Resets to 0x2 alone, dropping any pending 0x1; executeBindings never acts on 0x1, so no
      // step is skipped.
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.couponItem == variableId) {
      setCouponItem(variable as ProfileAlbumContentFragment?)
      return true
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

  // Stores the item before raising bit 0x1 and notifying observers, so the next click reads the
  // new item.
  override fun setCouponItem(item: ProfileAlbumContentFragment?) {
    mCouponItem = item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.couponItem)
    requestRebind()
  }

  override fun onItemClick(root: View, position: Int) {
    // A null coupon item makes every case do nothing.
    when (position) {
      1, 2 -> mCouponItem?.showConfirmDialog()
      3 -> mCouponItem?.let {
        // parentFragment must be an AlbumTabFragment, or the cast throws.
        val item = it.parentFragment as AlbumTabFragment
        // Toggles the input area: a tap while it is shown calls clearSearch; otherwise the area is
        // shown, the field focused and the soft keyboard opened on it.
        if (item.binding.contentLayout.visibility == View.VISIBLE) {
          item.clearSearch()
        } else {
          item.binding.contentLayout.visibility = View.VISIBLE
          item.binding.messageText.requestFocus()
          val imm = item.requireContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.showSoftInput(item.binding.messageText, 0)
        }
      }
      4 -> mCouponItem?.let {
        val item = it.parentFragment as AlbumTabFragment
        // A currentGame of 0 sends the like straight through the album view model; any other value
        // goes through SendLikeDialog instead.
        if (item.user.currentGame == 0)
          item.albumViewModel.sendLike(item.user)
        else SendLikeDialog.newInstance(item.user).show(item.parentFragmentManager, "")
      }
      5 -> mCouponItem?.let {
        val item = it.parentFragment as AlbumTabFragment
        val title: String
        val action: SerializableMap
        // The user's blocked state picks the option set: blockAction with 2 when already blocked,
        // reportActions with 1 otherwise.
        if (item.user.hasBlocked) {
          title = item.getString(tokyo.grownup.connect.R.string.title_report_block)
          action = SerializableMap(blockAction, 2)
        } else {
          title = item.getString(tokyo.grownup.connect.R.string.title_report_block)
          action = SerializableMap(reportActions, 1)
        }
        RadioDialog.newInstance("KEY_CHOOSE_REPORT_BLOCK", title, action)
            .show(item.parentFragmentManager, "")
      }
    }
  }

  companion object {
    /**
     * Maps layout view ids to slots of the bindings array; filled once in the companion init.
     */
    private val viewIdMap by lazy {
      SparseIntArray()
    }

    init {
      run {
        viewIdMap.put(emptyMessage, 6)
        viewIdMap.put(contentLayout, 7)
        viewIdMap.put(contentImage, 8)
        viewIdMap.put(comment, 9)
      }
    }
  }

  // Asks mapBindings for 10 slots, one more than the highest index 9 used by the private
  // constructor.
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap))
}
