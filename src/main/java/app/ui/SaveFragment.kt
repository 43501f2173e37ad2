package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ThreeFieldFormBinding
import app.dialog.FragmentObserver
import app.viewmodel.LoginViewModel
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 *
 * @name               SaveFragment
 * @description        this page is designed to edit the 3 fields of the Message template.
 *
 */
class SaveFragment : Fragment() {

    lateinit var binding: ThreeFieldFormBinding
    /**
     * The template holder is shared with the activity so edits outlive this fragment, while the
     * bonus model lives only as long as this fragment.
     */
    private val messageViewModel: LoginViewModel by activityViewModels()
    private val bonusViewModel: UserViewModel by viewModels()
    /** The same fragment-scoped model, as the Lazy the template form binding reads. */
    val userViewModel: Lazy<UserViewModel> = viewModels()
    /** The activity's template holder, as the Lazy the save-result observer reads. */
    val viewModel: Lazy<LoginViewModel> = activityViewModels()

    /**
     * @description :displays the template fields
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_message_template,
            container, false
        )
        // Lets LiveData-backed expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        binding.activity = activity as MainActivity
        // The form's buttons (save, clear focus) act on this fragment.
        binding.viewModel = this
        (activity as MainActivity).updateNavigationIcons(4)
        // The template list needs at least three entries or get throws; a null value leaves the
        // field empty.
        binding.firstEdit.setText(messageViewModel.messageTemplate.value?.get(0))
        binding.secondEdit.setText(messageViewModel.messageTemplate.value?.get(1))
        binding.thirdEdit.setText(messageViewModel.messageTemplate.value?.get(2))
        return binding.root
    }

    /**
     * @description : this observer is subscribed to the current user album state
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed, not
        // only the fragment.
        bonusViewModel.albumState.observe(
            viewLifecycleOwner,
            FragmentObserver(13, this)
        )
    }

    /**
     *
     * this function clears the focus from all the fields
     */

    fun clearFieldFocus() {

        // Clears all three fields so no editor keeps focus.
        binding.firstEdit.clearFocus()
        binding.secondEdit.clearFocus()
        binding.thirdEdit.clearFocus()
    }

}
