package progresshelper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.Animatable;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import tokyo.grownup.connect.R;

public final class ProgressHelperView extends ConstraintHelper implements Animatable {

    public boolean indexOneFlag;
    public boolean indexZeroFlag;
    public float progress;

    public View[] views = null;

    /**
     * The parent must be a ViewGroup when mCount is 0 or less, and a ConstraintLayout otherwise, or the
     * cast throws.
     */
    public void setProgress(final float progress) {
        this.progress = progress;
        if (this.mCount <= 0) {
            final ViewGroup viewGroup = (ViewGroup) this.getParent();
            final int childCount = viewGroup.getChildCount();
            for (int index2 = 0; index2 < childCount; ++index2) {
                final boolean b = viewGroup.getChildAt(index2) instanceof ProgressHelperView;
            }
            return;
        }
        final ConstraintLayout constraintLayout = (ConstraintLayout) this.getParent();
        final View[] existing = this.views;
        // The array is reallocated only when its length differs from mCount. Otherwise it is refilled
        // in place.
        if (existing == null || existing.length != this.mCount) {
            this.views = new View[this.mCount];
        }
        for (int i = 0; i < this.mCount; ++i) {
            final int n = this.mIds[i];
            // Each id taken from mIds is looked up in the parent. An id missing there leaves
            // a null slot.
            this.views[i] = constraintLayout.getViewById(n);
        }
        for (int i = 0; i < this.mCount; ++i) {
            final View view = this.views[i];
        }
    }

    public final void onStart() {
    }

    public final void onEnd() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    protected final void init(final AttributeSet set) {
        super.init(set);
        // Attributes are read from R.styleable.MotionHelper. Each flag keeps its current
        // value when its attribute is absent.
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, R.styleable.MotionHelper);
            for (int i = 0, indexCount = ((TypedArray) obtainStyledAttributes).getIndexCount(); i < indexCount; ++i) {
                final int index = ((TypedArray) obtainStyledAttributes).getIndex(i);
                // The index is a position within R.styleable.MotionHelper, not an attribute id.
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
