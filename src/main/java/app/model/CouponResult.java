/*
 * Result flag for a coupon request; both constructors leave isSuccess true, so every instance
 * equals every other, hashes to 1 and prints CouponResult(isSuccess=true).
 */
package app.model;

public final class CouponResult {

    /** ステータス */
    public final boolean isSuccess;

    public CouponResult() {
        this(0);
    }

    public CouponResult(int i) {
        this.isSuccess = true;
    }

    @Override
    public final int hashCode() {
        // Yields 1 when the flag is true and 0 otherwise; with the constructors shown the result
        // is always 1.
        boolean value = this.isSuccess;
        if (value) return 1;
        return value ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponResult)) {
            return false;
        }
        return ((CouponResult) obj).isSuccess == this.isSuccess;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CouponResult(isSuccess=").append(this.isSuccess).append(')').toString();
    }
}
