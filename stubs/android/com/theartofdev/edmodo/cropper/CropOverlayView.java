/*
 * Stand-in for the Edmodo image cropper's CropOverlayView (com.theartofdev.edmodo.cropper), which no
 * package registry serves: keeps the aspect ratio the app sets and hands it to the
 * com.canhub.cropper.CropImageView that draws the crop window.
 */
package com.theartofdev.edmodo.cropper;

public class CropOverlayView {
    private final com.canhub.cropper.CropImageView cropper;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    CropOverlayView(com.canhub.cropper.CropImageView cropper) {
        this.cropper = cropper;
    }

    /**
     * Zero or negative values pass unchecked here, whereas Edmodo's view throws
     * IllegalArgumentException.
     */
    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        cropper.setAspectRatio(this.aspectRatioX, aspectRatioY);
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        cropper.setAspectRatio(aspectRatioX, this.aspectRatioY);
    }
}
