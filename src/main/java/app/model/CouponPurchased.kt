package app.model

/** A coupon bought with points, with the two counts the server sends back. */
data class CouponPurchased(val coupon: Coupon, val point: Int, val count: Int)
