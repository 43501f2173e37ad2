/*
 * Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper), which no package registry
 * serves: a frame around com.canhub.cropper.CropImageView (android-image-cropper), which loads, crops
 * and saves the image. Only the members this app calls are here.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    private final com.canhub.cropper.CropImageView cropper;
    public final CropOverlayView mCropOverlayView;
    public OnCropImageCompleteListener mOnCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(cropper);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        cropper.setFixedAspectRatio(fixAspectRatio);
    }

    public void setImageUriAsync(Uri uri) {
        cropper.setImageUriAsync(uri);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
        // Only the saved content Uri reaches the listener. Edmodo's CropResult also carries the
        // error, the original Uri and the crop rectangle, which this wrapper drops.
        cropper.setOnCropImageCompleteListener((view, result) ->
                listener.onCropImageComplete(this, new CropResult(result.getUriContent())));
    }

    /**
     * Crops the image in the background, saves it to saveUri and reports it to the listener.
     * options numbers com.canhub.cropper.CropImageView.RequestSizeOptions from 1 (3: RESIZE_INSIDE).
     */
    public void startCropWorkerTask(int reqWidth, int reqHeight, int quality, Bitmap.CompressFormat format, Uri saveUri, int options) {
        cropper.croppedImageAsync(format, quality, reqWidth, reqHeight,
                com.canhub.cropper.CropImageView.RequestSizeOptions.values()[options - 1], saveUri);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static final class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
