/*
 * Shows a full-screen, non-cancelable date picker whose title and starting date come from fragment
 * arguments. onCreateView inflates the layout into the binding field, sets the title and
 * initializes the picker, and onStart widens the window to match its parent with a transparent
 * background.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.DatePickerDialogBaseBinding;

import tokyo.grownup.connect.R;

public final class DatePickerDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onCreateView; each later read checks it and throws Kotlin's
     * uninitialized-property exception if it is null.
     */
    public DatePickerDialogBaseBinding binding;

    static {
        // Assigned in the static block, so DEFAULT_VALUE is not a compile-time constant and
        // reading it from another class runs this initializer first.
        int i = 0;
        DEFAULT_VALUE = i;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (DatePickerDialogBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_date_picker, null, false);
        this.binding.setFragment(this);
        setCancelable(false);
        DatePickerDialogBaseBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A missing title shows as an empty string.
        titleBinding.titleView.setText(requireArguments().getString("ARG_TITLE", ""));
        DatePickerDialogBaseBinding pickerBinding = this.binding;
        if (pickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Missing arguments fall back to year 1980, month 1 and day 1.
        int i = requireArguments().getInt("ARG_YEAR", 1980);
        // Arguments carry a 1-based month while DatePicker.init wants a 0-based one: ARG_MONTH 12
        // becomes 11, and the default 1 becomes 0.
        int i2 = requireArguments().getInt("ARG_MONTH", 1) - 1;
        int i3 = requireArguments().getInt("ARG_DAY", 1);
        // No change listener is set, so the chosen date is only available by reading the picker
        // itself.
        pickerBinding.datePicker.init(i, i2, i3, null);
        DatePickerDialogBaseBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
