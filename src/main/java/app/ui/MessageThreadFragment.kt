/*
 * Drives a screen that pairs two horizontal, page-snapping carousels with a five-slot grid of
 * message threads, all fed by three view models scoped to the hosting activity. onCreateView
 * inflates the binding, registers fragment-result listeners, and builds both adapters with their
 * layout managers and snap helpers. onViewCreated then attaches the observers and starts the first
 * loads. A scroll listener on the second list mirrors the item that is fully in view into the
 * footer through showPointDetails. Auto-scroll runnables repost themselves every 3000 ms on the
 * main looper: onResume starts them when a list has items and onPause removes them, while
 * updateMessageViews pages through messagePoints five at a time.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.binding.HomeBinding
import app.dialog.ConfirmDialogFragment
import app.lists.MatchingAdapter
import app.lists.PointModeAdapter
import app.model.MessageThread
import app.model.User
import app.view.ClipOutlineProvider
import app.viewmodel.LoginViewModel
import app.viewmodel.MatchingViewModel
import app.viewmodel.MessageViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class MessageThreadFragment : Fragment() {

    /**
     * Obtained with activityViewModels, so each instance is shared with the hosting activity's
     * other fragments and outlives this fragment's view.
     */
    val matchingViewModel: MessageViewModel by activityViewModels()
    val pointModeViewModel: MatchingViewModel by activityViewModels()
    private val messageViewModel: LoginViewModel by activityViewModels()
    /** The signed-in user's model, under the name the daily-matching observer uses. */
    val userViewModel: LoginViewModel get() = messageViewModel

    lateinit var binding: HomeBinding
    lateinit var matchingListAdapter: MatchingAdapter
    lateinit var pointModeListAdapter: PointModeAdapter
    /**
     * Page index for the five-slot grid. updateMessageViews turns it into pointPageStart as 5 ×
     * this value, and onViewCreated resets it to 0.
     */
    var matchingScrollPosition: Int = 0
    @JvmField var pointPageStart: Int = 0

    /**
     * Source list for updateMessageViews. It starts empty, so the grid shows no slot until a list
     * is assigned.
     */
    @JvmField var messagePoints: List<MessageThread> = emptyList()
    /**
     * Thread chosen in confirmDelete, held here while the confirmation dialog is open.
     */
    @JvmField var selectedPoint: MessageThread = MessageThread()
    /**
     * Both handlers run on the main looper, so the scroll runnables can touch views directly.
     */
    private val matchingHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op runnable, so removeCallbacks in onPause and in startMatchingAutoScroll is
     * valid before any auto-scroll has begun.
     */
    private var matchingScrollTask: Runnable = Runnable { }
    private val pointModeHandler = Handler(Looper.getMainLooper())
    private var pointModeScrollTask: Runnable = Runnable { }
    /**
     * Last position reported by the scroll listener. Because it starts at 0, item 0 becoming fully
     * visible first does not call showPointDetails.
     */
    var pointModeCurrentPosition: Int = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_thread, container, false)
        // Lets the layout's binding expressions call this fragment's public members.
        binding.viewModel = this
        binding.activity = activity as MainActivity
        // The same key is registered on the parent fragment manager and on the child fragment
        // manager below, so an answer delivered to either one reaches a ThreadLoadListener.
        setFragmentResultListener("KEY_CONFIRM_DELETE", ThreadLoadListener(this))
        // confirmDelete shows the dialog on the child fragment manager: its answer arrives there.
        childFragmentManager.setFragmentResultListener("KEY_CONFIRM_DELETE", this) { key, result -> ThreadLoadListener(this).invoke(key, result) }
        // Results posted under KEY_DAILY_MATCHING are handed to RefreshResultListener.
        setFragmentResultListener("KEY_DAILY_MATCHING", RefreshResultListener(this))
        (activity as MainActivity).updateNavigationIcons(1)
        (activity as MainActivity).showProgress()
        (activity as MainActivity).paymentViewModel.loadUnreadCount()
        // Launched in lifecycleScope, so the call is cancelled once this fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { (activity as MainActivity).paymentViewModel.loadNewsWindow() }
        matchingListAdapter = object: MatchingAdapter() {
            override fun onUserClick(user: User) {
                // A thread with a non-blank messageDateTime opens the message screen for that
                // userId. A blank one, such as "", opens the user's profile instead.
                if (!user.messageDateTime.isBlank()) {
                    (activity as MainActivity).showMessageFragment(user.userId)
                } else {
                    (activity as MainActivity).showUserProfile(user)
                }
            }
        }
        binding.listView.adapter = matchingListAdapter
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one list; this var is reassigned for the second list.
        var layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.layoutManager = layoutManager
        // The list is clipped to the outline that ClipOutlineProvider supplies.
        binding.listView.outlineProvider = ClipOutlineProvider()
        binding.listView.clipToOutline = true
        // Declares that adapter changes never change the RecyclerView's own size, so RecyclerView
        // can skip relayout of the list itself.
        binding.listView.setHasFixedSize(true)
        // PagerSnapHelper settles a fling on one item at a time. Each list needs its own helper
        // instance.
        val pagerSnapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.listView)

        pointModeListAdapter = object: PointModeAdapter() {
            // A tap on a point-mode item always opens the message screen, whatever its date.
            override fun onItemClick(point: MessageThread) {
                (activity as MainActivity).showMessageFragment(point.userId)
            }
        }
        binding.secondListView.adapter = pointModeListAdapter
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.secondListView.layoutManager = layoutManager
        binding.secondListView.outlineProvider = ClipOutlineProvider()
        binding.secondListView.clipToOutline = true
        binding.secondListView.setHasFixedSize(true)
        val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.secondListView)

        // Shows the details of the last fully visible point mode item
        binding.secondListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrolledLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Returns RecyclerView.NO_POSITION (-1) while no item is fully visible, such as
                // mid-swipe between pages; the check below skips that case.
                val centerPosition = scrolledLayoutManager.findLastCompletelyVisibleItemPosition()
                // Updating only when the position changes keeps the many onScrolled calls of one
                // drag from rewriting the footer each time.
                if (centerPosition >= 0 && centerPosition != pointModeCurrentPosition) {
                    pointModeCurrentPosition = centerPosition

                    val pointsList = pointModeListAdapter.items

                    // The items can be fewer than the computed position. For example, with 3 items
                    // and position 3 the result is null and nothing is shown.
                    val centerPoint = if (pointsList.count() > centerPosition) {
                        pointsList[centerPosition]
                    } else {
                        null
                    }
                    centerPoint?.let {
                        showPointDetails(centerPoint as MessageThread)
                    }
                }
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each auto-scroll starts only once its adapter exists and holds items, so an empty list
        // never gets a repeating runnable.
        if (::matchingListAdapter.isInitialized && matchingListAdapter.itemCount > 0) { startMatchingAutoScroll() }

        if (::pointModeListAdapter.isInitialized && pointModeListAdapter.itemCount > 0) { startPointModeAutoScroll() }
    }

    override fun onPause() {
        super.onPause()
        // Each runnable reposts itself, so removing the pending one stops the whole chain while
        // the fragment is paused.
        matchingHandler.removeCallbacks(matchingScrollTask)
        pointModeHandler.removeCallbacks(pointModeScrollTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not register them twice.
        matchingViewModel.threads.observe(viewLifecycleOwner, MessageThreadObserver(this, 0))
        matchingViewModel.threadsState.observe(viewLifecycleOwner, MessageThreadEventObserver(this, 0))
        matchingViewModel.sendState.observe(viewLifecycleOwner, MessageThreadObserver(this, 1))
        pointModeViewModel.events.observe(viewLifecycleOwner, MessageThreadEventObserver(this, 1))
        pointModeViewModel.matchingList.observe(viewLifecycleOwner, MessageThreadObserver(this, 2))
        messageViewModel.userInfo.observe(viewLifecycleOwner, MessageThreadEventObserver(this, 2))

        // Resetting paging before the first load makes a recreated view start at the first page of
        // the grid.
        matchingScrollPosition = 0
        pointPageStart = 0
        matchingViewModel.loadThreads()
        pointModeViewModel.loadMatchingList(0)
    }

    /**
     * Hides all ten placeholders first, so any slot without a thread stays hidden. Placeholders
     * 1–5 are the slot backgrounds and 6–10 are the point-mode labels for slots 1–5.
     */
    fun updateMessageViews() {
        binding.backPlaceHolder1.visibility = View.INVISIBLE
        binding.backPlaceHolder2.visibility = View.INVISIBLE
        binding.backPlaceHolder3.visibility = View.INVISIBLE
        binding.backPlaceHolder4.visibility = View.INVISIBLE
        binding.backPlaceHolder5.visibility = View.INVISIBLE
        binding.backPlaceHolder6.visibility = View.INVISIBLE
        binding.backPlaceHolder7.visibility = View.INVISIBLE
        binding.backPlaceHolder8.visibility = View.INVISIBLE
        binding.backPlaceHolder9.visibility = View.INVISIBLE
        binding.backPlaceHolder10.visibility = View.INVISIBLE

        // Example: matchingScrollPosition 2 gives pointPageStart 10, so the slots show
        // messagePoints[10] to [14] and the left button is visible.
        if (matchingScrollPosition > 0) {
            binding.leftButtonNew.visibility = View.VISIBLE
            pointPageStart = 5 * matchingScrollPosition
        } else {
            binding.leftButtonNew.visibility = View.INVISIBLE
            pointPageStart = 0
        }
        // Depends only on the total count, not on the current page. With 7 threads, the button is
        // visible on every page.
        binding.rightButtonNew.visibility = if (messagePoints.size > 5) View.VISIBLE else View.GONE

        for (index in 0..4) {
            val startedIndex = pointPageStart + index
            // Slots past the end of the list are skipped and stay hidden. With 12 threads and a
            // start of 10, only slots 1 and 2 are filled.
            if (messagePoints.size > startedIndex) {
                val point = messagePoints[startedIndex]

                // Throwaway defaults. Index always runs from 0 to 4, so one branch of the when
                // below replaces both views for every slot.
                var curPlaceHolder: ImageView = ImageView(requireContext())
                var curTextView: TextView = TextView(requireContext())

                when (index) {
                    0 -> {
                        binding.backPlaceHolder1.visibility = View.VISIBLE
                        curPlaceHolder = binding.image1
                        curTextView = binding.message1
                        // Regular and point-mode threads differ in the slot's styling, which
                        // nickname view is shown, and whether the matching label placeholder (6
                        // for this slot) is shown with the point-mode text.
                        if (!point.isPointMode) {
                            binding.backPlaceHolder1.setBackgroundResource(R.drawable.circle_green7)
                            binding.nicknameText1.visibility = View.VISIBLE
                            binding.nicknameText1.text = point.nickname
                            binding.message1.setBackgroundResource(2131165546)
                            binding.pointNicknameText1.visibility = View.INVISIBLE
                        } else {
                            binding.backPlaceHolder1.setBackgroundResource(R.drawable.circle_green9)
                            binding.nicknameText1.visibility = View.INVISIBLE
                            binding.pointNicknameText1.visibility = View.VISIBLE
                            binding.pointNicknameText1.text = point.nickname
                            binding.message1.setBackgroundResource(2131165547)
                            binding.backPlaceHolder6.visibility = View.VISIBLE
                            var pointModeText = point.pointModeText
                            // A blank point-mode text falls back to the text_point_mode_default
                            // string. The same rule applies in every slot and in showPointDetails.
                            if (pointModeText.isBlank()) {
                                pointModeText = getString(R.string.text_point_mode_default)
                            }
                            binding.backPlaceHolder6.text = pointModeText
                        }
                    }
                    1 -> {
                        binding.backPlaceHolder2.visibility = View.VISIBLE
                        curPlaceHolder = binding.image2
                        curTextView = binding.message2
                        // From slot 2 onward, a pointModeMark view is toggled instead of switching
                        // the slot's circle background.
                        if (!point.isPointMode) {
                            binding.pointModeMark2.visibility = View.INVISIBLE
                            binding.message2.setBackgroundResource(2131165546)
                            binding.nicknameText2.visibility = View.VISIBLE
                            binding.nicknameText2.text = point.nickname
                            binding.pointNicknameText2.visibility = View.INVISIBLE
                        } else {
                            binding.pointModeMark2.visibility = View.VISIBLE
                            binding.message2.setBackgroundResource(2131165547)
                            binding.nicknameText2.visibility = View.INVISIBLE
                            binding.pointNicknameText2.visibility = View.VISIBLE
                            binding.pointNicknameText2.text = point.nickname
                            binding.backPlaceHolder7.visibility = View.VISIBLE
                            var pointModeText = point.pointModeText
                            if (pointModeText.isBlank()) {
                                pointModeText = getString(R.string.text_point_mode_default)
                            }
                            binding.backPlaceHolder7.text = pointModeText
                        }
                    }
                    2 -> {
                        binding.backPlaceHolder3.visibility = View.VISIBLE
                        curPlaceHolder = binding.image3
                        curTextView = binding.message3
                        if (!point.isPointMode) {
                            binding.pointModeMark3.visibility = View.INVISIBLE
                            binding.message3.setBackgroundResource(2131165546)
                            binding.nicknameText3.visibility = View.VISIBLE
                            binding.nicknameText3.text = point.nickname
                            binding.pointNicknameText3.visibility = View.INVISIBLE
                        } else {
                            binding.pointModeMark3.visibility = View.VISIBLE
                            binding.message3.setBackgroundResource(2131165547)
                            binding.nicknameText3.visibility = View.INVISIBLE
                            binding.pointNicknameText3.visibility = View.VISIBLE
                            binding.pointNicknameText3.text = point.nickname
                            binding.backPlaceHolder8.visibility = View.VISIBLE
                            var pointModeText = point.pointModeText
                            if (pointModeText.isBlank()) {
                                pointModeText = getString(R.string.text_point_mode_default)
                            }
                            binding.backPlaceHolder8.text = pointModeText
                        }
                    }
                    3 -> {
                        binding.backPlaceHolder4.visibility = View.VISIBLE
                        curPlaceHolder = binding.image4
                        curTextView = binding.message4
                        if (!point.isPointMode) {
                            binding.pointModeMark4.visibility = View.INVISIBLE
                            binding.message4.setBackgroundResource(2131165546)
                            binding.nicknameText4.visibility = View.VISIBLE
                            binding.nicknameText4.text = point.nickname
                            binding.pointNicknameText4.visibility = View.INVISIBLE
                        } else {
                            binding.pointModeMark4.visibility = View.VISIBLE
                            binding.message4.setBackgroundResource(2131165547)
                            binding.nicknameText4.visibility = View.INVISIBLE
                            binding.pointNicknameText4.visibility = View.VISIBLE
                            binding.pointNicknameText4.text = point.nickname
                            binding.backPlaceHolder9.visibility = View.VISIBLE
                            var pointModeText = point.pointModeText
                            if (pointModeText.isBlank()) {
                                pointModeText = getString(R.string.text_point_mode_default)
                            }
                            binding.backPlaceHolder9.text = pointModeText
                        }
                    }
                    4 -> {
                        binding.backPlaceHolder5.visibility = View.VISIBLE
                        curPlaceHolder = binding.image5
                        curTextView = binding.message5
                        if (!point.isPointMode) {
                            binding.pointModeMark5.visibility = View.INVISIBLE
                            binding.message5.setBackgroundResource(2131165546)
                            binding.nicknameText5.visibility = View.VISIBLE
                            binding.nicknameText5.text = point.nickname
                            binding.pointNicknameText5.visibility = View.INVISIBLE
                        } else {
                            binding.pointModeMark5.visibility = View.VISIBLE
                            binding.message5.setBackgroundResource(2131165547)
                            binding.nicknameText5.visibility = View.INVISIBLE
                            binding.pointNicknameText5.visibility = View.VISIBLE
                            binding.pointNicknameText5.text = point.nickname
                            binding.backPlaceHolder10.visibility = View.VISIBLE
                            var pointModeText = point.pointModeText
                            if (pointModeText.isBlank()) {
                                pointModeText = getString(R.string.text_point_mode_default)
                            }
                            binding.backPlaceHolder10.text = pointModeText
                        }
                    }
                }

                // Glide crops to the center and then to a circle. A blank imageUrl loads the man4
                // drawable instead.
                if (!point.imageUrl.isBlank()) {
                    Glide.with(requireContext()).load(point.imageUrl)
                        .transform(CenterCrop(), CircleCrop()).into(curPlaceHolder)
                } else {
                    Glide.with(requireContext()).load(R.drawable.man4)
                        .transform(CenterCrop(), CircleCrop()).into(curPlaceHolder)
                }

                // Color.parseColor accepts strings such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse. A blank code uses the black3
                // color.
                val colorCode = if (!point.textColorCode.isBlank()) {
                        Color.parseColor(point.textColorCode)
                    } else {
                        ContextCompat.getColor(curTextView.context, R.color.black3)
                    }
                curTextView.setTextColor(colorCode)
                curTextView.text = point.message
            }
        }
    }

    /**
     * Fills the footer with the thread's point-mode text, nickname and message, using the default
     * string when the point-mode text is blank.
     */
    fun showPointDetails(point: MessageThread) {
        val pointString = if (point.pointModeText.isBlank()) {
            getString(R.string.text_point_mode_default)
        } else {
            point.pointModeText
        }
        binding.footText.text = pointString
        binding.greenLabel6.text = point.nickname
        binding.captionText.text = point.message
    }

    /**
     * Removes any pending runnable first, so repeated calls, such as on every onResume, never
     * stack two scroll loops. The item count is read once, when the loop starts.
     */
    fun startMatchingAutoScroll() {
        matchingHandler.removeCallbacks(matchingScrollTask)
        val layoutManager = binding.listView.layoutManager as LinearLayoutManager
        val totalItems = Ref.IntRef()
        totalItems.element = matchingListAdapter.itemCount
        if (totalItems.element > 0) {
            // Steps one item past the first visible one. At the end it jumps to 0 without
            // animation: with 4 items and item 3 first visible, next is 4 ≥ 4, so the list returns
            // to 0. Reading matchingScrollTask at run time reposts this same instance, which
            // onPause can remove.
            matchingScrollTask = Runnable { val next = layoutManager.findFirstVisibleItemPosition() + 1; if (next >= totalItems.element) binding.listView.scrollToPosition(0) else binding.listView.smoothScrollToPosition(next); matchingHandler.postDelayed(matchingScrollTask, 3000) }
            matchingHandler.postDelayed(matchingScrollTask, 3000)
        }
    }

    /**
     * Same loop as startMatchingAutoScroll, run on the second list with its own handler and
     * runnable.
     */
    fun startPointModeAutoScroll() {
        pointModeHandler.removeCallbacks(pointModeScrollTask)
        val layoutManager = binding.secondListView.layoutManager as LinearLayoutManager
        val totalItems = Ref.IntRef()
        totalItems.element = pointModeListAdapter.itemCount
        if (totalItems.element > 0) {
            // Wraps to position 0 once the next position reaches the item count captured at start,
            // then reposts itself after 3000 ms.
            pointModeScrollTask = Runnable { val next = layoutManager.findFirstVisibleItemPosition() + 1; if (next >= totalItems.element) binding.secondListView.scrollToPosition(0) else binding.secondListView.smoothScrollToPosition(next); pointModeHandler.postDelayed(pointModeScrollTask, 3000) }
            pointModeHandler.postDelayed(pointModeScrollTask, 3000)
        }
    }

    /**
     * Stores the thread before showing the dialog, so selectedPoint is already set when the answer
     * comes back under KEY_CONFIRM_DELETE.
     */
    fun confirmDelete(r0: MessageThread) {
        selectedPoint = r0
        ConfirmDialogFragment.newInstance("KEY_CONFIRM_DELETE", getString(R.string.title_delete), getString(R.string.dialog_confirm_delete_message)).show(childFragmentManager,"")
    }
}

/**
 * The observer names used in onViewCreated are aliases for ObserverDispatcher and EventObserver.
 */
typealias MessageThreadObserver = ObserverDispatcher
typealias MessageThreadEventObserver = EventObserver
