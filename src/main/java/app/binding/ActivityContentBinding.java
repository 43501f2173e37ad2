/*
 * Binds a screen layout with a back button, a title text and a content text to a MainActivity, so
 * that tapping the back button calls navigateBack on whichever activity is set at that moment. The
 * constructor maps the views, clears their binding tags and schedules a first pass, in which
 * executeBindings attaches the single click listener. The activity is read at click time rather
 * than pushed into views, so setActivity only records it and raises a flag. setActivity,
 * invalidateAll, executeBindings and hasPendingBindings touch dirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class ActivityContentBinding extends ActivityTitleBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray viewIds;
    @NonNull
    public final ImageView backButton;
    public final PositionClickListener backClickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 2 and 3 come from this id table, while slot 0 (the root) and slot 1 (the back
        // button) are filled from the layout's binding tags, which is why mapBindings is asked for
        // 4 slots.
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sparseIntArray.put(com.appsflyer.R.id.content, 3);
    }

    public ActivityContentBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private ActivityContentBinding(View view, Object[] objArrN) {
        // Slot 3 is the content text and slot 2 the title, passed in the order the superclass
        // constructor takes them.
        super(view, (TextView) objArrN[3], (TextView) objArrN[2]);
        this.dirtyFlags = -1L;
        this.backButton = (ImageView) objArrN[1];
        this.backButton.setTag(null);
        ((LinearLayout) objArrN[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.backClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 means the listener still has to be attached and bit 2 means the activity
            // changed; starting at 4 makes the first pass wire the back button.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Reading and clearing the flags in one locked step keeps a flag that a setter raises
        // during the pass for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4 is tested, so a pass caused by setActivity alone (flags equal to 2) just
        // clears the flags; the listener already reads the activity when clicked.
        if ((j & 4) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next pass clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ActivityTitleBinding
    public final void setActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override // app.binding.ActivityTitleBinding
    public final void release() {
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int clickId) {
        MainActivity mainActivity = this.activity;
        // Clicks that arrive before an activity is set are ignored.
        if (mainActivity == null) return;

        mainActivity.navigateBack();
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
