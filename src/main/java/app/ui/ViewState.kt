/*
 * An object, so observers can test for AfterRequest by identity.
 */
package app.ui

/**
 * State of the my-page inquiry: AfterRequest is posted once the inquiry has been sent.
 */
sealed class ViewState {
    object AfterRequest : ViewState()
}
