/*
 * Drives the registration step in which the user picks a profile image. Preview slots are drawn
 * with rounded corners, and three preset buttons record a slot index. A content picker hands the
 * chosen item to a crop screen added over this one. The layout binding gets this fragment as its
 * view model, and crop results come back under KEY_CROP_IMAGE to ImageResultListener.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import app.glide.GlideRequests;
import app.viewmodel.RegisterViewModel;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.activity.result.contract.ActivityResultContracts;
import app.binding.ImageGridBinding;
import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import app.glide.GlideApp;
import androidx.fragment.app.FragmentTransaction;

/**
 * <pre>
 *     画像アップロード画面 (新規登録用)
 * </pre>
 */
public final class RegisterProfileImageFragment extends Fragment
{

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by selectDefaultImage to 2, 3 or 4 for the three presets, or to 0 for any other view.
     */
    public int selectedImageIndex;

    public Uri imageUri;

    /**
     * Opens a content picker; a returned Uri is passed to showImageFragment as a string, while a
     * cancelled pick yields null and does nothing.
     */
    public final ActivityResultLauncher cropImageLauncher;

    /**
     * Registered with the TakePicture contract; its callback does nothing with the success flag.
     */
    public final ActivityResultLauncher pickImageLauncher;

    /**
     * Set in onCreateView; the methods that touch views throw UninitializedPropertyAccessException
     * while it is null.
     */
    public ImageGridBinding binding;

    /** The chosen image slot, under the name the photo dialog binding reads. */
    public final int getSelectType() {
        return this.selectedImageIndex;
    }

    public RegisterProfileImageFragment()
    {
        // Creates an activity-scoped RegisterViewModel lazy: the store, extras and factory
        // suppliers all read from the hosting activity.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new ActivityViewModelStoreGetter(this), new FragmentViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
        // registerForActivityResult must be called before the fragment is created, which is why
        // both launchers are registered in the constructor.
        this.cropImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> { if (uri != null) showImageFragment(uri.toString()); });
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> { });
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        this.binding = (ImageGridBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_register_profile_image, container, false);
        this.binding.setViewModel(this);
        // Results posted under KEY_CROP_IMAGE go to ImageResultListener for the lifetime of this
        // fragment.
        FragmentKt.setFragmentResultListener(this, "KEY_CROP_IMAGE", new ImageResultListener(this));
        // The four previews below use corners rounded to 4 dp, converted to pixels by screen
        // density; for example, density 2.75 gives (int) 11.0, which is 11 px.
        final ImageGridBinding binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GlideRequests) GlideApp.with(this.requireContext())).load(2131165582).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconFourth);
        ((GlideRequests) GlideApp.with(this.requireContext())).load(0).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconFirst);
        ((GlideRequests) GlideApp.with(this.requireContext())).load(0).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconSecond);
        ((GlideRequests) GlideApp.with(this.requireContext())).load(0).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconThird);
        final ImageGridBinding rootBinding = this.binding;
        if (rootBinding != null)
        {
            final View w0 = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(w0, "binding.root");
            return w0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * Records which preset button was tapped. Each preset reloads the fourth preview slot with the
     * same load argument and sets the index to 2, 3 or 4. Any other view id sets the index back to
     * 0.
     */
    public final void selectDefaultImage(final View view)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        final ImageGridBinding binding;
        int index = 0;
        Integer noImage = 0;
        switch (view.getId())
        {
            case R.id.defaultImage1:
            {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GlideRequests) GlideApp.with(this.requireContext())).load(noImage).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconFourth);
                index = 2;
                break;
            }
            case R.id.defaultImage2:
            {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GlideRequests) GlideApp.with(this.requireContext())).load(noImage).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconFourth);
                index = 3;
                break;
            }
            case R.id.defaultImage3:
            {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GlideRequests) GlideApp.with(this.requireContext())).load(noImage).transform(new RoundedCorners((int) (this.requireContext().getResources().getDisplayMetrics().density * 4.0f))).into(binding.iconFourth);
                index = 4;
                break;
            }
            default:
            {
                break;
            }
        }
        // Written after the switch, so an unknown id still resets the selection to 0.
        this.selectedImageIndex = index;
    }

    /**
     * Adds a crop screen on top of the parent's container without removing this fragment and
     * without adding a back-stack entry; the values 1 and source go to the crop factory.
     */
    public final void showImageFragment(final String source)
    {
        final FragmentManager manager = this.getParentFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.container, CropImageFragment.Factory.newInstance(1, source), null);
        // commit schedules the transaction rather than running it, so the crop screen appears
        // after this method returns.
        transaction.commit();
    }

}
