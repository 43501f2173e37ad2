/*
 * Base holder for a crop screen's layout: it keeps the crop view passed in by a subclass and a
 * public CropImageFragment reference, which subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.CropImageFragment;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropImageBinding extends ViewDataBinding {

    public CropImageFragment viewModel;
    @NonNull
    public final CropImageView cropView;

    public CropImageBinding(View _root, CropImageView cropView) {
        super(null, _root, 0);
        this.cropView = cropView;
    }
    public abstract void setViewModel(CropImageFragment viewModel);

}
