/*
 * Shows a map with one marker at the coordinates carried by a message passed in the arguments. The
 * title is the user's nickname for received messages and a fixed location header otherwise.
 * onCreateView reads the user and message, sets the title, then creates a SupportMapFragment,
 * registers this fragment for its map callback and places it in the map container. onMapReady
 * later reads the message field, so the arguments must be read before the map is requested.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.ActivityBinding
import app.model.Message
import app.model.User
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class LocationFragment: Fragment(), OnMapReadyCallback {
    /**
     * 変数
     */
    // Binding
    lateinit var binding: ActivityBinding

    // 引数から取得するUserデータ
    lateinit var user: User

    // トークデータを格納する変数
    lateinit var message: Message

    /**
     * ライフサイクル処理
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // レイアウトの取得とデータバインドのセットアップ
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_show_location, container, false
        )
        binding.run {
            onRebind()
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than MainActivity.
            activity = this@LocationFragment.activity as MainActivity
        }

        // Userデータを取得する
        user = requireArguments().getSerializable("ARG_USER") as User

        // Messageデータを取得する
        message = requireArguments().getSerializable("ARG_MESSAGE") as Message

        // タイトルの設定
        binding.toolbarTitle.text = if (message.isReceive) {
            user.nickname
        } else {
            getString(R.string.header_location)
        }

        // MapFragmentの取得と配置
        SupportMapFragment().apply {
            // The map callback arrives asynchronously after this method returns, by which time
            // user and message are already assigned.
            getMapAsync(this@LocationFragment)
        }.also {
            childFragmentManager.commit {
                // replace, not add, so a recreated view does not stack a second map fragment in
                // the same container.
                replace(R.id.map, it)
            }
        }

        return binding.root
    }

    /**
     * リスナーのオーバーライド
     */
    override fun onMapReady(mapController: GoogleMap) {
        mapController.uiSettings.apply {
            isZoomControlsEnabled = true
            isMapToolbarEnabled = false
        }
        // Clearing first keeps exactly one marker even if the map becomes ready again.
        mapController.clear()
        val markerOptions = MarkerOptions().apply {
            // Example: latitude 35.68 and longitude 139.76 place the marker at that point, and the
            // camera below centers on the same point.
            position(LatLng(message.latitude.toDouble(), message.longitude.toDouble()))
            icon(BitmapDescriptorFactory.defaultMarker())
        }
        mapController.addMarker(markerOptions)
        // CameraPosition takes target, zoom, tilt and bearing: zoom 16 at street level, looking
        // straight down with north up.
        mapController.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(message.latitude.toDouble(), message.longitude.toDouble()),
                    16.0f,
                    0.0f,
                    0.0f
                )
            )
        )
    }
}
