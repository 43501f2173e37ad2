/*
 * Fragment-result callback that ignores its key and bundle and switches the host activity's screen
 * according to the host fragment's selected tab.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.view.ui.MainActivity

internal class MainActivityNavigator(private val host: SearchTabFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Tab 4 and any index outside 0 to 8 match no branch, so nothing happens.
        when (host.selectedTab) {
            0, 1 -> (host.activity as MainActivity).showSearchResults()
            2 -> (host.activity as MainActivity).showSearchScreen()
            3 -> (host.activity as MainActivity).showHelp()
            5, 6, 7 -> (host.activity as MainActivity).showMessageList()
            8 -> (host.activity as MainActivity).showMessageList()
        }
    }
}
