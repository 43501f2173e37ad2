/*
 * Shows a full-screen confirm dialog whose texts come from fragment arguments. Factory packs the
 * request key, title, message and two empty button labels into a Bundle, and onCreateView reads
 * them back by the same keys into the bound views. onStart then stretches the window and makes its
 * background transparent, and back presses and outside taps do not close the dialog.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.QuadTextBinding;

import kotlin.Pair;

import tokyo.grownup.connect.R;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Shared instance that the static newInstance forms pass along; Kotlin code can call the
     * CharSequence overload on it.
     */
    public static final Factory factory = new Factory();

    public static ConfirmDialogFragment newInstance(String requestKey, String title, String message) {
        return Factory.newInstance(requestKey, title, message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the DialogFragment hosts the returned root
        // view.
        QuadTextBinding binding = (QuadTextBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_confirm, null, false);
        binding.setPresenter(this);
        // With cancelable off, only code that calls dismiss closes the dialog.
        setCancelable(false);

        String title = requireArguments().getString("ARG_TITLE");
        binding.fourthView.setText(title);

        String bodyText = requireArguments().getString("ARG_MESSAGE");
        binding.thirdView.setText(bodyText);

        // The empty default makes a missing key count as empty, so length() is never called on
        // null. Factory stores an empty label for both buttons, so on that path both checks fail
        // and the layout's own button texts stay.
        boolean isVisible = requireArguments().getString("ARG_BUTTON_OK", "").length() > 0;
        if (isVisible) {
            String okText = requireArguments().getString("ARG_BUTTON_OK");
            binding.secondView.setText(okText);
        }

        boolean isVisible2 = requireArguments().getString("ARG_BUTTON_CANCEL", "").length() > 0;
        if (isVisible2) {
            String cancelText = requireArguments().getString("ARG_BUTTON_CANCEL");
            binding.firstView.setText(cancelText);
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT, so the window fills its parent in both directions.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, so only the layout draws anything.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static final class Factory {
        public static ConfirmDialogFragment newInstance(String requestKey, String title, String message) {
            return newInstance(factory, requestKey, title, message);
        }

        /**
         * For Kotlin callers going through the instance factory, which cannot reach the static
         * forms.
         */
        public ConfirmDialogFragment newInstance(CharSequence requestKey, CharSequence title, CharSequence message) {
            // toString is called on each argument, so a null one throws NullPointerException
            // before any fragment is made.
            return newInstance(this, requestKey.toString(), title.toString(), message.toString());
        }

        public static ConfirmDialogFragment newInstance(Factory factory, String requestKey, String title, String message) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // Five pairs, one per argument key. Each key must match the string onCreateView reads.
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair("ARG_REQUEST_KEY", requestKey);
            pairs[1] = new Pair("ARG_TITLE", title);
            pairs[2] = new Pair("ARG_MESSAGE", message);
            pairs[3] = new Pair("ARG_BUTTON_OK", "");
            pairs[4] = new Pair("ARG_BUTTON_CANCEL", "");
            // bundleOf turns the five pairs into the arguments Bundle, which must be set before
            // the fragment is shown because onCreateView reads it through requireArguments.
            fragment.setArguments(BundleKt.bundleOf(pairs));
            return fragment;
        }
    }
}
