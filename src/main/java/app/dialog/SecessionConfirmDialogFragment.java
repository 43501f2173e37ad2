/*
 * Shows the secession confirmation layout as a full-screen, transparent dialog that can't be
 * cancelled. The fragment hands itself to the binding as its view model, so the layout's bindings
 * call into this fragment. onCreateView builds the view, and onStart runs once the dialog window
 * exists, so it is where the window is sized and its background cleared.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.FragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SecessionConfirmDialogFragment extends DialogFragment {

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so both window steps are
        // guarded.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // A color of 0 is fully transparent, which removes the default dialog background so
            // only the layout draws.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so the root's XML layout params are not applied. The window
        // size is set in onStart instead.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()),
                tokyo.grownup.connect.R.layout.fragment_custom_dialog_secession_confirm,
                (ViewGroup) null, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026ion_confirm, null, false)");
        FragmentBinding binding = (FragmentBinding) inflated;
        // Any action the layout binds to runs on this fragment.
        binding.setViewModel(this);
        // Neither the back button nor a tap outside closes the dialog.
        setCancelable(false);

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

}
