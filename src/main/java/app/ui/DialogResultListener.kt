/*
 * Handles a fragment result by ignoring its key and bundle and navigating the hosting MainActivity
 * back.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.view.ui.MainActivity

class DialogResultListener(private val fragment: ProfileFragment2) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {

        (fragment.activity as MainActivity).navigateBack()
    }
}
