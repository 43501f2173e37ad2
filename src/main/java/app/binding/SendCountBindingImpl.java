/*
 * Binds a dialog layout with three tappable option rows to a SendLikeDialog held as state. The
 * constructor maps the views, creates four click forwarders with ids 1 to 4, and sets dirty bit 2
 * so the first executeBindings pass attaches them: firstLayout to 2, secondLayout to 3,
 * thirdLayout to 4, and the root to 1. onItemClick dismisses the dialog for id 1 and passes the
 * tapped view to onButtonClick for ids 2 to 4. The dirty bits are guarded by the binding's own
 * lock.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.dialog.SendLikeDialog;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.R;

public final class SendCountBindingImpl extends ConstraintBinding implements PositionClickListener.OnPositionClickListener {

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Forwarder with id 4, attached to thirdLayout.
     */
    public final PositionClickListener mboundView0a;
    /**
     * Forwarder with id 1, attached to the root view so that a tap outside the rows dismisses the
     * dialog.
     */
    public final PositionClickListener mboundView1;
    /**
     * Forwarder with id 3, attached to secondLayout.
     */
    public final PositionClickListener mboundView2;
    /**
     * Forwarder with id 2, attached to firstLayout.
     */
    public final PositionClickListener mboundView3;
    /**
     * Bit 1 marks a state change and bit 2 a full rebind; reads and writes hold the lock on this.
     */
    public long mDirtyFlags;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Id-mapped views fill slots 4 to 23, three rows of six views each plus caption and
        // countAndPoint. Slots 0 to 3, the root and the three row layouts, are not listed here.
        sViewsWithIds2.put(R.id.text1_1, 4);
        sViewsWithIds.put(R.id.sendCount1, 5);
        sViewsWithIds.put(R.id.text1_2, 6);
        sViewsWithIds.put(R.id.image1, 7);
        sViewsWithIds.put(R.id.sendPoint1, 8);
        sViewsWithIds.put(R.id.text1_3, 9);
        sViewsWithIds.put(R.id.text2_1, 10);
        sViewsWithIds.put(R.id.sendCount2, 11);
        sViewsWithIds.put(R.id.text2_2, 12);
        sViewsWithIds.put(R.id.image2, 13);
        sViewsWithIds.put(R.id.sendPoint2, 14);
        sViewsWithIds.put(R.id.text2_3, 15);
        sViewsWithIds.put(R.id.text3_1, 16);
        sViewsWithIds.put(R.id.sendCount3, 17);
        sViewsWithIds.put(R.id.text3_2, 18);
        sViewsWithIds.put(R.id.image3, 19);
        sViewsWithIds.put(R.id.sendPoint3, 20);
        sViewsWithIds.put(R.id.text3_3, 21);
        sViewsWithIds.put(R.id.caption, 22);
        sViewsWithIds.put(R.id.countAndPoint, 23);
    }

    public SendCountBindingImpl(@NonNull View container) {
        // Twenty-four slots: 0 to 3 come from the layout's binding tags and 4 to 23 from the id
        // table above.
        this(container, ViewDataBinding.mapBindings(null, container, 24, null, sViewsWithIds));
    }

    private SendCountBindingImpl(View container, Object[] views) {
        // Passes slots 1 to 3 as the row layouts, then 22 and 23, then the three sendCount views
        // (5, 11, 17) and the three sendPoint views (8, 14, 20). Row texts and images are looked
        // up but not passed on.
        super(container, (ConstraintLayout) views[1], (ConstraintLayout) views[2], (ConstraintLayout) views[3], (TextView) views[22], (TextView) views[23], (TextView) views[5], (TextView) views[11], (TextView) views[17], (TextView) views[8], (TextView) views[14], (TextView) views[20]);
        this.mDirtyFlags = -1L;
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        container.setTag(R.id.dataBinding, this);
        this.mboundView0a = new PositionClickListener(this, 4);
        this.mboundView1 = new PositionClickListener(this, 1);
        this.mboundView2 = new PositionClickListener(this, 3);
        this.mboundView3 = new PositionClickListener(this, 2);
        synchronized (this) {
            // Setting bit 2 before requestRebind makes the first pass attach all four listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int position) {
        boolean isNotNull = false;
        // Ids 2, 3 and 4 behave the same, passing the tapped view so that onButtonClick can tell
        // the rows apart. A null state or an id outside 1 to 4 does nothing.
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    if (position == 4) {
                        SendLikeDialog fragment = this.state;
                        if (fragment != null) {
                            isNotNull = true;
                        }
                        if (isNotNull) {
                            fragment.onButtonClick(view);
                        }
                    }
                } else {
                    SendLikeDialog fragment2 = this.state;
                    if (fragment2 != null) {
                        isNotNull = true;
                    }
                    if (isNotNull) {
                        fragment2.onButtonClick(view);
                    }
                }
            } else {
                SendLikeDialog fragment3 = this.state;
                if (fragment3 != null) {
                    isNotNull = true;
                }
                if (isNotNull) {
                    fragment3.onButtonClick(view);
                }
            }
        } else {
            // Id 1 is the root: the dialog is dismissed only if the fragment has one.
            DialogFragment dialogFragment = this.state;
            if (dialogFragment != null) {
                isNotNull = true;
            }
            if (isNotNull) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 triggers attachment, so setState alone leaves the listeners as they are; each
        // click reads state when it happens.
        if ((dirtyFlags & 2) != 0) {
            this.firstLayout.setOnClickListener(this.mboundView3);
            this.secondLayout.setOnClickListener(this.mboundView2);
            this.thirdLayout.setOnClickListener(this.mboundView0a);
            this.mboundView0.setOnClickListener(this.mboundView1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the state variable is accepted, and the cast fails for any other type.
        if (BR.state == variableId) {
            setState((SendLikeDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding.ConstraintBinding
    public final void setState(SendLikeDialog state) {
        this.state = state;
        synchronized (this) {
            // Bit 1 is recorded, but executeBindings ignores it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }
}
