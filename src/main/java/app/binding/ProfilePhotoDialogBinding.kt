/*
 * Binds the profile photo dialog layout to a RegisterProfileImageFragment and routes taps on six
 * views to it. The constructor fills 14 view slots, passes six to the base binding and builds six
 * numbered PositionClickListener objects; executeBindings attaches them when bit 0x2 is dirty, and
 * a tap lands in onItemClick. There the three preset icons pick a default image, two panels start
 * the fragment's launchers, and the title text closes the fragment and returns the chosen image as
 * a fragment result.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import app.events2.PositionClickListener
import app.events2.PositionClickListener.OnPositionClickListener
import app.ui.RegisterProfileImageFragment
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

/**
 * Index 9 is profileImage from sViewsWithIds; slots 1 to 5 hold tagged views, and views missing
 * from the layout arrive as null.
 */
class ProfilePhotoDialogBinding private constructor(view: View, objects: Array<Any?>) : ImageGridBinding(view, objects[5] as ConstraintLayout?, objects[4] as ConstraintLayout?, objects[1] as ImageView?, objects[2] as ImageView?, objects[3] as ImageView?, objects[9] as ImageView?), OnPositionClickListener {
    /**
     * 0x1 marks a view model change and 0x2 everything; only 0x2 drives executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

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
    val mTitleText: TextView

    /**
     * Clears binding tags and registers this binding on the root view, then marks everything dirty
     * for the first pass.
     */
    init {
        panelTop.tag = null
        panelBottom.tag = null
        iconFirst.tag = null
        iconSecond.tag = null
        iconThird.tag = null
        (objects[0] as ConstraintLayout).tag = null
        mTitleText = objects[6] as TextView
        mTitleText.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback5 = PositionClickListener(this, 5)
        mCallback6 = PositionClickListener(this, 6)
        mCallback3 = PositionClickListener(this, 3)
        mCallback4 = PositionClickListener(this, 4)
        mCallback1 = PositionClickListener(this, 1)
        mCallback2 = PositionClickListener(this, 2)
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    /**
     * mapBindings fills 14 slots; slots 7 to 13 come from sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock so a flag set during binding survives to the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            // Routing: panelTop 5 starts cropImageLauncher, panelBottom 4 starts
            // pickImageLauncher, the three icons 1 to 3 select a default image, and the title 6
            // finishes.
            panelTop.setOnClickListener(mCallback5)
            panelBottom.setOnClickListener(mCallback4)
            iconFirst.setOnClickListener(mCallback1)
            iconSecond.setOnClickListener(mCallback2)
            iconThird.setOnClickListener(mCallback3)
            mTitleText.setOnClickListener(mCallback6)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Only the view model is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as RegisterProfileImageFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setViewModel(viewModel: RegisterProfileImageFragment?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * A null view model makes every branch a no-op, and numbers outside 1 to 6 match none.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            1, 2, 3 -> {
                val viewModel = viewModel
                // All three icons share this branch, and the tapped view passed along is all that
                // tells them apart.
                viewModel?.selectDefaultImage(view)
            }

            4 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null) {
                    // Start the camera with a new target uri from the application
                    val launcher = viewModel4.pickImageLauncher
                    val application = viewModel4.requireActivity().application
                    // Throws ClassCastException if the application is not a MyApplication.
                    launcher.launch((application as MyApplication).imageUri)
                }
            }

            5 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null) {
                    viewModel5.cropImageLauncher.launch("image/*")
                }
            }

            6 -> {
                val viewModel6 = viewModel
                if (viewModel6 != null) {
                    // Remove this fragment, then hand the chosen image to the requester
                    val manager = viewModel6.parentFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.remove(viewModel6)
                    transaction.commit()
                    // A selectType of 0 or less, or a blank or missing request key (default
                    // empty), closes the dialog with no result; e.g. selectType 2 with a key set
                    // sends RESULT_URI and RESULT_SELECT_TYPE 2 under that key.
                    if (viewModel6.selectType > 0) {
                        val requestKey = viewModel6.requireArguments().getString("ARG_REQUEST_KEY", "")
                        if (!requestKey.isBlank()) {
                            val resultKey = viewModel6.requireArguments().getString("ARG_REQUEST_KEY", "")
                            // The result is sent under the requester's own key, so only a listener
                            // registered with that key receives it.
                            viewModel6.setFragmentResult(resultKey, bundleOf(Pair("RESULT_URI", viewModel6.imageUri.toString()), Pair("RESULT_SELECT_TYPE", viewModel6.selectType)))
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            // Id-only views mapped to slots 7 to 13; slots 0 to 6 come from binding tags.
            sViewsWithIds.put(R.id.headerBackground, 7)
            sViewsWithIds.put(R.id.formLayout, 8)
            sViewsWithIds.put(R.id.profileImage, 9)
            sViewsWithIds.put(R.id.iconCamera, 10)
            sViewsWithIds.put(R.id.textTakePicture, 11)
            sViewsWithIds.put(R.id.iconImage, 12)
            sViewsWithIds.put(R.id.textChooseFile, 13)
        }
    }
}
