/*
 * Renders a list of users from an activity-scoped view model as a ranking, five entries per page,
 * in ten fixed rows of an inflated layout; each row has an image, a nickname label and a badge.
 * Observers on the model's state and user list both lead to showRankingPage, which hides every row
 * and then reveals only the rows for the current page. The page field picks the window, and
 * showRankingPage stores that window's start in pageOffset. The openRankingItem methods then read
 * pageOffset to turn a tapped row position into a user.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.binding.MainActivityBinding
import app.model.UiState
import app.model.User
import app.viewmodel.UserListViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class LikeRankingFragment : Fragment() {
    /**
     * Assigned in onCreateView, so showRankingPage and the click handlers may run only after the
     * view has been inflated.
     */
    private lateinit var binding: MainActivityBinding

    /**
     * Scoped to the hosting activity, so the user list and load state outlive this fragment and
     * are shared with other fragments that use the same model.
     */
    private val viewModel: UserListViewModel by activityViewModels()

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Page 0 covers ranks 0 to 4 and page 1 covers ranks 5 to 9. Only showRankingPage reads it, so
     * a change takes effect on its next call.
     */
    @JvmField var page: Int = DEFAULT_PAGE

    /**
     * Start index of the shown page, recomputed on each showRankingPage call and used by the
     * openRankingItem methods; it stays 0 until the first render.
     */
    private var pageOffset: Int = 0

    /**
     * Latest list from the view model, replaced wholesale by the observer; it is empty until the
     * first emission.
     */
    var rankings: List<User> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<MainActivityBinding>(
            inflater,
            R.layout.fragment_like_ranking,
            container,
            false
        )
        // The layout's viewModel variable is bound to this fragment, so its expressions reach
        // page, rankings and the openRankingItem methods here.
        binding.viewModel = this
        // These casts assume the host is MainActivity and throw ClassCastException under any other
        // activity.
        binding.activity = activity as MainActivity
        (activity as MainActivity).updateNavigationIcons(1)
        (activity as MainActivity).showProgress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any state change re-renders with the current rankings, even when the list itself did not
        // change.
        viewModel.state.observe(viewLifecycleOwner) {
            showRankingPage()
        }
        // Stores the list before rendering, because showRankingPage reads rankings rather than the
        // emitted value.
        viewModel.activeUsers.observe(viewLifecycleOwner) {
            rankings = it
            showRankingPage()
        }
        // Skips fetching when the shared model already holds users or a load is running, for
        // example when this fragment is shown again.
        if (viewModel.activeUsers.value.isNullOrEmpty()
            && viewModel.state.value != UiState.Loading) {
            // Loading is set before the launch, so another onViewCreated in the meantime sees a
            // load under way and starts none.
            viewModel.state.value = UiState.Loading
            viewModel.viewModelScope.launch { viewModel.getActiveUsers() }
        }
    }

    fun showRankingPage() {
        // Resets all ten rows and badges first, so rows shown for a previous page or a longer list
        // disappear once they have no user.
        binding.MenuHome.visibility = GONE
        binding.MenuCart.visibility = GONE
        binding.MenuProfile.visibility = GONE
        binding.MenuSettings.visibility = GONE
        binding.MenuNotification.visibility = GONE
        binding.MenuHelp.visibility = GONE
        binding.MenuLogout.visibility = GONE
        binding.MenuShare.visibility = GONE
        binding.MenuFavorite.visibility = GONE
        binding.MenuSearch.visibility = GONE
        binding.badgeHome.visibility = GONE
        binding.badgeCart.visibility = GONE
        binding.badgeProfile.visibility = GONE
        binding.badgeSettings.visibility = GONE
        binding.badgeNotification.visibility = GONE
        binding.badgeHelp.visibility = GONE
        binding.badgeLogout.visibility = GONE
        binding.badgeShare.visibility = GONE
        binding.badgeFavorite.visibility = GONE
        binding.badgeSearch.visibility = GONE
        
        // A page of 0 or below gives offset 0; page 1 gives 5 and page 2 gives 10.
        pageOffset = if (page > 0) 5 * page else 0
        // The forward control shows only when entries remain past this page and the next page
        // still has slots (indices 0 to 9): with 12 users, page 0 shows it and page 1 does not.
        binding.iconHome.visibility = if (rankings.size > pageOffset + 5 && pageOffset + 5 < 10) VISIBLE else GONE
        // iconSearch shows on every page after the first.
        binding.iconSearch.visibility = if (page > 0) VISIBLE else GONE
        
        // Each page position i maps to absolute index pageOffset + i, and positions past the end
        // stay hidden: a list of 7 on page 1 shows only ranks 5 and 6.
        for (i in 0..4) {
            if (rankings.size > pageOffset + i) {
                val user = rankings.get(pageOffset + i)
                var imageView: ImageView = ImageView(requireContext())
                // Rows are chosen by absolute rank, so page 1 fills image6 to image10; an index
                // above 9 matches no branch and reveals no row.
                when (pageOffset + i) {
                    0 -> {
                        binding.MenuHome.visibility = VISIBLE
                        imageView = binding.image1
                        binding.labelHome.text = user.nickname
                        binding.badgeHome.visibility = VISIBLE
                    }
                    1 -> {
                        binding.MenuCart.visibility = VISIBLE
                        imageView = binding.image2
                        binding.labelCart.text = user.nickname
                        binding.badgeCart.visibility = VISIBLE
                    }
                    2 -> {
                        binding.MenuProfile.visibility = VISIBLE
                        imageView = binding.image3
                        binding.labelProfile.text = user.nickname
                        binding.badgeProfile.visibility = VISIBLE
                    }
                    3 -> {
                        binding.MenuSettings.visibility = VISIBLE
                        imageView = binding.image4
                        binding.labelSettings.text = user.nickname
                        binding.badgeSettings.visibility = VISIBLE
                    }
                    4 -> {
                        binding.MenuNotification.visibility = VISIBLE
                        imageView = binding.image5
                        binding.labelNotification.text = user.nickname
                        binding.badgeNotification.visibility = VISIBLE
                    }
                    5 -> {
                        binding.MenuHelp.visibility = VISIBLE
                        imageView = binding.image6
                        binding.labelHelp.text = user.nickname
                        binding.badgeHelp.visibility = VISIBLE
                    }
                    6 -> {
                        binding.MenuLogout.visibility = VISIBLE
                        imageView = binding.image7
                        binding.labelLogout.text = user.nickname
                        binding.badgeLogout.visibility = VISIBLE
                    }
                    7 -> {
                        binding.MenuShare.visibility = VISIBLE
                        imageView = binding.image8
                        binding.labelShare.text = user.nickname
                        binding.badgeShare.visibility = VISIBLE
                    }
                    8 -> {
                        binding.MenuFavorite.visibility = VISIBLE
                        imageView = binding.image9
                        binding.labelFavorite.text = user.nickname
                        binding.badgeFavorite.visibility = VISIBLE
                    }
                    9 -> {
                        binding.MenuSearch.visibility = VISIBLE
                        imageView = binding.image10
                        binding.labelSearch.text = user.nickname
                        binding.badgeSearch.visibility = VISIBLE
                    }
                }
                // Both real photos and the fallback drawable get a center crop followed by a
                // circle crop, so each avatar is drawn as a circle.
                if (user.imageUrl.isNotBlank()) {
                    Glide.with(requireContext())
                        .load(user.imageUrl)
                        .transform(CenterCrop(), CircleCrop())
                        .into(imageView)
                } else {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_launcher_background)
                        .transform(CenterCrop(), CircleCrop())
                        .into(imageView)
                }
            }
        }
    }

    /**
     * Each handler adds its row position to pageOffset; get throws IndexOutOfBoundsException when
     * that index is outside rankings, and a row is only made visible when its index exists.
     */
    fun openRankingItem1() = (activity as MainActivity).showUserProfile(rankings.get(pageOffset))
    fun openRankingItem2() = (activity as MainActivity).showUserProfile(rankings.get(pageOffset + 1))
    fun openRankingItem3() = (activity as MainActivity).showUserProfile(rankings.get(pageOffset + 2))
    fun openRankingItem4() = (activity as MainActivity).showUserProfile(rankings.get(pageOffset + 3))
    fun openRankingItem5() = (activity as MainActivity).showUserProfile(rankings.get(pageOffset + 4))
}
