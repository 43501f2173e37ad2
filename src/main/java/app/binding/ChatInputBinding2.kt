/*
 * Binds the chat composition screen's views to a MessageFragment and a MainActivity by wiring
 * click, touch and focus listeners. The views come from an array built by
 * ViewDataBinding.mapBindings, split between the MainScreenBinding2 superclass and fields declared
 * here. Setters record what changed in dirtyFlags (1 for the model, 2 for the activity, 4 for a
 * full rebind) and request a rebind, and executeBindings then reads and clears those bits and
 * installs listeners. Each click goes through a PositionClickListener that hands its event id back
 * to onItemClick, which works on the fragment's binding, view models and fragment managers.
 * Holding the microphone starts a recording, and a StopRecordingTask reposted on the fragment's
 * handler ends it.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.Manifest
import android.content.Context
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogFragment
import app.dialog.MessageTemplateDialog
import app.dialog.RadioDialog
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.MessageFragment
import app.ui.SendLocationFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * These aliases over MainScreenBinding2 properties let the click and listener code below reach the
 * same views under these names, and each getter just returns the underlying property.
 */
private val MainScreenBinding2.messageText get() = searchInput
private val MainScreenBinding2.miniProfileLayout get() = searchContainer
private val MainScreenBinding2.expandForm get() = linearContainer
private val MainScreenBinding2.recordingLayout get() = footerContainer
private val MainScreenBinding2.recordingCaption get() = labelTwo

/**
 * Binding for composition of chat
 */
class ChatInputBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : MainScreenBinding2(
    root,
    bindings[6] as ImageView,
    bindings[5] as ImageView,
    bindings[13] as ImageView,
    bindings[18] as LinearLayout,
    bindings[15] as TextView,
    bindings[7] as EditText,
    bindings[16] as RelativeLayout,
    bindings[17] as TextView,
    bindings[20] as TextView,
    bindings[19] as RelativeLayout,
    bindings[3] as RecyclerView
), OnPositionClickListener {

    /**
     * The listeners are created on the first model rebind and reused afterwards, and
     * executeBindings only swaps their viewModel.
     */
    var focusListener: FocusListener? = null
    var recordTouchListener: RecordTouchListener? = null
    var clearTouchListener: ClearFocusTouchListener? = null
    /**
     * Bit set of pending changes, where 1 means model, 2 means activity and 4 means everything.
     * The initial -1 is overwritten with 4 in the second init block before the constructor
     * returns.
     */
    var dirtyFlags: Long = -1

    /**
     * Each cast throws ClassCastException if the view at that slot of the bindings array has
     * another type.
     */
    val rootLayout: LinearLayout = bindings[0] as LinearLayout
    val backImage: ImageView = bindings[1] as ImageView
    val templateImage: ImageView = bindings[10] as ImageView
    val locationImage: ImageView = bindings[11] as ImageView
    val attachmentImage: ImageView = bindings[12] as ImageView
    val userInfoImage: ImageView = bindings[2] as ImageView
    val profileImage: ImageView = bindings[4] as ImageView
    val sendImage: ImageView = bindings[8] as ImageView
    val micImage: ImageView = bindings[9] as ImageView

    init {
        // The header view is only type-checked, it is not kept in a field
        bindings[14] as RelativeLayout
        // Clears the tags these views carried in the inflated layout, then stores this binding on
        // the root under R.id.dataBinding, where the data binding library looks it up for the
        // view.
        imageOne.setTag(null)
        imageTwo.setTag(null)
        imageThree.setTag(null)
        rootLayout.setTag(null)
        backImage.setTag(null)
        templateImage.setTag(null)
        locationImage.setTag(null)
        attachmentImage.setTag(null)
        userInfoImage.setTag(null)
        profileImage.setTag(null)
        sendImage.setTag(null)
        micImage.setTag(null)
        messageText.setTag(null)
        recyclerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Each callback passes its number to onItemClick as the event id. executeBindings decides
     * which view gets which callback, so mCallback5 on imageOne, for example, triggers the
     * expand-form toggle.
     */
    val mCallback3: PositionClickListener = PositionClickListener(this, 3)
    val mCallback7: PositionClickListener = PositionClickListener(this, 7)
    val mCallback5: PositionClickListener = PositionClickListener(this, 5)
    val mCallback1: PositionClickListener = PositionClickListener(this, 1)
    val mCallback9: PositionClickListener = PositionClickListener(this, 9)
    val mCallback6: PositionClickListener = PositionClickListener(this, 6)
    val mCallback8: PositionClickListener = PositionClickListener(this, 8)
    val mCallback2: PositionClickListener = PositionClickListener(this, 2)
    val mCallback4: PositionClickListener = PositionClickListener(this, 4)
    val mCallback10: PositionClickListener = PositionClickListener(this, 10)

    /**
     * Kotlin runs initializers in textual order, so this block runs after the callback fields are
     * assigned, and flag 4 makes the first executeBindings attach all click listeners.
     */
    init {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Resets to flag 4 alone. Because 4 and 5 share that bit, the next pass rebinds both the click
     * callbacks and the model listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true only for the two variables this layout declares, so generic setVariable calls
     * reach the typed setters, and any other id gets false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.model == variableId) {
            setModel(variable as MessageFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Maps ids of views without binding expressions to their slots in the bindings array.
         * mapBindings fills slots 14 to 20 from these ids.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 14)
            sViewsWithIds.put(R.id.headerTitle, 15)
            sViewsWithIds.put(R.id.miniProfileLayout, 16)
            sViewsWithIds.put(R.id.miniProfileText, 17)
            sViewsWithIds.put(R.id.expandForm, 18)
            sViewsWithIds.put(R.id.recordingLayout, 19)
            sViewsWithIds.put(R.id.recordingCaption, 20)
        }
    }

    /**
     * Builds the 21-slot array for the view hierarchy and hands it to the private constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 21, null, sViewsWithIds))

    /**
     * Applies the pending click, touch and focus listeners
     */
    public override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks a fresh change for the next pass instead of being lost.
        var currentDirtyFlags = 0L
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = this.model
        // Bits 1 and 4 select the model listeners. For example, after only setActivity the flags
        // are 2, and since 2 and 5 is 0 and 2 and 4 is 0, nothing is rebound; the activity is read
        // at click time.
        val modelDirtyFlags = currentDirtyFlags and 5L
        var focusListenerModel: FocusListener? = null
        var recordTouchListenerModel: RecordTouchListener? = null
        var clearTouchListenerModel: ClearFocusTouchListener? = null

        // With a null model the three locals stay null, and the block at the end of the method
        // then removes the touch and focus listeners.
        if (modelDirtyFlags != 0L && model != null) {
            focusListenerModel = focusListener ?: FocusListener().also { focusListener = it }
            focusListenerModel.viewModel = model

            recordTouchListenerModel =
                recordTouchListener ?: RecordTouchListener().also { recordTouchListener = it }
            recordTouchListenerModel.viewModel = model

            clearTouchListenerModel =
                clearTouchListener ?: ClearFocusTouchListener().also { clearTouchListener = it }
            clearTouchListenerModel.viewModel = model
        }

        // Click callbacks depend on neither variable, so they are attached only on a full rebind.
        if (currentDirtyFlags and 4L != 0L) {
            this.imageOne.setOnClickListener(mCallback5)
            this.imageTwo.setOnClickListener(mCallback4)
            this.backImage.setOnClickListener(mCallback1)
            this.templateImage.setOnClickListener(mCallback8)
            this.locationImage.setOnClickListener(mCallback9)
            this.attachmentImage.setOnClickListener(mCallback10)
            this.userInfoImage.setOnClickListener(mCallback2)
            this.profileImage.setOnClickListener(mCallback3)
            this.sendImage.setOnClickListener(mCallback6)
            this.micImage.setOnClickListener(mCallback7)
        }
        if (modelDirtyFlags != 0L) {
            // The same ClearFocusTouchListener serves the root layout and the message list, so
            // touching either one drops focus from the message field.
            this.imageThree.setOnTouchListener(recordTouchListenerModel)
            this.rootLayout.setOnTouchListener(clearTouchListenerModel)
            this.messageText.onFocusChangeListener = focusListenerModel
            this.recyclerView.setOnTouchListener(clearTouchListenerModel)
        }
    }

    /**
     * Dispatches on the event id and reads model and activity at click time, so a null variable
     * turns the matching clicks into no-ops.
     */
    override fun onItemClick(view: View, eventId: Int) {
        when (eventId) {
            //back
            1 -> activity?.navigateBack()

            //showUserInfo
            2 -> activity?.showUserInfo()

            //showUserProfile
            3 -> model?.let { messageFragment ->
                (messageFragment.activity as MainActivity).showUserProfile(
                    messageFragment.messageTemplate
                )
            }

            //toggleVisibility
            4 -> model?.let { messageFragment ->
                messageFragment.binding.let { msgInputBinding ->
                    msgInputBinding.miniProfileLayout.visibility =
                        if (msgInputBinding.miniProfileLayout.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                }
            }

            // If both the expand form and the recording layout are hidden, this shows the form and
            // turns imageOne 180 degrees. Otherwise it hides both and resets the rotation to 0.
            5 -> model?.let { messageFragment ->
                val msgBinding2 = messageFragment.binding
                msgBinding2.imageOne.rotation = if (msgBinding2.expandForm.visibility != View.VISIBLE &&
                    msgBinding2.recordingLayout.visibility != View.VISIBLE
                ) {
                    msgBinding2.expandForm.visibility = View.VISIBLE
                    180F
                } else {
                    msgBinding2.expandForm.visibility = View.GONE
                    msgBinding2.recordingLayout.visibility = View.GONE
                    0F
                }
            }

            //callback 6
            6 -> model?.let { messageFragment ->
                if (messageFragment.binding.messageText.text.isBlank()) {
                    // This return leaves onItemClick itself, so a blank or whitespace-only message
                    // sends nothing.
                    return
                }
                messageFragment.voiceViewModel.sendText(
                    messageFragment.binding.messageText.text.toString(),
                    messageFragment.messageTemplate
                )
            }

            //callback 7
            7 -> model?.let { messageFragment ->
                messageFragment.binding.messageText.clearFocus()
                // Passes the RECORD_AUDIO permission to the fragment's galleryLauncher after
                // dropping focus from the message field.
                messageFragment.galleryLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }

            //callback 8
            8 -> model?.let { messageFragment ->
                messageFragment.binding.messageText.clearFocus()
                // The template dialog opens only when the template list has exactly 3 entries. A
                // null list counts as -1 and, like any other size, shows the common error dialog.
                val fragment = if ((messageFragment.loginViewModel.value.messageTemplate.value
                        ?.size ?: -1) == 3
                ) {
                    MessageTemplateDialog.Factory.newInstance()
                } else {
                    AlertDialogFragment.AlertDialogFactory.newInstance(messageFragment.getString(R.string.error_common))
                }
                fragment.show(messageFragment.parentFragmentManager, "")
            }

            //callback 9
            9 -> model?.let { messageFragment ->
                messageFragment.binding.messageText.clearFocus()
                val mainActiv = messageFragment.activity as MainActivity
                // Uses add rather than replace, so SendLocationFragment is stacked over the
                // current fragment and back navigation pops it.
                mainActiv.supportFragmentManager.beginTransaction().run {
                    this.add(
                        R.id.container, SendLocationFragment.newInstance(
                            messageFragment.messageTemplate
                        )
                    )
                        .addToBackStack("MainActivity")
                        .commit()
                }
            }

            //callback 10
            10 -> model?.let { messageFragment ->
                RadioDialog.RadioDialogFactory.newInstance(
                    "KEY_CHOOSE_ATTACHMENT",
                    messageFragment.getString(R.string.title_select_attachment),
                    SerializableMap(SelectOptions.mediaSources, 0)
                )
                    .show(messageFragment.parentFragmentManager, "")
            }
        }
    }

    /**
     * Indicate that there are pending bindings
     */
    override fun hasPendingBindings(): Boolean {
        // Stays true while any of bits 1, 2 or 4 is set, that is, until executeBindings consumes
        // them.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assign activity class
     *
     * @param activity Assign MainActivity
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(BR.activity)
        super.requestRebind()
    }

    /**
     * Bit 1 set here passes the 5 mask in executeBindings, which refreshes the viewModel of all
     * three cached listeners.
     */
    override fun setModel(model: MessageFragment?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * Focus listener for the message input: hides the soft keyboard when focus is lost
     * and hides the recording layout when focus is gained
     *
     * @property viewModel Receive the message fragment
     */
    class FocusListener : View.OnFocusChangeListener {
        /**
         * executeBindings assigns this before attaching the listener, and the !! in onFocusChange
         * throws if it is still null.
         */
        var viewModel: MessageFragment? = null

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val model = viewModel!!
            if (!hasFocus) {
                val imm =
                    model.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } else {
                model.binding.recordingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Touch listener that clears the focus of the message input on touch down
     *
     * @property viewModel Receive the message fragment
     */
    class ClearFocusTouchListener : View.OnTouchListener {
        var viewModel: MessageFragment? = null

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val model = viewModel!!
            // Returning false leaves the touch unconsumed, so the view under it, such as the
            // message list, still handles it.
            if (event.action == MotionEvent.ACTION_DOWN) {
                model.binding.messageText.clearFocus()
            }
            return false
        }
    }

    /**
     * View model, listener implementation for microphone ImageView touch event
     *
     * @property viewModel Receive the message fragment
     */
    class RecordTouchListener : View.OnTouchListener {
        var viewModel: MessageFragment? = null

        /**
         * Start, stops the recording of voice message when the user touches the ImageView
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val model = viewModel!!
            // Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP reaches
            // this listener. Other actions return false.
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    model.wavRecorder.startRecording()
                    // A fresh counter starting at 0 is created on each press and shared with the
                    // task, which is stored on the fragment and posted at once.
                    val taskState = kotlin.jvm.internal.Ref.IntRef()
                    val task = StopRecordingTask(8, taskState, model)
                    model.stopRecordingTask = task
                    model.handler.post(task)
                    model.binding.recordingCaption.text =
                        model.getString(R.string.caption_now_recording2)
                    model.binding.recordingCaption.setTextColor(androidx.core.content.ContextCompat.getColor(model.requireContext(), R.color.red4))
                    model.binding.imageThree.setImageResource(R.drawable.ic_stop_record)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (model.binding.recordingLayout.visibility == View.VISIBLE) {
                        model.stopRecording()
                    }
                    false
                }
                else -> false
            }
        }
    }
}

/**
 * Runs on the fragment's handler while the microphone button is held: counts the recording time in
 * tenths of a second in [elapsed] and ends the recording at 15 seconds, the limit the other voice
 * recorders keep. [id] only tells this task apart from the other recording tasks.
 */
private class StopRecordingTask(val id: Int, val elapsed: kotlin.jvm.internal.Ref.IntRef, val fragment: MessageFragment) : Runnable {
    override fun run() {
        // The check reads the count before incrementing, so runs see 0, 1, 2 and so on. The stop
        // happens on the run that sees 150, after 150 delays of 100 ms.
        if (elapsed.element++ >= 150) fragment.stopRecording() else fragment.handler.postDelayed(this, 100)
    }
}
