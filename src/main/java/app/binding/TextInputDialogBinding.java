package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n;

import app.dialog.TextInputDialog;
import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import kotlin.Pair;
import tokyo.grownup.connect.R;

/**
 * Binding for the text input dialog. Slot 0 is the root RelativeLayout and slots 1 and 2 are the
 * two clickable text views; viewIds puts the title at slot 3 and the edit text at slot 4.
 */
public final class TextInputDialogBinding extends EditItemBinding implements OnPositionClickListener {

    public static final SparseIntArray viewIds;

    public TextInputDialogBinding(@NonNull final View root) {
        // The count 5 is one more than the highest slot read below (4, the EditText).
        this(root, ViewDataBinding.N(root, 5, TextInputDialogBinding.viewIds));
    }

    private TextInputDialogBinding(final View root, final Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[4], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Ids 1 and 2 must match the cases handled in onClick.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            // K acts only on bit 0x2, so the listeners are attached on the first pass after
            // construction.
            this.mDirtyFlags = 2L;
        }
        this.O();
    }

    static {
        viewIds = new SparseIntArray();
        TextInputDialogBinding.viewIds.put(com.appsflyer.R.id.title, 3);
        TextInputDialogBinding.viewIds.put(R.id.editText, 4);
    }

    // Callback 1 only dismisses the dialog; callback 2 also passes the entered text back as the fragment result.
    @Override
    public final void onClick(final View view, final int callbackId) {
        switch (callbackId) {
            case 2: {
                final TextInputDialog textInputDialog = this.item;
                // With no item set, the click does nothing, not even dismissal.
                if (!(textInputDialog != null ? true : false)) {
                    return;
                }
                final Dialog dialog = textInputDialog.v0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                final String requestKey = textInputDialog.X().getString("ARG_REQUEST_KEY", "");
                m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", requestKey);
                // The dialog is already dismissed at this point. A result is built only when
                // t7.q_2.g returns false for the key, which is read with an empty default.
                if (!t7.q_2.g(requestKey)) {
                    final String resultRequestKey = textInputDialog.X().getString("ARG_REQUEST_KEY", "");
                    m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", resultRequestKey);
                    final Pair[] array = new Pair[1];
                    final EditItemBinding binding = textInputDialog.binding;
                    if (binding != null) {
                        // The text comes from the fragment's own binding field, not from this
                        // binding's editText.
                        array[0] = new Pair<>("RESULT_TEXT", binding.editText.getText().toString());
                        androidx.activity.m_2.K(androidx.activity.m_2.l(array), textInputDialog, resultRequestKey);
                        break;
                    }
                    // If m7.f_2.m returns, throw null raises a NullPointerException.
                    m7.f_2.m("binding");
                    throw null;
                }
                break;
            }
            case 1: {
                final n item2 = this.item;
                if (!(item2 != null ? true : false)) {
                    return;
                }
                final Dialog dialog2 = item2.v0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void K() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // titleView is the dismiss-only control; subtitleView is the control that also sends
            // the text.
            this.titleView.setOnClickListener(this.mCallback1);
            this.subtitleView.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setItem(final TextInputDialog item) {
        // Only bit 0x1 is set here, and K ignores it, so the listeners are not re-attached.
        // onClick reads this.item at click time, so the new item still takes effect.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.p();
        this.O();
    }

    /**
     * This initializer runs after the superclass constructor and is then overwritten by the
     * constructor, so -1 never remains once construction ends.
     */
    public long mDirtyFlags = -1L;

    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;

}
