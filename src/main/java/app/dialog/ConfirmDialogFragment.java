package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.c1_2;
import androidx.fragment.app.n;

import app.binding.QuadTextBinding;

import kotlin.Pair;

import tokyo.grownup.connect.R;

/**
 * Dialog with a title, a message and up to two button labels, all read from the argument keys that
 * Factory.newInstance writes.
 */
public final class ConfirmDialogFragment extends n {
    public static final Factory factory = new Factory();

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuadTextBinding binding = (QuadTextBinding) androidx.activity.e_2.b(
                "inflater", inflater, inflater, R.layout.fragment_custom_dialog_confirm, null,
                "inflate(inflater, R.layo…log_confirm, null, false)"
        );
        binding.setPresenter(this);
        h0();

        String title = X().getString("ARG_TITLE");
        binding.fourthView.setText(title);

        String bodyText = X().getString("ARG_MESSAGE");
        binding.thirdView.setText(bodyText);

        // A label replaces the layout's button text only when a non-empty string is stored. A
        // missing key reads as "" and leaves the layout text as it is.
        boolean isVisible = X().getString("ARG_BUTTON_OK", "").length() > 0;
        if (isVisible) {
            String okText = X().getString("ARG_BUTTON_OK");
            binding.secondView.setText(okText);
        }

        // The cancel label follows the same rule as the OK label above.
        boolean isVisible2 = X().getString("ARG_BUTTON_CANCEL", "").length() > 0;
        if (isVisible2) {
            String cancelText = X().getString("ARG_BUTTON_CANCEL");
            binding.firstView.setText(cancelText);
        }

        View root = binding.w0;
        m7.f_2.e("binding.root", root);
        return root;
    }

    @Override
    public final void Q() {
        Window window;
        super.Q();
        Dialog dialog = this.v0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT, so the window spans the full width and height.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = this.v0;
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        c1_2.l(0, window);
    }

    public static final class Factory {
        public static ConfirmDialogFragment newInstance(Factory factory, String requestKey, String title, String message) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // Five pairs, one per argument key. Each key must match the string G reads.
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair("ARG_REQUEST_KEY", requestKey);
            pairs[1] = new Pair("ARG_TITLE", title);
            pairs[2] = new Pair("ARG_MESSAGE", message);
            // Both labels are stored empty, so dialogs built here keep the layout's own button
            // text.
            pairs[3] = new Pair("ARG_BUTTON_OK", "");
            pairs[4] = new Pair("ARG_BUTTON_CANCEL", "");
            fragment.b0(androidx.activity.m_2.l(pairs));
            return fragment;
        }
    }
}
