/*
 * Looks up the sixteen grid image views by id and hands them to ImageReportGridBinding. It has no
 * variables, so setVariable rejects everything and executeBindings only clears the dirty flag that
 * the constructor and invalidateAll set. The flag is read and written under the binding's own
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ImageReportGridBindingImpl extends ImageReportGridBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Images take the odd slots and reports the even slots that follow them, for example
        // image3 goes to 7 and report3 to 8.
        sViewsWithIds2.put(R.id.image0, 1);
        sViewsWithIds.put(R.id.report0, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.report1, 4);
        sViewsWithIds.put(R.id.image2, 5);
        sViewsWithIds.put(R.id.report2, 6);
        sViewsWithIds.put(R.id.image3, 7);
        sViewsWithIds.put(R.id.report3, 8);
        sViewsWithIds.put(R.id.image4, 9);
        sViewsWithIds.put(R.id.report4, 10);
        sViewsWithIds.put(R.id.image5, 11);
        sViewsWithIds.put(R.id.report5, 12);
        sViewsWithIds.put(R.id.image6, 13);
        sViewsWithIds.put(R.id.report6, 14);
        sViewsWithIds.put(R.id.image7, 15);
        sViewsWithIds.put(R.id.report7, 16);
    }

    public ImageReportGridBindingImpl(@NonNull View container) {
        // Seventeen slots: the root LinearLayout at 0 plus the sixteen mapped image views at 1 to
        // 16.
        this(container, ViewDataBinding.mapBindings(null, container, 17, null, sViewsWithIds));
    }

    private ImageReportGridBindingImpl(View container, Object[] bindings) {
        // Odd slots 1 to 15 become image0 to image7 and even slots 2 to 16 become report0 to
        // report7, which undoes the interleaving of the id table.
        super(container, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[16]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so that it can be found from the view.
        container.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks a pending pass. executeBindings has nothing to bind and only resets the flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or listeners, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
