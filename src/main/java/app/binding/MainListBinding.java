/*
 * Binds a list screen's root layout, header, two icons, swipe-refresh layout and RecyclerView to a
 * MainActivity. The constructor maps six view slots, hands the list and refresh views to the
 * parent, keeps the two icons, creates click listeners 1 and 2 and marks bit 0x4; the scheduled
 * pass then sets the left icon to listener 1 and the right icon to listener 2. Clicks go through
 * onItemClick to the activity held at that moment: id 1 calls showUserInfo and id 2 calls
 * showSearchScreen.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class MainListBinding extends ListScreenBinding implements OnPositionClickListener {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    public static final SparseIntArray viewIds;

    public MainListBinding(@NonNull final View root) {
        // Six slots: 0 is the root, 1 and 2 the icons found by layout tags, 3 to 5 the views
        // listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, MainListBinding.viewIds));
    }

    private MainListBinding(final View root, final Object[] bindings) {
        // Slot 5 is the RecyclerView and slot 4 the SwipeRefreshLayout, in the order the parent
        // constructor takes them.
        super(root, (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4]);
        final TextView header = (TextView) bindings[3];
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag((Object) null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag((Object) null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 0x4 is the one executeBindings acts on; bit 0x2 comes only from setActivity.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        MainListBinding.viewIds.put(R.id.header, 3);
        MainListBinding.viewIds.put(R.id.swipeRefreshLayout, 4);
        MainListBinding.viewIds.put(R.id.recyclerView, 5);
    }

    @Override
    public final void refreshList() {
    }

    @Override
    public final void onItemClick(final View view, final int callbackId) {
        // With no activity set, either click is ignored; ids other than 1 and 2 match no case and
        // do nothing.
        switch (callbackId) {
            case 2: {
                final MainActivity activity = this.activity;
                if (activity != null ? true : false) {
                    activity.showSearchScreen();
                    break;
                }
                break;
            }
            case 1: {
                final MainActivity activity = this.activity;
                if (activity != null ? true : false) {
                    activity.showUserInfo();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a 0x4 pass; a pass caused by setActivity alone leaves
        // them in place, and they find the new activity when clicked.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.leftIcon.setOnClickListener(this.mCallback1);
            this.rightIcon.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as the constructor, so invalidateAll re-attaches both listeners on the
            // next pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is handled; a value that is not a MainActivity fails the
        // cast.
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
    public final void setActivity(final MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Makes hasPendingBindings true until the next pass, though that pass changes no view.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.activity);
        this.requestRebind();
    }

    /**
     * Replaced by 4 in the constructor body once the super constructor returns.
     */
    public long mDirtyFlags = -1L;

    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;

}
