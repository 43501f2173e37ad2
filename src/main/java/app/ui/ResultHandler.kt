/*
 * Acts as the activity-result callback, location success listener and LiveData observer for
 * ProfileFragment3, and kind chooses which branch of each callback runs. For activity results,
 * kind 0 handles a Boolean result by opening the edit fragment with the image URI held by
 * MyApplication. Any other kind handles a permission map and then asks for the last known
 * location, passing a new handler with kind 2 as the success listener. As an observer, kind 0
 * fills the profile views from a LoginUser, and other kinds react to save and upload UiState
 * values, chaining an image upload after a successful save. It writes owner's fields and binding
 * directly, so these must exist when a callback fires.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogFragment
import app.glide.GlideApp
import app.model.LoginUser
import app.model.RegisterProfileImageResult
import app.model.SaveResult
import app.model.UiState
import app.options.SelectOptions
import app.util.ageFromBirthday
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch
import java.io.File
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * 機能ごとのobserver/ActivityResult/Callback
 */
class ResultHandler(
    private val owner: ProfileFragment3,
    private val kind: Int
) : ActivityResultCallback<Any?>, OnSuccessListener<Location>, Observer<Any> {

    /**
     * ActivityResult
     */
    override fun onActivityResult(result: Any?) {
        // Kind 0 expects a Boolean and any other kind expects a permission-to-grant map; any other
        // result type throws ClassCastException.
        when (kind) {
            0 -> {
                val result = result as Boolean
                if (result) {
                    owner.openEditFragment((owner.requireActivity().application as MyApplication).imageUri.toString())
                }
            }
            else -> {
                val result = result as Map<String, Boolean>
                // Fine location alone is enough; otherwise coarse location is checked. A missing
                // key counts as denied, and if both are denied the prefecture dialog is shown
                // instead.
                var hasPermission = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                if (hasPermission) {
                } else {
                    hasPermission = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                    if (hasPermission) {
                    } else {
                        owner.showPrefectureDialog()
                        return
                    }
                }
                // If this system check fails, no location is requested and no dialog is shown.
                if (ActivityCompat.checkSelfPermission(
                        owner.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    ||
                    ActivityCompat.checkSelfPermission(
                        owner.requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Stored on owner so that onSuccess can reuse the same client for
                    // requestLocationUpdates.
                    owner.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(owner.requireActivity())

                    val task = owner.fusedLocationProviderClient.lastLocation
                    // onSuccess does not read kind, so the value 2 has no effect on how the
                    // location is handled.
                    task.addOnSuccessListener(ResultHandler(owner, 2))
                    // A failed lookup falls back to the same prefecture dialog as a denied
                    // permission.
                    task.addOnFailureListener {
                        owner.showPrefectureDialog()
                    }
                }
            }
        }
    }

    override fun onChanged(result: Any) {
        when (kind) {
            0 -> {
                val result = result as LoginUser

                owner.profileData = result
                // The progress indicator stays as it is when registCd is 2.
                if(result.registCd != 2) {
                    (owner.activity as MainActivity).hideProgressIndicator()
                }
                (
                        if (!result.imageUrl.isBlank()) {

                            // The corner radius is 20 dp in pixels; for example, density 3.0 gives
                            // 60 px. A blank URL loads the placeholder drawable without cropping
                            // or rounding.
                            GlideApp.with(owner.requireContext()).load(result.imageUrl)
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners((20 * owner.requireContext().resources.displayMetrics.density).toInt())
                                )

                        } else {
                            GlideApp.with(owner.requireContext()).load(R.drawable.baseline_account_circle_24)
                        }
                        )
                    .into(owner.binding.iconImage)

                // ニックネーム
                owner.nickName = result.nickname
                owner.binding.labelView.text = owner.nickName
                // 生年月日
                if (ageFromBirthday(result.birthday) > 0) {
                    // Expects year-month-day, for example "1990-04-15" → 1990, 4 and 15. It only
                    // applies with exactly three parts and a positive age, and a non-numeric part
                    // makes toInt throw.
                    val splitArr = result.birthday.split("-")
                    if (splitArr.size == 3) {
                        owner.birthYear = splitArr[0].toInt()
                        owner.birthMonth = splitArr[1].toInt()
                        owner.birthDay = splitArr[2].toInt()
                        owner.binding.subtitleView.text = result.birthday
                    }
                }
                // 都道府県
                owner.city = result.address
                // The label drops every "日本 " occurrence, for example "日本 東京都" → "東京都", while
                // owner.city keeps the full address.
                owner.binding.titleView.text =
                    owner.city.replace("日本 ", "")

                // プロフィールパラメータ
                owner.param1Value = result.profileParam1
                owner.param2Value = result.profileParam2
                owner.param3Value = result.profileParam3
                // The stored parameter values are used directly to look up the display labels in
                // SelectOptions.
                owner.binding.valueView.text = SelectOptions.annualIncomeRanges[owner.param1Value]
                owner.binding.hintView.text = SelectOptions.hobbies[owner.param2Value]
                owner.binding.actionView.text = SelectOptions.occupations[owner.param3Value]

                //自己紹介
                owner.binding.inputField.setText(result.selfIntroduction)

            }
            else -> {
                // Every kind other than 0 expects a UiState; Idle or other states fall through to
                // return.
                val result = result as UiState<*>
                when (result) {
                    // 処理開始
                    is UiState.Loading -> {
                        (owner.activity as MainActivity).showBanner()
                    }
                    is UiState.Success<*> -> {
                        when (result.data) {
                            is SaveResult -> {
                                // A non-blank address is treated as the path of a profile image to
                                // upload after the save succeeds.
                                if(!owner.address.isBlank()) {
                                    val commonViewModel = owner.commonViewModel

                                    val msgImgPath = owner.address
                                    // 送信中でなければ画像の送信を開始する
                                    val imageState = commonViewModel.profileImageState
                                    // Leaves the method while an upload is already in progress, so
                                    // a repeated success does not send the image twice.
                                    if (imageState.value == UiState.Loading) {
                                        return
                                    }
                                    imageState.value = UiState.Loading
                                    val file = File(msgImgPath)
                                    commonViewModel.viewModelScope.launch {
                                        commonViewModel.sendProfileImage(file)
                                    }
                                    // Returns before the result dialog, so this save step shows no
                                    // dialog and does not hide the banner.
                                    return
                                } else {
                                    (owner.activity as MainActivity).refreshMessages()
                                    (owner.activity as MainActivity).hideBanner()
                                }
                            }
                            is RegisterProfileImageResult -> {
                                (owner.activity as MainActivity).refreshMessages()
                                (owner.activity as MainActivity).hideBanner()
                            }
                            else -> return
                        }

                        (owner.activity as MainActivity).showProgress()
                        // 処理結果ダイアログ表示
                        AlertDialogFragment.newInstanceWithTitle(
                            owner.getString(R.string.title_confirm),owner.getString(R.string.dialog_save_result)
                        ).show(owner.parentFragmentManager, "")

                    }
                    is UiState.Error -> {
                        (owner.activity as MainActivity).hideBanner()
                        // エラーメッセージ表示
                        AlertDialogFragment.newInstance(
                            result.error.message
                        ).show(owner.parentFragmentManager, "")
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * 位置取得
     *
     */
    override fun onSuccess(location: Location?) {
        // With no cached location, updates are requested at balanced power every 3000 ms and sent
        // to owner.locationCallback on the main thread, and they keep arriving until removed.
        if (location == null) {
            val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 3000L).build()
            // ユーザーのデバイスから継続して位置情報を返す
            val getLooper: Looper = Looper.getMainLooper()
            owner.fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                owner.locationCallback,
                getLooper
            )
        } else {
            // 正常時
            owner.showLocationResult(location.latitude.toString(), location.longitude.toString())
        }
    }
}
