/*
 * Shows a full-window, non-cancelable dialog with a single message taken from ARG_MESSAGE, sized
 * and given a transparent background in the same way as the other dialog fragments here. There is
 * no factory, so callers must set the arguments before the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;

import app.binding.TextPairBinding2;

import tokyo.grownup.connect.R;

public final class AlertMessageDialogFragment extends DialogFragment {
    public static final int DEFAULT_VERSION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextPairBinding2 binding = (TextPairBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_activity_alert, null, false);
        binding.setDialog(this);
        setCancelable(false);
        // No default here: requireArguments throws IllegalStateException when no arguments were
        // set, and a missing key gives null, which the text view shows as empty.
        String string = requireArguments().getString("ARG_MESSAGE");
        binding.messageText.setText(string);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
