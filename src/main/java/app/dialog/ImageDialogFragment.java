/*
 * Shows one image, loaded with Glide from the ARG_IMAGE_URL argument, in a full-screen dialog that
 * back presses and outside taps cannot close. The binding gets this fragment as its model, onStart
 * sizes the window and clears its background, and dismissDialog closes the dialog when called.
 */
package app.dialog;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.DialogFragment;

import app.binding.SingleImageBinding;
import app.glide.GlideRequests;

import tokyo.grownup.connect.R;

public final class ImageDialogFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses an inflater from the host activity instead of the inflater parameter, with no
        // parent and no attachment.
        ViewDataBinding viewDataBindingB = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_custom_dialog_image_view, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingB, "inflate(LayoutInflater.f…_image_view, null, false)");
        SingleImageBinding singleImageBinding = (SingleImageBinding) viewDataBindingB;
        singleImageBinding.setModel(this);
        String imageUrl = requireArguments().getString("ARG_IMAGE_URL");
        ((GlideRequests) com.bumptech.glide.Glide.with(requireContext())).load(imageUrl).fitCenter().into(singleImageBinding.imageView);
        setCancelable(false);
        View root = singleImageBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Width and height -1 mean MATCH_PARENT.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, leaving only the layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Does nothing while getDialog() is null.
     */
    public final void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
