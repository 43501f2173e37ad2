/*
 * Binds the image-crop screen: a back text pops the bound fragment's parent back stack and a save
 * text starts a crop into a cache file. Both taps reach onItemClick through PositionClickListener
 * numbers, 1 for back and 2 for save. setViewModel stores the fragment, which is read only when a
 * tap arrives, and executeBindings attaches both click listeners whenever the rewire bit is set.
 */
package app.binding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;
import app.ui.CropImageFragment;

public final class CropImageBindingImpl extends CropImageBinding implements OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a new fragment and bit 2 the one-time listener wiring. executeBindings() reads and clears all
     * bits in one locked step.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView saveButton;
    public final PositionClickListener saveListener;
    public final PositionClickListener backListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only the crop view is found by id, into slot 3 of four; slots 1 and 2 are the back and
        // save texts and slot 0 the root layout.
        sparseIntArray.put(R.id.cropImageView, 3);
    }

    public CropImageBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, VIEW_IDS));
    }

    private CropImageBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (CropImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        backButton = (TextView) bindings[1];
        backButton.setTag((Object) null);
        saveButton = (TextView) bindings[2];
        saveButton.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // The numbers match onItemClick: 2 saves the crop, 1 goes back.
        saveListener = new PositionClickListener(this, 2);
        backListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long oldDirtyFlags;
        synchronized (this) {
            oldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 from setViewModel needs no view update, because the fragment is read at tap time.
        if ((oldDirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.saveButton.setOnClickListener(this.saveListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable CropImageFragment fragment) {
        this.viewModel = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Any other position, or a null fragment, leaves the screen unchanged.
        if (position != 1) {
            if (position == 2) {
                CropImageFragment fragment = this.viewModel;
                if (fragment != null) {
                    fragment.getClass();
                    // Every save targets the same file name in the activity cache directory, and
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    File file = new File(fragment.requireActivity().getCacheDir(), "cropped.jpg");
                    CropImageBinding binding = fragment.binding;
                    // The fragment's lateinit binding must be assigned before a save tap;
                    // otherwise an uninitialized-property exception is thrown.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Uri uri = Uri.fromFile(file);
                    // Throws IllegalArgumentException while cropView.mOnCropImageCompleteListener is null, before any crop is
                    // started.
                    if (binding.cropView.mOnCropImageCompleteListener == null) {
                        throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                    }
                    // Save the crop as a 1440x1080 JPEG at quality 100 into the cache file
                    binding.cropView.startCropWorkerTask(1440, 1080, 100, Bitmap.CompressFormat.JPEG, uri, 3);
                }
            }
        } else {
            androidx.fragment.app.Fragment fragment2 = this.viewModel;
            if (fragment2 != null) {
                // Pops the back stack of the fragment manager that holds the bound fragment.
                fragment2.getParentFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Restores bit 2 alone, so the next pass reattaches both click listeners.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable exists for this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CropImageFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
