/*
 * Holds the views of a profile-image grid layout, two ConstraintLayout panels and four ImageViews,
 * together with a RegisterProfileImageFragment variable that subclasses store by implementing
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.RegisterProfileImageFragment;

public abstract class ImageGridBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout panelTop;

    @NonNull
    public final ConstraintLayout panelBottom;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    /**
     * Written by a subclass's setViewModel; this class only declares it.
     */
    public RegisterProfileImageFragment viewModel;

    public ImageGridBinding(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        // Passes no binding component and zero observed local fields, so the base class has no
        // observable fields to watch for this layout.
        super(null, view, 0);
        this.panelTop = constraintLayout;
        this.panelBottom = constraintLayout2;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
        this.iconFourth = imageView4;
    }

    public abstract void setViewModel(RegisterProfileImageFragment fragment);
}
