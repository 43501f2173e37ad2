/*
 * Shows a full-window, non-cancelable alert with a title, a message and a button whose texts come
 * from the fragment arguments. The nested factories write ARG_TITLE, ARG_MESSAGE and sometimes
 * ARG_REQUEST_KEY into the arguments. onCreateView reads them with defaults, and onStart makes the
 * window fill the screen with a transparent background.
 */
package app.dialog;

import kotlin.text.StringsKt;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.DialogFragment;
import androidx.core.os.BundleKt;

import app.binding.DialogBinding2;


import tokyo.grownup.connect.R;

public final class AlertDialogFragment extends DialogFragment {
    public static final int DEFAULT_VERSION = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final AlertDialogFactory Companion = new AlertDialogFactory();
    public static final Factory factory = new Factory();

    public static AlertDialogFragment newInstance(String message) {
        return AlertDialogFactory.newInstance(message);
    }

    public static AlertDialogFragment newInstanceWithTitle(String title, String message) {
        return AlertDialogFactory.newInstanceWithTitle(title, message);
    }

    public static AlertDialogFragment newInstanceWithRequestKey(String requestKey, String title, String message) {
        return AlertDialogFactory.newInstanceWithRequestKey(requestKey, title, message);
    }

    static {
        new AlertDialogFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and no attach; setDialog gives the layout's binding variable
        // this fragment.
        DialogBinding2 binding = (DialogBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_alert, null, false);
        binding.setDialog(this);
        // Back press and outside taps leave the dialog open.
        setCancelable(false);
        // When ARG_TITLE is absent, as after newInstance, or null, the error title resource is
        // shown; an explicit empty title stays empty.
        String string = requireArguments().getString("ARG_TITLE", getString(R.string.title_error));
        binding.titleView.setText(string);
        // A missing or null message reads as an empty string.
        String string2 = requireArguments().getString("ARG_MESSAGE", "");
        binding.messageView.setText(string2);
        String string3 = requireArguments().getString("ARG_BUTTON", "");
        // The button keeps its layout text when ARG_BUTTON is blank. None of the
        // factories below sets ARG_BUTTON.
        if (!StringsKt.isBlank(string3)) {
            String string4 = requireArguments().getString("ARG_BUTTON", "");
            binding.buttonView.setText(string4);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Width and height of -1 mean MATCH_PARENT.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // A transparent window background, so only the layout's own background shows
                // around the content.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public static final class AlertDialogFactory {
        /**
         * Only ARG_MESSAGE is set, so the title falls back to the error title resource.
         */
        public static AlertDialogFragment newInstance(String message) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }

        public static AlertDialogFragment newInstanceWithTitle(String title, String message) {
            // A null title in this bundle still shows the error title, because getString with a
            // default also covers null values.
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("ARG_TITLE", title), new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }

        public static AlertDialogFragment newInstanceWithRequestKey(String requestKey, String title, String message) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("ARG_REQUEST_KEY", requestKey), new kotlin.Pair("ARG_TITLE", title), new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }
    }

    /**
     * Factory.newInstance for callers naming the class; the CharSequence forms serve Kotlin callers
     * going through the instance factory, which cannot reach static methods.
     */
    public static final class Factory {
        public static AlertDialogFragment newInstance(String message) {
            return AlertDialogFactory.newInstance(message);
        }

        /**
         * The CharSequence overloads call toString on each argument, so a null argument throws
         * NullPointerException here, while the String overloads put null in the bundle and later
         * fall back to defaults.
         */
        public AlertDialogFragment newInstance(CharSequence message) {
            return AlertDialogFactory.newInstance(message.toString());
        }

        public AlertDialogFragment newInstanceWithTitle(CharSequence title, CharSequence message) {
            return AlertDialogFactory.newInstanceWithTitle(title.toString(), message.toString());
        }
    }
}
