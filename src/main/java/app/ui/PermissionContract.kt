/*
 * Turns the platform's multiple-permission request into a map from each permission name to GRANTED
 * or DENIED. The contract only delegates to RequestMultiplePermissions and converts its Boolean
 * results, and the callback interface routes the activity result into one method to implement.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** The answer to one runtime permission. */
enum class State { GRANTED, DENIED }

/** Requests runtime permissions and reports each one as a [State]. */
class PermissionContract : ActivityResultContract<Array<String>, Map<String, State>>() {
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = permissions.createIntent(context, input)

    /**
     * Each key keeps its name; true becomes GRANTED and false becomes DENIED.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, State> =
        permissions.parseResult(resultCode, intent).mapValues { if (it.value) State.GRANTED else State.DENIED }
}

/** Receives the states that [PermissionContract] reports. */
interface PermissionResultCallback : ActivityResultCallback<Map<String, State>> {
    fun onPermissionResult(permissionStates: Map<String, State>)

    override fun onActivityResult(result: Map<String, State>) = onPermissionResult(result)
}
