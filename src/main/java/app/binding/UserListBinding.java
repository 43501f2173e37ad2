package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.dialog.MatchingUsersDialog;
import tokyo.grownup.connect.R;

/**
 * Dialog with four user slots and a confirm button. Clicking confirm dismisses the dialog and may
 * send a result under the request key.
 */
public final class UserListBinding extends ProfileDetailBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray viewIds;
    @NonNull
    public final TextView confirmButton;
    public final PositionClickListener confirmClickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The title id comes from the appsflyer R class, not the app's own. Slots 3 to 18 run in
        // groups of four per user: layout, thumbnail, nickname, age.
        sparseIntArray.put(com.appsflyer.R.id.title, 2);
        sparseIntArray.put(R.id.layout1, 3);
        sparseIntArray.put(R.id.thumbnail1, 4);
        sparseIntArray.put(R.id.nickName1, 5);
        sparseIntArray.put(R.id.age1, 6);
        sparseIntArray.put(R.id.layout2, 7);
        sparseIntArray.put(R.id.thumbnail2, 8);
        sparseIntArray.put(R.id.nickName2, 9);
        sparseIntArray.put(R.id.age2, 10);
        sparseIntArray.put(R.id.layout3, 11);
        sparseIntArray.put(R.id.thumbnail3, 12);
        sparseIntArray.put(R.id.nickName3, 13);
        sparseIntArray.put(R.id.age3, 14);
        sparseIntArray.put(R.id.layout4, 15);
        sparseIntArray.put(R.id.thumbnail4, 16);
        sparseIntArray.put(R.id.nickName4, 17);
        sparseIntArray.put(R.id.age4, 18);
    }

    public UserListBinding(@NonNull View view) {
        // Nineteen slots: 0 is the root layout, 1 the confirm button, 2 the title, and 3 to 18 the
        // user views.
        this(view, ViewDataBinding.N(view, 19, viewIds));
    }

    private UserListBinding(View view, Object[] bindings) {
        // Arguments follow ProfileDetailBinding's parameter order, not slot order. For example,
        // the ages come first as slots 6, 10, 14 and 18.
        super(view, (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[18], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[17], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[12], (ImageView) bindings[16], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.confirmClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 2 makes the first K pass attach the confirm listener.
            this.dirtyFlags = 2L;
        }
        O();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onClick(View view, int clickId) {
        MatchingUsersDialog usersDialog = this.dialogFragment;
        if (usersDialog == null) {
            return;
        }
        // The dialog is dismissed before the key check, so it closes even when no result is sent.
        Dialog dialog = usersDialog.v0;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A missing request key gives "", never null.
        String value = usersDialog.X().getString("ARG_REQUEST_KEY", "");
        m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", value);
        if (!t7.q_2.g(value)) {
            String value3 = usersDialog.X().getString("ARG_REQUEST_KEY", "");
            m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", value3);
            androidx.activity.m_2.K(androidx.activity.m_2.k(), usersDialog, value3);

        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void K() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener reads dialogFragment at click time, so setDialogFragment's bit 1 needs no
        // rebinding.
        if ((j & 2) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean L() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ProfileDetailBinding
    public final void setDialogFragment(MatchingUsersDialog usersDialog) {
        this.dialogFragment = usersDialog;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        p();
        O();
    }
}
