/*
 * Concrete binding for a map screen header whose icon and title text both act as back controls.
 * Construction maps the view tree into five slots, tags the root, and schedules a rebind whose
 * pass attaches listener id 1 to the icon and id 2 to titleText. onItemClick calls navigateBack on
 * the bound MainActivity for either id and does nothing when no activity is set. The activity is
 * read only at click time, so setActivity changes behaviour without any view update.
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

public final class HeaderMapBinding extends ActivityBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * headerTitle fills slot 3, which becomes toolbarTitle in ActivityBinding, and map fills slot
     * 4; slots 0 to 2 are the root, the icon and titleText, filled without entries here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    /**
     * Listener with id 1, attached to the icon.
     */
    public final PositionClickListener mCallback27;
    /**
     * Listener with id 2, attached to titleText.
     */
    public final PositionClickListener mCallback28;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(tokyo.grownup.connect.R.id.headerTitle, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.map, 4);
    }

    public HeaderMapBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private HeaderMapBinding(View view, Object[] objArr) {
        // Only slot 3 goes to ActivityBinding as toolbarTitle; slots 1 and 2 are kept in this
        // class.
        super(view, (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.icon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleText = textView;
        textView.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Both listeners report to this binding; the ids 1 and 2 are what let onItemClick tell the
        // icon and the title apart.
        this.mCallback28 = new PositionClickListener(this, 2);
        this.mCallback27 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 makes the first executeBindings pass attach both listeners. It never checks bit 2 from
            // setActivity.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a concurrent setActivity from losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both listeners depend on bit 4, so invalidateAll attaches both again at once.
        if ((dirtyFlags & 4) != 0) {
            this.icon.setOnClickListener(this.mCallback27);
            this.titleText.setOnClickListener(this.mCallback28);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
    public final void onRebind() {
    }

    @Override
    public final void onItemClick(View view, int id) {
        MainActivity mainActivity;
        // Ids other than 1 and 2 return at once, and both known ids take the same path: for
        // example id 2 from titleText with an activity set calls navigateBack once.
        if (id != 1) {
            if (id != 2) {
                return;
            }
            mainActivity = this.activity;
            if ((mainActivity != null ? 1 : 0) == 0) {
                return;
            }
        } else {
            mainActivity = this.activity;
            if ((mainActivity != null ? 1 : 0) == 0) {
                return;
            }
        }
        mainActivity.navigateBack();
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
        // Only BR.activity is handled; any other id returns false without changing state.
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
