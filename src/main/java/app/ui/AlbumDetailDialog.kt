/*
 * Holds only the result key constant; this class defines no view or behavior.
 */
package app.ui

import androidx.fragment.app.DialogFragment

/** Menu dialog on an album item; its result bundle carries the chosen menu item id under this key. */
class AlbumDetailDialog : DialogFragment() {

    companion object {
        const val ARG_SELECTED_MENU_ITEM_ID = "ARG_SELECTED_MENU_ITEM_ID"
    }
}
