/*
 * Binds a sort-order sheet to a SortFootprintsFragment and turns taps into one of three actions:
 * choose descending, choose ascending or close. The first executeBindings, driven by dirty bit
 * 0x2, attaches PositionClickListeners with ids 1–3 to the two option rows and the title.
 * setViewModel only sets bit 0x1. onItemClick reads the viewModel at tap time and posts an empty
 * fragment result when the chosen order differs from the fragment's ascending flag. It then
 * removes the fragment through its parent fragment manager.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.events2.PositionClickListener;
import app.ui.SortFootprintsFragment;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;

public final class SortDialogBinding extends ProfileInfoBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;

    public SortDialogBinding(@NonNull View view) {
        // Slots 0–3 (the root, both option rows and the title) are read from layout tags; slots
        // 4–7, the option texts and check marks, are found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private SortDialogBinding(View view, Object[] os) {
        // Arguments go in the parent's parameter order, not slot order: slot 3, then 7, 5, 6 and
        // 4.
        super(view, (TextView) os[3], (ImageView) os[7], (ImageView) os[5], (TextView) os[6], (TextView) os[4]);

        this.titleText.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        this.mLayoutDesc = (LinearLayout) os[1];
        this.mLayoutDesc.setTag(null);
        this.mLayoutAsc = (LinearLayout) os[2];
        this.mLayoutAsc.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Ids 1, 2 and 3 select the descending, ascending and close branches of onItemClick.
        this.mCallbackDesc = new PositionClickListener(this, 1);
        this.mCallbackAsc = new PositionClickListener(this, 2);
        this.mCallbackClose = new PositionClickListener(this, 3);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Listeners are set only for the full-binding bit; a new viewModel needs no rework since
        // clicks read it when they happen. The title view acts as the close control.
        if ((l & 0x2L) != 0x0L) {
            this.titleText.setOnClickListener(this.mCallbackClose);
            this.mLayoutDesc.setOnClickListener(this.mCallbackDesc);
            this.mLayoutAsc.setOnClickListener(this.mCallbackAsc);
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
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SortFootprintsFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SortFootprintsFragment sort) {
        this.viewModel = sort;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.textDesc, 4);
        VIEW_IDS.put(R.id.checkDesc, 5);
        VIEW_IDS.put(R.id.textAsc, 6);
        VIEW_IDS.put(R.id.checkAsc, 7);
    }
    @NonNull
    public final LinearLayout mLayoutDesc;
    @NonNull
    public final LinearLayout mLayoutAsc;
    public final PositionClickListener mCallbackDesc;
    public final PositionClickListener mCallbackAsc;
    public final PositionClickListener mCallbackClose;
    public long mDirtyFlags = -1L;

    @Override
    public final void onItemClick(View view, int i) {
        boolean shouldSave2;
        String requestKey;

        // A null viewModel turns every branch into a no-op, and ids other than 1–3 are ignored.
        if(i != 1) {
            if(i != 2) {
                if(i == 3) {
                    androidx.fragment.app.Fragment fragment = this.viewModel;

                    shouldSave2 =  fragment != null ? true : false;

                    if(shouldSave2) {
                        // Removes the screen from its fragment manager
                        FragmentManager manager = fragment.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.remove(fragment);
                        // commit schedules the removal instead of running it at once; no result is
                        // sent on close.
                        transaction.commit();
                    }
                }
            } else {
                SortFootprintsFragment sort = this.viewModel;

                boolean shouldSave = sort != null ? true : false;

                if(shouldSave) {
                    // Tapping ascending while the order is descending counts as a change and sends
                    // a result, while tapping the order already in force just closes. E.g. with
                    // ascending=false, tapping ascending sends a result and tapping descending
                    // does not.
                    if(!sort.ascending) {
                        requestKey = sort.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                        // The bundle is empty: the receiver learns only that the order should
                        // flip, keyed by the request key.
                        FragmentKt.setFragmentResult(sort, requestKey, BundleKt.bundleOf());
                    }

                    // The fragment is removed whether or not a result was sent.
                    FragmentManager manager = sort.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(sort);
                    transaction.commit();

                }
            }
        } else {
            SortFootprintsFragment sort = this.viewModel;

            boolean shouldSave = sort != null ? true : false;

            if(shouldSave) {
                // Descending tapped: a result is sent only if the current order is ascending.
                if(sort.ascending) {
                    requestKey = sort.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                    FragmentKt.setFragmentResult(sort, requestKey, BundleKt.bundleOf());
                }

                FragmentManager manager = sort.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(sort);
                transaction.commit();
            }
        }
    }
}
