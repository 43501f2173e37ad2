package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.binding.FragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation dialog whose window fills the screen. The fragment is bound as the layout's view
 * model, so layout handlers call into it.
 */
public final class SecessionConfirmDialogFragment extends androidx.fragment.app.n {

    @Override
    public final void Q() {
        super.Q();
        Dialog dialog = this.v0;
        // Before the dialog exists there is no window, and both steps are skipped.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = this.v0;
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            androidx.fragment.app.c1_2.l(0, window2);
        }
    }


    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so the root's XML layout params are not applied. The window
        // size is set in Q instead.
        ViewDataBinding inflated = androidx.databinding.c_2.b(LayoutInflater.from(this.m()),
                tokyo.grownup.connect.R.layout.fragment_custom_dialog_secession_confirm,
                (ViewGroup) null);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026ion_confirm, null, false)");
        FragmentBinding binding = (FragmentBinding) inflated;
        // The layout's viewModel variable is this fragment itself.
        binding.setViewModel(this);
        h0();

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

}
