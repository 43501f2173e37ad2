package app.lists;

import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ImageBaseBinding;

import app.glide.GlideApp;

import app.model.ProductId;

import tokyo.grownup.connect.R;

/**
 * Shows one banner image per ProductId. Taps are reported by position, not by product.
 */
public class ProductBannerAdapter extends RecyclerView.d {

    public List<ProductId> items = c7.u_2.o;

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void h(RecyclerView.a0_2 viewHolder, int position) {

        // bannerUrl must not be null, because Uri.parse throws NullPointerException on null.
        ProductId product = this.items.get(position);
        // The click listener keeps the position from this bind, so it points at another product if
        // items changes without a rebind.
        GlideApp.with(((ProductBannerViewHolder)viewHolder).binding.imageView.getContext())
                .u(Uri.parse(product.bannerUrl))
                .P()
                .E(((ProductBannerViewHolder)viewHolder).binding.imageView);
        ((ProductBannerViewHolder)viewHolder).binding.imageView.setOnClickListener(new PositionClickListener(position, 1, this));
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView recyclerView, int viewType) {
        ImageBaseBinding binding = (ImageBaseBinding) androidx.databinding.c_2.b(LayoutInflater.from(recyclerView.getContext()), R.layout.view_prduct_banner_item, recyclerView);
        return new ProductBannerViewHolder(binding);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onBannerClick(ProductId productId) {
    }

    public static final class ProductBannerViewHolder extends RecyclerView.a0_2 {

        public final ImageBaseBinding binding;

        public ProductBannerViewHolder(ImageBaseBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }
}
