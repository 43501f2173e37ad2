/*
 * Presents search results one user at a time: a large image with nickname and address for the item
 * at searchViewModel.pageIndex, plus smaller previews of the next two items. onCreateView binds
 * the layout to this fragment and to MainActivity, and picks initialPosition from the logged-in
 * user's sexCd. onViewCreated attaches the observers and starts a search when no results are
 * cached. Results and pageIndex live in the activity-scoped SearchViewModel, so they outlast this
 * fragment, while UserViewModel2 belongs to this fragment alone. showNextItem either advances
 * pageIndex and redraws through showPreviewImages, or searches again once the last loaded item is
 * on screen.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.DetailLayoutBinding
import app.dialog.AlertDialogFragment
import app.glide.GlideApp
import app.model.User
import app.viewmodel.LoginViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import app.viewmodel.UserViewModel2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SearchNewcomerFragment : Fragment() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: DetailLayoutBinding

    val searchViewModel: SearchViewModel by activityViewModels()
    private val detailViewModel: LoginViewModel by activityViewModels()
    val newcomerViewModel: UserViewModel2 by viewModels()
    /**
     * Placeholder user until showPreviewImages replaces it with a real result.
     */
    @JvmField var currentItem = User(0, null, -1)
    /** Names the header binding uses: the shown user, the approach model and the skip icon. */
    val user: User get() = currentItem
    val userViewModel: UserViewModel2 get() = newcomerViewModel
    fun onOptionIconClick() = showNextItem()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DetailLayoutBinding>(
            inflater, R.layout.fragment_search_newcomer, container, false
        ).apply {
            // Binding the fragment itself lets layout expressions reach user, userViewModel and
            // onOptionIconClick.
            model = this@SearchNewcomerFragment
        }
        binding.activity = (activity as MainActivity)
        // Results sent under this key are handled by a ChoiceResultListener that holds this
        // fragment.
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK", ChoiceResultListener(this)::invoke)

        (activity as MainActivity).updateNavigationIcons(3)
        (activity as MainActivity).showProgress()
        val detail = detailViewModel.userInfo.value
        // Falls back to 0 when no user info is loaded; it is set here so that onViewCreated can
        // pass it to search.
        initialPosition = detail?.sexCd ?: DEFAULT_POSITION
        return binding.root
    }

    /**
     * Starts at 0 and is overwritten in onCreateView before any search uses it.
     */
    private var initialPosition = DEFAULT_POSITION
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchViewModel.searchState.observe(viewLifecycleOwner, ActionObserver(this,0))
        searchViewModel.resultsType1.observe(viewLifecycleOwner, SwitchObserver(this,0))
        newcomerViewModel.approachState.observe(viewLifecycleOwner, ActionObserver(this,1))
        newcomerViewModel.actionState.observe(viewLifecycleOwner, SwitchObserver(this,1))

        val results = searchViewModel.resultsType1.value
        // A cached list is reused, so coming back to this screen keeps the current results instead
        // of searching again.
        if (results.isNullOrEmpty()) {
            searchViewModel.search(1, initialPosition)
        }
    }

    fun showPreviewImages() {
        val page = searchViewModel.resultsType1.value
        // With 5 results, pageIndex 4 shows the fifth user, while pageIndex 5 falls through to the
        // error dialog below.
        if (page?.size ?: 0 > searchViewModel.pageIndex) {
            val item = searchViewModel.resultsType1.value?.get(searchViewModel.pageIndex)
            if (item != null) {
                currentItem = item
            } else {
                val dialog = AlertDialogFragment.newInstance(getString(R.string.error_common))
                dialog.show(parentFragmentManager, "")
                // Returning here leaves currentItem and all images unchanged.
                return
            }
            val requests = GlideApp.with(requireContext())
            val request = requests
                .load(currentItem.imageUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners((20 * requireContext().resources.displayMetrics.density).toInt())
                )
            request.into(binding.imageOne)
            binding.subtitleText.text = currentItem.nickname
            // replace removes every occurrence of this prefix, including its trailing space.
            binding.titleText.text = currentItem.address.replace("日本 ","")
            // getOrNull yields null past the end of the list, and then the preview is cleared so
            // it does not keep a stale image.
            val item1 = searchViewModel.resultsType1.value?.getOrNull(searchViewModel.pageIndex + 1)
            if (item1 != null) {
                val secondRequests = GlideApp.with(requireContext())
                val secondRequest = secondRequests
                    .load(item1.imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners((20 * requireContext().resources.displayMetrics.density).toInt())
                    )
                secondRequest.into(binding.imageTwo)
            } else {
                val secondRequests = GlideApp.with(requireContext())
                // Clearing cancels any pending load for this view and empties it.
                secondRequests.clear(binding.imageTwo)
            }
            val item2 = searchViewModel.resultsType1.value?.getOrNull(searchViewModel.pageIndex + 2)
            if (item2 != null) {
                val thirdRequests = GlideApp.with(requireContext())
                val thirdRequest = thirdRequests
                    .load(item2.imageUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners((20 * requireContext().resources.displayMetrics.density).toInt())
                    )
                thirdRequest.into(binding.imageThree)
            } else {
                val thirdRequests = GlideApp.with(requireContext())
                thirdRequests.clear(binding.imageThree)
            }
        } else {
            // Reached when results are null or pageIndex is at or past the list size.
            val dialog = AlertDialogFragment.newInstance(getString(R.string.error_common))
            dialog.show(parentFragmentManager, "")
        }
    }

    fun showNextItem() {
        val results = searchViewModel.resultsType1.value
        // the last loaded item is on screen: load the next results instead
        if (results != null && results.size > 0 && results.size <= searchViewModel.pageIndex + 1) {
            // With 10 results and pageIndex 9, the check 10 <= 10 holds, so pageIndex is not
            // advanced. With null or empty results the code falls through instead, and
            // showPreviewImages shows the error dialog.
            searchViewModel.search(1, initialPosition)
            return
        }
        // pageIndex lives in the activity-scoped view model, so the position survives recreation
        // of this fragment.
        searchViewModel.pageIndex++
        showPreviewImages()
    }
}
