/*
 * Mutable holder that the startup checks fill in field by field. The getters below are second
 * names that read the same fields, and several return a field whose name differs from their own.
 */
package app.model

/** What the startup checks found; the startup screen routes on it. */
class StartupState {
    var isReject = false
    /** 0 lets startup go on; 1 to 3 is the stage of the denied screen. */
    var stage = 0
    var needsLogin = false
    var versionOk = false
    var accessToken = ""
    var userToken = ""
    var isReview = false
    var sessionKey = ""
    var missingUser = false
    var initialized = false

    // The names the startup screen reads them by.
    val inspectCode: Int get() = stage
    val code: Int get() = stage
    /**
     * Returns versionOk unchanged.
     */
    val needsUpdate: Boolean get() = versionOk
    val updateMessage: String get() = accessToken
    val updateUrl: String get() = userToken
    val debugMode: Boolean get() = isReview
    /**
     * Returns needsLogin itself, not its negation.
     */
    val isLoggedIn: Boolean get() = needsLogin
    val loginBonusMessage: String get() = sessionKey
}
