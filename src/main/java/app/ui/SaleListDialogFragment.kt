package app.ui

/**
 * The coupon sale dialog BillingTabFragment opens each time its coupon list arrives: the coupon-list
 * dialog, showing the coupons it is handed under ARG_COUPONS.
 */
typealias SaleListDialogFragment = app.dialog.CouponListDialog
