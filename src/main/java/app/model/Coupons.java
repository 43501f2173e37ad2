/*
 * Serializable wrapper around a list of Coupon values that delegates equality, hash code and text
 * form to the list, so element order and each element's own equals decide the result.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Coupons implements Serializable {

    /** クーポンのリスト */
    public final List<Coupon> coupons;

    public Coupons(
        ArrayList<Coupon> coupons
    ) {
        // Keeps the caller's list itself, so later changes to that list show up in this object's
        // equals and hashCode.
        this.coupons = coupons;
    }

    @Override
    public final int hashCode() {
        return this.coupons.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coupons)) {
            return false;
        }
        return (Intrinsics.areEqual(this.coupons, ((Coupons) obj).coupons));
    }

    @Override
    public final String toString() {
        return "Coupons(coupons=" + this.coupons + ")";
    }
}
