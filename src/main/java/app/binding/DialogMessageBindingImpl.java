package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n;

import app.dialog.ConfirmDialogFragment;
import app.events2.PositionClickListener;
import tokyo.grownup.connect.R;

/**
 * A two-button message dialog. Clicks go through position-tagged listeners to onClick. onClick
 * reads mPresenter when clicked, so setting it later needs no rewiring.
 */
public final class DialogMessageBindingImpl extends QuadTextBinding implements PositionClickListener.OnPositionClickListener {

    public final PositionClickListener mboundView1;
    public final PositionClickListener mboundView2;
    public long mDirtyFlags;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Title and message take indices 3 and 4. Indices 1 and 2 are the two clickable text
        // views, and 0 is the root.
        sViewsWithIds2.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(com.appsflyer.R.id.message, 4);
    }

    public DialogMessageBindingImpl(@NonNull View container) {
        Object[] views = ViewDataBinding.N(container, 5, sViewsWithIds);
        // Mind the order: views 1 and 2, then the message (4) before the title (3).
        super(container, (TextView) views[1], (TextView) views[2], (TextView) views[4], (TextView) views[3]);
        this.mDirtyFlags = -1L;
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        container.setTag(R.id.dataBinding, this);
        // Names and positions are crossed. mboundView1 carries 2 and goes on the second view;
        // mboundView2 carries 1 and goes on the first.
        this.mboundView1 = new PositionClickListener(this, 2);
        this.mboundView2 = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        O();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onClick(View view, int position) {
        boolean isNotNull = false;
        if (position != 1) {
            if (position == 2) {
                ConfirmDialogFragment fragment = this.mPresenter;
                if (fragment != null) {
                    isNotNull = true;
                }
                if (isNotNull) {
                    Dialog dialog = fragment.v0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String requestKey = fragment.X().getString("ARG_REQUEST_KEY", "");
                    m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);
                    if (!t7.q_2.g(requestKey)) {
                        String repeatedRequestKey = fragment.X().getString("ARG_REQUEST_KEY", "");
                        m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", repeatedRequestKey);
                        androidx.activity.m_2.K(androidx.activity.m_2.k(), fragment, repeatedRequestKey);
                    }
                }
            }
        } else {
            n dialogFragment = this.mPresenter;
            if (dialogFragment != null) {
                isNotNull = true;
            }
            if (isNotNull) {
                Dialog dialog = dialogFragment.v0;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void K() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits set during the pass stay for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2, set by the constructor, wires the listeners. Bit 1 from setPresenter needs
        // none.
        if ((dirtyFlags & 2) != 0) {
            this.firstView.setOnClickListener(this.mboundView2);
            this.secondView.setOnClickListener(this.mboundView1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.binding.QuadTextBinding
    public final void setPresenter(ConfirmDialogFragment fragment) {
        this.mPresenter = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        p();
        O();
    }
}
