/*
 * Wires click listeners for an item-detail layout whose view model is a VoiceRecorderFragment3,
 * and binds no values into the views. The public constructor collects the layout's views into a
 * six-slot array, hands them to the base class and schedules a first pass. executeBindings then
 * attaches three PositionClickListener instances, each with a fixed source id. Every click returns
 * through onItemClick, which switches on that id and reads viewModel at click time, so the
 * fragment can be set or replaced without reattaching listeners.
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

import app.events2.PositionClickListener;
import app.ui.VoiceRecorderFragment3;

/**
 * Click-only binding with no bound values. The thumbnail and the record button toggle recording,
 * and the title pops the fragment's back stack.
 */
public final class CaptionedImageBinding extends ItemDetailBinding2 implements PositionClickListener.OnPositionClickListener {

    /**
     * Maps untagged view ids to their slots in the bindings array: caption1 goes to index 4 and
     * caption2 to index 5, while mapBindings fills slots 0 to 3 from the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tokyo.grownup.connect.R.id.caption1, 4);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.caption2, 5);
    }
    /**
     * Bit 0x1 records a view model change and bit 0x2 requests a full rebind. The constructor
     * replaces the initial all-ones value with 0x2, so the first pass attaches the listeners.
     */
    public long mDirtyFlags = -1L;

    // OnClickListener callbacks
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback6;
    public final PositionClickListener mCallback5;

    /**
     * The count 6 covers indices 0 to 5, which the private constructor reads.
     */
    public CaptionedImageBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private CaptionedImageBinding(View root, Object[] bindings) {
        super(root, ((TextView) bindings[3])
            , ((ImageView) bindings[1])
            , ((TextView) bindings[4])
            , ((TextView) bindings[5])
            , ((ImageView) bindings[2])
            , ((RelativeLayout) bindings[0])
            );
        // Clears the binding tags that the layout used to locate these views, now that the views
        // are held in fields.
        this.detailContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root so the binding can be looked up from the view later.
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Source ids: 3 is the title text, 1 the thumbnail and 2 the action icon, as paired in
        // executeBindings. onItemClick switches on these numbers.
        this.mCallback4 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 2);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which executeBindings never tests, so no listener is reattached; the
     * listeners already read viewModel when clicked.
     */
    @Override
    public final void setViewModel(VoiceRecorderFragment3 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock, so a flag raised after that point is kept
     * for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.actionIcon.setOnClickListener(mCallback5);
            this.thumbnailView.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback4);
        }
    }

    /**
     * Ids 1 and 2 both reach toggleRecording on the current view model, and id 3 pops the parent
     * fragment manager's back stack. Any other id is ignored, and a null view model makes every
     * click a no-op.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        VoiceRecorderFragment3 recorder;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                androidx.fragment.app.Fragment fragment = this.viewModel;
                if (fragment != null) {
                    fragment.getParentFragmentManager().popBackStack();
                }
                return;
            }
            recorder = this.viewModel;
            if (recorder == null) {
                return;
            }
        } else {
            recorder = this.viewModel;
            if (recorder == null) {
                return;
            }
        }
        recorder.toggleRecording();
    }

    /**
     * Resets the flags to the full-rebind bit alone, dropping any pending view model bit, and
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id. Any other id returns false to tell the caller it was
     * not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((VoiceRecorderFragment3) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
