package app.model

/** A takeover, or a mail address registration, succeeded. The argument is the default-argument mask of the callers' form and is not read. */
class SucceedResult(@Suppress("UNUSED_PARAMETER") mask: Int = 0)
