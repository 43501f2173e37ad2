/*
 * Shows the stored search filters as a list of rows and lets the user change each one through a
 * dialog. onCreateView reads each filter from PreferenceStore into a SearchSetting row, gives the
 * rows to the adapter, and registers one fragment-result listener per dialog request key. A row
 * click opens the dialog matching the row's type, and that dialog answers under the same key.
 * updateSearchItem rewrites matching rows in place and refreshes the list. onViewCreated watches
 * the fragment-scoped page state and asks it for the search point only when no non-negative page
 * number is held yet.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import app.dialog.AgeRangeDialog
import app.dialog.FragmentObserver
import app.dialog.RadioDialog
import app.lists.SearchSettingAdapter
import app.model.SearchSetting
import app.model.SerializableMap
import app.options.SelectOptions
import app.util.PreferenceStore
import app.viewmodel.PageLoaderViewModel
import app.viewmodel.SearchViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SearchSettingFragment : Fragment() {

    private val searchViewModel: SearchViewModel by activityViewModels()
    private val searchStateViewModel: PageLoaderViewModel by viewModels()

    lateinit var searchSettingListAdapter: SearchSettingAdapter

    lateinit var binding: RecyclerListBinding
    @JvmField
    var searchItems: List<SearchSetting> = listOf()
    @JvmField
    var tabType = 0
    /**
     * A delegated property over a property reference, so reading or writing pendingState reads or
     * writes searchMode; the two never hold different values.
     */
    var pendingState by this::searchMode
    /** Read by the form binding on save: the search point cost (pendingState) and the activity's search model. */
    @JvmField var searchMode = INITIAL_STATE
    /**
     * Lazy handle to the activity-scoped SearchViewModel, so it gives the same instance as
     * searchViewModel.
     */
    @JvmField val searchParamViewModel: Lazy<SearchViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_setting, container, false)
        // The layout binds to the fragment itself, which is why the fields the layout reads are
        // exposed as @JvmField.
        binding.viewModel = this
        // Each request key here must match the key passed to the dialog opened in onSettingClick,
        // or that dialog's result is never delivered.
        setFragmentResultListener("KEY_SEX", SingleValueResultListener(this))
        setFragmentResultListener("KEY_AGE", AgeRangeResultListener(this))
        setFragmentResultListener("KEY_ATTACHMENT", SelectionResultListener2(this)::invoke)
        setFragmentResultListener("KEY_PREFECTURE", ForwardStep3Listener(this)::invoke)
        setFragmentResultListener("KEY_PROF1", ForwardStep4Listener(this)::invoke)
        setFragmentResultListener("KEY_PROF2", ForwardStep5Listener(this)::invoke)
        setFragmentResultListener("KEY_PROF3", SelectionResultCallback(this))
        (activity as MainActivity).updateNavigationIcons(3)
        (activity as MainActivity).showProgress()
        // requireArguments throws when no arguments were set, while a missing key yields 0 from
        // Bundle.getInt.
        tabType = requireArguments().getInt("ARG_TAB_TYPE")

        val recyclerView = binding.recyclerView
        searchSettingListAdapter = object : SearchSettingAdapter() {
            override fun onSettingClick(position: Int) {
                // position indexes searchItems, which stays in step with the adapter because both
                // are always assigned together.
                val item = searchItems[position]
                val dialog = when(item.type) {
                    1 ->
                        RadioDialog.newInstance(
                            "KEY_SEX",
                            getString(R.string.text_sex),
                            SerializableMap(
                                SelectOptions.genderOptions,
                                item.intValue1
                            )
                        )
                    2 -> {
                        // Ages are stored as-is; the dialog works with offsets from 17, 0 meaning unset
                        val lowerIndex = item.intValue1.takeIf { it > 0 }?.minus (17) ?: 0
                        val upperIndex = item.intValue2.takeIf { it > 0 }?.minus (17) ?: 0
                        val ageDialog = AgeRangeDialog()
                        ageDialog.arguments = bundleOf(
                            "ARG_REQUEST_KEY" to "KEY_AGE",
                            "ARG_FROM_AGE" to lowerIndex,
                            "ARG_TO_AGE" to upperIndex
                        )
                        ageDialog.show(parentFragmentManager, "")
                        // Returns early because the age dialog is already shown here and never
                        // reaches the shared show call below.
                        return
                    }
                    3 -> RadioDialog.newInstance(
                        "KEY_PREFECTURE",
                        getString(R.string.text_address),
                        SerializableMap(
                            SelectOptions.prefectureNames,
                            item.intValue1
                        )
                    )
                    4 -> RadioDialog.newInstance(
                        "KEY_PROF1",
                        getString(R.string.text_profile_param1),
                        SerializableMap(
                            SelectOptions.hobbies,
                            item.intValue1
                        )
                    )
                    5 -> RadioDialog.newInstance(
                        "KEY_PROF2",
                        getString(R.string.text_profile_param2),
                        SerializableMap(
                            SelectOptions.hobbiesWithUnspecified,
                            item.intValue1
                        )
                    )
                    6 -> RadioDialog.newInstance(
                        "KEY_PROF3",
                        getString(R.string.text_profile_param3),
                        SerializableMap(
                            SelectOptions.occupationsWithUnspecified,
                            item.intValue1
                        )
                    )
                    8 -> RadioDialog.newInstance(
                        "KEY_ATTACHMENT",
                        getString(R.string.text_image),
                        SerializableMap(
                            SelectOptions.presenceOptions,
                            item.intValue1
                        )
                    )
                    else -> return
                }
                dialog.show(parentFragmentManager, "")
            }
        }
        recyclerView.adapter = searchSettingListAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)

        // Build the setting rows from the stored search parameters
        val settings = ArrayList<SearchSetting>()
        val application = requireActivity().application
        val sex = PreferenceStore.getInt(application, "SEARCH_PARAM_SEX")
        // Single-value rows pass 0 as intValue2; only the age row (type 2) uses both values, as
        // minimum and maximum.
        settings.add(SearchSetting(1, sex, 0))
        val minAge = PreferenceStore.getInt(application, "SEARCH_PARAM_MIN_AGE")
        val maxAge = PreferenceStore.getInt(application, "SEARCH_PARAM_MAX_AGE")
        settings.add(SearchSetting(2, minAge, maxAge))
        val attachment = PreferenceStore.getInt(application, "SEARCH_PARAM_ATTACHMENT")
        settings.add(SearchSetting(8, attachment, 0))
        val prefecture = PreferenceStore.getInt(application, "SEARCH_PARAM_PREFECTURE_CD")
        settings.add(SearchSetting(3, prefecture, 0))
        val profile1 = PreferenceStore.getInt(application, "SEARCH_PARAM_PROF1")
        settings.add(SearchSetting(4, profile1, 0))
        val profile2 = PreferenceStore.getInt(application, "SEARCH_PARAM_PROF2")
        settings.add(SearchSetting(5, profile2, 0))
        val profile3 = PreferenceStore.getInt(application, "SEARCH_PARAM_PROF3")
        settings.add(SearchSetting(6, profile3, 0))
        searchItems = settings
        searchSettingListAdapter.items = searchItems
        searchSettingListAdapter.notifyDataSetChanged()
        return binding.root
    }

    /**
     * Updates every row whose type matches, changing the SearchSetting objects in place. A
     * negative intValue2 keeps the row's current second value, so updateSearchItem(1, 2, -1)
     * changes only intValue1. The adapter is then reassigned and fully redrawn.
     */
    fun updateSearchItem(type: Int, intValue1: Int, intValue2: Int) {
        searchItems.forEach {
            if (it.type == type) {
                it.intValue1 = intValue1
                if (intValue2 >= 0) it.intValue2 = intValue2
            }
        }
        searchSettingListAdapter.items = searchItems
        searchSettingListAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // even though the view model outlives it.
        searchStateViewModel.pageNumber.observe(viewLifecycleOwner, FragmentObserver(25, this))
        // A null value counts as -1, so the search point is requested both before any page number
        // is set and while a negative one is held.
        val pageNumber = searchStateViewModel.pageNumber.value ?: -1
        if (pageNumber < 0) {
            // Runs in viewModelScope, so the request belongs to the fragment-scoped view model
            // rather than to the view, and a value kept there from an earlier view stops it from
            // running again.
            searchStateViewModel.viewModelScope.launch {
                searchStateViewModel.setSearchPoint()
            }
        }
    }

    companion object {
        /**
         * Starting value of searchMode, and so also of pendingState.
         */
        const val INITIAL_STATE = 0
    }
}
