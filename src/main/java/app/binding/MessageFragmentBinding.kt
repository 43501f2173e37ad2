/*
 * Binds the message screen's views to a SearchAlbumFragment and a MainActivity, and sends its
 * three button clicks through one onItemClick switch. The constructor maps nine views by index,
 * passes six of them to MainScreenBinding3, clears their tags and requests a first rebind with
 * only the full-rebind bit set. setMainModel and setActivity store their variable, OR a bit into
 * dirtyFlags and request a rebind. executeBindings then takes and clears the flags under the lock
 * and attaches only the listeners those bits call for. Both variables are read again at click
 * time, so a click before they are set does nothing.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.text.Editable
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.SearchAlbumFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class MessageFragmentBinding private constructor(
    view: View, os: Array<out Any?>
) : MainScreenBinding3(
    view, os[6] as TextView, os[8] as LinearLayout,
    os[4] as EditText, os[2] as RecyclerView,
    os[7] as SwipeRefreshLayout
), PositionClickListener.OnPositionClickListener {

    /**
     * mapBindings walks the view tree into a 9-slot array; views whose ids appear in
     * VIEW_ID_INDICES go to slots 6, 7 and 8, and the other slots are filled from the views'
     * binding tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, VIEW_ID_INDICES))

    // 0x1: main model changed, 0x2: activity changed, 0x4: full rebind
    var dirtyFlags: Long = -1L
    val rootLayout: LinearLayout = os[0] as LinearLayout
    val backButton: ImageView = os[1] as ImageView
    val attachButton: ImageView = os[3] as ImageView
    val sendButton: ImageView = os[5] as ImageView
    /**
     * Each callback carries the id that onItemClick switches on: 1 for back, 2 for attach, 3 for
     * send.
     */
    val attachClickCallback: PositionClickListener = PositionClickListener(this, 2)
    val sendClickCallback: PositionClickListener = PositionClickListener(this, 3)
    val backClickCallback: PositionClickListener = PositionClickListener(this, 1)

    init {
        // Clears the binding tags that mapBindings read; the root view instead holds this binding
        // under R.id.dataBinding.
        rootLayout.setTag(null)
        backButton.setTag(null)
        attachButton.setTag(null)
        sendButton.setTag(null)
        messageText.setTag(null)
        listView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Setting only 0x4 before the rebind makes the first executeBindings attach the click
        // listeners even before any variable is set.
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit remains; executeBindings zeroes every bit, so this turns false
     * after a pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity)
            return true
        }
        if (BR.mainModel == variableId) {
            setMainModel(variable as SearchAlbumFragment)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var onFocusChangeListener: KeyboardHideListener? = null
        var onTouchListener: TouchClearFocusListener? = null
        // Copies and zeroes the flags in one locked step, so a setter that ORs in a bit during
        // this pass schedules another pass instead of losing it.
        val flags = synchronized(this) {
            dirtyFlags.also { dirtyFlags = 0L }
        }
        val viewModel: SearchAlbumFragment? = mainModel
        // The listeners are created once and reused, and each pass only retargets them to the
        // current model; with a null model both locals stay null, which detaches the listeners
        // below.
        if ((flags and 0x5L != 0L)) {
            if (viewModel != null) {
                var focus = focusListener
                if (focus == null) {
                    focus = KeyboardHideListener()
                    focusListener = focus
                }

                focus.mainModel = viewModel
                onFocusChangeListener = focus
                var touch = touchListener
                if (touch == null) {
                    touch = TouchClearFocusListener()
                    touchListener = touch
                }

                touch.mainModel = viewModel
                onTouchListener = touch
            }
        }
        // Mask 0x5 matches a model change or a full rebind; an activity change alone (0x2) updates
        // no view because the activity is only read at click time.
        if (flags and 0x5L != 0L) {
            rootLayout.setOnTouchListener(onTouchListener)
            messageText.onFocusChangeListener = onFocusChangeListener
            listView.setOnTouchListener(onTouchListener)
        }

        // The click callbacks don't depend on either variable, so they are attached only on a full
        // rebind.
        if (flags and 0x4L != 0L) {
            backButton.setOnClickListener(backClickCallback)
            attachButton.setOnClickListener(attachClickCallback)
            sendButton.setOnClickListener(sendClickCallback)
        }
    }


    override fun onItemClick(
        view: View, position: Int
    ) {
        when (position) {
            1 -> {
                val viewModel = activity
                viewModel?.showUserInfo()
            }
            2 -> {
                val viewModel = mainModel
                if (viewModel != null) {
                    // Clearing focus first lets KeyboardHideListener hide the soft keyboard before
                    // the attachment dialog opens.
                    viewModel.binding.messageText.clearFocus()
                    val title = viewModel.getString(R.string.title_select_attachment)
                    RadioDialog.newInstance(
                        "KEY_CHOOSE_ATTACHMENT",
                        title,
                        SerializableMap(SelectOptions.mediaSources, 0)
                    ).show(viewModel.parentFragmentManager, "")
                }
            }
            3 -> {
                val viewModel = mainModel
                if (viewModel != null) {
                    val text: Editable = viewModel.binding.messageText.text
                    // Blank or whitespace-only input is not sent; otherwise the text is read again
                    // as a String and sent together with the fragment's selected album.
                    if (!text.isBlank()) {
                        val viewModel2 = viewModel.messageViewModel
                        val album = viewModel.selectedItem
                        val comment: String = viewModel.binding.messageText.text.toString()
                        viewModel2.sendText(comment, album)
                    }
                }
            }
        }
    }

    /**
     * Marks bit 0x2 and notifies observers of BR.activity; as noted above, this bit alone changes
     * no listener.
     */
    override fun setActivity(activity: MainActivity) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    /**
     * Marks bit 0x1, so the next pass retargets or detaches the focus and touch listeners.
     */
    override fun setMainModel(mainModel: SearchAlbumFragment) {
        this.mainModel = mainModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.mainModel)
        requestRebind()
    }

    /**
     * Hides the soft keyboard when the watched view loses focus, using the model's context;
     * mainModel must be assigned before the first focus change or the lateinit access throws.
     */
    class KeyboardHideListener : View.OnFocusChangeListener {
        lateinit var mainModel: SearchAlbumFragment

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val manager =
                    mainModel.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
    /**
     * On ACTION_DOWN on the root layout or the list, clears focus from messageText, which in turn
     * fires KeyboardHideListener; returning false leaves the touch to the view's normal handling,
     * such as list scrolling.
     */
    class TouchClearFocusListener : View.OnTouchListener {
        lateinit var mainModel: SearchAlbumFragment

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mainModel.binding.messageText.clearFocus()
                }
            }

            return false
        }
    }
    /**
     * Cached listener instances, created on the first pass that has a model and kept for later
     * passes.
     */
    var focusListener: KeyboardHideListener? = null
    var touchListener: TouchClearFocusListener? = null
    companion object {
        /**
         * Maps the ids of views that have no binding tag to their slots in the array that
         * mapBindings fills.
         */
        val VIEW_ID_INDICES = SparseIntArray().also {
            it.put(R.id.header, 6)
            it.put(R.id.swipeRefreshLayout, 7)
            it.put(R.id.messageForm, 8)
        }
    }
}
