package app.model

/** A block request succeeded. The argument is the default-argument mask of the callers' form and is not read. */
class PhotoResult(@Suppress("UNUSED_PARAMETER") mask: Int = 0)
