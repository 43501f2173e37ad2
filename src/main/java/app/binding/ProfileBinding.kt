/*
 * Binds a profile screen to a ProfileFragment held as the view model, routing taps on seven views
 * and focus changes on the search input. Each tappable view carries a numbered
 * PositionClickListener, and onItemClick switches on that number. The cases open the message form,
 * hand typed text to the next fragment, or drop search focus. executeBindings consumes dirty flags
 * under the object's lock. Bit 0x2 attaches click listeners, and either bit 0x1 or 0x2 refreshes
 * the focus listener from the current view model. The fragment's registered flag decides which
 * fragment replaces the container.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.events2.PositionClickListener
import app.ui.ProfileFragment
import app.ui.ProfileFragment3
import app.ui.RegisterFragment
import tokyo.grownup.connect.R.id.*

class ProfileBinding

  /**
   * Slots 0 to 4 and 7 become private views here, while slots 5, 6, 8, 9 and 11 to 14 go to
   * RecyclerScreenBinding; slots 8 to 14 are found through viewIdMap.
   */
  private constructor(
    root: View,
    bindings: Array<Any>
  ) : RecyclerScreenBinding(root, bindings[11] as TextView, bindings[5] as RelativeLayout,
      bindings[8] as TextView, bindings[14] as LinearLayout, bindings[6] as EditText,
      bindings[9] as ImageView, bindings[13] as RecyclerView, bindings[12] as TextView),
      PositionClickListener.OnPositionClickListener {

  // Starts with every bit set, but init lowers it to 0x2 before the first rebind.
  private var mDirtyFlags = -1L

  private val menuLayout: LinearLayout

  private val profileImage: ImageView

  private val scrollView: NestedScrollView

  private val messageLayout: LinearLayout

  private val contentLayout: ConstraintLayout

  private val imageButton: ImageView

  // Created on the first bind that has a view model and reused afterwards; later binds only update
  // its viewModel field.
  private var mFocusListener: FocusChangeListener? = null

  private val callback6: PositionClickListener
  private val callback7: PositionClickListener
  private val callback4: PositionClickListener
  private val callback5: PositionClickListener
  private val callback2: PositionClickListener
  private val callback3: PositionClickListener
  private val callback1: PositionClickListener

  // Reads and writes the inherited viewModel field, so setViewModel and the base class see the
  // same fragment.
  private var mViewModel: ProfileFragment?
    get() = viewModel
    set(value) { viewModel = value }

  // These aliases let onItemClick call the search input messageText and the footer messageForm,
  // both here and on the fragment's own binding.
  private val RecyclerScreenBinding.messageText get() = searchInput

  private val RecyclerScreenBinding.messageForm get() = footerLayout

  init {
    toolbarLayout.tag = null
    menuLayout = bindings[0] as LinearLayout
    menuLayout.tag = null
    profileImage = bindings[1] as ImageView
    profileImage.tag = null
    scrollView = bindings[2] as NestedScrollView
    scrollView.tag = null
    messageLayout = bindings[3] as LinearLayout
    messageLayout.tag = null
    contentLayout = bindings[4] as ConstraintLayout
    contentLayout.tag = null
    imageButton = bindings[7] as ImageView
    imageButton.tag = null
    // messageText here is this binding's searchInput, reached through the extension above.
    messageText.tag = null
    root.setTag(tokyo.grownup.connect.R.id.dataBinding, this)

    // Each callback's number is the onItemClick case for its view; e.g. callback6 is set on
    // toolbarLayout, so a toolbar tap runs case 6 and opens the message form.
    callback6 = PositionClickListener(this, 6)
    callback7 = PositionClickListener(this, 7)
    callback4 = PositionClickListener(this, 4)
    callback5 = PositionClickListener(this, 5)
    callback2 = PositionClickListener(this, 2)
    callback3 = PositionClickListener(this, 3)
    callback1 = PositionClickListener(this, 1)
    synchronized(this) {
      // Setting only 0x2 makes the first executeBindings attach every click listener. Because 0x2
      // also falls inside 0x3, that pass installs the focus listener too.
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  override fun executeBindings() {
    val recyclerScreenDirtyFlags: Long
    synchronized(this) {
      recyclerScreenDirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }

    val viewModel = mViewModel
    // Stays null when the view model is null. For example, setViewModel(null) raises 0x1, 0x1 and
    // 0x3 is nonzero, and the step below clears messageText's focus listener.
    var focusChangeListener: FocusChangeListener? = null

    if (recyclerScreenDirtyFlags.and(0x3L) != 0L && viewModel != null) {
      if (this.mFocusListener == null) {
        focusChangeListener = FocusChangeListener()
        this.mFocusListener = focusChangeListener
      } else
        focusChangeListener = this.mFocusListener

      // The listener reads its view model only when focus changes, so pointing it at the current
      // fragment is enough after setViewModel.
      focusChangeListener!!.viewModel = viewModel
    }

    if (recyclerScreenDirtyFlags.and(0x2L) != 0L) {
      // listeners
      toolbarLayout.setOnClickListener(callback6)
      menuLayout.setOnClickListener(callback1)
      profileImage.setOnClickListener(callback2)
      scrollView.setOnClickListener(callback3)
      messageLayout.setOnClickListener(callback4)
      contentLayout.setOnClickListener(callback5)
      imageButton.setOnClickListener(callback7)
    }

    if (recyclerScreenDirtyFlags.and(0x3L) != 0L) {
      // field
      messageText.onFocusChangeListener = focusChangeListener
    }
  }

  override fun onItemClick(root: View, position: Int) {
    // Every case does nothing while the view model is null.
    when (position) {
      2 -> mViewModel?.let {
        // The registered branch commits its own transaction and returns from onItemClick, so only
        // the unregistered transaction reaches the commit below. Either way the container gets a
        // fragment with an empty message.
        val transaction = if (it.registered) {
          val manager = it.parentFragmentManager
          val transaction = manager.beginTransaction()
          val fragment = ProfileFragment3.Factory.newInstance("")
          transaction.replace(tokyo.grownup.connect.R.id.container, fragment)
          transaction.commit()
          return
        } else {
          val manager = it.parentFragmentManager
          val transaction = manager.beginTransaction()
          val fragment = RegisterFragment.Factory.newInstance("")
          transaction.replace(tokyo.grownup.connect.R.id.container, fragment)
          transaction
        }
        transaction.commit()
      }
      6 -> mViewModel?.let {
        // Swaps the toolbar for the message form, then focuses the input and opens the soft
        // keyboard on it.
        it.binding.toolbarLayout.visibility = View.GONE
        it.binding.messageForm.visibility = View.VISIBLE
        it.binding.messageText.requestFocus()
        val imm = it.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(it.binding.messageText, 0)
      }
      7 -> mViewModel?.let {
        // A message that is empty or only whitespace stops here and leaves the screen unchanged.
        if (it.binding.messageText.text.isBlank())
          return
        // The typed text is passed on: registered users go to ProfileFragment3, others to
        // RegisterFragment.
        if (it.registered) {
          val manager = it.parentFragmentManager
          val transaction = manager.beginTransaction()
          val fragment = ProfileFragment3.Factory.newInstance(it.binding.messageText.text.toString())
          transaction.replace(tokyo.grownup.connect.R.id.container, fragment)
          transaction.commit()
        } else {
          val manager = it.parentFragmentManager
          val transaction = manager.beginTransaction()
          val fragment = RegisterFragment.Factory.newInstance(it.binding.messageText.text.toString())
          transaction.replace(tokyo.grownup.connect.R.id.container, fragment)
          transaction.commit()
        }
      }
      // Taps on the menu, scroll view, message layout and content layout only drop search focus.
      1, 3, 4, 5 ->
        mViewModel?.clearSearchFocus()
    }
  }

  companion object {
    /**
     * Maps seven layout ids to slots 8 to 14 of the bindings array; filled once in the companion
     * init.
     */
    private val viewIdMap by lazy {
      SparseIntArray()
    }

    init {
      run {
        viewIdMap.put(headerTitle, 8)
        viewIdMap.put(profileImage, 9)
        viewIdMap.put(nickname, 10)
        viewIdMap.put(ageAndAddress, 11)
        viewIdMap.put(selfIntroduction, 12)
        viewIdMap.put(recyclerView, 13)
        viewIdMap.put(messageForm, 14)
      }
    }
  }

  // 15 slots cover indices 0 to 14 used by the private constructor.
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIdMap))

  // True while any dirty bit is unconsumed, including 0x1 left by setViewModel.
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Resetting to 0x2 alone still reruns the focus-listener step, which tests 0x3.
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (BR.viewModel == variableId) {
      setViewModel(variable as ProfileFragment?)
      return true
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

  // Stores the fragment first, then raises bit 0x1 so the next executeBindings points the focus
  // listener at it.
  override fun setViewModel(viewModel: ProfileFragment?) {
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.viewModel)
    requestRebind()
  }

  // Hides the soft keyboard when the field loses focus and does nothing when it gains focus.
  class FocusChangeListener : View.OnFocusChangeListener {

    var viewModel: ProfileFragment? = null

    override fun onFocusChange(v: View, hasFocus: Boolean) {
      // viewModel is non-null whenever this listener is attached, because executeBindings attaches
      // it only after assigning a non-null view model.
      viewModel!!.apply {
        if (!hasFocus) {
          val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
              as InputMethodManager
          imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
      }
    }
  }
}
