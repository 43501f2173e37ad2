package app.model

/** Result of a registration check: 0 lets registration go on, any other code is the denied screen's stage. */
data class DenialResult(val code: Int)
