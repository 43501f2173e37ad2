package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.binding.HeaderBinding2
import app.model.User
import app.viewmodel.LocationViewModel
import app.viewmodel.LoginViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import h4.b_2
import h4.c_2
import h4.e_2
import h4.f_2
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SendLocationFragment : Fragment(), e_2 {

    private lateinit var binding: HeaderBinding2
    private var mapController: c_2? = null
    private val locationViewModel by viewModels<LocationViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HeaderBinding2>(
            inflater,
            R.layout.fragment_send_location,
            container,
            false,
        )
        binding.fragment = this@SendLocationFragment
        binding.activity = activity as MainActivity

        (activity as MainActivity).hideProgressIndicator()

        // Arguments must come from SendLocationFactory; a missing or non-User value throws here.
        val user = requireArguments().getSerializable("ARG_USER") as User
        binding.nickname.text = user.nickname

        val f = f_2().apply {
            e0(this@SendLocationFragment)
        }
        childFragmentManager.commit {
            replace(R.id.map, f)
        }
        return binding.root
    }

    /**
     * Receives the map controller. The reference is stored before the camera moves, so later calls
     * go through mapController.
     */
    override fun a(mapController: c_2) {
        val settings = mapController.a()

        settings.b()
        settings.c()

        mapController.c()
        this.mapController = mapController

        // "0.0" means no stored position; fall back to the user's location, then a fixed default
        val latitude = if (locationViewModel.latitude != "0.0")
            locationViewModel.latitude.toDouble() else loginViewModel.userInfo.value?.latitude ?: 35.689_658
        val longitude = if (locationViewModel.longitude != "0.0")
            locationViewModel.longitude.toDouble() else loginViewModel.userInfo.value?.longitude ?: 139.691_642

        // Zoom 16, no tilt and bearing 0, so north is up.
        val position = CameraPosition(LatLng(latitude, longitude), 16.0f, 0.0f, 0.0f)

        this.mapController?.b(b_2.a(position))
    }

    object SendLocationFactory {
        fun newInstance(user: User): SendLocationFragment {
            return SendLocationFragment().apply {
                // ARG_USER must be Serializable, because onCreateView reads it back with
                // getSerializable.
                arguments = m_2.l(
                    "ARG_REQUEST_KEY" to "KEY_SEND_LOCATION",
                    "ARG_USER" to user
                )
            }
        }
    }
}
