/*
 * Displays product banners: each ProductId's bannerUrl is parsed into a Uri and loaded with
 * fitCenter into the row image from view_prduct_banner_item. setItems swaps the list that
 * getItemCount and onBindViewHolder read. Taps on a banner go to a PositionClickListener built
 * from the row position, the constant 1 and this adapter.
 */
package app.lists;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ImageBaseBinding;

import app.glide.GlideApp;

import app.model.ProductId;

import tokyo.grownup.connect.R;

public class ProductBannerAdapter extends RecyclerView.Adapter {

    /**
     * Empty until setItems is called, giving a row count of 0.
     */
    public List<ProductId> items = CollectionsKt.emptyList();

    /**
     * Keeps the given list reference directly; no copy is made.
     */
    public final void setItems(List<ProductId> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ProductId product = this.items.get(position);
        // fitCenter scales the whole banner to fit inside the ImageView without cropping, unlike
        // the centerCrop used by other adapters in this package.
        GlideApp.with(((ProductBannerViewHolder)viewHolder).binding.imageView.getContext())
                .load(Uri.parse(product.bannerUrl))
                .fitCenter()
                .into(((ProductBannerViewHolder)viewHolder).binding.imageView);
        ((ProductBannerViewHolder)viewHolder).binding.imageView.setOnClickListener(new PositionClickListener(position, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ImageBaseBinding binding = (ImageBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_prduct_banner_item, recyclerView, false);
        return new ProductBannerViewHolder(binding);
    }

    /**
     * Has an empty body in this class; because neither the class nor the method is final, a
     * subclass can override it.
     */
    public void onBannerClick(ProductId productId) {
    }

    public static final class ProductBannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageBaseBinding binding;

        public ProductBannerViewHolder(ImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
