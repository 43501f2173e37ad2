package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.AlertDialogFragment;
import app.events2.PositionClickListener;
import m7.f_2;
import regex.StringUtils;

/**
 * Binds a dialog whose slot 1 text view is both titleView and the click target. A click dismisses
 * the dialog and can send a result.
 */
public final class TitleDialogBinding extends DialogBinding2 implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final PositionClickListener mCallback20;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 holds the title id and slot 3 the message id.
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(com.appsflyer.R.id.message, 3);
    }

    public TitleDialogBinding(@NonNull View view) {
        this(view, ViewDataBinding.N(view, 4, sViewsWithIds));
    }

    private TitleDialogBinding(View view, Object[] objArr) {
        // The superclass order is title, message, button. So slot 1 becomes titleView, slot 3
        // becomes messageView, and slot 2 becomes buttonView.
        super(view, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback20 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 2 makes the first K pass attach the click listener. Bit 1 from setDialog does
            // not reattach it.
            this.mDirtyFlags = 2L;
        }
        O();
    }

    @Override
    public final void onClick(View view, int id) {
        // The id is not checked, so every click takes this path.
        AlertDialogFragment alertDialogFragment = this.dialogModel;
        if (alertDialogFragment != null) {
            Dialog dialog = alertDialogFragment.v0;
            if (dialog != null) {
                dialog.dismiss();
            }
            String string = alertDialogFragment.X().getString("ARG_REQUEST_KEY", "");
            f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", string);
            // The result is sent only for a non-blank request key. Dismissal above happens either
            // way.
            if (!StringUtils.isBlank(string)) {
                String string2 = alertDialogFragment.X().getString("ARG_REQUEST_KEY", "");
                f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", string2);
                m_2.K(m_2.k(), alertDialogFragment, string2);
            }
        }
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            this.titleView.setOnClickListener(this.mCallback20);
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setDialog(AlertDialogFragment alertDialogFragment) {
        this.dialogModel = alertDialogFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        p();
        O();
    }
}
