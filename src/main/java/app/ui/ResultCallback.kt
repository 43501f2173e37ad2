/*
 * Makes any fragment result for an AlbumTabFragment switch the host MainActivity to the message
 * list, ignoring key and bundle.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.view.ui.MainActivity

/** Callback function for fragment result. */
class ResultCallback(private val fragment: AlbumTabFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        (fragment.activity as MainActivity).showMessageList()
    }
}
