/*
 * Binds the main screen's layout, footer menu, five menu icons, unread icon, progress bar,
 * snackbar layout and two containers to a MainActivity. The constructor passes nine mapped views
 * to the parent, clears the icons' layout tags, builds listeners 1 to 5 and marks bit 0x2; the
 * pass that requestRebind schedules gives each icon its listener. Any of the five ids makes
 * onItemClick call clickNaviMenu on the activity with the clicked view, so the id itself does not
 * reach the activity, only the view. setActivity raises only bit 0x1, which executeBindings
 * ignores, since listeners read the activity at click time.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class MainNavigationBinding extends ActivityMainBinding implements OnPositionClickListener {

    public static final SparseIntArray viewIds;
    public final PositionClickListener mCallback5;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;

    public MainNavigationBinding(@NonNull final View root) {
        // Twelve slots: 0 is the root RelativeLayout, 1 to 5 the icons found by layout tags, 6 to
        // 11 the views listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, MainNavigationBinding.viewIds));
    }

    private MainNavigationBinding(final View root, final Object[] bindings) {
        // The parent receives, in order, the footer menu, the unread icon, the five tagged icons
        // in slot order 1, 3, 4, 5, 2, the progress bar and the snackbar layout.
        super(root, (LinearLayout) bindings[8], (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2], (ProgressBar) bindings[11], (CoordinatorLayout) bindings[7]);
        final FrameLayout container = (FrameLayout) bindings[6];
        final FrameLayout frontContainer = (FrameLayout) bindings[10];
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag((Object) null);
        this.favoriteIcon.setTag((Object) null);
        this.profileIcon.setTag((Object) null);
        this.searchIcon.setTag((Object) null);
        this.settingsIcon.setTag((Object) null);
        this.shareIcon.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, where data-binding lookups from
        // the view find it.
        root.setTag(R.id.dataBinding, (Object) this);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on, so this schedules the listener
            // wiring.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        MainNavigationBinding.viewIds.put(R.id.container, 6);
        MainNavigationBinding.viewIds.put(R.id.snackbarLayout, 7);
        MainNavigationBinding.viewIds.put(R.id.footerMenu, 8);
        MainNavigationBinding.viewIds.put(R.id.iconUnread, 9);
        MainNavigationBinding.viewIds.put(R.id.frontContainer, 10);
        MainNavigationBinding.viewIds.put(R.id.progressBar, 11);
    }

    // Every menu icon is forwarded to the activity with the clicked view.
    @Override
    public final void onItemClick(final View view, final int callbackId) {
        final MainActivity activity;
        // Each case only checks that an activity is set; all five ids share the single call after
        // the switch, and an unknown id returns early.
        switch (callbackId) {
            case 5:
                activity = this.activity;
                if (!(activity != null ? true : false)) {
                    return;
                }
                break;
            case 4:
                activity = this.activity;
                if (!(activity != null ? true : false)) {
                    return;
                }
                break;
            case 3:
                activity = this.activity;
                if (!(activity != null ? true : false)) {
                    return;
                }
                break;
            case 2:
                activity = this.activity;
                if (!(activity != null ? true : false)) {
                    return;
                }
                break;
            case 1:
                activity = this.activity;
                if (!(activity != null ? true : false)) {
                    return;
                }
                break;
            default:
                return;
        }
        activity.clickNaviMenu(view);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a flag raised after this point survives for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        // Listener ids per icon: search 1, share 2, profile 3, favorite 4, settings 5.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.searchIcon.setOnClickListener(this.mCallback1);
            this.profileIcon.setOnClickListener(this.mCallback3);
            this.favoriteIcon.setOnClickListener(this.mCallback4);
            this.settingsIcon.setOnClickListener(this.mCallback5);
            this.shareIcon.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from setActivity, counts as pending until executeBindings
            // clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as the constructor, so invalidateAll re-attaches all five listeners on
            // the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is handled; any other id returns false, and a value of
        // another type fails the cast.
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
            // 0x1 marks the activity change; executeBindings does not re-attach on it, since the
            // listeners read this.activity when clicked.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.activity);
        this.requestRebind();
    }

    /**
     * Replaced by 2 in the constructor body once the super constructor returns.
     */
    public long mDirtyFlags = -1L;

}
