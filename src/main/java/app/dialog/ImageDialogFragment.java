package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.n;

import app.binding.SingleImageBinding;
import app.glide.GlideRequests;

import tokyo.grownup.connect.R;

/**
 * Shows the image stored under ARG_IMAGE_URL, loaded with Glide into imageView.
 */
public final class ImageDialogFragment extends n {
    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m7.f_2.f("inflater", inflater);
        ViewDataBinding viewDataBindingB = androidx.databinding.c_2.b(LayoutInflater.from(m()), R.layout.fragment_custom_dialog_image_view, null);
        m7.f_2.e("inflate(LayoutInflater.f…_image_view, null, false)", viewDataBindingB);
        SingleImageBinding singleImageBinding = (SingleImageBinding) viewDataBindingB;
        singleImageBinding.setModel(this);
        // A missing key yields null as the URL handed to Glide.
        String imageUrl = X().getString("ARG_IMAGE_URL");
        ((GlideRequests) com.bumptech.glide.c_2.e(Y())).w(imageUrl).P().E(singleImageBinding.imageView);
        h0();
        View root = singleImageBinding.w0;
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

    /**
     * Does nothing while v0 is null.
     */
    public final void dismissDialog() {
        Dialog dialog = this.v0;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
