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
import tokyo.grownup.connect.R;

/**
 * Location picker whose map button and title text route clicks to SendLocationFragment2. The title
 * click sends a position read from the map camera.
 */
public final class LocationPickerBinding extends MapHeaderBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Slots 3 to 5 hold the header, map frame and center view. Slots 1 and 2 hold the map button
     * and title, and slot 0 the root, so the count is 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final PositionClickListener mapClickListener;
    public final PositionClickListener titleClickListener;
    public long dirtyFlags;
    @NonNull
    public final ImageView mapButton;

    static {
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.map, 4);
        viewIds.put(R.id.center, 5);
    }

    public LocationPickerBinding(@NonNull View view) {
        this(view, ViewDataBinding.N(view, 6, viewIds));
    }

    private LocationPickerBinding(View view, Object[] objArrN) {
        super(view, (TextView) objArrN[2], (View) objArrN[5]);
        this.dirtyFlags = -1L;
        // These casts throw ClassCastException if the layout changes these views' types.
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
            this.dirtyFlags = 2L;
        }
        O();
    }

    @Override // app.events2.PositionClickListener.OnPositionClickListener
    public final void onClick(View view, int clickId) {
        SendLocationFragment2 sendLocationFragment2;
        Fragment currentFragment;
        Double d = null;
        if (clickId == 1) {
            currentFragment = this.fragment;
            if (!(currentFragment != null)) {
                return;
            }
        } else if (clickId == 2 && (sendLocationFragment2 = this.fragment) != null) {
            sendLocationFragment2.r().O();
            h4.c_2 mapController = sendLocationFragment2.mapController;
            LatLng latLng = null;
            if (mapController != null) {
                CameraPosition cameraPosition;
                try {
                    // The RemoteException is rethrown wrapped, so a failed camera read propagates
                    // out of onClick and no result is sent.
                    cameraPosition = mapController.a.W();
                } catch (RemoteException e) {
                    throw new j4.c_2(e);
                }
                // latLng stays null when there is no map controller or no camera position.
                if (cameraPosition != null) {
                    latLng = cameraPosition.o;
                }
            }
            String value = sendLocationFragment2.X().getString("ARG_REQUEST_KEY", "");
            m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", value);
            if (!t7.q_2.g(value)) {
                String value3 = sendLocationFragment2.X().getString("ARG_REQUEST_KEY", "");
                m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", value3);
                // A null latLng yields the string "null" for both coordinates. Otherwise a value
                // such as 12.5 becomes "12.5".
                String string = String.valueOf(latLng != null ? Double.valueOf(latLng.o) : null);
                if (latLng != null) {
                    d = Double.valueOf(latLng.p);
                }
                // latLng.o goes out as RESULT_LATITUDE and latLng.p as RESULT_LONGITUDE, addressed
                // by the request key.
                androidx.activity.m_2.K(androidx.activity.m_2.l(new Pair[]{new Pair<>("RESULT_LATITUDE", string), new Pair<>("RESULT_LONGITUDE", String.valueOf(d))}), sendLocationFragment2, value3);
                return;
            }
            return;
        } else {
            return;
        }
        currentFragment.r().O();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void K() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners read fragment at click time, so setFragment's bit 1 needs no rebinding.
        if ((j & 2) != 0) {
            this.titleText.setOnClickListener(this.titleClickListener);
            this.mapButton.setOnClickListener(this.mapClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean L() {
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
        p();
        O();
    }
}
