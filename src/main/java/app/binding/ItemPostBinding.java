/*
 * Binds the post list item layout: nine child views are found by id and handed to the
 * ItemDetailBinding3 constructor. It has no variables and no observed fields, so setVariable
 * always returns false and executeBindings only clears the dirty word. The flag just reports
 * pending work until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ItemPostBinding extends ItemDetailBinding3 {

    /**
     * Maps each child id to a slot from 1 to 9; slot 0 holds the root ConstraintLayout, so
     * mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray sViewIds;

    public long dirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();

        sViewIds.put(R.id.thumbnail, 1);
        sViewIds.put(R.id.nickName, 2);
        sViewIds.put(R.id.contentImage, 3);
        sViewIds.put(R.id.imageText, 4);
        sViewIds.put(R.id.buttonPlay, 5);
        sViewIds.put(R.id.buttonMessage, 6);
        sViewIds.put(R.id.buttonNice, 7);
        sViewIds.put(R.id.buttonReport, 8);
        sViewIds.put(R.id.comment, 9);
    }

    public ItemPostBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewIds));
    }

    private ItemPostBinding(View root, Object[] bindings) {
        // The superclass argument order differs from slot order (slot 6 comes first and slot 1
        // last), so both must be kept in step when the layout changes.
        super(root, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[8],
                (TextView) bindings[9], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 marks the initial pass; once executeBindings clears it, hasPendingBindings
            // reports false.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
}
