package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.SecessionConfirmDialogFragment;
import app.events2.PositionClickListener;
import m7.f_2;
import regex.StringUtils;

/**
 * Two clickable text views. Slot 1 (callback id 1) dismisses the dialog and can send a result.
 * Slot 2 (callback id 2) only dismisses.
 */
public final class MessageDialogBinding extends FragmentBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mBoundView1;
    @NonNull
    public final TextView mBoundView2;
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 3 is mapped by id. Slots 1 and 2 are the bound text views.
        sViewsWithIds.put(com.appsflyer.R.id.message, 3);
    }

    public MessageDialogBinding(@NonNull View view) {
        this(view, ViewDataBinding.N(view, 4, sViewsWithIds));
    }

    private MessageDialogBinding(View rootView, Object[] objArr) {
        super(rootView);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.mBoundView1 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[2];
        this.mBoundView2 = textView3;
        textView3.setTag(null);
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback4 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 2 makes the first K pass attach both click listeners.
            this.mDirtyFlags = 2L;
        }
        O();
    }

    @Override
    public final void onClick(View view, int id) {
        // The id is the second constructor argument of the PositionClickListener that fired: 1 for
        // mBoundView1, 2 for mBoundView2. Any other id does nothing.
        if (id != 1) {
            if (id == 2) {
                androidx.fragment.app.n fragment = viewModel;
                if (fragment != null) {
                    Dialog dialog = fragment.v0;
                    // Dismissal is skipped when there is no dialog. The result path below still
                    // runs.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } else {
            SecessionConfirmDialogFragment fragment = viewModel;
            if (fragment != null) {
                Dialog dialog = fragment.v0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                String requestKey = fragment.X().getString("ARG_REQUEST_KEY", "");
                f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);
                // A missing or blank request key skips the result. The key is read again for the
                // call.
                if (!StringUtils.isBlank(requestKey)) {
                    String requestKey2 = fragment.X().getString("ARG_REQUEST_KEY", "");
                    f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey2);
                    m_2.K(m_2.k(), fragment, requestKey2);
                }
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
        // Listeners are attached only while bit 2 is set, which happens once after construction.
        // setViewModel sets bit 1, which needs no reattach because onClick reads viewModel on each
        // click.
        if ((dirtyFlags & 2L) != 0) {
            this.mBoundView1.setOnClickListener(this.mCallback4);
            this.mBoundView2.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(SecessionConfirmDialogFragment fragment) {
        this.viewModel = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        p();
        O();
    }
}
