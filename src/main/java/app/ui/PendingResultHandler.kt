/*
 * Handles a fragment result for an AlbumFragment by mapping its menuIndex 0, 1 or 2 to category 1,
 * 2 or 3 on MainActivity; any other index returns without doing anything.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.view.ui.MainActivity

class PendingResultHandler(
    private val fragment: AlbumFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        requestKey: String, bundle: Bundle
    ) {
        val category = when (fragment.menuIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> return
        }
        (fragment.activity as MainActivity).showCategory(category)
    }
}
