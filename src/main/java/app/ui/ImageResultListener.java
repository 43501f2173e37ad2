package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.binding.ImageGridBinding;
import app.dialog.AlertDialogFragment;
import app.glide.ImageRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tokyo.grownup.connect.R;

public final class ImageResultListener extends m7.g_2 implements Function2 {
    public final RegisterProfileImageFragment fragment;

    public ImageResultListener(RegisterProfileImageFragment registerProfileImageFragment) {
        super(2);
        this.fragment = registerProfileImageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        Uri parse = Uri.parse(bundle.getString("RESULT_URI", ""));
        RegisterProfileImageFragment registerProfileImageFragment = this.fragment;
        // Without a path, imageUri and selectedImageIndex stay unchanged, and only the
        // error_file_not_found alert is shown.
        if (parse == null || parse.getPath() == null) {
            String message = registerProfileImageFragment.s(R.string.error_file_not_found);
            m7.f_2.e("getString(R.string.error_file_not_found)", message);
            AlertDialogFragment.AlertDialogFactory.newInstance(message).i0(registerProfileImageFragment.r(), "");
        } else {
            // Choosing an image sets selectedImageIndex to 1 and shows the image in iconFourth.
            registerProfileImageFragment.imageUri = parse;
            registerProfileImageFragment.selectedImageIndex = 1;
            // The second transform gets 4 dp in pixels: 12 at density 3.0, and 10 at 2.625 because
            // the int cast drops 10.5's fraction.
            com.bumptech.glide.h_2 request = ((ImageRequests) com.bumptech.glide.c_2.e(registerProfileImageFragment.Y())).u(parse).g(u1.l_2.a).v()
                    .S(new b2.g_2(), new b2.u_2((int) (registerProfileImageFragment.Y().getResources().getDisplayMetrics().density * 4.0f)));
            ImageGridBinding imageGridBinding = registerProfileImageFragment.binding;
            if (imageGridBinding == null) {
                m7.f_2.m("binding");
                throw null;
            }
            request.E(imageGridBinding.iconFourth);
        }
        return Unit.INSTANCE;
    }
}
