package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.e_2;
import androidx.activity.m_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.c1_2;

import app.binding.DialogBinding2;

import regex.q_2;

import tokyo.grownup.connect.R;

/**
 * Full-screen alert with a title, a message and an optional button label, all read from arguments.
 */
public final class AlertDialogFragment extends DialogFragment {
    public static final int DEFAULT_VERSION = 0;

    static {
        new AlertDialogFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogBinding2 binding = (DialogBinding2) e_2.b("inflater", inflater, inflater, R.layout.fragment_custom_dialog_alert, null, "inflate(\n            inf\u2026          false\n        )");
        binding.P(this);
        h0();
        // getString falls back to the error title when ARG_TITLE is absent or null, which covers
        // newInstance.
        String string = X().getString("ARG_TITLE", s(R.string.title_error));
        binding.titleView.setText(string);
        String string2 = X().getString("ARG_MESSAGE", "");
        binding.messageView.setText(string2);
        String string3 = X().getString("ARG_BUTTON", "");
        // The button keeps its layout text unless q_2.g is false for ARG_BUTTON. None of the
        // factories below sets ARG_BUTTON.
        if (!q_2.g(string3)) {
            String string4 = X().getString("ARG_BUTTON", "");
            binding.buttonView.setText(string4);
        }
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

    /**
     * The argument keys here must match those read in onCreateView. A null title still falls back
     * to the error title.
     */
    public static final class AlertDialogFactory {
        public static AlertDialogFragment newInstance(String message) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.b0(m_2.l(new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }

        public static AlertDialogFragment newInstanceWithTitle(String title, String message) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.b0(m_2.l(new kotlin.Pair("ARG_TITLE", title), new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }

        public static AlertDialogFragment newInstanceWithRequestKey(String requestKey, String title, String message) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.b0(m_2.l(new kotlin.Pair("ARG_REQUEST_KEY", requestKey), new kotlin.Pair("ARG_TITLE", title), new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }
    }
}
