/*
 * Binds a profile-edit layout to a ProfileFragment3 (viewModel) and a MainActivity (activity), and
 * turns taps into profile actions. Ten views get PositionClickListeners with ids 1 to 10.
 * onItemClick switches on the id to navigate back, clear focus, open photo, nickname or birthday
 * dialogs, request location permission, forward row taps, or validate and save the profile through
 * commonViewModel. The setters set bits in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits, attaches click listeners on a full rebind, and attaches a keyboard-hiding
 * focus listener to inputField when the viewModel changes.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.content.Context
import android.location.LocationManager
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.AlertDialogFragment
import app.dialog.DatePickerDialogFragment
import app.dialog.RadioDialog
import app.dialog.TextInputDialog
import app.events2.PositionClickListener
import app.model.SerializableMap
import app.options.SelectOptions
import app.ui.ProfileFragment3
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import java.util.Locale

/**
 * Indexes 3 through 10 of the mapped array go to FormBinding; indexes 0, 1, 2 and 11 are used
 * here.
 */
class ProfileEditBinding private constructor(view: View, os: Array<Any?>) : FormBinding(view,
        os[6] as TextView,
        os[5] as TextView,
        os[4] as TextView,
        os[3] as ImageView,
        os[7] as TextView,
        os[8] as TextView,
        os[9] as TextView,
        os[10] as EditText), PositionClickListener.OnPositionClickListener {

    var focusListener: HideKeyboardOnFocusLoss? = null

    /**
     * Bit 1 marks a changed viewModel, bit 2 a changed activity and bit 4 a full rebind.
     */
    var mDirtyFlags: Long = -1

    val avatarView: ImageView = os[1] as ImageView
    val saveText: TextView = os[11] as TextView
    val formContainer: LinearLayout = os[2] as LinearLayout

    /**
     * Each listener carries the id that onItemClick switches on, and the view it is attached to
     * decides which action a tap starts; for example, avatarClickListener has id 1, which
     * navigates back.
     */
    val nickNameClickListener: PositionClickListener
    val containerClickListener: PositionClickListener
    val photoClickListener: PositionClickListener
    val avatarClickListener: PositionClickListener
    val lastRowClickListener: PositionClickListener
    val saveClickListener: PositionClickListener
    val firstRowClickListener: PositionClickListener
    val secondRowClickListener: PositionClickListener
    val birthdayClickListener: PositionClickListener
    val locationClickListener: PositionClickListener

    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        avatarView.setTag(null)
        saveText.setTag(null)
        formContainer.setTag(null)
        labelView.setTag(null)
        iconImage.setTag(null)
        valueView.setTag(null)
        hintView.setTag(null)
        actionView.setTag(null)
        inputField.setTag(null)
        view.setTag(R.id.dataBinding, this)
        nickNameClickListener = PositionClickListener(this, 4)
        containerClickListener = PositionClickListener(this, 2)
        photoClickListener = PositionClickListener(this, 3)
        avatarClickListener = PositionClickListener(this, 1)
        lastRowClickListener = PositionClickListener(this, 9)
        saveClickListener = PositionClickListener(this, 10)
        firstRowClickListener = PositionClickListener(this, 7)
        secondRowClickListener = PositionClickListener(this, 8)
        birthdayClickListener = PositionClickListener(this, 5)
        locationClickListener = PositionClickListener(this, 6)
        synchronized(this) {
            // Setting exactly 4 makes the first executeBindings attach all ten click listeners.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * The array has 13 slots: 12 for tagged views plus the scrollView, which VIEW_INDEXES places
     * at index 12.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, VIEW_INDEXES))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.activity and BR.viewModel are accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity(variable as MainActivity?)
            return true
        }
        if (BR.viewModel == variableId) {
            setViewModel(variable as ProfileFragment3?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val a1 = viewModel
        // Mask 5 takes bits 1 and 4, so the focus listener is refreshed on a viewModel change or a
        // full rebind; bit 2 from setActivity matches no mask here, because activity is only read
        // inside onItemClick.
        val focusFlags = dirtyFlags and 5L
        val focusChangeListener: HideKeyboardOnFocusLoss?
        if (focusFlags != 0L && a1 != null) {
            val listener = focusListener ?: HideKeyboardOnFocusLoss().also { focusListener = it }
            listener.mValue = a1
            focusChangeListener = listener
        } else {
            // Without a viewModel, inputField gets a null focus listener, which removes any
            // earlier one.
            focusChangeListener = null
        }
        // Click listeners are attached only on a full rebind; for example, setViewModel alone
        // gives flags 1 and skips this block.
        if ((dirtyFlags and 4L) != 0L) {
            // Views map to ids as follows: titleView 6 (location), subtitleView 5 (birthday),
            // avatarView 1 (back), saveText 10 (save), formContainer 2, labelView 4 (nickname),
            // iconImage 3 (photo), and valueView, hintView and actionView 7 to 9.
            titleView.setOnClickListener(locationClickListener)
            subtitleView.setOnClickListener(birthdayClickListener)
            avatarView.setOnClickListener(avatarClickListener)
            saveText.setOnClickListener(saveClickListener)
            formContainer.setOnClickListener(containerClickListener)
            labelView.setOnClickListener(nickNameClickListener)
            iconImage.setOnClickListener(photoClickListener)
            valueView.setOnClickListener(firstRowClickListener)
            hintView.setOnClickListener(secondRowClickListener)
            actionView.setOnClickListener(lastRowClickListener)
        }
        if (focusFlags != 0L) {
            // Only inputField gets the keyboard-hiding focus listener in this layout.
            inputField.onFocusChangeListener = focusChangeListener
        }
    }

    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    override fun setViewModel(viewModel: ProfileFragment3?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    // Dispatches clicks by the id each listener was created with.
    override fun onItemClick(view: View, id: Int) {
        when (id) {
            // Id 1 goes to the activity, not the fragment, so it works even while viewModel is
            // null.
            1 -> activity?.navigateBack()
            2 -> {
                val x = viewModel ?: return
                // Tapping the form container clears focus from inputField, which lets its focus
                // listener hide the keyboard.
                x.binding.inputField.clearFocus()
            }
            3 -> {
                val x = viewModel ?: return
                // Opens a single-choice dialog over SelectOptions.photoSources under request key
                // KEY_CHOOSE_IMAGE.
                RadioDialog.newInstance("KEY_CHOOSE_IMAGE", x.getString(R.string.title_select_my_photo),
                        SerializableMap(SelectOptions.photoSources, 0)).show(x.parentFragmentManager, "")
            }
            4 -> {
                val x = viewModel ?: return
                val title = x.getString(R.string.text_nick_name)
                val dialog = TextInputDialog()
                // The dialog is prefilled with the current nickName and tagged with request key
                // KEY_NICK_NAME.
                dialog.setArguments(androidx.core.os.bundleOf(Pair("ARG_REQUEST_KEY", "KEY_NICK_NAME"),
                        Pair("ARG_TITLE", title), Pair("ARG_TEXT", x.nickName)))
                dialog.show(x.parentFragmentManager, "")
            }
            5 -> {
                val a3 = viewModel ?: return
                val title = a3.getString(R.string.text_birthday)
                val dialog = DatePickerDialogFragment()
                // The current birth year, month and day are passed so the picker opens on the
                // stored date.
                dialog.setArguments(androidx.core.os.bundleOf(Pair("ARG_REQUEST_KEY", "KEY_BIRTHDAY"),
                        Pair("ARG_TITLE", title), Pair("ARG_YEAR", a3.birthYear),
                        Pair("ARG_MONTH", a3.birthMonth), Pair("ARG_DAY", a3.birthDay)))
                dialog.show(a3.parentFragmentManager, "")
            }
            6 -> {
                val x = viewModel ?: return
                // "location" is the LocationManager service name, and the check below accepts
                // either the gps or the network provider.
                val manager = x.requireContext().getSystemService("location") as LocationManager
                // Permissions are only requested while a location provider is enabled.
                if (manager.isProviderEnabled("gps") || manager.isProviderEnabled("network")) {
                    // Fine and coarse location are requested together in one launch through the
                    // fragment's launcher.
                    x.locationPermissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"))
                } else {
                    x.onLocationDisabled()
                }
            }
            // Ids 7 to 9 share one handler, which receives the tapped view so it can tell the rows
            // apart.
            7 -> viewModel?.onProfileParamClicked(view)
            8 -> viewModel?.onProfileParamClicked(view)
            9 -> viewModel?.onProfileParamClicked(view)
            10 -> {
                val x1 = viewModel ?: return
                // A blank nickname shows an alert and stops the save before anything is sent.
                if (x1.nickName.isBlank()) {
                    AlertDialogFragment.newInstance(x1.getString(R.string.error_empty_nickname)).show(x1.parentFragmentManager, "")
                    return
                }
                val hasSub1Code = !x1.sub1Code.isBlank()
                // The sub1 values are sent only when sub1Code is non-blank and the application's
                // sub1Value is above 0; for example, a set sub1Code with sub1Value 0 falls through
                // to the call below with 0 and an empty code.
                if (hasSub1Code) {
                    val application = x1.requireActivity().application as MyApplication
                    if (application.sub1Value > 0) {
                        x1.commonViewModel.saveProfile(x1.nickName,
                                String.format(Locale.US, "%04d-%02d-%02d", x1.birthYear,
                                        x1.birthMonth, x1.birthDay), x1.city,
                                x1.binding.inputField.text.toString(), x1.param1Value,
                                x1.param2Value, x1.param3Value,
                                (x1.requireActivity().application as MyApplication).sub1Value, x1.sub1Code)
                        return
                    }
                }
                // The inputField text is read from the fragment's binding at save time, alongside
                // the stored nickname, city and param values.
                x1.commonViewModel.saveProfile(x1.nickName,
                        String.format(Locale.US, "%04d-%02d-%02d", x1.birthYear, x1.birthMonth,
                                x1.birthDay), x1.city, x1.binding.inputField.text.toString(), x1.param1Value,
                        x1.param2Value, x1.param3Value, 0, "")
            }
        }
    }

    companion object {
        @JvmField
        val VIEW_INDEXES = SparseIntArray().also { it.put(com.appsflyer.R.id.scrollView, 12) }
    }

    /**
     * Hides the soft keyboard when a view loses focus, using the ProfileFragment3 set by
     * executeBindings to reach a Context.
     */
    class HideKeyboardOnFocusLoss : View.OnFocusChangeListener {

        var mValue: ProfileFragment3? = null

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // executeBindings sets mValue before attaching this listener, so the non-null
            // assertion holds on that path.
            val a1 = mValue!!
            if (!hasFocus) {
                val imm = a1.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
