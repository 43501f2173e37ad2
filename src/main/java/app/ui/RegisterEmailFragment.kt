/*
 * Shows the email registration form inside MainActivity. The layout is bound to this fragment as
 * its form and to the host activity, and the navigation icons are updated on creation. Once the
 * view exists, the fragment observes user info from the activity-shared view model and album state
 * from its own view model.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.EditTextBaseBinding
import app.dialog.FragmentObserver
import app.dialog.ViewStateObserver
import app.viewmodel.LoginViewModel
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class RegisterEmailFragment : Fragment() {

    companion object {
        val DEFAULT_POSITION = 0
    }
    // Activity と共有するViewModel
    private val sharedViewModel: LoginViewModel by activityViewModels()
    /** バインディング */
    lateinit var binding : EditTextBaseBinding
    //ViewModelインスタンス
    val registerViewModel: UserViewModel by viewModels()

   /**
    * The cast requires the host to be a MainActivity. The layout can call both this fragment and
    * the activity through the form and activity variables.
    */
   override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        // DataBinding
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_register_email, container, false)
        binding.form = this
        binding.activity = activity as MainActivity
       (activity as MainActivity).updateNavigationIcons(4)
        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        // ユーザー情報のobserve
        sharedViewModel.userInfo.observe(viewLifecycleOwner, FragmentObserver(20, this))
        // registerViewModel comes from viewModels(), so its albumState lives only as long as this
        // fragment. userInfo, by contrast, comes from the activity-scoped view model and survives
        // fragment replacement.
        registerViewModel.albumState.observe(viewLifecycleOwner, ViewStateObserver(17, this))
    }
}
