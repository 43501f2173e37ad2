/*
 * Serializable value object for one coupon: an id, a name, a unit price and a count. Instances are
 * compared field by field and hashed by folding the four fields in declaration order.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Coupon implements Serializable {

    /** クーポンID */
    public final int couponId;

    /** クーポン名 */
    public final String couponName;

    /** 値段 */
    public final int price;

    /** 個数 */
    public final int count;

    /**
     * Arguments come in the order id, price, count, name, which differs from the field order, so
     * positional calls must not follow the toString layout.
     */
    public Coupon(
        int couponId,
        int price,
        int count,
        String couponName
    ) {
        Intrinsics.checkNotNullParameter("couponName", couponName);

        this.couponId = couponId;
        this.couponName = couponName;
        this.price = price;
        this.count = count;
    }

    @Override
    public final int hashCode() {
        // Example: couponId 1, name "A" (hash 65), price 100 and count 2 give ((1 * 31 + 65) * 31
        // + 100) * 31 + 2 = 95358.
        return this.count + ((((Integer.hashCode(this.couponId) * 31) + this.couponName.hashCode()) * 31 + this.price) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coupon)) {
            return false;
        }
        final Coupon coupon = (Coupon) obj;
        if (this.couponId != coupon.couponId) return false;
        if (!Intrinsics.areEqual(this.couponName, coupon.couponName)) return false;
        if (this.price != coupon.price) return false;
        return this.count == coupon.count;
    }

    @Override
    public final String toString() {
        return "Coupon(couponId=" + this.couponId + ", couponName=" + this.couponName + ", price=" + this.price + ", count=" + this.count + ")";
    }
}
