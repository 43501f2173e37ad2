/*
 * Each alias names the same class as its target, so instances and type checks are fully
 * interchangeable.
 */
package app.model

/** Names some callers use for existing model classes. */
typealias ChoiceItems = SerializableMap
typealias ProductBanner = ProductId
typealias StartupCheckResult = StartupState
/**
 * StartupCheckResult and DenialResult are both StartupState.
 */
typealias DenialResult = StartupState

/** My coupons with their counts (coupons/possessionsCoupon), told apart from the coupon list (Coupons) by the my-coupons screen. */
class CouponList(@JvmField val coupons: List<Coupon>) : java.io.Serializable
