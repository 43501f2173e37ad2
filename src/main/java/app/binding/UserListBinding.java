/*
 * Binds a matching-users dialog layout with four user rows and a confirm button to a
 * MatchingUsersDialog. The only click listener sits on the confirm button; it dismisses the dialog
 * and, when the dialog's arguments carry a non-blank request key, sends an empty fragment result
 * under that key. The dialog is stored by setDialogFragment and read at click time, so it is never
 * pushed into views. executeBindings attaches the listener whenever bit 2 is set, which the
 * constructor and invalidateAll do.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.dialog.MatchingUsersDialog;
import tokyo.grownup.connect.R;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserListBinding extends ProfileDetailBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray viewIds;
    @NonNull
    public final TextView confirmButton;
    public final PositionClickListener confirmClickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The title and the sixteen row views take slots 2 to 18: row n's layout, thumbnail,
        // nickname and age sit at 4n-1, 4n, 4n+1 and 4n+2, so row 3 uses 11, 12, 13 and 14.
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
        // Nineteen slots: the root at 0 and the confirm button at 1 come from binding tags, and 2
        // to 18 come from the id table.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, viewIds));
    }

    private UserListBinding(View view, Object[] bindings) {
        // Slots are reordered into the superclass's grouping by kind: ages 6, 10, 14, 18; layouts
        // 3, 7, 11, 15; nicknames 5, 9, 13, 17; thumbnails 4, 8, 12, 16; title 2.
        super(view, (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[18], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[17], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[12], (ImageView) bindings[16], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The only listener created here, with id 1, which is why onItemClick does not read the
        // id.
        this.confirmClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int clickId) {
        MatchingUsersDialog usersDialog = this.dialogFragment;
        // Before setDialogFragment runs, clicks do nothing.
        if (usersDialog == null) {
            return;
        }
        Dialog dialog = usersDialog.getDialog();
        // getDialog may return null; dismissal is then skipped while the result step below still
        // runs.
        if (dialog != null) {
            dialog.dismiss();
        }

        String value = usersDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(value, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        // The bundle is empty, so receivers learn only that the button was pressed; nothing is
        // sent when the key is missing or blank.
        if (!StringsKt.isBlank(value)) {
            String value3 = usersDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(value3, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            FragmentKt.setFragmentResult(usersDialog, value3, BundleKt.bundleOf());

        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 from setDialogFragment is not tested, so a pass caused by it alone only clears the
        // flags.
        if ((j & 2) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.dialogFragment == variableId) {
            setDialogFragment((MatchingUsersDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding.ProfileDetailBinding
    public final void setDialogFragment(MatchingUsersDialog usersDialog) {
        this.dialogFragment = usersDialog;
        synchronized (this) {
            // Bit 1 records the change, observers of BR.dialogFragment are notified, and a pass is
            // scheduled.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialogFragment);
        requestRebind();
    }
}
