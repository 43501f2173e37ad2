/*
 * Profile editing screen whose layout binds to it, reading its profile values and calling its
 * methods. Dialogs and pickers report back through fragment results, and each request key
 * registered in onCreateView goes to its own listener object. Location comes from a one-shot fused
 * location callback that saves the coordinates and opens a map screen. When location is
 * unavailable, a prefecture dialog is shown instead. A picked or captured image goes to handler
 * objects and on to a crop screen.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.FormBinding
import app.dialog.AlertDialogFragment
import app.dialog.FragmentObserver
import app.dialog.RadioDialog
import app.model.Cities
import app.model.LoginUser
import app.model.SerializableMap
import app.options.SelectOptions
import app.viewmodel.LocationViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.UserViewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class ProfileFragment3 : Fragment() {
    lateinit var binding: FormBinding
    // ☆ FusedLocationProviderClient座標取得
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * The callback stops its own updates after the first result, so each request gives one
     * location and opens one map screen.
     */
    val locationCallback = object : LocationCallback() {
        // 位置情報が取得されたときに呼び出される
        override fun onLocationResult(result: LocationResult) {
            // 位置情報を取得
            val latitude = result.lastLocation?.latitude.toString()
            // If lastLocation is null, both strings become the text "null", since toString is
            // called on a nullable Double.
            val longitude = result.lastLocation?.longitude.toString()
            // 位置情報を使って必要な処理を行う
            showLocationResult(latitude, longitude)
            // 位置情報の更新を停止
            fusedLocationProviderClient.removeLocationUpdates(this)
        }
    // 位置情報が利用できないときに呼び出される
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // Only the unavailable case acts; when location is available nothing happens here and
            // onLocationResult does the work.
            if (!locationAvailability.isLocationAvailable) {
                // 位置情報が利用できない場合の処理
                showPrefectureDialog()
            }
        }
    }

    /**
     * These are the current option indexes handed to the radio dialogs; param3Value reads and
     * writes selectedOccupation, so both names share one value.
     */
    @JvmField var param1Value = 0
    @JvmField var param2Value = 0
    var param3Value: Int
        get() = selectedOccupation
        set(value) { selectedOccupation = value }
    /** The occupation choice (profile param 3); the result listener sets this field. */
    @JvmField var selectedOccupation = 0
    // ☆ ViewModel
    val profileViewModel: LoginViewModel by activityViewModels()
    /**
     * Unlike profileViewModel, which is shared with the activity, these two are scoped to this
     * fragment and go away with it.
     */
    val commonViewModel: UserViewModel by viewModels()
    val locationViewModel: LocationViewModel by viewModels()
    // ☆ 編集前プロフ情報
    var profileData: LoginUser = LoginUser()
    /**
     * These are the starting values before profile data arrives; prefectureId is also the
     * preselected value of the prefecture dialog.
     */
    @JvmField var nickName = ""
    @JvmField var birthYear = 1980
    @JvmField var birthMonth = 1
    @JvmField var birthDay = 1
    @JvmField var city = ""
    @JvmField var prefectureId = 13
    @JvmField var cities: Cities = Cities()
    @JvmField var address = ""

    var lpMessage = ""
    /** The landing-page code sent with the profile, under the name the edit binding uses. */
    val sub1Code: String get() = lpMessage
    /** Location permission request; the result goes to the kind-1 handler (location or prefecture). */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultHandler(this, 1)::onActivityResult)
    /** With location off the prefecture is chosen by hand. */
    fun onLocationDisabled() = showPrefectureDialog()

    // ☆ 画像選択・編集用launcher
    val imagePickerLauncher = registerForActivityResult( ActivityResultContracts.TakePicture(), ResultHandler(this,0)::onActivityResult )
    val permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult( ActivityResultContracts.PickVisualMedia(), ImagePickCallback( this )::onActivityResult )
    // クロップ結果取得
    val cropLauncher: ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult( CropImageContract(), ResultHandler(this,1)::onActivityResult )

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FormBinding.inflate(inflater, container, false)
        // ☆ レイアウトファイルとバインド有効化
        binding.viewModel = this
        binding.activity = activity as MainActivity
        // Each key must match the request key given to the sending dialog, such as
        // KEY_PROFILE_PARAM1 to 3 in onProfileParamClicked, KEY_PREFECTURE in showPrefectureDialog
        // and KEY_ADDRESS_ERROR in showAddressError.
        setFragmentResultListener("KEY_CHOOSE_IMAGE", SelectionResultListener(this))
        setFragmentResultListener("KEY_CROP_IMAGE", UriResultHandler(this))
        setFragmentResultListener("KEY_NICK_NAME", TextResultListener(this))
        setFragmentResultListener("KEY_BIRTHDAY", DateResultListener(this)::invoke)
        setFragmentResultListener("KEY_LOCATION_MAP", CoordinatesResultListener(this)::invoke)
        setFragmentResultListener("KEY_ADDRESS_ERROR", ReloadResultListener(this))
        setFragmentResultListener("KEY_PREFECTURE", RegionResultListener2(this))
        setFragmentResultListener("KEY_CITY", ResultTextListener(this))
        setFragmentResultListener("KEY_PROFILE_PARAM1", CouponSelectListener(this)::invoke)
        setFragmentResultListener("KEY_PROFILE_PARAM2", OptionTextListener(this))
        setFragmentResultListener("KEY_PROFILE_PARAM3", AltOptionTextListener(this))
        // ☆ ページ更新用
        (activity as MainActivity).updateNavigationIcons(4)
        // ☆ サークル表示
        (activity as MainActivity).showProgress()

        // requireArguments throws if the fragment has no arguments; newInstance always sets them,
        // and a missing key gives an empty string.
        lpMessage = requireArguments().getString("ARG_LP_MESSAGE", "")
        // The prompt appears only when a non-blank message was passed and the application's
        // sub1Value is above zero; a blank message or a sub1Value of 0 shows nothing.
        if (lpMessage.isNotBlank()) {
            // ★ ☆ LPからのメッセージを送信しますか？
            if ((requireActivity().application as MyApplication).sub1Value > 0) {
                AlertDialogFragment.newInstanceWithTitle(
                    getString(R.string.title_send_lp_message),
                    getString(R.string.dialog_send_lp_message)).show(parentFragmentManager, "")
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // 位置情報の更新を停止
        if (::fusedLocationProviderClient.isInitialized) {
            // The guard keeps onPause from throwing UninitializedPropertyAccessException when the
            // client was never assigned, and removing the callback ends any request still waiting
            // for a fix.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ☆ ログイン時、最新状態更新
        profileViewModel.userInfo.observe(viewLifecycleOwner, ResultHandler(this,0))
        // ☆ ViewModel 位置情報
        locationViewModel.state.observe(viewLifecycleOwner, FragmentObserver( 17, this ) )
        // ☆ ViewModel
        commonViewModel.albumState.observe(viewLifecycleOwner, ResultHandler(this,1))
    }

    fun onProfileParamClicked(view: View) {
        when(view.id) {
            // Each dialog gets the request key its listener was registered under, plus the option
            // list and the current index.
            R.id.profileParam1 -> RadioDialog.newInstance("KEY_PROFILE_PARAM1", getString(R.string.text_profile_param1), SerializableMap(SelectOptions.annualIncomeRanges,param1Value)).show(parentFragmentManager, "")
            R.id.profileParam2 -> RadioDialog.newInstance("KEY_PROFILE_PARAM2", getString(R.string.text_profile_param2), SerializableMap(SelectOptions.hobbies,param2Value)).show(parentFragmentManager, "")
            R.id.profileParam3 -> RadioDialog.newInstance("KEY_PROFILE_PARAM3", getString(R.string.text_profile_param3), SerializableMap(SelectOptions.occupations,param3Value)).show(parentFragmentManager, "")
            else -> {}
        }
    }

    // ☆ 位置情報を保存し、地図画面を表示
fun showLocationResult( latitude: String, longitude: String) {
    // The coordinates are saved before the map opens. Using add rather than replace keeps this
    // fragment under the map, and the back stack entry lets Back remove the map.
    locationViewModel.saveLocation( latitude, longitude )
    // ☆ 画面表示
    parentFragmentManager.beginTransaction()
        .add(R.id.frontContainer, LocationMapFragment.newInstance(),null)
        .addToBackStack("")
        .commit()
}

/**
 * This opens the crop screen over this fragment, and its back stack entry named x1 lets Back
 * return here.
 */
fun openEditFragment( gcsUrl: String ) {
    parentFragmentManager.beginTransaction()
        .add(R.id.frontContainer, CropImageFragment.newInstance(1,gcsUrl),null)
        .addToBackStack("x1")
        .commit()
}

    /** A gallery image goes to the same edit screen as a camera photo; a failed pick tells the user. */
    fun onImagePicked(uri: String) = openEditFragment(uri)
    fun onImagePickFailed() = AlertDialogFragment.AlertDialogFactory.newInstance(getString(R.string.dialog_file_not_found_error)).show(parentFragmentManager, "")

    // ☆ 都道府県選択ダイアログ表示
    fun showPrefectureDialog() {
        // The current prefectureId is passed in, and the choice comes back under KEY_PREFECTURE to
        // RegionResultListener2.
        RadioDialog.newInstance(
            "KEY_PREFECTURE", getString(R.string.text_prefecture), SerializableMap(SelectOptions.prefectureNames,prefectureId)
        ).show(parentFragmentManager, "")
    }

    // ☆ 住所取得エラー
    fun showAddressError() {
        // The request key ties this alert to the KEY_ADDRESS_ERROR listener registered in
        // onCreateView.
        AlertDialogFragment.newInstanceWithRequestKey("KEY_ADDRESS_ERROR", getString(R.string.title_error), getString(R.string.error_failed_get_address))
            .show(parentFragmentManager, "")
    }

    companion object Factory {
        const val DEFAULT_INDEX = 0
        /**
         * The message is stored under ARG_LP_MESSAGE, the key that onCreateView reads back.
         */
        fun newInstance( lpMessage: String ) = ProfileFragment3().apply { arguments = bundleOf("ARG_LP_MESSAGE" to lpMessage) }
    }
}
