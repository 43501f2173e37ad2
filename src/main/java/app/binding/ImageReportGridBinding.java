/*
 * Holds references to a grid of sixteen image views, eight named image0 to image7 and eight named
 * report0 to report7, for subclasses that look them up in a layout. It stores views only and
 * declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageReportGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image0;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final ImageView report0;
    @NonNull
    public final ImageView report1;
    @NonNull
    public final ImageView report2;
    @NonNull
    public final ImageView report3;
    @NonNull
    public final ImageView report4;
    @NonNull
    public final ImageView report5;
    @NonNull
    public final ImageView report6;
    @NonNull
    public final ImageView report7;

    /**
     * Arguments come in two runs: the first eight fill image0 to image7 and the last eight fill
     * report0 to report7. Slot order is decided by the caller, so a swapped argument silently
     * pairs the wrong view.
     */
    public ImageReportGridBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16) {
        // No binding component is passed, and zero local observable fields are declared.
        super(null, view, 0);
        this.image0 = imageView;
        this.image1 = imageView2;
        this.image2 = imageView3;
        this.image3 = imageView4;
        this.image4 = imageView5;
        this.image5 = imageView6;
        this.image6 = imageView7;
        this.image7 = imageView8;
        this.report0 = imageView9;
        this.report1 = imageView10;
        this.report2 = imageView11;
        this.report3 = imageView12;
        this.report4 = imageView13;
        this.report5 = imageView14;
        this.report6 = imageView15;
        this.report7 = imageView16;
    }
}
