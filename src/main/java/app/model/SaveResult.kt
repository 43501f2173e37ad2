package app.model

/** A save request succeeded. The argument is the default-argument mask of the callers' form and is not read. */
class SaveResult(@Suppress("UNUSED_PARAMETER") mask: Int = 0)
