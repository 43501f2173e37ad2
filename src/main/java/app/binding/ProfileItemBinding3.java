/*
 * Binds a profile item layout that has no variables: it maps ten view slots, hands them to
 * StatsPanelBinding, and its bind cycle only clears the dirty flag. setVariable rejects every id,
 * so nothing beyond the mapped views is ever bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ProfileItemBinding3 extends StatsPanelBinding {
    public static final SparseIntArray VIEW_IDS;

    public ProfileItemBinding3(@NonNull View view) {
        // Slot 0 is the tagged root container; slots 1–9 come from the ids in VIEW_IDS.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, VIEW_IDS));
    }

    private ProfileItemBinding3(View view, Object[] os) {
        // The argument order differs from the slot order to match the parent constructor's
        // parameters. E.g. slot 3 (ageAndAddress) is passed first and slot 1 (thumbnail) last.
        super(view, (TextView) os[3], (ImageView) os[4], (ImageView) os[7], (ImageView) os[5], (ImageView) os[6], (LinearLayout) os[0], (TextView) os[9], (TextView) os[2], (TextView) os[8], (ImageView) os[1]);

        this.container.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a rebind just marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; setting it makes hasPendingBindings report true until
            // the next executeBindings.
            this.mDirtyFlags = 0x1L;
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

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.thumbnail, 1);
        VIEW_IDS.put(R.id.nickname, 2);
        VIEW_IDS.put(R.id.ageAndAddress, 3);
        VIEW_IDS.put(R.id.iconImage, 4);
        VIEW_IDS.put(R.id.iconVideo, 5);
        VIEW_IDS.put(R.id.iconVoice, 6);
        VIEW_IDS.put(R.id.iconProfileVoice, 7);
        VIEW_IDS.put(R.id.selfIntroduction, 8);
        VIEW_IDS.put(R.id.likeCount, 9);
    }
    public long mDirtyFlags = -1L;
}
