package app.model;

import com.android.billingclient.api.Purchase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the result of a purchase operation.
 *
 * @property purchase The details of the purchase.
 * @property addPoint The number of points added from the purchase.
 * @property resultPoint The total points after the purchase.
 * @property resultCoin The total coins after the purchase.
 * @property isFirstPurchase Indicates whether it is the first purchase.
 */
public final class PurchaseResult {

    /**
     * Fields are declared in the same order that toString prints them and that equals and hashCode
     * combine them.
     */
    public final Purchase purchase;
    public final int addPoint;
    public final int resultPoint;
    public final int resultCoin;
    public final boolean isFirstPurchase;

    @Override
    public String toString() {
        return new StringBuilder("PurchaseResult(purchase=").append(this.purchase).append(", addPoint=")
                .append(this.addPoint).append(", resultPoint=").append(this.resultPoint).append(", resultCoin=").append(this.resultCoin)
                .append(", isFirstPurchase=").append(this.isFirstPurchase).append(')').toString();
    }

    public PurchaseResult(Purchase purchase, int addPoint, int resultPoint, int resultCoin, boolean isFirstPurchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchase = purchase;
        this.addPoint = addPoint;
        this.resultPoint = resultPoint;
        this.resultCoin = resultCoin;
        this.isFirstPurchase = isFirstPurchase;
    }

    /**
     * Two results are equal only when purchase and all four other fields match. equals and
     * hashCode must keep covering the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseResult)) {
            return false;
        }
        PurchaseResult other = (PurchaseResult)o;
        if(!Intrinsics.areEqual(this.purchase, other.purchase)){
            return false;
        }
        if(this.addPoint != other.addPoint){
            return false;
        }
        if(this.resultPoint != other.resultPoint){
            return false;
        }
        if(this.resultCoin != other.resultCoin){
            return false;
        }
        if(this.isFirstPurchase != other.isFirstPurchase){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // The five fields are folded in declaration order with multiplier 31. isFirstPurchase adds
        // 1 when true and 0 when false. purchase.hashCode() is called directly, so purchase must
        // not be null here.
        return (
                (((((
                          (
                                  this.purchase.hashCode()
                          ) * 31
                         ) + addPoint ) * 31
                        ) + resultPoint ) * 31
                ) + resultCoin ) * 31
                + (this.isFirstPurchase ? 1 : 0);
    }
}
