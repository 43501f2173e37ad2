/*
 * Shows a header with a user's nickname and a Google map centred on a stored position or a
 * fallback. onCreateView binds the fragment and the hosting MainActivity into the layout, hides
 * the activity's progress indicator and places a new SupportMapFragment into R.id.map. When that
 * map is ready it calls onMapReady, which configures controls, clears it, keeps it in
 * mapController and moves the camera. The location view model belongs to this fragment, and the
 * login view model is shared with the activity.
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
import androidx.fragment.app.viewModels
import app.binding.HeaderBinding2
import app.model.User
import app.viewmodel.LocationViewModel
import app.viewmodel.LoginViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import androidx.core.os.bundleOf

class SendLocationFragment : Fragment(), OnMapReadyCallback {

    private lateinit var binding: HeaderBinding2
    /**
     * Exposed as a plain field. It stays null until onMapReady runs.
     */
    @JvmField var mapController: GoogleMap? = null
    private val locationViewModel by viewModels<LocationViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    companion object Factory {
        private const val DEFAULT_VALUE = 0
        val defaultValue = DEFAULT_VALUE
        fun newInstance(user: User) = SendLocationFactory.newInstance(user)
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
        // Both casts throw if the host activity is not a MainActivity.
        binding.activity = activity as MainActivity

        (activity as MainActivity).hideProgressIndicator()

        // Throws when "ARG_USER" is absent, so instances must come from newInstance.
        val user = requireArguments().getSerializable("ARG_USER") as User
        binding.headerTitle.text = user.nickname

        // The callback is registered before the map fragment is attached. onMapReady arrives
        // later, once the map has loaded.
        val f = SupportMapFragment().apply {
            getMapAsync(this@SendLocationFragment)
        }
        // The child manager ties the map fragment's lifecycle to this fragment.
        childFragmentManager.commit {
            replace(R.id.map, f)
        }
        return binding.root
    }

    override fun onMapReady(mapController: GoogleMap) {
        val settings = mapController.uiSettings

        settings.isZoomControlsEnabled = true
        settings.isMapToolbarEnabled = false

        mapController.clear()
        this.mapController = mapController

        // "0.0" means no stored position; fall back to the user's location, then a fixed default
        val latitude = if (locationViewModel.latitude != "0.0")
            locationViewModel.latitude.toDouble() else loginViewModel.userInfo.value?.latitude ?: 35.689_658
        val longitude = if (locationViewModel.longitude != "0.0")
            locationViewModel.longitude.toDouble() else loginViewModel.userInfo.value?.longitude ?: 139.691_642

        // Arguments are target, zoom 16, tilt 0 and bearing 0.
        val position = CameraPosition(LatLng(latitude, longitude), 16.0f, 0.0f, 0.0f)

        // moveCamera jumps without animation.
        this.mapController?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    object SendLocationFactory {
        fun newInstance(user: User): SendLocationFragment {
            return SendLocationFragment().apply {
                arguments = bundleOf(
                    "ARG_REQUEST_KEY" to "KEY_SEND_LOCATION",
                    "ARG_USER" to user
                )
            }
        }
    }
}
