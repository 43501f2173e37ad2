/*
 * Concrete binding for the location picker map screen. Construction maps seven slots, tags the
 * root, and schedules a rebind whose pass attaches listener id 1 to the slot 1 image and id 2 to
 * the slot 2 text. Id 1 pops the fragment back stack; id 2 pops it too and, when the map's camera
 * target and a non-blank request key are available, sends the target's latitude and longitude as
 * strings in a fragment result. The LocationMapFragment comes in through setFragment or
 * setVariable and is read only at click time.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;

import app.events2.PositionClickListener;
import app.ui.LocationMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MapBinding extends FragmentBinding2 implements PositionClickListener.OnPositionClickListener {
    /**
     * header, map, center and footer fill slots 3 to 6; slots 0 to 2 are the root RelativeLayout,
     * the image and the text, filled without entries here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the constructor narrows it to 2; bit 2 asks for the listeners and bit 1 records a
     * fragment change.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ImageView mBoundView1;
    @NonNull
    public final TextView mBoundView2;

    public final PositionClickListener mCallback10;
    public final PositionClickListener mCallback11;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(tokyo.grownup.connect.R.id.header, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.map, 4);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.center, 5);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.footer, 6);
    }

    public MapBinding(@NonNull View view) {
        // Seven slots cover the root, the two bound views and the four views with ids.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private MapBinding(View view, Object[] objArr) {
        // Slot 5, the center view, is the one handed up to FragmentBinding2.
        super(view, (View) objArr[5]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mBoundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mBoundView2 = textView;
        textView.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback10 = new PositionClickListener(this, 1);
        this.mCallback11 = new PositionClickListener(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        if (id != 1) {
            if (id == 2) {
                LocationMapFragment fragment = this.fragment;
                if (fragment != null) {
                    LocationMapFragment locationMapFragment = fragment;
                    // The pop is requested before the camera read; popBackStack is asynchronous,
                    // so the fragment and its map are still reachable while the result is built.
                    locationMapFragment.getParentFragmentManager().popBackStack();
                    GoogleMap controller = locationMapFragment.map;
                    // With no map set, the screen still closes but no result is sent.
                    if (controller != null) {
                        CameraPosition position = null;
                        // A RemoteException from the camera read is rethrown as RuntimeRemoteException,
                        // and no result is sent.
                        position = controller.getCameraPosition();
                        // A null at any step, whether fragment, map, camera position or target,
                        // ends the handler without a result.
                        if (position != null) {
                            LatLng target = position.target;
                            if (target != null) {
                                // requireArguments throws when the fragment has no arguments
                                // bundle; an absent ARG_REQUEST_KEY reads as an empty string, so a
                                // missing key and a blank key both skip the result.
                                String requestKey = locationMapFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                                Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                                if (!StringsKt.isBlank(requestKey)) {
                                    // The key is read a second time for the send; nothing between
                                    // the two reads changes the arguments, so it equals the
                                    // checked value.
                                    String requestKey2 = locationMapFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                                    Intrinsics.checkNotNullExpressionValue(requestKey2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                                    Pair[] pairs = new Pair[2];
                                    // Coordinates are sent as strings through String.valueOf, for
                                    // example a latitude of 35.5 becomes "35.5", so the receiver
                                    // has to parse them back into doubles.
                                    pairs[0] = new Pair<>("RESULT_LATITUDE", String.valueOf(target.latitude));
                                    pairs[1] = new Pair<>("RESULT_LONGITUDE", String.valueOf(target.longitude));
                                    // The listener registered under requestKey2 receives a bundle
                                    // holding exactly RESULT_LATITUDE and RESULT_LONGITUDE.
                                    FragmentKt.setFragmentResult(locationMapFragment, requestKey2, BundleKt.bundleOf(pairs));
                                }
                            }
                        }
                    }
                }
                return;
            }
            return;
        }
        // Id 1 only closes the screen; with no fragment bound the click is ignored.
        LocationMapFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 attaches both listeners; bit 1 from setFragment needs no view work because the
        // fragment is read at click time.
        if ((dirtyFlags & 2) != 0) {
            this.mBoundView1.setOnClickListener(this.mCallback10);
            this.mBoundView2.setOnClickListener(this.mCallback11);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.fragment is handled; a value that is not a LocationMapFragment throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((LocationMapFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFragment(LocationMapFragment locationMapFragment) {
        this.fragment = locationMapFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }
}
