/*
 * Runs a registration form screen and offers the user two ways to set a location. The layout is
 * bound to the fragment itself, so the form reads and writes the fragment's properties. Results
 * from child dialogs and popups come back through request-key listeners registered in
 * onCreateView, and view-model state is observed in onViewCreated. A location result saves the
 * coordinates and pushes a map fragment. A missing or unavailable location opens a prefecture
 * picker instead. Location updates stop after the first result and again in onPause; the callback
 * relies on fusedLocationProviderClient having been assigned before it fires.
 */
package app.ui

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.InputBinding
import app.dialog.AlertDialogFragment
import app.dialog.RadioDialog
import app.dialog.ViewStateObserver
import app.model.Cities
import app.model.SerializableMap
import app.options.SelectOptions
import app.viewmodel.LocationViewModel
import app.viewmodel.RegisterViewModel
import app.viewmodel.StartupViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class RegisterFragment : Fragment() {

    lateinit var binding: InputBinding
    /**
     * Backs genderType; updateButtonColor counts any value of zero or more as a made choice.
     */
    var pendingIndex: Int = 0
    @JvmField var pendingText: String = ""
    /**
     * Shared with the host activity, while the two below are scoped to this fragment.
     */
    val registerViewModel: RegisterViewModel by activityViewModels()
    val addressViewModel: StartupViewModel by viewModels()
    val mapViewModel: LocationViewModel by viewModels()
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Handed to the prefecture dialog through prefecture_additional together with the prefecture
     * names.
     */
    @JvmField var prefectureId: Int = 13
    @JvmField var locationPicker: Cities = Cities(0)
    /**
     * Alias with no storage of its own: reads and writes go straight to prefectureId.
     */
    var prefecture_additional: Int
        get() = prefectureId
        set(value) { prefectureId = value }
    /** The same fragment-scoped location model, as the Lazy the region listeners read. */
    @JvmField val locationViewModel: Lazy<LocationViewModel> = viewModels()
    var lpMessage: String = ""
    /**
     * Backs isAgeCertified; it must be true before the submit box turns yellow.
     */
    var trigger: Boolean = false
    /** Names the form binding uses: gender choice, terms check, address, LP token, launchers. */
    var genderType: Int
        get() = pendingIndex
        set(value) { pendingIndex = value }
    var isAgeCertified: Boolean
        get() = trigger
        set(value) { trigger = value }
    val address: String get() = pendingText
    val userToken: String get() = lpMessage
    val viewModel: RegisterViewModel get() = registerViewModel
    val locationPermissionLauncher get() = permissionLauncher
    fun getRequestPrefecture() = showPrefectureDialog()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        // Binds the fragment, not a view model, so layout expressions resolve against the aliases
        // declared above.
        binding.viewModel = this

        // These listeners hear only results set by child fragments, while KEY_CITY below is
        // registered on the parent fragment manager.
        childFragmentManager.setFragmentResultListener("KEY_INPUT_TYPE", this, RandomPickListener(this)::invoke)
        childFragmentManager.setFragmentResultListener("KEY_LOCATION_MAP", this, LocationResultHandler(this)::invoke)//Google Map連携した場合の処理
        childFragmentManager.setFragmentResultListener("KEY_ADDRESS_ERROR", this, RefreshResultHandler(this)::invoke)//アドレス表示失敗のトリガー処理
        childFragmentManager.setFragmentResultListener("KEY_PREFECTURE", this, RegionSelectListener(this)::invoke)
        setFragmentResultListener("KEY_CITY", RegionResultListener(this))

        // Child fragments are restored with the manager, so without the tag check a recreated view
        // would add a second popup.
        if (childFragmentManager.findFragmentByTag("TAG_REGISTER_POPUP") == null) {
            childFragmentManager.commit {
                // The popup's request key matches the KEY_INPUT_TYPE listener above.
                add(R.id.container, RegisterPopupFragment().apply { arguments = bundleOf("ARG_REQUEST_KEY" to "KEY_INPUT_TYPE") }, "TAG_REGISTER_POPUP")
            }
        }
        // requireArguments throws unless the fragment was built with arguments, as newInstance
        // does; a missing key yields an empty string.
        lpMessage = requireArguments().getString("ARG_LP_MESSAGE", "")
        if(!lpMessage.isBlank()){
            // The dialog appears only when the message is non-blank and sub1Value is positive.
            if((requireActivity().application as MyApplication).sub1Value > 0){
                AlertDialogFragment.newInstanceWithTitle(getString(R.string.title_send_lp_message), getString(R.string.dialog_send_lp_message)).show(childFragmentManager, "")
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Guards against UninitializedPropertyAccessException when no client was ever assigned.
        if (::fusedLocationProviderClient.isInitialized) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapViewModel.state.observe(viewLifecycleOwner, StartupEventObserver(this, 0))
        registerViewModel.registerState.observe(viewLifecycleOwner, ViewStateObserver(18, this))
        addressViewModel.uiState.observe(viewLifecycleOwner, StartupEventObserver(this, 1))
    }


    val locationCallback : LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location: Location? = result.lastLocation

            // Both branches end by removing updates, so only the first result is acted on.
            location?.let {
                val latitude = location.latitude.toString()
                val longitude = location.longitude.toString()
                showMapResult(latitude, longitude)
            }
            if(location == null){
                showPrefectureDialog()
            }
            fusedLocationProviderClient.removeLocationUpdates(this)
        }
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            //位置情報が利用できない場合は都道府県を選択させる
            if(!locationAvailability.isLocationAvailable){
                showPrefectureDialog()
            }
        }
    }
    /**
     * Registered as a property initializer so it runs before the fragment is created, which the
     * Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionCallback(this)::onActivityResult
        )

    fun showMapResult(latitude: String, longitude: String){
        val msg = "y3" + " getLocationResult" + latitude+"/"+longitude
        // Coordinates are stored first, then the map fragment is added and put on the back stack
        // so Back removes it.
        mapViewModel.saveLocation(latitude,longitude)
        childFragmentManager.commit {
            add(R.id.container, LocationMapFragment.newInstance(), null)
            addToBackStack("")
        }
    }
    fun showPrefectureDialog(){
        // The chosen prefecture comes back under KEY_PREFECTURE, which RegionSelectListener
        // handles.
        RadioDialog.newInstance("KEY_PREFECTURE", getString(R.string.text_prefecture), SerializableMap(SelectOptions.prefectureNames, prefecture_additional)).show(childFragmentManager, "")
    }
    fun showAddressError(){
        // Closing this dialog reports under KEY_ADDRESS_ERROR, handled by RefreshResultHandler.
        AlertDialogFragment.newInstanceWithRequestKey("KEY_ADDRESS_ERROR", getString(R.string.title_error), getString(R.string.error_failed_get_address)).show(childFragmentManager, "")
    }
    fun updateButtonColor(){
        // For example, pendingIndex 0, all three text fields filled and trigger true gives yellow.
        // Changing pendingIndex to -1, blanking any field or clearing trigger gives green.
        if(pendingIndex >= 0 && !binding.bodyInput.text.isBlank() && !binding.titleInput.text.isBlank() && !binding.submitText.text.isBlank() && trigger){
            //入力された場合、色を変える
            binding.titleText.setBackgroundResource(R.drawable.round_box_yellow1_1)
        }else{
            binding.titleText.setBackgroundResource(R.drawable.round_box_green1_1)
        }

    }
    //static helper member
    companion object Factory {
        const val DEFAULT_CODE = 0
        /**
         * Passes the LP message through arguments so it survives recreation; onCreateView reads it
         * back under ARG_LP_MESSAGE.
         */
        fun newInstance(lpMessage: String): RegisterFragment {
            return RegisterFragment().apply {
                arguments = bundleOf(
                    "ARG_LP_MESSAGE" to lpMessage
                )
            }
        }

    }
}
