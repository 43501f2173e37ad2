/*
 * Builds a settings screen as a vertical RecyclerView of eight SettingItem rows. When a row is
 * clicked, its numeric type routes it to a MainActivity screen. onCreateView inflates the binding,
 * creates the adapter with the click routing, attaches it, then fills its items and refreshes it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding2
import app.lists.SettingItemAdapter
import app.model.SettingItem
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Settings menu screen.
 */
class SettingFragment : Fragment() {
    /**
     * Both properties are assigned only in onCreateView, and reading them earlier throws.
     */
    lateinit var binding: RecyclerBinding2
    lateinit var settingListAdapter: SettingItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding2.inflate(inflater, container, false).also {
            it.reset()
            it.setActivity(activity as MainActivity)
        }

        settingListAdapter = object : SettingItemAdapter() {
            override fun onSettingItemClick(settingItem: SettingItem) {
                // Types 3 and 4 have no branch, so such a row would do nothing when clicked.
                when (settingItem.type) {
                    0 -> (activity as MainActivity).showDetailFragment(0)
                    1 -> (activity as MainActivity).showDetailFragment(1)
                    2 -> (activity as MainActivity).showDetailFragment(2)
                    5 -> (activity as MainActivity).showHelp()
                    // Types 6 and 7 replace the activity container and push onto the back stack,
                    // so Back returns to this screen.
                    6 -> {
                        (activity as MainActivity).supportFragmentManager.commit {
                            replace(R.id.container, SucceedFragment())
                            addToBackStack("MainActivity")
                        }
                    }
                    7 -> {
                        (activity as MainActivity).supportFragmentManager.commit {
                            replace(R.id.container, SaveFragment())
                            addToBackStack("MainActivity")
                        }
                    }
                    8 -> (activity as MainActivity).showSearchResults()
                    9 -> (activity as MainActivity).showCouponList()
                }
            }
        }

        binding.recyclerView.run {
            adapter = settingListAdapter
            layoutManager = LinearLayoutManager(this@SettingFragment.context, LinearLayoutManager.VERTICAL, false)
            // setHasFixedSize tells the RecyclerView that item changes will not alter its own
            // size.
            setHasFixedSize(true)
        }

        // データ更新
        mutableListOf<SettingItem>().let {
            // Rows appear in insertion order, not type order: the first row has type 8 and the
            // last has type 2.
            it.add(SettingItem(8, getString(R.string.text_edit_profile)))
            it.add(SettingItem(5, getString(R.string.text_email_settings)))
            it.add(SettingItem(6, getString(R.string.text_succeed)))
            it.add(SettingItem(7, getString(R.string.text_edit_message_template)))
            it.add(SettingItem(9, getString(R.string.text_my_coupon)))
            it.add(SettingItem(0, getString(R.string.text_terms_of_service)))
            it.add(SettingItem(1, getString(R.string.text_privacy_policy)))
            it.add(SettingItem(2, getString(R.string.text_trade_law)))

            // The items are replaced in place on the adapter's own list, which is why a full
            // notifyDataSetChanged follows.
            settingListAdapter.items.run {
                clear()
                addAll(it)
            }

            settingListAdapter.notifyDataSetChanged()
        }

        return binding.root
    }

    companion object
}
