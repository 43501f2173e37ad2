package app.model

/** A login or mail address registration succeeded. The argument is the default-argument mask of the callers' form and is not read. */
class CouponSummary(@Suppress("UNUSED_PARAMETER") mask: Int = 0)
