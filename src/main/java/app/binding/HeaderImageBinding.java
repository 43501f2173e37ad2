/*
 * Concrete binding for a header with a back image. Construction maps the view tree into four
 * slots, tags the root with this binding, and schedules a rebind whose pass attaches a
 * PositionClickListener to the slot 1 image. A click then calls navigateBack on the bound
 * MainActivity when one is set. In mDirtyFlags, bit 4 asks for the listener and bit 2 records an
 * activity change; executeBindings clears all bits and acts only on bit 4.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class HeaderImageBinding extends TitleBarBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * headerTitle fills slot 2 and image fills slot 3; slots 0 and 1, the root LinearLayout and
     * the bound image, have no entry here and are filled by mapBindings from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the constructor narrows
     * the flags to 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mBoundView1;
    public final PositionClickListener mCallback2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(tokyo.grownup.connect.R.id.headerTitle, 2);
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
    }

    public HeaderImageBinding(@NonNull View view) {
        // The count 4 sizes the slot array for slots 0 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private HeaderImageBinding(View view, Object[] objArr) {
        // Slot 2 is passed up as the title view and slot 3 as the image to TitleBarBinding.
        super(view, (TextView) objArr[2], (ImageView) objArr[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mBoundView1 = imageView;
        imageView.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // onItemClick does not look at its id argument, so the 1 matters only to
        // PositionClickListener; this is the only click source here.
        this.mCallback2 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 makes the first executeBindings pass attach the click listener.
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings, which consumes bit 4 and attaches the listener.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock so a setter running at the same time sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4) != 0) {
            this.mBoundView1.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; after a pass clears the flags, setActivity makes it true
            // again through bit 2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final void onItemClick(View view, int id) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            mainActivity.navigateBack();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
