package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import app.glide.GlideRequests;
import app.viewmodel.RegisterViewModel;
import b2.u_2;
import c.c_2;
import app.binding.ImageGridBinding;
import m0.d;
import tokyo.grownup.connect.R;

/**
 * <pre>
 *     画像アップロード画面 (新規登録用)
 * </pre>
 */
public final class RegisterProfileImageFragment extends androidx.fragment.app.p_2
{

    public static final int DEFAULT_INDEX = 0;

    /**
     * 0 until a default image is tapped, then 2, 3 or 4.
     */
    public int selectedImageIndex;

    public Uri imageUri;

    public final androidx.fragment.app.o_2 cropImageLauncher;

    public final androidx.fragment.app.o_2 pickImageLauncher;

    public ImageGridBinding binding;

    /**
     * RegisterViewModel is requested with the activity-level store and factory getters, so it
     * belongs to the activity rather than this screen.
     */
    public RegisterProfileImageFragment()
    {
        w5.a_2.k(this, m7.n.a(RegisterViewModel.class), new ActivityViewModelStoreGetter(this), new FragmentViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
        this.cropImageLauncher = (androidx.fragment.app.o_2) this.V(new androidx.fragment.app.a0_2(13, this), new c_2(0));
        this.pickImageLauncher = (androidx.fragment.app.o_2) this.V(new d(10, this), new c_2(1));
    }

    @Override
    public final View G(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        this.binding = (ImageGridBinding) androidx.activity.e_2.b("inflater", inflater, inflater, R.layout.fragment_register_profile_image, container, "inflate(inflater, R.layo\u2026_image, container, false)");
        this.binding.setViewModel(this);
        // Crop results under KEY_CROP_IMAGE go to ImageResultListener. The listener is registered
        // again for each new view.
        androidx.activity.m_2.L(this, "KEY_CROP_IMAGE", new ImageResultListener(this));
        // All four icons get a rounding transform of 4 scaled to the screen. iconFourth gets its
        // own resource and the others get 0.
        final ImageGridBinding binding = this.binding;
        if (binding == null)
        {
            m7.f_2.m("binding");
            throw null;
        }
        ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(2131165582).y(new u_2(androidx.activity.m_2.o(4.0f, this.Y()))).E(binding.iconFourth);
        ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(0).y(new u_2(androidx.activity.m_2.o(4.0f, this.Y()))).E(binding.iconFirst);
        ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(0).y(new u_2(androidx.activity.m_2.o(4.0f, this.Y()))).E(binding.iconSecond);
        ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(0).y(new u_2(androidx.activity.m_2.o(4.0f, this.Y()))).E(binding.iconThird);
        final ImageGridBinding rootBinding = this.binding;
        if (rootBinding != null)
        {
            final View w0 = rootBinding.w0;
            m7.f_2.e("binding.root", w0);
            return w0;
        }
        m7.f_2.m("binding");
        throw null;
    }


    /**
     * Click handler for the three default image views. Each tap reloads iconFourth with 0 and
     * records index 2, 3 or 4 for images 1, 2 and 3. Any other view resets the index to 0.
     */
    public final void selectDefaultImage(final View view)
    {
        m7.f_2.f("view", view);
        final ImageGridBinding binding;
        int index = 0;
        Integer noImage = 0;
        switch (view.getId())
        {
            case R.id.defaultImage1:
            {
                binding = this.binding;
                if (binding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(noImage).y(new u_2((int) (this.Y().getResources().getDisplayMetrics().density * 4.0f))).E(binding.iconFourth);
                // The radius above is density times 4, truncated. At density 2.75 that gives 11
                // px.
                index = 2;
                break;
            }
            case R.id.defaultImage2:
            {
                binding = this.binding;
                if (binding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(noImage).y(new u_2((int) (this.Y().getResources().getDisplayMetrics().density * 4.0f))).E(binding.iconFourth);
                index = 3;
                break;
            }
            case R.id.defaultImage3:
            {
                binding = this.binding;
                if (binding == null) {
                    m7.f_2.m("binding");
                    throw null;
                }
                ((GlideRequests) com.bumptech.glide.c_2.e(this.Y())).v(noImage).y(new u_2((int) (this.Y().getResources().getDisplayMetrics().density * 4.0f))).E(binding.iconFourth);
                index = 4;
                break;
            }
            default:
            {
                break;
            }
        }
        // This is written on every call, so a tap on an unknown view clears an earlier choice.
        this.selectedImageIndex = index;
    }

    /**
     * Shows CropImageFragment, built with 1 and source, inside R.id.container.
     */
    public final void showImageFragment(final String source)
    {
        final FragmentManager manager = this.r();
        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.d(R.id.container, CropImageFragment.Factory.newInstance(1, source), null, 1);
        transaction.g();
    }

}
