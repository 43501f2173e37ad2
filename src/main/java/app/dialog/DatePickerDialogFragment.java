package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.c1_2;
import androidx.fragment.app.n;

import app.binding.DatePickerDialogBaseBinding;

import tokyo.grownup.connect.R;

/**
 * Date picker dialog seeded from ARG_TITLE, ARG_YEAR, ARG_MONTH and ARG_DAY.
 */
public final class DatePickerDialogFragment extends n {
    /**
     * Assigned in a static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    public DatePickerDialogBaseBinding binding;

    static {
        int i = 0;
        DEFAULT_VALUE = i;
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (DatePickerDialogBaseBinding) androidx.activity.e_2.b(
                "inflater", inflater, inflater, R.layout.fragment_custom_dialog_date_picker, null,
                "inflate(inflater, R.layo…date_picker, null, false)"
        );
        this.binding.setFragment(this);
        h0();
        DatePickerDialogBaseBinding titleBinding = this.binding;
        if (titleBinding == null) {
            m7.f_2.m("binding");
            throw null;
        }
        // A missing title shows as empty text.
        titleBinding.titleView.setText(X().getString("ARG_TITLE", ""));
        DatePickerDialogBaseBinding pickerBinding = this.binding;
        if (pickerBinding == null) {
            m7.f_2.m("binding");
            throw null;
        }
        int i = X().getInt("ARG_YEAR", 1980);
        // ARG_MONTH is 1-based, while DatePicker.init takes a 0-based month, so 4 becomes 3.
        // Missing keys give year 1980, month index 0 and day 1.
        int i2 = X().getInt("ARG_MONTH", 1) - 1;
        int i3 = X().getInt("ARG_DAY", 1);
        // No change listener is passed, so the chosen date has to be read from datePicker itself.
        pickerBinding.datePicker.init(i, i2, i3, null);
        DatePickerDialogBaseBinding rootBinding = this.binding;
        if (rootBinding == null) {
            m7.f_2.m("binding");
            throw null;
        }
        View root = rootBinding.w0;
        m7.f_2.e("binding.root", root);
        return root;
    }

    @Override
    public final void Q() {
        Window window;
        super.Q();
        Dialog dialog = this.v0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT, so the window fills the screen.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = this.v0;
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        c1_2.l(0, window);
    }
}
