package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.R;

/**
 * Binding for a LinearLayout holding one RecyclerView; it binds no variables and attaches no
 * listeners.
 */
public final class MatchingListBinding extends PlainViewBinding {

    public static final SparseIntArray viewIds;

    public MatchingListBinding(@NonNull final View root) {
        // The count 2 covers slot 0 (the root LinearLayout) and slot 1 (the RecyclerView from
        // viewIds).
        this(root, ViewDataBinding.N(root, 2, MatchingListBinding.viewIds));
    }

    private MatchingListBinding(final View root, final Object[] bindings) {
        super(root);
        final RecyclerView matchingRecyclerView = (RecyclerView) bindings[1];
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.O();
    }

    static {
        viewIds = new SparseIntArray();
        MatchingListBinding.viewIds.put(R.id.matchingRecyclerView, 1);
    }

    @Override
    public final void K() {
        // Nothing is bound, so K only clears the flags, after which L returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public long mDirtyFlags = -1L;
}
