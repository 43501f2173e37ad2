/*
 * Binds a profile list item whose twelve-slot bindings array covers a FrameLayout root and eleven
 * untagged child views, yet only the root is passed to FrameBinding. There are no variables or
 * listeners: setVariable refuses every id and executeBindings just clears the flag. This binding
 * uses 0x1 as its full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class ProfileItemBinding2 extends FrameBinding {

    /**
     * Eleven untagged ids resolved by mapBindings into slots 1 to 11; none of them is kept in a
     * field after construction.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tokyo.grownup.connect.R.id.thumbnail, 1);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconMatching, 2);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.unread, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.nickname, 4);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.ageAndAddress, 5);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconImage, 6);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconVideo, 7);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconVoice, 8);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconProfileVoice, 9);
        sViewsWithIds.put(com.appsflyer.R.id.message, 10);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconPresent, 11);
    }
    public long mDirtyFlags = -1L;

    public ProfileItemBinding2(@NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private ProfileItemBinding2(View root, Object[] bindings) {
        super(root, ((FrameLayout) bindings[0])
            );
        this.frameContainer.setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only bit this binding sets, so the constructor and invalidateAll use the
            // same value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a pass only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
