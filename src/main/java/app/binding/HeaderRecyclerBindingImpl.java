/*
 * Binds a header screen, a root LinearLayout with an ImageView and a RecyclerView, to a
 * MainActivity, its one variable. The constructor maps four view slots, wraps this binding in a
 * PositionClickListener and sets bit 4, so the first executeBindings attaches that listener to the
 * image. A click comes back through onItemClick, which asks the stored activity to navigate back.
 * setVariable and setActivity store the activity and raise bit 2, and the methods access
 * dirtyFlags under the instance lock.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events2.PositionClickListener;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class HeaderRecyclerBindingImpl extends RecyclerBinding2 implements PositionClickListener.OnPositionClickListener {

    /**
     * Ids header and recyclerView fill slots 2 and 3; slots 0 (root) and 1 (image) are found by
     * their binding tags.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public final PositionClickListener callback1;

    @NonNull
    public final ImageView imageView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(tokyo.grownup.connect.R.id.header, 2);
        viewIdMap.put(tokyo.grownup.connect.R.id.recyclerView, 3);
    }

    public HeaderRecyclerBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private HeaderRecyclerBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Built once here, so every executeBindings that sees bit 4 attaches the same listener
        // object again.
        this.callback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the constructor and invalidateAll set bit 4, so the listener is attached on the
        // first pass and again after a full invalidation.
        if ((dirty & 4) != 0) {
            this.imageView.setOnClickListener(this.callback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only makes hasPendingBindings report pending work; executeBindings changes no view for this bit.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onItemClick(View view, int index) {
        MainActivity activity = this.activity;
        // With no activity set, a click does nothing; the view and index arguments are ignored.
        if ((activity != null ? 1 : 0) != 0) {
            activity.navigateBack();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
