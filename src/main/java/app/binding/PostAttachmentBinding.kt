/*
 * Binds an album-posting form's views to a PostAlbumFragment and sends five clickable views
 * through one onItemClick switch. The constructor maps eleven views by index, passes eight of them
 * to InputFormBinding, clears tags and requests a rebind with only the full-rebind bit.
 * setViewModel stores the fragment, ORs in 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, attaches click listeners on a full rebind, and sets a
 * keyboard-hiding focus listener on inputField when either bit is set. The click handlers read the
 * fragment at click time and choose a launcher or dialog from its postType and videoPath.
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
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.activity.result.ActivityResultLauncher
import app.dialog.ConfirmDialogFragment
import app.events2.PositionClickListener
import app.ui.PostAlbumFragment
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class PostAttachmentBinding private constructor(
    view: View, os: Array<out Any?>
) : InputFormBinding(
    view, os[2] as ImageView, os[9] as RelativeLayout,
    os[6] as TextView, os[4] as EditText, os[10] as TextView,
    os[3] as ImageView, os[8] as ImageView, os[7] as ImageView
), PositionClickListener.OnPositionClickListener {

    /**
     * mapBindings fills an 11-slot array; views whose ids appear in VIEW_ID_INDICES go to slots 7
     * to 10, the rest come from their binding tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, VIEW_ID_INDICES))

    // 0x1: view model changed, 0x2: full rebind
    var dirtyFlags: Long = -1L

    val rootLayout3: LinearLayout = os[1] as LinearLayout

    val postButton: TextView = os[5] as TextView
    /**
     * Ids switched on in onItemClick, by view: rootLayout3 → 1, imageView → 2, actionIcon → 3,
     * postButton → 4, titleText → 5.
     */
    val recordAudioCallback: PositionClickListener = PositionClickListener(this, 3)
    val confirmPostCallback: PositionClickListener = PositionClickListener(this, 4)
    val clearFocusCallback: PositionClickListener = PositionClickListener(this, 1)
    val pickFileCallback: PositionClickListener = PositionClickListener(this, 2)
    val backCallback: PositionClickListener = PositionClickListener(this, 5)

    init {
        imageView.setTag(null)
        titleText.setTag(null)
        inputField.setTag(null)
        actionIcon.setTag(null)
        (os[0] as ScrollView).setTag(null)
        rootLayout3.setTag(null)
        postButton.setTag(null)
        // The root view holds this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        // Setting only 0x2 before the rebind makes the first pass attach the click listeners even
        // before a view model is set.
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as PostAlbumFragment)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val onFocusChangeListener: KeyboardHideListener?
        val flags = synchronized(this) {
            dirtyFlags.also { dirtyFlags = 0L }
        }
        val viewModel: PostAlbumFragment? = this.viewModel
        // The listener is created once and only retargeted to the current model; with no model the
        // local stays null and the focus listener is detached below.
        if (flags and 0x3L != 0L && viewModel != null) {
            var listener = focusListener
            if (listener == null) {
                listener = KeyboardHideListener()
                focusListener = listener
            }

            listener.viewModel = viewModel
            onFocusChangeListener = listener
        } else onFocusChangeListener = null

        // The click callbacks don't depend on the view model, so they are attached only on a full
        // rebind.
        if (flags and 0x2L != 0L) {
            imageView.setOnClickListener(pickFileCallback)
            titleText.setOnClickListener(backCallback)
            actionIcon.setOnClickListener(recordAudioCallback)
            rootLayout3.setOnClickListener(clearFocusCallback)
            postButton.setOnClickListener(confirmPostCallback)
        }

        // Either bit reassigns inputField's focus listener, so setting a model swaps the
        // retargeted listener in.
        if (flags and 0x3L != 0L) {
            inputField.onFocusChangeListener = onFocusChangeListener
        }
    }

    override fun onItemClick(view: View, position: Int) {
        when (position) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.binding.inputField.clearFocus()
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val uri: Any
                    val launcher: ActivityResultLauncher<*>
                    // postType picks what to launch: 1 uses cameraLauncher with the application's
                    // imageUri, 2 uses videoLauncher with videoUri, 3 uses audioLauncher with the
                    // RECORD_AUDIO permission name; any other value returns without launching.
                    when (viewModel.postType) {
                        1 -> {
                            uri = (viewModel.requireActivity().application as MyApplication).imageUri
                            launcher = viewModel.cameraLauncher
                        }
                        2 -> {
                            uri = (viewModel.requireActivity().application as MyApplication).videoUri
                            launcher = viewModel.videoLauncher
                        }
                        3 -> {
                            uri = "android.permission.RECORD_AUDIO"
                            launcher = viewModel.audioLauncher
                        }
                        else -> return
                    }

                    (launcher as ActivityResultLauncher<Any>).launch(uri)
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val launcher: ActivityResultLauncher<String> = viewModel.imageLauncher
                    // Only postTypes 1 and 2 open the picker, with an image or video MIME filter;
                    // postType 3, for example, does nothing here.
                    when (viewModel.postType) {
                        1 -> launcher.launch("image/*")
                        2 -> launcher.launch("video/*")
                    }
                }
            }
            4 -> {
                val viewModel = this.viewModel
                // The confirmation dialog opens only when videoPath has non-blank text, and it is
                // shown with the key KEY_CONFIRM_POST.
                if (viewModel != null && !viewModel.videoPath.isBlank()) {
                    val title = viewModel.getString(R.string.title_caution)
                    val message = viewModel.getString(R.string.dialog_caution_post_album)
                    ConfirmDialogFragment.newInstance("KEY_CONFIRM_POST", title, message)
                        .show(viewModel.parentFragmentManager, "")
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Going back pops the parent fragment manager's back stack.
                    viewModel.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Marks bit 0x1 and notifies observers of BR.viewModel, so the next pass retargets or detaches
     * the focus listener.
     */
    override fun setViewModel(viewModel: PostAlbumFragment) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Hides the soft keyboard when inputField loses focus, using the fragment's context; viewModel
     * must be assigned before the first focus change or the lateinit access throws.
     */
    class KeyboardHideListener : View.OnFocusChangeListener {
        lateinit var viewModel: PostAlbumFragment

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val manager =
                    viewModel.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Cached listener instance, created on the first pass that has a view model and reused
     * afterwards.
     */
    var focusListener: KeyboardHideListener? = null

    companion object {
        /**
         * Maps the ids of views that have no binding tag to their slots in the array that
         * mapBindings fills.
         */
        val VIEW_ID_INDICES = SparseIntArray().also {
            it.put(R.id.topIcon, 7)
            it.put(R.id.preview, 8)
            it.put(R.id.buttonChooseFile, 9)
            it.put(R.id.commentCounter, 10)
        }
    }

}
