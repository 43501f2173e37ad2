package app.model

/** An album comment edit succeeded. The argument is the default-argument mask of the callers' form and is not read. */
class EditResult(@Suppress("UNUSED_PARAMETER") mask: Int = 0)
