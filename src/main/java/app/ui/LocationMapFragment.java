package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.binding.FragmentLocationMapBinding;
import app.viewmodel.LocationViewModel;
import kotlin.Pair;
import tokyo.grownup.connect.R;

/**
 * Shows a map centred on the coordinates held by LocationViewModel; a(h4.c_2) receives the map
 * object.
 */
public final class LocationMapFragment extends androidx.fragment.app.p_2 implements h4.e_2 {
    public static final int DEFAULT_POSITION = 0;

    public FragmentLocationMapBinding binding;
    public final androidx.lifecycle.h0_2 viewModel;
    public h4.c_2 map;

    public LocationMapFragment() {
        final OwnerProvider ownerProvider = new OwnerProvider(this);
        // OwnerProvider returns this fragment, so the view model lives in this fragment's own
        // store; one lazy value is shared by the three providers.
        final b7.d lazy = b7.e_2.b(new StoreOwnerProvider(ownerProvider));
        viewModel = w5.a_2.k(this, m7.n.a(LocationViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), new FactoryProvider(this, lazy)
        );
    }

    @Override
    public final View G(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (FragmentLocationMapBinding) androidx.activity.e_2.b("inflater", inflater, inflater,
                R.layout.fragment_location_map, container,
                "inflate(inflater, R.layo\u2026on_map, container, false)");

        binding.setFragment(this);

        h4.f_2 f = new h4.f_2();
        f.e0(this);
        FragmentManager manager = n();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        int mapId = R.id.map;
        // The map fragment goes into R.id.map inside the layout inflated above.
        transaction.e(mapId, f);
        transaction.g();
        View view = binding.w0;
        return view;
    }

    @Override
    public final void a(h4.c_2 m) {
        androidx.lifecycle.t_2 uiSettings = m.a();
        uiSettings.b();
        uiSettings.c();
        m.c();

        // Coordinates arrive as strings: "35.68" becomes 35.68, text like "abc" throws
        // NumberFormatException and null throws NullPointerException.
        LatLng latLng = new LatLng(
                Double.parseDouble(((LocationViewModel) viewModel.getValue()).getLatitude()),
                Double.parseDouble(((LocationViewModel) viewModel.getValue()).getLongitude())
        );
        // Zoom 13, tilt 0 and bearing 0.
        m.b(h4.b_2.a(new CameraPosition(
                latLng,
                13,
                0f,
                0f
        )));
        // map stays null until this callback has run.
        this.map = m;
    }

    public static final class Factory {
        public static LocationMapFragment newInstance() {
            LocationMapFragment fragment = new LocationMapFragment();
            // The bundle holds one pair: ARG_REQUEST_KEY mapped to "KEY_LOCATION_MAP".
            Bundle bundle = androidx.activity.m_2.l(new Pair<>("ARG_REQUEST_KEY", "KEY_LOCATION_MAP"));
            fragment.b0(bundle);
            return fragment;
        }
    }
}
