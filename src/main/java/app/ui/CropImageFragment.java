/*
 * Shows an image in a crop view whose aspect ratio is fixed by a crop-type argument, and returns
 * the cropped image's URI to the caller as a fragment result. Factory.newInstance packs a request
 * key, the image URI and the crop type into the arguments. onCreateView reads them back, inflates
 * the layout and sets the crop ratio. It then either registers the crop-complete listener and
 * starts loading the image asynchronously, or shows an error dialog when the URI is blank. When
 * cropping completes, the listener posts the result under the request key and pops the back stack.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.CropImageBinding;
import app.dialog.AlertDialogFragment;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import tokyo.grownup.connect.R;

public final class CropImageFragment extends Fragment {
    public static final int ZERO_FLAG = 0;

    public CropImageBinding binding;

    public CropImageFragment() { }

    /**
     * Delegates to Factory, so both entry points build identical arguments.
     */
    public static CropImageFragment newInstance(int cropType, String imageUri) {
        return Factory.newInstance(cropType, imageUri);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The built string is only passed to a null-parameter check and is not kept; the "FFF"
        // default has no effect elsewhere.
        Intrinsics.checkNotNullParameter("message", "onCreateView " + this.requireArguments().getString("ARG_REQUEST_KEY", "FFF"));

        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_image_crop, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…e_crop, container, false)");
        // The field must be set here because every branch below reads it back and throws if it is
        // still null.
        this.binding = (CropImageBinding) binding;
        this.binding.setLifecycleOwner(this);

        // A missing argument defaults to 1. Type 1 gives a square 1:1 crop, 2 gives a 3:4 portrait
        // crop and 3 gives a 4:3 landscape crop; any other value leaves the crop view's ratio
        // settings untouched.
        int cropType = this.requireArguments().getInt("ARG_CROP_TYPE", 1);
        if (cropType != 1) {
            if (cropType != 2) {
                if (cropType == 3) {
                    CropImageBinding cropImageBinding2 = this.binding;
                    if (cropImageBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CropImageView cropImageView = cropImageBinding2.cropView;
                    CropOverlayView overlayView = cropImageView.mCropOverlayView;
                    overlayView.setAspectRatioX(4);
                    overlayView.setAspectRatioY(3);
                    cropImageView.setFixedAspectRatio(true);
                }
            } else {
                CropImageBinding cropImageBinding3 = this.binding;
                if (cropImageBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView = cropImageBinding3.cropView;
                CropOverlayView overlayView = cropImageView.mCropOverlayView;
                overlayView.setAspectRatioX(3);
                overlayView.setAspectRatioY(4);
                cropImageView.setFixedAspectRatio(true);
            }
        } else {
            CropImageBinding cropImageBinding4 = this.binding;
            if (cropImageBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CropImageView cropImageView = cropImageBinding4.cropView;
            CropOverlayView overlayView = cropImageView.mCropOverlayView;
            overlayView.setAspectRatioX(1);
            overlayView.setAspectRatioY(1);
            cropImageView.setFixedAspectRatio(true);
        }

        // A missing URI argument yields "", which isBlank treats as blank, so the error branch is
        // taken.
        String imageUri = this.requireArguments().getString("ARG_IMAGE_URI", "");
        Intrinsics.checkNotNullExpressionValue("imageUri", imageUri);
        ViewDataBinding binding2;
        if (StringsKt.isBlank(imageUri)) {
            int defaultVersion = AlertDialogFragment.DEFAULT_VERSION;
            String errorMessage = this.getString(R.string.error_common);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.error_common)", errorMessage);
            // On the error path no listener is registered and no image is loaded, so the crop view
            // stays empty behind the dialog.
            AlertDialogFragment dialog = AlertDialogFragment.AlertDialogFactory.newInstance(errorMessage);
            dialog.show(this.getParentFragmentManager(), "");
            binding2 = this.binding;
        } else {
            CropImageBinding cropImageBinding5 = this.binding;
            if (cropImageBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posts the cropped image's URI string under RESULT_URI, keyed by the request key from
            // the arguments (KEY_CROP_IMAGE when created through Factory), then pops the back
            // stack to close this screen.
            CropImageView.OnCropImageCompleteListener listener = (view, result) -> {
                androidx.fragment.app.FragmentKt.setFragmentResult(this, this.requireArguments().getString("ARG_REQUEST_KEY", ""),
                        androidx.core.os.BundleKt.bundleOf(new Pair<>("RESULT_URI", result.getUri().toString())));
                this.getParentFragmentManager().popBackStack();
            };
            cropImageBinding5.cropView.setOnCropImageCompleteListener(listener);
            CropImageBinding cropImageBinding6 = this.binding;
            if (cropImageBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Uri.parse does not validate the string, so a malformed value only shows up when the
            // asynchronous load runs.
            Uri uri = Uri.parse(imageUri);
            cropImageBinding6.cropView.setImageUriAsync(uri);
            binding2 = this.binding;
        }

        // Both branches end here, so one null check covers the returned root view.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final class Factory {
        public static CropImageFragment newInstance(int cropType, String imageUri) {
            CropImageFragment fragment = new CropImageFragment();
            // The request key is always KEY_CROP_IMAGE, so callers must listen for that key; the
            // crop type is stored as an int and read back with getInt.
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("ARG_REQUEST_KEY", "KEY_CROP_IMAGE");
            pairs[1] = new Pair("ARG_IMAGE_URI", imageUri);
            pairs[2] = new Pair("ARG_CROP_TYPE", cropType);
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            return fragment;
        }
    }
}
