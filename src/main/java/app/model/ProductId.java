/*
 * Pairs a product id string with a banner link string; equality compares the id first and then the
 * link, and the hash combines both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProductId {

    /** プロダクトID */
    public final String productId;

    /** バナーリンク */
    public final String bannerUrl;

    public ProductId(
        String productId,
        String bannerUrl
    ) {
        Intrinsics.checkNotNullParameter("productId", productId);
        Intrinsics.checkNotNullParameter("bannerUrl", bannerUrl);

        this.productId = productId;
        this.bannerUrl = bannerUrl;
    }

    @Override
    public final int hashCode() {
        // Example: productId "a" (hash 97) and bannerUrl "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.bannerUrl.hashCode() + (this.productId.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductId)) {
            return false;
        }
        final ProductId productId = (ProductId) obj;
        // Returns false as soon as the ids differ, so the link is compared only when the ids
        // match.
        if (!Intrinsics.areEqual(this.productId, productId.productId)) return false;
        return (Intrinsics.areEqual(this.bannerUrl, productId.bannerUrl));
    }

    @Override
    public final String toString() {
        return "ProductId(productId=" + this.productId + ", bannerUrl=" + this.bannerUrl + ")";
    }
}
