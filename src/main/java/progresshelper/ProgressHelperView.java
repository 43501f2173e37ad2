package progresshelper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.SecessionViewModel;

import motion.ProgressControl;

public final class ProgressHelperView extends androidx.constraintlayout.widget.a_2 implements ProgressControl {

    public boolean indexOneFlag;
    public boolean indexZeroFlag;
    public float progress;

    public View[] views = null;

    /**
     * The parent must be a ViewGroup when p is 0 or less, and a ConstraintLayout otherwise, or the
     * cast throws.
     */
    public void setProgress(final float progress) {
        this.progress = progress;
        if (this.p <= 0) {
            final ViewGroup viewGroup = (ViewGroup) this.getParent();
            final int childCount = viewGroup.getChildCount();
            for (int index2 = 0; index2 < childCount; ++index2) {
                final boolean b = viewGroup.getChildAt(index2) instanceof ProgressHelperView;
            }
            return;
        }
        final ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
        final View[] existing = this.u;
        // The array is reallocated only when its length differs from p. Otherwise it is refilled
        // in place.
        if (existing == null || existing.length != this.p) {
            this.u = new View[this.p];
        }
        for (int i = 0; i < this.p; ++i) {
            final int n = this.o[i];
            // Each id taken from o is looked up in the parent's o map. An id missing there leaves
            // a null slot.
            this.u[i] = constraintLayout.o.get(n);
        }
        this.views = this.u;
        for (int i = 0; i < this.p; ++i) {
            final View view = this.views[i];
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void i(final AttributeSet set) {
        super.i(set);
        // Attributes are read from SecessionViewModel.styleableAttrs. Each flag keeps its current
        // value when its attribute is absent.
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, SecessionViewModel.styleableAttrs);
            for (int i = 0, indexCount = ((TypedArray) obtainStyledAttributes).getIndexCount(); i < indexCount; ++i) {
                final int index = ((TypedArray) obtainStyledAttributes).getIndex(i);
                // The index is a position within styleableAttrs, not an attribute id.
                if (index == 1) {
                    this.indexOneFlag = obtainStyledAttributes.getBoolean(index, this.indexOneFlag);
                } else if (index == 0) {
                    this.indexZeroFlag = obtainStyledAttributes.getBoolean(index, this.indexZeroFlag);
                }
            }
            // Recycled only after all indices are read. The TypedArray must not be used after
            // this.
            obtainStyledAttributes.recycle();
        }
    }

    protected ProgressHelperView() {
        super(null);
    }
}
