/*
 * Maps the album fragment's tabType 0, 1 or 2 to category 1, 2 or 3 and shows it in MainActivity.
 * Any other tab type is ignored.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.view.ui.MainActivity

/**タブ選択の指示*/
class TabSelectListener(private val fragment: AlbumContentFragment): (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val position = when(fragment.tabType) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> return
        }
        (fragment.activity as MainActivity).showCategory(position)
    }
}
