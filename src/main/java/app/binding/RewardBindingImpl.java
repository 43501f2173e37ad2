/*
 * Binds a reward summary row that has no variables: setVariable rejects every id and
 * executeBindings only clears the dirty flag, so the views show whatever the layout defines until
 * other code changes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class RewardBindingImpl extends SummaryItemBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // All four child views are found by id into slots 1 to 4; slot 0 is the root
        // ConstraintLayout, five slots in all.
        sparseIntArray.put(R.id.background, 1);
        VIEW_IDS.put(R.id.number, 2);
        VIEW_IDS.put(com.appsflyer.R.id.title, 3);
        VIEW_IDS.put(R.id.rewardText, 4);
    }

    public RewardBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, VIEW_IDS));
    }

    private RewardBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (View) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        container.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag; it forces one pass that does nothing but clear it, after
            // which hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Always false, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
