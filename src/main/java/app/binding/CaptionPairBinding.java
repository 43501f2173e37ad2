/*
 * Binds a caption row layout to a VoiceRecorderFragment2 and routes taps on three of its views.
 * The constructor maps the views, builds three click handlers with distinct source ids and marks
 * bit 2 dirty. executeBindings then attaches the handlers, and onItemClick reads the current
 * viewModel at tap time to toggle recording or pop the back stack. dirtyFlags is the shared state,
 * guarded by synchronizing on this.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.events2.PositionClickListener;
import app.ui.VoiceRecorderFragment2;

public final class CaptionPairBinding extends ItemCaptionBinding
        implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 2 means the listeners need attaching and bit 1 means the view model changed. The
     * starting value -1 has every bit set, so a pass counts as pending until the constructor
     * overwrites it with 2.
     */
    public long dirtyFlags = -1L;
    // Click handlers for source ids 1, 3 and 2.
    public final PositionClickListener clickHandler0;
    public final PositionClickListener clickHandler1;
    public final PositionClickListener clickHandler2;
    /**
     * Gives the two caption ids slots 4 and 5 of the bindings array. Slots 0 to 3 hold the views
     * whose tags the constructor clears below.
     */
    public static final SparseIntArray VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
    static {
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.caption1, 4);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.caption2, 5);
    }

    public CaptionPairBinding(@NonNull View rootView) {
        // Six slots, indices 0 to 5, which the private constructor casts to their view types.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, VIEW_ID_SPARSE_ARRAY));
    }

    // Views of the layout, indexed as given by VIEW_ID_SPARSE_ARRAY.
    private CaptionPairBinding(View rootView, Object[] bindings) {
        super(rootView, (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[2], (RelativeLayout) bindings[0]);
        // Clears the layout's binding tags on these views once they have been mapped, so the tags
        // are not read again.
        this.firstCaption.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.captionContainer.setTag(null);
        // Lets the data binding library find this binding from the root view.
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Each handler gets this binding as its callback and the id that onItemClick tests. Once
        // executeBindings runs, secondIcon carries 2, firstCaption 3 and firstIcon 1.
        clickHandler2 = new PositionClickListener(this, 2);
        clickHandler1 = new PositionClickListener(this, 3);
        clickHandler0 = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Schedules a pass of executeBindings, which attaches the three listeners because bit 2 is
        // set.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and then clears the flags under the lock. A flag set by another thread during the
        // view work below is then kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 leads to view work. A pass holding just bit 1 from setViewModel changes no
        // view, because onItemClick reads viewModel when the tap happens.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstCaption.setOnClickListener(this.clickHandler1);
            this.firstIcon.setOnClickListener(this.clickHandler0);
            this.secondIcon.setOnClickListener(this.clickHandler2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public final void setViewModel(VoiceRecorderFragment2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs bit 1 in, so a pending bit 2 survives.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View v, int position) {
        VoiceRecorderFragment2 fragment;
        Fragment homeFragment;
        // Ids 1 and 2 both call toggleRecording() and id 3 pops the back stack. Any other id is ignored, as is a tap
        // with no view model.
        if (position != 1) {
            if (position != 2) {
                // The assignment inside the condition holds viewModel as a plain Fragment, which
                // is all popBackStack needs. For example, a tap on firstCaption arrives with id 3
                // and ends here.
                if (position == 3 && (homeFragment
                        = viewModel) != null) {
                    homeFragment.getParentFragmentManager().popBackStack();
                }
            }
            else if ((fragment
                    = viewModel) != null) {
                fragment.toggleRecording();
            }
            return;
        }
        // Position 1 comes from firstIcon, whose tap toggles recording just as secondIcon's id 2
        // does.
        fragment = (VoiceRecorderFragment2) viewModel;
        if (fragment != null) {
            fragment.toggleRecording();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, so a pending bit 1 is dropped, and bit 2
            // makes the next pass reattach all three listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setViewModel((VoiceRecorderFragment2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
