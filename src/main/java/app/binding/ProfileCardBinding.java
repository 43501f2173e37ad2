/*
 * Concrete binding for a profile card layout that binds no variables. Construction maps fourteen
 * slots, keeps the root CardView through CardViewBinding, tags the root with this binding and
 * schedules one pass. That pass only clears the dirty flag, so nothing in this class writes to the
 * card's child views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class ProfileCardBinding extends CardViewBinding {
    /**
     * Thirteen ids fill slots 1 to 13, from profileImage to buttonLocation; slot 0 is the root
     * CardView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(tokyo.grownup.connect.R.id.profileImage, 1);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.rankingBadge, 2);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.nickname, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.ageAndAddress, 4);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconImage, 5);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconVideo, 6);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconVoice, 7);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.iconProfileVoice, 8);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.selfIntroduction, 9);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.border, 10);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.buttonMessage, 11);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.buttonNice, 12);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.buttonLocation, 13);
    }

    public ProfileCardBinding(@NonNull View view) {
        // 14 slots: the root plus the thirteen id entries.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private ProfileCardBinding(View view, Object[] objArr) {
        // Slot 10, the border view, is passed as the second view and slot 0 as the card.
        super(view, (View) objArr[10], (CardView) objArr[0]);
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag; it makes one empty pass run, after which hasPendingBindings
            // turns false.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same single bit the constructor sets.
            mDirtyFlags = 1L;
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
