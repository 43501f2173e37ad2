/*
 * Wires the name text, avatar image and status image of an item layout to a VoiceRecorderFragment:
 * the avatar and the status image toggle recording, and the name text pops the fragment's parent
 * back stack. Each of the three PositionClickListeners carries its own id, 1, 2 or 3, and
 * onItemClick branches on that id. The fragment is stored by setModel and read only at click time,
 * so a new fragment needs no view update. executeBindings attaches the listeners when bit 2 is
 * set, which the constructor and invalidateAll do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.events2.PositionClickListener;
import app.ui.VoiceRecorderFragment;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class CaptionActionBinding extends ItemDetailBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray captionIds;
    public final PositionClickListener clickListenerOne;
    public final PositionClickListener clickListenerThree;
    public final PositionClickListener clickListenerTwo;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        captionIds = sparseIntArray;
        // The two caption views land in slots 4 and 5 by id; slots 0 to 3 come from the layout's
        // binding tags, six slots in all.
        sparseIntArray.put(R.id.caption1, 4);
        sparseIntArray.put(R.id.caption2, 5);
    }

    public CaptionActionBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, captionIds));
    }

    private CaptionActionBinding(View view, Object[] bindings) {
        // The casts must match the superclass constructor's parameter types; two slots of the same
        // type swapped would still compile and bind the wrong view.
        super(view, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.statusImage.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListenerTwo = new PositionClickListener(this, 2);
        this.clickListenerThree = new PositionClickListener(this, 3);
        // Id 1 is attached to the avatar, id 2 to the status image and id 3 to the name text, as
        // executeBindings shows.
        this.clickListenerOne = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 2 makes the first executeBindings pass attach the three click listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int clickId) {
        VoiceRecorderFragment voiceRecorderFragment;
        Fragment fragment;
        // Ids 1 and 2 both reach the one toggleRecording call after their null check; id 3 pops
        // the back stack; any other id, or a missing model, does nothing.
        if (clickId == 1) {
            voiceRecorderFragment = this.model;
            if (!(voiceRecorderFragment != null)) {
                return;
            }
        } else if (clickId == 2) {
            voiceRecorderFragment = this.model;
            if (!(voiceRecorderFragment != null)) {
                return;
            }
        } else {
            if (clickId != 3 || (fragment = this.model) == null) {
                return;
            }
            fragment.getParentFragmentManager().popBackStack();
            return;
        }
        voiceRecorderFragment.toggleRecording();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 from setModel is not tested, so a pass caused by setModel alone only clears the
        // flags.
        if ((j & 2) != 0) {
            this.nameText.setOnClickListener(this.clickListenerThree);
            this.avatarImage.setOnClickListener(this.clickListenerOne);
            this.statusImage.setOnClickListener(this.clickListenerTwo);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ItemDetailBinding
    public final void setModel(VoiceRecorderFragment voiceRecorderFragment) {
        this.model = voiceRecorderFragment;
        synchronized (this) {
            // Bit 1 records the model change; the click handler picks up the new fragment on the
            // next tap without a rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((VoiceRecorderFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
