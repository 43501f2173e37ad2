/*
 * Binds a coupon-picking dialog layout to a CouponListDialog and turns taps on two text views into
 * cancel and confirm actions. Construction maps six view slots, stores the binding on the root
 * view and sets dirty bit 0x2. The first executeBindings then attaches the two
 * PositionClickListeners, while setViewModel only sets bit 0x1 and leaves them as they are. The
 * listeners call onItemClick with id 1 or 2. onItemClick reads the current viewModel at tap time,
 * dismisses its dialog and, on confirm, posts the selected coupon as a fragment result.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events2.PositionClickListener;
import app.dialog.CouponListDialog;
import app.lists.CouponDialogAdapter;
import app.model.Coupon;
import kotlin.Pair;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class CouponDialogBinding extends ListScreenBinding2 implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;

    public CouponDialogBinding(@NonNull View view) {
        // Slots 0–2 are not listed in VIEW_IDS, so mapBindings fills them from the layout's
        // binding tags; slots 3–5 come from the ids below.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private CouponDialogBinding(View view, Object[] os) {
        super(view, (TextView) os[1], (TextView) os[2], (View) os[4], (RecyclerView) os[5]);
        CardView cardView = (CardView) os[3];

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets it be fetched again from the root view.
        view.setTag(R.id.dataBinding, this);

        // Id 2 means confirm and id 1 cancel; onItemClick branches on these numbers.
        this.mCallbackOk = new PositionClickListener(this, 2);
        this.mCallbackCancel = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 stands for a full binding; it overwrites the -1 field initialiser so the
            // first executeBindings attaches the listeners.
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
        // Listeners are attached only for the full-binding bit. A viewModel change (bit 0x1) needs
        // no rework because onItemClick reads viewModel when the tap happens. The title view
        // cancels and the subtitle view confirms.
        if ((l & 0x2L) != 0x0L) {
            this.titleText.setOnClickListener(this.mCallbackCancel);
            this.subtitleText.setOnClickListener(this.mCallbackOk);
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
    public final void setViewModel(CouponListDialog dialog) {
        this.viewModel = dialog;
        synchronized (this) {
            // Or-ing keeps a pending 0x2, so listeners are still attached if the viewModel is set
            // before the first bind.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.cardView, 3);
        VIEW_IDS.put(R.id.divider, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
    }
    public final PositionClickListener mCallbackOk;
    public final PositionClickListener mCallbackCancel;
    public long mDirtyFlags = -1L;

    @Override
    public final void onItemClick(View view, int i) {
        androidx.fragment.app.DialogFragment dialog;
        Dialog dialog1;
        CouponDialogAdapter adapter;
        String requestKey;

        // Id 1 only dismisses, id 2 dismisses and may send a result, and other ids do nothing; a
        // null viewModel makes both branches no-ops.
        if(i != 1) {
            if(i == 2) {
                CouponListDialog couponListDialog = this.viewModel;

                if(couponListDialog != null ? true : false) {
                    dialog1 = couponListDialog.getDialog();
                    if(dialog1 != null)
                        dialog1.dismiss();

                    // The dialog is already dismissed here, so a blank or missing key still closes
                    // it but sends nothing.
                    requestKey = couponListDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                    // Only deliver the selected coupon when a request key was given
                    if(!kotlin.text.StringsKt.isBlank(requestKey)) {
                        requestKey = couponListDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");

                        String str = "RESULT_SELECTED_COUPON";
                        adapter = couponListDialog.couponAdapter;
                        // E.g. key "coupons" posts a bundle mapping RESULT_SELECTED_COUPON to the
                        // coupon at the adapter's selected position.
                        Coupon object = adapter.coupons.get(adapter.selectedPosition);
                        kotlin.Pair[] pairArr = new kotlin.Pair[1];
                        Pair pair = new kotlin.Pair(str, object);
                        pairArr[0] = pair;
                        String str1 = requestKey;

                        androidx.fragment.app.FragmentKt.setFragmentResult(couponListDialog, str1, androidx.core.os.BundleKt.bundleOf(pairArr));
                    }
                }

            }
        } else {
            dialog = this.viewModel;
            if(dialog != null ? true : false) {
                dialog1 = dialog.getDialog();
                if(dialog1 != null)
                    dialog1.dismiss();
            }
        }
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
        // Only the viewModel id is accepted; a non-CouponListDialog value throws
        // ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CouponListDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
