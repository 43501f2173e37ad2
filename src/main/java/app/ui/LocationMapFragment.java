/*
 * Shows a map centred on the latitude and longitude strings held by LocationViewModel.
 * onCreateView inflates the data-bound layout and adds a SupportMapFragment into R.id.map,
 * registering this fragment for getMapAsync; when the map is ready, onMapReady sets the controls,
 * clears the map and moves the camera. The view model comes from the lazy provider chain built in
 * the constructor, so it is created on first getValue rather than at construction.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.binding.FragmentLocationMapBinding;
import app.viewmodel.LocationViewModel;
import kotlin.Pair;
import tokyo.grownup.connect.R;

/**
 * Shows a map centred on the coordinates held by LocationViewModel; onMapReady(GoogleMap) receives the map
 * object.
 */
public final class LocationMapFragment extends androidx.fragment.app.Fragment implements OnMapReadyCallback {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Set in onCreateView; null before the view exists.
     */
    public FragmentLocationMapBinding binding;
    public final kotlin.Lazy viewModel;
    /**
     * Null until onMapReady has run.
     */
    public GoogleMap map;

    public LocationMapFragment() {
        final OwnerProvider ownerProvider = new OwnerProvider(this);
        final kotlin.Lazy lazy = kotlin.LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocationViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), new FactoryProvider(this, lazy)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (FragmentLocationMapBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_location_map, container,
                false);

        binding.setFragment(this);

        SupportMapFragment f = new SupportMapFragment();
        // The callback arrives later on the main thread once the map is ready, so registering
        // before the transaction is committed is allowed.
        f.getMapAsync(this);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int mapId = R.id.map;
        // The child fragment manager ties the map fragment to this fragment's lifetime rather than
        // the activity's.
        transaction.replace(mapId, f);
        transaction.commit();
        View view = binding.getRoot();
        return view;
    }

    @Override
    public final void onMapReady(GoogleMap m) {
        UiSettings uiSettings = m.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
        // Removes any markers or shapes already drawn on the map.
        m.clear();

        // Double.parseDouble throws if either string is null or not a number, for example "35.68"
        // parses but "" throws NumberFormatException.
        LatLng latLng = new LatLng(
                Double.parseDouble(((LocationViewModel) viewModel.getValue()).getLatitude()),
                Double.parseDouble(((LocationViewModel) viewModel.getValue()).getLongitude())
        );
        // Target, zoom 13, tilt 0 and bearing 0; moveCamera jumps there without animation.
        m.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng,
                13,
                0f,
                0f
        )));
        this.map = m;
    }

    public static LocationMapFragment newInstance() {
        return Factory.newInstance();
    }

    public static final class Factory {
        public static LocationMapFragment newInstance() {
            LocationMapFragment fragment = new LocationMapFragment();
            // The arguments carry ARG_REQUEST_KEY set to KEY_LOCATION_MAP.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", "KEY_LOCATION_MAP"));
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
