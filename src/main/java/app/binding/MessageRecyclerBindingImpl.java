/*
 * Binds a message screen to a MainActivity, its one variable: a root LinearLayout with an
 * ImageView, plus views for a message, a caption and a RecyclerView. The constructor maps five
 * view slots, passes the RecyclerView to ListBinding2, wraps this binding in a
 * PositionClickListener and sets bit 4, so the first executeBindings attaches that listener to the
 * image. Clicks arrive in onItemClick, which asks the stored activity to navigate back.
 * setActivity records the activity and raises bit 2, which makes hasPendingBindings report true
 * but changes no view.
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

public final class MessageRecyclerBindingImpl extends ListBinding2 implements PositionClickListener.OnPositionClickListener {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public final PositionClickListener callback2;

    @NonNull
    public final ImageView imageView;

    static {
        // Ids message, caption and recyclerView fill slots 2 to 4, and slots 0 and 1, the root and
        // the image, are found by binding tags. Of slots 2 to 4, only slot 4 is used beyond the
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.appsflyer.R.id.message, 2);
        viewIdMap.put(tokyo.grownup.connect.R.id.caption, 3);
        viewIdMap.put(tokyo.grownup.connect.R.id.recyclerView, 4);
    }

    public MessageRecyclerBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private MessageRecyclerBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[4]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.callback2 = new PositionClickListener(this, 1);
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
        if ((dirty & 4) != 0) {
            this.imageView.setOnClickListener(this.callback2);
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
    public void invalidateAll() {
        synchronized (this) {
            // Writing exactly 4 drops any pending bit 2, which executeBindings does not act on,
            // and makes the next pass attach the click listener again.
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

    @Override
    public final void setActivity(MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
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
        // A click with no activity set is ignored; the view and index arguments are not used.
        if ((activity != null ? 1 : 0) != 0) {
            activity.navigateBack();
        }
    }
}
