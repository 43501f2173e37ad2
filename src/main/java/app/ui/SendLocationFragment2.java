/*
 * Shows a map centred on a stored location. The constructor sets up two lazy view-model handles:
 * LocationViewModel scoped to this fragment and LoginViewModel taken from the hosting activity.
 * onCreateView inflates the layout and places a new SupportMapFragment into the map container,
 * with this fragment as its ready callback. onMapReady configures the map controls and moves the
 * camera. The position comes from LocationViewModel, falling back to the logged-in user's
 * coordinates and then to fixed defaults.
 */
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
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tokyo.grownup.connect.R;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.maps.UiSettings;

public final class SendLocationFragment2 extends Fragment implements OnMapReadyCallback {
    public static final int ZERO_FLAG = 0;

    /**
     * The view models are created on the first getValue. That must happen while the fragment is
     * attached, since the producers read this fragment's store or call requireActivity.
     */
    public final Lazy locationViewModel;
    public final Lazy mapViewModel;
    public MapHeaderBinding binding;

    /**
     * Assigned only in onMapReady; it stays null until the map is delivered.
     */
    public GoogleMap mapController;

    public SendLocationFragment2() {
        SendLocationFragment2 fragment = this;
        // The owner producer returns this fragment, so LocationViewModel lives in this fragment's
        // own store and is cleared with it.
        Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return fragment;
            }
        };

        // Wrapping the owner in a lazy resolves it once and shares it among the store, extras and
        // factory producers.
        Lazy lazyOwner = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });

        // Uses the owner's default factory when the owner offers one, otherwise this fragment's.
        // Because the owner is this Fragment, which implements HasDefaultViewModelProviderFactory,
        // the first branch is taken.
        Function0 factoryProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultOwner;
                ViewModelProvider.Factory factory;

                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    defaultOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    defaultOwner = null;
                }
                if (defaultOwner == null || (factory = defaultOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        };

        Lazy ownerScope = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LocationViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                        HasDefaultViewModelProviderFactory defaultOwner;

                        if (owner instanceof HasDefaultViewModelProviderFactory) {
                            defaultOwner = (HasDefaultViewModelProviderFactory) owner;
                        } else {
                            defaultOwner = null;
                        }
                        // Falls back to CreationExtras.Empty when the owner supplies no default
                        // extras.
                        CreationExtras extras = defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : null;

                        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                    }
                },
                factoryProducer);

        this.locationViewModel = ownerScope;
        // Taken from the activity's store, so this instance outlives the fragment and is shared
        // with anything else that requests the same class from that store.
        this.mapViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return fragment.requireActivity().getViewModelStore();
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
                        return fragment.requireActivity().getDefaultViewModelProviderFactory();
                    }
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (MapHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_send_location, container, false);
        this.binding.setLifecycleOwner(this);

        SupportMapFragment mapFragment = new SupportMapFragment();
        // The ready callback is delivered later, after the map fragment is attached and its map is
        // created, so mapController is still null when this method returns.
        mapFragment.getMapAsync(this);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace removes whatever fragment is already in the map container, so each onCreateView
        // installs a fresh map fragment.
        transaction.replace(R.id.map, mapFragment);
        // commit is asynchronous; the map fragment attaches after this method returns.
        transaction.commit();

        MapHeaderBinding mapHeaderBinding = this.binding;
        if (mapHeaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = mapHeaderBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        UiSettings lifecycleOwner = mapController.getUiSettings();
        lifecycleOwner.setZoomControlsEnabled(true);
        lifecycleOwner.setMapToolbarEnabled(false);
        // Removes any markers or shapes left on the map before positioning the camera.
        mapController.clear();

        this.mapController = mapController;

        double lat;
        // Latitude is held as a string, and exactly "0.0" means unset. Any other string goes
        // through parseDouble, which throws NumberFormatException on non-numeric text. "35.0"
        // gives 35.0, while "0" is not equal to "0.0", so it parses to 0.0 and is used as is.
        if (!Intrinsics.areEqual(((LocationViewModel) this.locationViewModel.getValue()).getLatitude(), "0.0")) {
            lat = Double.parseDouble(((LocationViewModel) this.locationViewModel.getValue()).getLatitude());
        } else {
            // if location is not set, default to the user's location
            LoginUser dataUser = (LoginUser) ((LoginViewModel) this.mapViewModel.getValue()).userInfo.getValue();
            // Boxing a primitive field gives null only when dataUser is null, so this check
            // matches dataUser != null. userInfo is then read a second time, and a null on that
            // read also takes the fixed default.
            Double latitude = dataUser != null ? Double.valueOf(dataUser.latitude) : null;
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
        // Longitude follows the same rule independently of latitude, so the two can come from
        // different sources. For example, a stored latitude "35.0" with longitude "0.0" pairs 35.0
        // with the user's longitude.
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

        // The tag and message are only passed to null checks; nothing is logged here.
        String tag = "q3".concat(" cameraPosition");
        String message = lat + " / " + lng;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        LatLng latLng = new LatLng(lat, lng);
        float zoom = 16.0f;
        float bearing = 0.0f;
        float tilt = 0.0f;
        // The constructor order is target, zoom, tilt, bearing: zoom level 16, with no tilt and
        // north facing up.
        CameraPosition pos = new CameraPosition(latLng, zoom, tilt, bearing);
        GoogleMap controller = this.mapController;
        // The field was just set from the argument, which would already have thrown at
        // getUiSettings if it were null.
        if (controller != null) {
            controller.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
        }
    }
}
