package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.MapHeaderBinding;
import app.model.LoginUser;
import app.viewmodel.LocationViewModel;
import app.viewmodel.LoginViewModel;
import kotlin.jvm.functions.Function0;
import lazyinit.Lazy;
import lazyinit.LazyKt;
import maps.CameraUpdateFactory;
import maps.MapController;
import maps.MapFragment;
import maps.OnMapReadyListener;
import runtime.Intrinsics;
import runtime.Reflection;
import tokyo.grownup.connect.R;
import viewmodelextras.CreationExtras;
import viewmodelutil.ResultKt;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows a map centred on a stored latitude/longitude string pair. It falls back to the logged-in
 * user's coordinates, and then to fixed coordinates.
 */
public final class SendLocationFragment2 extends Fragment implements OnMapReadyListener {
    public static final int ZERO_FLAG = 0;

    public final ViewModelLazy locationViewModel;
    public final ViewModelLazy mapViewModel;
    public MapHeaderBinding binding;

    public MapController mapController;

    /**
     * The two view models differ in scope. locationViewModel lives in this fragment's own store,
     * while mapViewModel lives in the host activity's store and is shared with that activity's
     * other fragments.
     */
    public SendLocationFragment2() {
        SendLocationFragment2 fragment = this;
        Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return fragment;
            }
        };

        // The owner is resolved only when a view model is first read, so no store is touched
        // during construction.
        Lazy lazyOwner = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });

        Function0 factoryProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = ResultKt.getStoreOwner(lazyOwner);
                HasDefaultViewModelProviderFactory defaultOwner;
                ViewModelProvider.Factory factory;

                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    defaultOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    defaultOwner = null;
                }
                // Falls back to the fragment's own default factory when the owner provides none.
                if (defaultOwner == null || (factory = defaultOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue("(owner as? HasDefaultVie…tViewModelProviderFactory", factory);
                return factory;
            }
        };

        ViewModelLazy ownerScope = ResultKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LocationViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return androidx.activity.e_2.e(lazyOwner, "owner.viewModelStore");
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        ViewModelStoreOwner owner = ResultKt.getStoreOwner(lazyOwner);
                        HasDefaultViewModelProviderFactory defaultOwner;

                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            defaultOwner = (HasDefaultViewModelProviderFactory) owner;
                        } else {
                            defaultOwner = null;
                        }
                        CreationExtras extras = defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : null;

                        // An owner without default extras gets the empty extras instead of null.
                        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                    }
                },
                factoryProducer);

        this.locationViewModel = ownerScope;
        this.mapViewModel = ResultKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return androidx.fragment.app.c1_2.f(fragment, "requireActivity().viewModelStore");
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return fragment.requireActivity().getDefaultViewModelCreationExtras();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return androidx.activity.e_2.d(fragment, "requireActivity().defaultViewModelProviderFactory");
                    }
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (MapHeaderBinding) androidx.activity.e_2.b(
                "inflater", inflater, inflater, R.layout.fragment_profile_send_location, container, "inflate(inflater, R.layo…cation, container, false)");
        this.binding.setLifecycleOwner(this);

        MapFragment mapFragment = new MapFragment();
        // The callback is registered before the map fragment is attached. onMapReady fires only
        // after the child transaction below has run.
        mapFragment.getMapAsync(this);

        // The child manager ties the map's lifecycle to this fragment. R.id.map must exist in
        // fragment_profile_send_location.
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        transaction.e(R.id.map, mapFragment);
        transaction.g();

        MapHeaderBinding mapHeaderBinding = this.binding;
        if (mapHeaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = mapHeaderBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue("binding.root", root);
        return root;
    }

    @Override
    public final void onMapReady(MapController mapController) {
        androidx.lifecycle.t_2 lifecycleOwner = mapController.getUiSettings();
        lifecycleOwner.b();
        lifecycleOwner.c();
        // The controller is stored before the camera move so the null check below finds it.
        mapController.prepare();

        this.mapController = mapController;

        double lat;
        // Only the exact string "0.0" counts as unset. Any other value, such as "0" or "35.0", is
        // parsed and must be numeric, or parseDouble throws.
        if (!Intrinsics.areEqual(((LocationViewModel) this.locationViewModel.getValue()).getLatitude(), "0.0")) {
            lat = Double.parseDouble(((LocationViewModel) this.locationViewModel.getValue()).getLatitude());
        } else {
            // if location is not set, default to the user's location
            LoginUser dataUser = (LoginUser) ((LoginViewModel) this.mapViewModel.getValue()).userInfo.getValue();
            Double latitude = dataUser != null ? Double.valueOf(dataUser.latitude) : null;
            // Without user info the fixed fallback latitude is used.
            if (latitude != null) {
                dataUser = (LoginUser) ((LoginViewModel) this.mapViewModel.getValue()).userInfo.getValue();
                if (dataUser != null) {
                    lat = dataUser.latitude;
                } else {
                    lat = 35.689658;
                }
            } else {
                lat = 35.689658;
            }
        }

        double lng;
        // Longitude follows the same rule independently. One coordinate can come from the stored
        // value and the other from a fallback.
        if (!Intrinsics.areEqual(((LocationViewModel) this.locationViewModel.getValue()).getLongitude(), "0.0")) {
            lng = Double.parseDouble(((LocationViewModel) this.locationViewModel.getValue()).getLongitude());
        } else {
            // if location is not set, default to the user's location
            LoginUser dataUser = (LoginUser) ((LoginViewModel) this.mapViewModel.getValue()).userInfo.getValue();
            Double longitude = dataUser != null ? Double.valueOf(dataUser.longitude) : null;
            if (longitude != null) {
                dataUser = (LoginUser) ((LoginViewModel) this.mapViewModel.getValue()).userInfo.getValue();
                if (dataUser != null) {
                    lng = dataUser.longitude;
                } else {
                    lng = 139.691642;
                }
            } else {
                lng = 139.691642;
            }
        }

        String tag = "q3".concat(" cameraPosition");
        String message = lat + " / " + lng;
        Intrinsics.checkNotNullParameter("tag", tag);
        Intrinsics.checkNotNullParameter("message", message);

        LatLng latLng = new LatLng(lat, lng);
        float zoom = 16.0f;
        float bearing = 0.0f;
        float tilt = 0.0f;
        // CameraPosition takes target, zoom, tilt and bearing in that order, so this gives zoom 16
        // with no tilt or rotation.
        CameraPosition pos = new CameraPosition(latLng, zoom, tilt, bearing);
        MapController controller = this.mapController;
        if (controller != null) {
            controller.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
        }
    }
}
