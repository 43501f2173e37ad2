/*
 * Binds the registration profile layout to a RegisterFragment and routes every click on it into
 * one handler. The constructor collects sixteen views through mapBindings, clears their tags and
 * builds nine PositionClickListeners, each carrying a source id that onItemClick switches on.
 * Setting the fragment marks the bindings dirty and requests a rebind. executeBindings then reads
 * and clears mDirtyFlags under a lock and attaches the listeners. Two nested listeners hold the
 * current fragment so they can clear focus on touch and hide the keyboard when a field loses
 * focus.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.Manifest
import android.content.Context
import android.location.LocationManager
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
import app.dialog.AlertDialogFragment
import app.events2.PositionClickListener
import app.options.NicknamePool
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import app.ui.ArticleFragment
import app.ui.RegisterFragment
import app.ui.RegistrationSucceedFragment

/**
 * These extension properties give the inherited InputBinding views the names this file uses, so
 * each name is just the view passed to the superclass below.
 */
private val InputBinding.imageFemale get() = backImage
private val InputBinding.imageMale get() = searchImage
private val InputBinding.imageRandomNickname get() = sendImage
private val InputBinding.buttonRegister get() = titleText
private val InputBinding.checkBox get() = attachImage
private val InputBinding.editTextAge get() = titleInput
private val InputBinding.editTextNickName get() = bodyInput
private val InputBinding.textAddress get() = submitText

/**
 * Each bindings index passed to the superclass must match the view type the layout has at that
 * slot, or the cast fails when the binding is built.
 */
class ProfileFragmentBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : InputBinding(
    root,
    bindings[3] as ImageView,
    bindings[2] as ImageView,
    bindings[5] as ImageView,
    bindings[9] as TextView,
    bindings[15] as ImageView,
    bindings[6] as EditText,
    bindings[4] as EditText,
    bindings[7] as TextView
), PositionClickListener.OnPositionClickListener {

    /**
     * Sixteen is the number of view slots mapBindings fills. Slots 13 to 15 come from
     * sViewsWithIds, and the rest are found by their binding tags.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds))

    /**
     * The bound variable is a RegisterFragment and may be null, so every click branch checks it
     * with ?.run and does nothing while it is unset.
     */
    private val mFragment get() = viewModel

    /**
     * This listener is created lazily on the first bind that has a fragment, then reused, with
     * only its fragment field replaced on later binds.
     */
    @JvmField
    var focusChangeListener: HideKeyboardFocusListener? = null

    @JvmField
    var touchListener: ClearFocusTouchListener? = null

    // 0x1: fragment changed, 0x2: initial binding
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: RelativeLayout

    @JvmField
    val mboundView1: LinearLayout

    @JvmField
    val mboundView10: TextView

    @JvmField
    val mboundView11: TextView

    @JvmField
    val mboundView12: TextView

    @JvmField
    val mboundView8: LinearLayout

    @JvmField
    val mCallback7: PositionClickListener

    @JvmField
    val mCallback5: PositionClickListener

    @JvmField
    val mCallback6: PositionClickListener

    @JvmField
    val mCallback3: PositionClickListener

    @JvmField
    val mCallback4: PositionClickListener

    @JvmField
    val mCallback1: PositionClickListener

    @JvmField
    val mCallback2: PositionClickListener

    @JvmField
    val mCallback8: PositionClickListener

    @JvmField
    val mCallback9: PositionClickListener

    /**
     * Tags are cleared once the views are mapped, and the root is tagged with this binding so it
     * can be found from the view. Setting 0x2 makes the first executeBindings attach both the
     * click listeners and the focus and touch listeners.
     */
    init {
        imageFemale.tag = null
        imageMale.tag = null
        imageRandomNickname.tag = null
        buttonRegister.tag = null
        editTextAge.tag = null
        editTextNickName.tag = null

        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null

        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null

        mboundView10 = bindings[10] as TextView
        mboundView10.tag = null

        mboundView11 = bindings[11] as TextView
        mboundView11.tag = null

        mboundView12 = bindings[12] as TextView
        mboundView12.tag = null

        mboundView8 = bindings[8] as LinearLayout
        mboundView8.tag = null

        textAddress.tag = null
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback7 = PositionClickListener(this, 7)
        mCallback5 = PositionClickListener(this, 5)
        mCallback6 = PositionClickListener(this, 6)
        mCallback3 = PositionClickListener(this, 3)
        mCallback4 = PositionClickListener(this, 4)
        mCallback1 = PositionClickListener(this, 1)
        mCallback2 = PositionClickListener(this, 2)
        mCallback8 = PositionClickListener(this, 8)
        mCallback9 = PositionClickListener(this, 9)
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    // The position is the source id given to each callback in the constructor.
    override fun onItemClick(parentView: View, position: Int) {
        // Source ids map to views as follows: 1 is imageMale, 2 imageFemale, 3
        // imageRandomNickname, 4 textAddress, 5 mboundView8, 6 buttonRegister, and 7 to 9 are
        // mboundView10 to mboundView12.
        when (position) {
            // Both gender branches set genderType and swap the pair of image resources, then
            // recolour the register button. The validation in branch 6 treats a negative
            // genderType as no selection.
            1 -> {
                mFragment?.run {
                    genderType = 0
                    binding.imageMale.setImageResource(2131165315)
                    binding.imageFemale.setImageResource(2131165314)
                    updateButtonColor()
                }
            }
            2 -> {
                mFragment?.run {
                    genderType = 1
                    binding.imageMale.setImageResource(2131165313)
                    binding.imageFemale.setImageResource(2131165316)
                    updateButtonColor()
                }
            }
            3 -> {
                mFragment?.run {
                    val names = NicknamePool.names
                    // Picks a uniform random index into the pool. An empty pool makes random()
                    // throw.
                    val nick = names[(0 until names.size).random()]
                    binding.editTextNickName.setText(nick)
                }
            }
            4 -> {
                mFragment?.run {
                    // Hides the keyboard first if the fragment still has a view. It then asks for
                    // location permissions only when the GPS or network provider is on, and
                    // otherwise takes the getRequestPrefecture path.
                    val currentView = view
                    if (currentView != null) {
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                    val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ) {
                        locationPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    } else {
                        getRequestPrefecture()
                    }
                }
            }
            5 -> {
                mFragment?.run {
                    // Each tap flips the flag and shows the image that matches the new state, so
                    // two taps bring the checkbox back to where it started.
                    isAgeCertified = !isAgeCertified
                    binding.checkBox.setImageResource(if (isAgeCertified) 2131165458 else 2131165457)
                    updateButtonColor()
                }
            }
            6 -> {
                mFragment?.run {
                    // Every check adds its own message rather than stopping at the first failure,
                    // so the dialog lists all problems at once, one per line.
                    val errors = ArrayList<String>()
                    if (!isAgeCertified) {
                        errors.add(getString(R.string.error_agreement_terms_of_service))
                    }
                    if (genderType < 0) {
                        errors.add(getString(R.string.error_select_sex))
                    }
                    if (binding.editTextNickName.text.isBlank()
                        || binding.editTextAge.text.isBlank()
                        || binding.textAddress.text.isBlank()
                    ) {
                        errors.add(getString(R.string.error_empty_profile))
                    }
                    val ageText = binding.editTextAge.text.toString()
                    val age: Int
                    // Only an all-digit, non-empty string is parsed. Text such as "2a" adds the
                    // age-range error, and blank text keeps age at 0, which the empty-profile
                    // check above already reports.
                    if (ageText.all { it.isDigit() } && ageText.isNotEmpty()) {
                        age = binding.editTextAge.text.toString().toInt()
                    } else {
                        if (!binding.editTextAge.text.isBlank()) {
                            errors.add(getString(R.string.error_age_range))
                        }
                        age = 0
                    }
                    // For example, "17" gives age 17 and adds the age-range error, while "18"
                    // passes this check.
                    if (age in 1..17) {
                        errors.add(getString(R.string.error_age_range))
                    }
                    if (errors.isNotEmpty()) {
                        AlertDialogFragment.newInstance(errors.joinToString("\n"))
                            .show(parentFragmentManager, "")
                    } else {
                        val userId = (requireActivity().application as MyApplication).userId
                        // An existing user id and token are sent only when both are present.
                        // Otherwise register gets 0 and an empty token.
                        if (userId > 0 && !userToken.isBlank()) {
                            viewModel.register(
                                binding.editTextNickName.text.toString(),
                                genderType,
                                address,
                                age,
                                (requireActivity().application as MyApplication).userId,
                                userToken
                            )
                        } else {
                            viewModel.register(
                                binding.editTextNickName.text.toString(),
                                genderType,
                                address,
                                age,
                                0,
                                ""
                            )
                        }
                    }
                }
            }
            7 -> {
                mFragment?.run {
                    // Branches 7 to 9 add a new fragment over R.id.container and push it on the
                    // back stack, so pressing back returns to this form.
                    parentFragmentManager.beginTransaction()
                        .add(R.id.container, RegistrationSucceedFragment())
                        .addToBackStack("")
                        .commit()
                }
            }
            8 -> {
                mFragment?.run {
                    parentFragmentManager.beginTransaction()
                        .add(R.id.container, ArticleFragment.newInstance(0))
                        .addToBackStack("")
                        .commit()
                }
            }
            9 -> {
                mFragment?.run {
                    parentFragmentManager.beginTransaction()
                        .add(R.id.container, ArticleFragment.newInstance(1))
                        .addToBackStack("")
                        .commit()
                }
            }
        }
    }

    /**
     * Any set bit means executeBindings has work left, including the initial 0x2.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Setting the fragment sets bit 0x1 and notifies observers of BR.viewModel, then schedules
     * executeBindings.
     */
    override fun setViewModel(fragment: RegisterFragment?) {
        viewModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Flags are copied and cleared inside the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass. The 0x3 mask means both a new fragment and the initial
     * bind refresh the focus and touch listeners.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = mFragment
        val fragmentChanged = dirtyFlags and 0x3L
        var focusListener: HideKeyboardFocusListener? = null
        var clearFocusListener: ClearFocusTouchListener? = null
        // With a null fragment the listener locals stay null. The views then get null listeners,
        // so the !! in the nested listeners is never reached through this binding.
        if (fragmentChanged != 0L && fragment != null) {
            focusListener = focusChangeListener ?: HideKeyboardFocusListener().also {
                focusChangeListener = it
            }
            focusListener.fragment = fragment
            clearFocusListener = touchListener ?: ClearFocusTouchListener().also {
                touchListener = it
            }
            clearFocusListener.fragment = fragment
        }

        // Click listeners are attached only on the initial or invalidated bind, because the
        // callbacks look up the fragment at click time.
        if ((dirtyFlags and 0x2L) != 0L) {
            imageFemale.setOnClickListener(mCallback2)
            imageMale.setOnClickListener(mCallback1)
            imageRandomNickname.setOnClickListener(mCallback3)
            buttonRegister.setOnClickListener(mCallback6)
            mboundView10.setOnClickListener(mCallback7)
            mboundView11.setOnClickListener(mCallback8)
            mboundView12.setOnClickListener(mCallback9)
            mboundView8.setOnClickListener(mCallback5)
            textAddress.setOnClickListener(mCallback4)
        }
        if (fragmentChanged != 0L) {
            editTextAge.onFocusChangeListener = focusListener
            editTextNickName.onFocusChangeListener = focusListener
            mboundView0.setOnTouchListener(clearFocusListener)
            mboundView1.setOnTouchListener(clearFocusListener)
        }
    }

    /**
     * Returning false lets the touch event carry on to the views, so scrolling and taps still work
     * after focus is cleared.
     */
    class ClearFocusTouchListener : View.OnTouchListener {
        @JvmField
        var fragment: RegisterFragment? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val fragment = fragment!!
            // Focus is cleared only on ACTION_DOWN, once per gesture, so both text fields lose
            // focus as soon as the user touches the surrounding layout.
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.binding.editTextNickName.clearFocus()
                fragment.binding.editTextAge.clearFocus()
            }
            return false
        }
    }

    class HideKeyboardFocusListener : View.OnFocusChangeListener {
        @JvmField
        var fragment: RegisterFragment? = null

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val fragment = fragment!!
            // The button colour is refreshed on both gaining and losing focus. The keyboard is
            // hidden only when a field loses focus.
            fragment.updateButtonColor()
            if (!hasFocus) {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }


    /**
     * Invalidating sets only 0x2, yet the 0x3 mask in executeBindings still rebuilds the focus and
     * touch listeners along with the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false so the caller knows this binding
     * does not hold that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as RegisterFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * The header, scrollView and checkBox views are located by id into slots 13, 14 and 15.
         * Only slot 15 is used here, as the checkBox.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 13)
            sViewsWithIds.put(com.appsflyer.R.id.scrollView, 14)
            sViewsWithIds.put(R.id.checkBox, 15)
        }
    }
}
