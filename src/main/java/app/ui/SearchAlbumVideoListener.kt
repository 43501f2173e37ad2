/*
 * Serves the album search screen in two roles: as the pull-to-refresh handler that reloads the
 * list of the fragment's album type, and as the recorded-video result callback that opens a
 * thumbnail screen. It holds no state of its own and reads everything from the fragment when
 * called.
 */
package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.commit
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class SearchAlbumVideoListener(val fragment: SearchAlbumFragment) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Boolean> {
    /**
     * albumType values 1 to 3 are passed through unchanged. Any other value makes no refresh call.
     */
    override fun onRefresh() {
        fragment.apply {
            // Reload only for the known album types
            val type = when (albumType) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> return
            }
            searchViewModel.refresh(type)
        }
    }

    override fun onActivityResult(result: Boolean) {
        fragment.apply {
            // A false result leaves the current screen untouched.
            if (result) {
                parentFragmentManager.commit {
                    // The callback carries only success, so the video location is read from the
                    // application object; this val shadows the outer fragment.
                    val fragment = VideoThumbnailFragment.Factory.newInstance((requireActivity().application as MyApplication).videoUri.toString())
                    // add, not replace, keeps the search fragment underneath. The "p4" entry lets
                    // Back remove only the thumbnail.
                    add(R.id.container, fragment)
                    addToBackStack("p4")
                }
            }
        }
    }
}
