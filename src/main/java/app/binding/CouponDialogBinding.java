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
import tokyo.grownup.connect.R;

/**
 * Coupon picker dialog. A title tap cancels (position 1) and a subtitle tap confirms (position 2).
 */
public final class CouponDialogBinding extends ListScreenBinding2 implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;

    public CouponDialogBinding(@NonNull View view) {
        // VIEW_IDS fills slots 3 to 5 of the 6 requested. Slot 3, the card view, is cast but never
        // handed to super.
        Object[] os = ViewDataBinding.N(view, 6, VIEW_IDS);
        CardView cardView = (CardView) os[3];
        super(view, (TextView) os[1], (TextView) os[2], (View) os[4], (RecyclerView) os[5]);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        this.mCallbackOk = new PositionClickListener(this, 2);
        this.mCallbackCancel = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 means the listeners are not yet attached. 0x1 is the view model bit from
            // setViewModel.
            this.mDirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final void K() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Listeners are attached only under bit 0x2. A view model change needs no rebinding, since
        // each click reads this.viewModel then.
        if ((l & 0x2L) != 0x0L) {
            this.titleText.setOnClickListener(this.mCallbackCancel);
            this.subtitleText.setOnClickListener(this.mCallbackOk);
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CouponListDialog dialog) {
        this.viewModel = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        p();
        O();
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
        androidx.fragment.app.n dialog;
        Dialog dialog1;
        CouponDialogAdapter adapter;
        String requestKey;

        if(i != 1) {
            if(i == 2) {
                CouponListDialog couponListDialog = this.viewModel;

                if(couponListDialog != null ? true : false) {
                    // The dialog is dismissed first, so it closes even when no result is sent.
                    dialog1 = couponListDialog.v0;
                    if(dialog1 != null)
                        dialog1.dismiss();

                    requestKey = couponListDialog.X().getString("ARG_REQUEST_KEY", "");
                    m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);

                    // Only deliver the selected coupon when a request key was given
                    if(!t7.q_2.g(requestKey)) {
                        requestKey = couponListDialog.X().getString("ARG_REQUEST_KEY", "");
                        m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);

                        String str = "RESULT_SELECTED_COUPON";
                        adapter = couponListDialog.couponAdapter;
                        // The coupon is taken from the adapter's list at selectedPosition as it
                        // stands at tap time. It is sent as the single pair
                        // RESULT_SELECTED_COUPON.
                        Coupon object = adapter.coupons.get(adapter.selectedPosition);
                        kotlin.Pair[] pairArr = new kotlin.Pair[1];
                        Pair pair = new kotlin.Pair(str, object);
                        pairArr[0] = pair;
                        String str1 = requestKey;

                        androidx.activity.m_2.K(androidx.activity.m_2.l(pairArr), couponListDialog, str1);
                    }
                }

            }
        } else {
            dialog = this.viewModel;
            if(dialog != null ? true : false) {
                // Cancel only dismisses and posts no result.
                dialog1 = dialog.v0;
                if(dialog1 != null)
                    dialog1.dismiss();
            }
        }
    }
}
