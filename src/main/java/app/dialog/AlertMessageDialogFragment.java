package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.e_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.c1_2;

import app.binding.TextPairBinding2;

import tokyo.grownup.connect.R;

/**
 * Full-screen dialog showing only ARG_MESSAGE. If that argument is absent, the text is null, which
 * TextView displays as empty.
 */
public final class AlertMessageDialogFragment extends DialogFragment {
    public static final int DEFAULT_VERSION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextPairBinding2 binding = (TextPairBinding2) e_2.b("inflater", inflater, inflater, R.layout.fragment_custom_dialog_activity_alert, null, "inflate(\n            inf\u2026          false\n        )");
        binding.P(this);
        h0();
        String string = X().getString("ARG_MESSAGE");
        binding.messageText.setText(string);
        return binding.w0;
    }

    @Override
    public void Q() {
        Window window;
        super.Q();
        Dialog dialog = this.v0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = this.v0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                c1_2.l(0, window2);
            }
        }
    }
}
