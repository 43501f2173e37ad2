/*
 * Shows a member's footprint history in a vertical list with a swipe-to-refresh gesture, and a
 * horizontal matching list handed to the history adapter. Both view models are shared with the
 * host activity, and their results reach the screen through observers tied to the view lifecycle.
 * Taps on either list open a profile or message screen in the parent MessageTabFragment's
 * container. When the horizontal list changes position, it jumps to half that position and may
 * post a delayed auto-scroll task on the main handler. Any pending task is cancelled when the view
 * is destroyed.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerSwipeBinding
import app.dialog.FragmentObserver
import app.lists.HistoryAdapter
import app.lists.MatchingHorizontalHolder
import app.model.User
import app.viewmodel.MatchingViewModel
import app.viewmodel.UserViewModel2
import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.R

class FootprintsTabFragment : Fragment() {

    lateinit var binding: RecyclerSwipeBinding

    private val footprintsViewModel: UserViewModel2 by activityViewModels()
    private val matchingViewModel: MatchingViewModel by activityViewModels()

    /**
     * Set in onCreateView and also reached through the fragment by the holder itself, so it must
     * be assigned before any position change arrives.
     */
    lateinit var horizontalListHolder: HorizontalListHolder
    lateinit var historyListAdapter: HistoryAdapter

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as an empty task so removeCallbacks is valid before anything has been posted; each
     * position change replaces it.
     */
    @JvmField var autoScrollRunnable: Runnable = Runnable { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_footprints_tab, container, false)
        binding.onBind()

        // The holder gets this fragment so it can reach the shared handler, the current
        // auto-scroll task and the parent fragment.
        val bind = HorizontalListHolder(inflater.inflate(R.layout.view_matching_horizontal_list, null, false), this)
        horizontalListHolder = bind

        historyListAdapter = object : HistoryAdapter(bind) {

            override fun onUserClick(user: User) {
                (parentFragment as MessageTabFragment).childFragmentManager.beginTransaction().apply {
                    val fragment = ProfileFragment2.newInstance(user)
                    replace(R.id.container, fragment)
                    addToBackStack("x0")
                    commit()
                }
            }
        }

        binding.recyclerView.apply {
            adapter = historyListAdapter
            addItemDecoration(DividerItemDecoration(this@FootprintsTabFragment.context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@FootprintsTabFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        // A pull reloads footprints through the same view model call used on first display.
        binding.swipeRefreshLayout.setOnRefreshListener {
            footprintsViewModel.getFootprints()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending auto-scroll so it cannot run against the destroyed view after a 3000
        // ms delay.
        mainHandler.removeCallbacks(autoScrollRunnable)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are registered before the loads below start, and they detach with the view
        // lifecycle.
        footprintsViewModel.footprints.observe(viewLifecycleOwner, HistoryObserver(this, 0))
        footprintsViewModel.actionState.observe(viewLifecycleOwner, FragmentObserver(6, this))
        matchingViewModel.matchingList.observe(viewLifecycleOwner, HistoryObserver(this, 1))

        footprintsViewModel.getFootprints()
        matchingViewModel.loadMatchingList(INITIAL_TAB_INDEX)
    }

    class HorizontalListHolder(view: View, private val callingFragment: FootprintsTabFragment) : MatchingHorizontalHolder(view) {

        override fun onPositionChanged(position: Int) {
            // Cancels the previous task first, so at most one auto-scroll stays pending however
            // fast positions change.
            callingFragment.mainHandler.removeCallbacks(callingFragment.autoScrollRunnable)

            callingFragment.horizontalListHolder.recyclerView.apply {
                // Integer halving: position 5 scrolls to item 2, and position 1 scrolls to item 0.
                val index = position / 2
                scrollToPosition(index)
                val manager = layoutManager as LinearLayoutManager
                val newIndex = Ref.IntRef().apply { element = index }
                // Position 0 only scrolls; any higher position also schedules an auto-scroll 3000
                // ms later, starting from the halved index held in a mutable reference.
                if (position > 0) {
                    callingFragment.autoScrollRunnable = AutoScrollRunnable(manager, newIndex, position, callingFragment)
                    callingFragment.mainHandler.postDelayed(callingFragment.autoScrollRunnable, 3000)
                }
            }
        }

        override fun onUserSelected(user: User) {
            // A non-blank message time chooses the message screen for that user id; a blank time
            // opens the profile instead.
            val hasWorkManager: Boolean = !user.messageDateTime.isBlank()

            val tab3Fragment = callingFragment.parentFragment as MessageTabFragment
            val transaction = tab3Fragment.childFragmentManager.beginTransaction()
            val fragment = if (hasWorkManager) MessageFragment.newInstance(user.userId) else ProfileFragment2.newInstance(user)
            transaction.replace(R.id.container, fragment)
            transaction.addToBackStack("x0")
            transaction.commit()
        }
    }

    companion object {
        const val INITIAL_TAB_INDEX: Int = 0
    }
}
