/*
 * Shows the users who sent likes, five per page, in five fixed item slots of the layout. On view
 * creation it observes the activity-scoped UserListViewModel and starts a fetch unless one is
 * already running. likes and page are public mutable state that renderPage reads to pick visible
 * slots, nicknames, thumbnails and the next and previous buttons, so whoever changes them must
 * call renderPage again.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import app.binding.HomeItemsBinding
import app.dialog.ListObserver
import app.dialog.ViewStateObserver
import app.glide.GlideRequests
import app.model.UiState
import app.model.User
import app.viewmodel.getReceiveLikesCoroutine
import app.viewmodel.UserListViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ReceiveLikeFragment : Fragment() {
    lateinit var binding: HomeItemsBinding

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares one UserListViewModel
     * instance with any other fragment of the same activity that asks for it this way.
     */
    val viewModel: UserListViewModel by createViewModelLazy(
        UserListViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    var likes = emptyList<User>()

    /**
     * Zero-based page index; page n covers likes[n*5] through likes[n*5+4].
     */
    var page = INITIAL_PAGE

    var pageOffset = INITIAL_PAGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receive_like, container, false)

        binding.setFragment(this)

        binding.setActivity(activity as MainActivity)

        (activity as MainActivity).selectMenu(1)
        (activity as MainActivity).refreshMenu()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pendingUsers.observe(viewLifecycleOwner, ListObserver(19, this))

        viewModel.state.observe(viewLifecycleOwner, ViewStateObserver(16, this))

        // Each new view starts again at the first page, even if the fragment instance kept an
        // earlier page.
        page = INITIAL_PAGE

        pageOffset = INITIAL_PAGE

        // Setting Loading before launching makes this guard skip a second fetch if the view is
        // recreated while the first is still running.
        viewModel.state.apply {
            if (value != UiState.Loading) {
                setValue(UiState.Loading)
                viewModel.viewModelScope.launch { viewModel.getReceiveLikesCoroutine() }
            }
        }
    }

    fun renderPage() {
        // All slots are hidden first so that slots past the end of the list stay hidden; the loop
        // re-shows only the ones that get a user.
        binding.item1.setVisibility(View.GONE)
        binding.item2.setVisibility(View.GONE)
        binding.item3.setVisibility(View.GONE)
        binding.item4.setVisibility(View.GONE)
        binding.item5.setVisibility(View.GONE)

        // Example: page 2 gives offset 10, page 0 gives 0.
        pageOffset = if (page > INITIAL_PAGE) (page * 5) else INITIAL_PAGE

        // With 15 likes on page 2 (indexes 10 to 14), 15 > 15 is false and Next is hidden; with 16
        // likes it shows.
        binding.nextButton.setVisibility(if ((likes.size > (pageOffset + 5))) View.VISIBLE else View.GONE)
        binding.prevButton.setVisibility(if (page > INITIAL_PAGE) View.VISIBLE else View.GONE)

        var i = INITIAL_PAGE

        // i is the slot 0 to 4 and idx the position in likes. A last page holding two likes fills
        // only slots 0 and 1.
        while (i < 5) {
            kotlin.run {
                val idx = i + pageOffset

                if (likes.size > idx) {
                    likes[idx].let {
                        // Every case of the when below replaces this view, since i is always 0 to
                        // 4 here.
                        var thumbnail = ImageView(requireContext())

                        when (i) {
                            0 -> {
                                binding.item1.setVisibility(View.VISIBLE)
                                thumbnail = binding.image1
                                binding.name1.setText(it.nickname)
                            }

                            1 -> {
                                binding.item2.setVisibility(View.VISIBLE)
                                thumbnail = binding.image2
                                binding.name2.setText(it.nickname)
                            }

                            2 -> {
                                binding.item3.setVisibility(View.VISIBLE)
                                thumbnail = binding.image3
                                binding.name3.setText(it.nickname)
                            }

                            3 -> {
                                binding.item4.setVisibility(View.VISIBLE)
                                thumbnail = binding.image4
                                binding.name4.setText(it.nickname)
                            }

                            4 -> {
                                binding.item5.setVisibility(View.VISIBLE)
                                thumbnail = binding.image5
                                binding.name5.setText(it.nickname)
                            }
                        }

                        // A blank or empty imageUrl falls back to the bundled profile_02 drawable;
                        // both paths apply center crop, then circle crop.
                        if (!it.imageUrl.isBlank()) {
                            (Glide.with(requireContext()) as GlideRequests)
                                .load(it.imageUrl)
                                .transform(CenterCrop(), CircleCrop())
                                .into(thumbnail)
                        } else {
                            (Glide.with(requireContext()) as GlideRequests)
                                .load(R.drawable.profile_02)
                                .transform(CenterCrop(), CircleCrop())
                                .into(thumbnail)
                        }
                    }
                }
            }

            i++
        }
    }

    private companion object {
        const val INITIAL_PAGE = 0
    }
}
