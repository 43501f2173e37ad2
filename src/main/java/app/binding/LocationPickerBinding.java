/*
 * Connects a location-picking screen to a SendLocationFragment2: the map button only closes the
 * screen, while the title text closes it and returns the map camera's centre as a fragment result.
 * Two PositionClickListeners with ids 1 and 2 route into onItemClick, which reads the fragment
 * stored by setFragment at click time. The result goes out under the request key found in the
 * fragment's arguments, and only when that key is not blank. executeBindings attaches both
 * listeners whenever bit 2 is set, which the constructor and invalidateAll do.
 */
package app.binding;

import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.events2.PositionClickListener;
import app.ui.SendLocationFragment2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Pair;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;

public final class LocationPickerBinding extends MapHeaderBinding implements PositionClickListener.OnPositionClickListener {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final PositionClickListener mapClickListener;
    public final PositionClickListener titleClickListener;
    public long dirtyFlags;
    @NonNull
    public final ImageView mapButton;

    static {
        // Header, map and centre views land in slots 3, 4 and 5 by id; slots 0 to 2 (root, map
        // button, title) come from the layout's binding tags, six slots in all.
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.map, 4);
        viewIds.put(R.id.center, 5);
    }

    public LocationPickerBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }

    private LocationPickerBinding(View view, Object[] objArrN) {
        // Slot 2 is the title text and slot 5 the centre view, in the order the superclass
        // constructor takes them.
        super(view, (TextView) objArrN[2], (View) objArrN[5]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArrN[3];
        FrameLayout frameLayout = (FrameLayout) objArrN[4];
        this.titleText.setTag(null);
        ((RelativeLayout) objArrN[0]).setTag(null);
        this.mapButton = (ImageView) objArrN[1];
        this.mapButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mapClickListener = new PositionClickListener(this, 1);
        this.titleClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 2 means the listeners still have to be attached; bit 1 marks a new fragment.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onItemClick(View view, int clickId) {
        SendLocationFragment2 sendLocationFragment2;
        Fragment currentFragment;
        Double d = null;
        // Id 1 drops out of this chain and reaches the shared pop at the end; id 2 does all its
        // work inside its branch and returns; any other id, or a null fragment, does nothing.
        if (clickId == 1) {
            currentFragment = this.fragment;
            if (!(currentFragment != null)) {
                return;
            }
        } else if (clickId == 2 && (sendLocationFragment2 = this.fragment) != null) {
            // popBackStack only enqueues the pop, so the fragment, its map and its arguments are
            // still readable for the steps below.
            sendLocationFragment2.getParentFragmentManager().popBackStack();
            com.google.android.gms.maps.GoogleMap mapController = sendLocationFragment2.mapController;
            LatLng latLng = null;
            // With no map controller or no camera position, latLng stays null.
            if (mapController != null) {
                CameraPosition cameraPosition;
                try {
                    cameraPosition = mapController.getCameraPosition();
                } catch (com.google.android.gms.maps.model.RuntimeRemoteException e) {
                    throw e;
                }
                if (cameraPosition != null) {
                    latLng = cameraPosition.target;
                }
            }
            String value = sendLocationFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            // A missing or blank request key (default "") means no result is sent, though the
            // screen still closes.
            if (!kotlin.text.StringsKt.isBlank(value)) {
                String value3 = sendLocationFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value3, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // Coordinates go out as strings: a target of 35.0, 139.0 gives "35.0" and "139.0",
                // and with latLng null String.valueOf gives "null" for both.
                String string = String.valueOf(latLng != null ? Double.valueOf(latLng.latitude) : null);
                if (latLng != null) {
                    d = Double.valueOf(latLng.longitude);
                }
                androidx.fragment.app.FragmentKt.setFragmentResult(sendLocationFragment2, value3, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("RESULT_LATITUDE", string), new Pair<>("RESULT_LONGITUDE", String.valueOf(d))}));
                return;
            }
            return;
        } else {
            return;
        }
        currentFragment.getParentFragmentManager().popBackStack();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 from setFragment is not tested, since clicks read the fragment live.
        if ((j & 2) != 0) {
            this.titleText.setOnClickListener(this.titleClickListener);
            this.mapButton.setOnClickListener(this.mapClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.MapHeaderBinding
    public final void setFragment(SendLocationFragment2 sendFragment) {
        this.fragment = sendFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.fragment == variableId) {
            setFragment((SendLocationFragment2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
