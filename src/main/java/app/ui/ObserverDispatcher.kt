/*
 * Serves as a single Observer for three LiveData streams of MessageThreadFragment, with the kind
 * chosen at construction picking the branch. Kind 0 handles the point-thread list, kind 1 handles
 * the delete-message state, and any other kind handles matching threads. Each branch writes
 * directly into the fragment's fields, views and adapters, then notifies the adapter or starts
 * auto-scrolling. The casts are unchecked, so pairing a kind with the wrong stream throws
 * ClassCastException.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.DeleteMessageResult
import app.model.MessageThread
import app.model.UiState
import tokyo.grownup.connect.view.ui.MainActivity

class ObserverDispatcher(
        private val fragment: MessageThreadFragment,
        private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> { // messagePoints
                val messagePoints = value as List<MessageThread>
                // Stored before updateMessageViews so that method reads the new list.
                fragment.messagePoints = messagePoints
                fragment.updateMessageViews()
                // Resets the point-mode position and list scroll to the start for every new list.
                fragment.pointModeCurrentPosition = 0
                fragment.binding.secondListView.scrollToPosition(0)
                // Tests the whole list, but the adapter below gets only threads with isPointMode
                // set. A non-empty list with none of them leaves the adapter empty and shows no
                // details.
                if (fragment.messagePoints.isNotEmpty()) {
                    fragment.binding.extraLayout.visibility = View.VISIBLE
                    fragment.binding.footText.visibility = View.VISIBLE
                    // The list is repeated so that it can scroll on and on
                    fragment.pointModeListAdapter.items.apply {
                        clear()
                        // Ten copies; for example, 3 point-mode threads become 30 adapter items.
                        repeat(10) {
                            addAll(fragment.messagePoints.filter { it.isPointMode })
                        }
                    }
                    fragment.pointModeListAdapter.notifyDataSetChanged()
                    fragment.pointModeListAdapter.items.getOrNull(0)?.let { thread -> fragment.showPointDetails(thread as MessageThread) }
                    fragment.startPointModeAutoScroll()
                } else {
                    fragment.binding.extraLayout.visibility = View.INVISIBLE
                    fragment.binding.footText.visibility = View.INVISIBLE
                }
            }
            1 -> { // deleteMessageState
                when (val state = value as UiState<*>) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // Only a DeleteMessageResult resets both positions and reloads threads;
                        // any other success payload just hides the banner.
                        if (state.result is DeleteMessageResult) {
                            fragment.matchingScrollPosition = 0
                            fragment.pointPageStart = 0
                            fragment.matchingViewModel.loadThreads()
                        }
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // Shown with an empty tag, using the error's message as the text.
                        AlertDialogFragment.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            else -> { // matchingThreads
                val matchingUsers = value as List<*>
                if (matchingUsers.isEmpty()) {
                    fragment.binding.bottomPanel.visibility = View.INVISIBLE
                } else {
                    fragment.binding.bottomPanel.visibility = View.VISIBLE
                    fragment.matchingListAdapter.users.apply {
                        clear()
                        // Ten copies of the users, for example 4 users become 40 rows, before
                        // auto-scroll starts.
                        repeat(10) { addAll(matchingUsers) }
                    }
                    fragment.matchingListAdapter.notifyDataSetChanged()
                    fragment.startMatchingAutoScroll()
                }
            }
        }
    }
}
