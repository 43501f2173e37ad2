/*
 * Adapters that turn a fragment result listener's (key, bundle) call into named callbacks. A
 * confirm dialog's result fires the positive callback, a cancel dialog's result fires cancel, and
 * the voice dialog's result picks update or delete by the returned path.
 */
package app.ui

import android.os.Bundle

/** Result listener of a confirm dialog: a result under its key is the positive answer. */
abstract class ConfirmListener : (String, Bundle) -> Unit {
    /**
     * Any result under the key counts as positive; the bundle contents are not read.
     */
    override fun invoke(requestKey: String, result: Bundle) = onDialogPositiveClick()

    abstract fun onDialogPositiveClick()

    /**
     * A default no-op. invoke never calls it, so it runs only when called directly.
     */
    open fun onDialogNegativeClick() {}
}

/** Result listener of a dialog whose only answer is cancel. */
abstract class CustomDialogCancelListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) = onCancelClick()

    abstract fun onCancelClick()
}

/** Result listener of the voice recording dialog: a recorded path updates, none deletes. */
abstract class RecordingVoiceDialogListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) =
        if (result.getString("RESULT_VOICE_PATH").isNullOrBlank()) onDateDelete() else onUpDateClick()

    abstract fun onDateDelete()

    abstract fun onUpDateClick()
}
