/*
 * Handles the image picker's result on the profile image registration screen. It parses the
 * returned URI string, then either shows an alert dialog saying the file was not found, or records
 * the URI on the fragment and loads it into the fourth icon with Glide. The fragment's imageUri
 * and selectedImageIndex are written here for the fragment to use later.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.binding.ImageGridBinding;
import app.dialog.AlertDialogFragment;
import app.glide.GlideRequests;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tokyo.grownup.connect.R;

public final class ImageResultListener extends Lambda implements Function2 {
    public final RegisterProfileImageFragment fragment;

    public ImageResultListener(RegisterProfileImageFragment registerProfileImageFragment) {
        super(2);
        this.fragment = registerProfileImageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Uri parse = Uri.parse(bundle.getString("RESULT_URI", ""));
        RegisterProfileImageFragment registerProfileImageFragment = this.fragment;
        // Only a URI with a null path counts as not found; the file itself is not opened or
        // checked here.
        if (parse == null || parse.getPath() == null) {
            String message = registerProfileImageFragment.getString(R.string.error_file_not_found);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_file_not_found)");
            AlertDialogFragment.AlertDialogFactory.newInstance(message).show(registerProfileImageFragment.getParentFragmentManager(), "");
        } else {
            registerProfileImageFragment.imageUri = parse;
            // The index is set to 1 together with the URI, and the preview in this branch always
            // goes into iconFourth.
            registerProfileImageFragment.selectedImageIndex = 1;
            // The corner radius is 4 dp in pixels, truncated by the int cast: density 2.625 gives
            // 10.5 and then 10 px. Center crop runs before rounding, so the corners sit on the
            // cropped image.
            com.bumptech.glide.RequestBuilder request = ((GlideRequests) com.bumptech.glide.Glide.with(registerProfileImageFragment.requireContext())).load(parse).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .transform(new CenterCrop(), new RoundedCorners((int) (registerProfileImageFragment.requireContext().getResources().getDisplayMetrics().density * 4.0f)));
            ImageGridBinding imageGridBinding = registerProfileImageFragment.binding;
            if (imageGridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            request.into(imageGridBinding.iconFourth);
        }
        return Unit.INSTANCE;
    }
}
