/*
 * Request manager whose as() always builds GlideRequestBuilder. The load overloads route through
 * as() via asDrawable, so the result they return is a GlideRequestBuilder and their casts hold.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's generated RequestManager, written by hand: every request it starts is a
 * {@link GlideRequestBuilder}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are the protected fields inherited from RequestManager.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        // super.load builds its request through asDrawable and therefore through the as override
        // above, which is why the cast succeeds.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Integer id) {
        return (GlideRequestBuilder<Drawable>) super.load(id);
    }
}
