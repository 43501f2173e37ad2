/*
 * Shows an album screen: onCreateView inflates a data-bound layout, binds this fragment and the
 * host MainActivity into it, registers three fragment result listeners, marks navigation item 2
 * and shows progress. Once the view exists, it observes userInfo on the activity-scoped view model
 * and albumState on this fragment's own view model, passing the fragment to each observer. Layout
 * clicks reach onMenuClicked, which records a menu index and opens a radio dialog whose answer
 * comes back under "KEY_MENU". The remaining methods swap other fragments into R.id.container.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.ChatItemBaseBinding
import app.dialog.FragmentObserver
import app.dialog.RadioDialog
import app.dialog.ViewStateObserver
import app.model.SerializableMap
import app.options.SelectOptions
import app.viewmodel.LoginViewModel
import app.viewmodel.MyUserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class AlbumFragment : Fragment() {
    private val albumViewModel: LoginViewModel by activityViewModels()
    /**
     * A Lazy scoped to this fragment, not the activity; callers read value, which creates the view
     * model on first access.
     */
    @JvmField val sharedViewModel: Lazy<MyUserViewModel> = viewModels()
    lateinit var binding: ChatItemBaseBinding
    @JvmField var menuIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_album, container, false)
        binding.viewModel = this
        binding.activity = (activity as MainActivity)
        // Registered in onCreateView, before this screen opens any dialog; each handler gets this
        // fragment so it can act on it.
        setFragmentResultListener("KEY_MENU", AlbumDialogResultListener(this))
        setFragmentResultListener("KEY_CONFIRM_OVERWRITE", PendingResultHandler(this))
        setFragmentResultListener("KEY_CONFIRM_DELETE", TypeSelectionDispatcher(this))
        (activity as MainActivity).updateNavigationIcons(2)
        (activity as MainActivity).showProgress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed and resume for
        // a new view.
        albumViewModel.userInfo.observe(viewLifecycleOwner, ViewStateObserver(12, this))
        sharedViewModel.value.albumState.observe(viewLifecycleOwner, FragmentObserver(15, this))
    }

    fun openPickerFragment() {
        val newFragment = AlbumContentFragment.Factory.newInstance(2, false)
        parentFragmentManager.beginTransaction().apply {
            replace(R.id.container, newFragment)
            // Added to the back stack as "m1", so Back returns here; showVideoTab and showPhotoTab
            // commit without a back-stack entry.
            addToBackStack("m1")
            commit()
        }
    }

    /**
     * Bound from the layout; any id besides the three menu views returns early, leaving menuIndex
     * unchanged and showing no dialog.
     */
    fun onMenuClicked(v: View) {
        // Remember which media type the menu was opened for
        menuIndex = when (v.id) {
            R.id.menuImage -> 0
            R.id.menuVideo -> 1
            R.id.menuVoice -> 2
            else -> return
        }
        // The answer arrives under "KEY_MENU", the key given to AlbumDialogResultListener in
        // onCreateView; menuIndex is set first so it is already in place.
        RadioDialog.newInstance(
            "KEY_MENU",
            getString(R.string.title_menu),
            SerializableMap(SelectOptions.postActions, 0)
        ).show(parentFragmentManager, "")
    }

    fun showVideoTab() {
        val fragment = MessageTabFragment.Factory.newInstance(0)
        parentFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    fun showPhotoTab() {
        val fragment = MessageTabFragment.Factory.newInstance(1)
        parentFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
