package app.model

/** The name the mail address registration and the takeover before registering give SucceedResult. */
typealias CouponSummary = SucceedResult
