/*
 * Binds a chat screen layout to an AlbumTabFragment and a MainActivity, and sends every click to
 * one onItemClick dispatcher keyed by small integer ids. Each clickable view has its own
 * PositionClickListener carrying an id. onItemClick turns that id into a tab switch, a navigation
 * call, the attachment dialog or a text send. Setters record what changed in dirtyFlags and
 * request a rebind, and executeBindings later reads and clears those flags under the same lock
 * before attaching listeners. The message field's focus listener hides the soft keyboard when the
 * field loses focus.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.ui.AlbumTabFragment

/**
 * The view array comes from mapBindings. Slots 3, 4, 5, 7, 9 and 11 go to the superclass, and init
 * reads the rest.
 */
class ChatInputBinding private constructor(view: View, os: Array<Any?>) : MainScreenBinding(view, os[9] as TextView, os[11] as LinearLayout, os[7] as EditText, os[3] as ImageView, os[4] as ImageView, os[5] as ImageView), PositionClickListener.OnPositionClickListener {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewsWithIds))

    var focusListener: InputFocusListener? = null
    private val value get() = fragment
    private val localActivity get() = activity
    private val MainScreenBinding.messageText get() = inputField
    private val tab0Button get() = menuIcon
    private val tab1Button get() = closeIcon
    private val tab2Button get() = searchIcon
    /**
     * Bit 0x1 marks a fragment change, 0x2 an activity change and 0x4 a full rebind. init replaces
     * the starting -1 with 0x4.
     */
    var dirtyFlags: Long = -1

    val rootLayout: LinearLayout
    val backButton: ImageView
    val menuButton: ImageView
    val attachButton: ImageView
    val sendButton: ImageView
    val tab0Listener: PositionClickListener
    val tab1Listener: PositionClickListener
    val backListener: PositionClickListener
    val menuListener: PositionClickListener
    val focusClearListener: PositionClickListener
    val attachListener: PositionClickListener
    val sendListener: PositionClickListener
    val tab2Listener: PositionClickListener

    init {
        val layout = os[10] as FrameLayout
        rootLayout = os[0] as LinearLayout
        backButton = os[1] as ImageView
        menuButton = os[2] as ImageView
        attachButton = os[6] as ImageView
        sendButton = os[8] as ImageView
        // Each id given here is a sourceId that onItemClick switches on, so an id must match its
        // branch there.
        tab0Listener = PositionClickListener(this, 4)
        tab1Listener = PositionClickListener(this, 5)
        backListener = PositionClickListener(this, 2)
        menuListener = PositionClickListener(this, 3)
        focusClearListener = PositionClickListener(this, 1)
        attachListener = PositionClickListener(this, 7)
        sendListener = PositionClickListener(this, 8)
        tab2Listener = PositionClickListener(this, 6)
        rootLayout.setTag(null)
        backButton.setTag(null)
        menuButton.setTag(null)
        attachButton.setTag(null)
        sendButton.setTag(null)
        messageText.setTag(null)
        tab0Button.setTag(null)
        tab1Button.setTag(null)
        tab2Button.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Setting only 0x4 makes the first executeBindings attach every click listener and set the
        // focus listener.
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    class InputFocusListener : View.OnFocusChangeListener {
        lateinit var value: AlbumTabFragment

        /**
         * value must be assigned before the first focus change, because reading an unset lateinit
         * property throws.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = value
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * The flags are copied and zeroed inside the lock, so changes made while binding stay pending
     * for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val value = value
        var inputFocusListener: InputFocusListener? = null
        // The mask 0x5 covers a fragment change or a full rebind. One listener object is reused
        // across passes, and only its fragment is replaced.
        if ((dirtyFlags and 0x5L) != 0L && value != null) {
            inputFocusListener = this.focusListener
            if (inputFocusListener == null) {
                inputFocusListener = InputFocusListener()
                this.focusListener = inputFocusListener
            }
            inputFocusListener.value = value
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.focusClearListener)
            backButton.setOnClickListener(this.backListener)
            menuButton.setOnClickListener(this.menuListener)
            attachButton.setOnClickListener(this.attachListener)
            sendButton.setOnClickListener(this.sendListener)
            tab0Button.setOnClickListener(this.tab0Listener)
            tab1Button.setOnClickListener(this.tab1Listener)
            tab2Button.setOnClickListener(this.tab2Listener)
        }
        // With a null fragment, inputFocusListener is still null here, so any earlier focus
        // listener is removed from the field.
        if ((dirtyFlags and 0x5L) != 0L) {
            this.messageText.onFocusChangeListener = inputFocusListener
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * This sets only 0x2, and executeBindings has no step for that bit alone. The activity is read
     * through localActivity when a click arrives.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    /**
     * Setting 0x1 makes the next pass point the focus listener at the new fragment.
     */
    override fun setFragment(viewModel: AlbumTabFragment?) {
        this.fragment = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.fragment)
        requestRebind()
    }

    /**
     * Ids 4 to 6 select tabs 0 to 2, ids 2 and 3 call the activity, 7 opens the attachment
     * chooser, 8 sends and 1 clears focus. A branch does nothing when its fragment or activity is
     * null.
     */
    override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            4 -> {
                val viewModel = value
                viewModel?.selectTab(0)
            }
            5 -> {
                val viewModel = value
                viewModel?.selectTab(1)
            }
            6 -> {
                val viewModel = value
                viewModel?.selectTab(2)
            }
            2 -> {
                // Back
                val activity = localActivity
                activity?.navigateBack()
            }
            3 -> {
                val activity = localActivity
                activity?.showUserInfo()
            }
            7 -> {
                // Attach dialog
                val viewModel = value
                // Clearing focus first fires the focus listener, which hides the keyboard before
                // the dialog opens.
                viewModel?.let { v ->
                    v.binding.messageText.clearFocus()
                    val title = v.getString(R.string.title_select_attachment)
                    RadioDialog.newInstance("KEY_CHOOSE_ATTACHMENT", title, SerializableMap(SelectOptions.mediaSources, 0)).show(v.parentFragmentManager, "")
                }
            }
            8 -> {
                // Send
                val viewModel = value
                viewModel?.let { v ->
                    val text = v.binding.messageText.text
                    // Text made only of spaces counts as blank and is not sent. Otherwise the
                    // field's full text, spaces included, is passed with the fragment's user.
                    if (!text.isBlank()) {
                        val mediaVm = v.getMediaViewModel()
                        val user = v.getUser()
                        mediaVm.sendText(v.binding.messageText.text.toString(), user)
                    }
                }
            }
            // Id 1 comes from a click on the root layout, so a tap outside the field drops its
            // focus and hides the keyboard.
            1 -> {
                // Clear input focus
                val viewModel = this.value
                viewModel?.let { v ->
                    v.binding.messageText.clearFocus()
                }
            }
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the activity and fragment variable ids.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.fragment == variableId) {
            setFragment(variable as AlbumTabFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Views with these ids are placed at indices 9, 10 and 11 of the array that mapBindings
         * returns.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(R.id.header, 9)
            viewsWithIds.put(R.id.childContainer, 10)
            viewsWithIds.put(R.id.messageForm, 11)
        }
    }
}
