package app.model

/** Names some callers use for existing model classes. */
typealias ChoiceItems = SerializableMap
typealias CouponList = Coupons
typealias ProductBanner = ProductId
typealias StartupCheckResult = StartupState
typealias DenialResult = StartupState
