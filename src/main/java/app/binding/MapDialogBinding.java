/*
 * Binds a layout with a close ImageView, a confirm TextView, a header title, a map FrameLayout and
 * a center view, and turns clicks into navigation or a location result. Listener 1 on the close
 * button calls activity.navigateBack. Listener 2 on the confirm text pops the back stack and sends
 * the map camera's target as a fragment result. The dirty bits are 0x1 for fragment, 0x2 for
 * activity and 0x4 for attaching the listeners, and executeBindings tests only 0x4. Clicks read
 * activity and fragment when they run, so both variables may be set after the listeners are
 * attached.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.events2.PositionClickListener;
import app.ui.SendLocationFragment;
import kotlin.Pair;
import kotlin.text.StringsKt;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class MapDialogBinding extends HeaderBinding2 implements PositionClickListener.OnPositionClickListener {

    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 are found by id. The root and slots 1 and 2 are found by their binding
        // tags.
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.center, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView confirmText;
    // listeners
    public final app.events2.PositionClickListener mCallback13;
    public final app.events2.PositionClickListener mCallback14;

    public MapDialogBinding(@androidx.annotation.NonNull android.view.View root) {
        // Six slots, in order: root, close button, confirm text, header title, map container and
        // center view.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private MapDialogBinding(android.view.View root, Object[] bindings) {
        super(root
                , (android.view.View) bindings[5], (android.widget.TextView) bindings[3]);
        android.widget.FrameLayout map = (android.widget.FrameLayout) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[2];
        this.confirmText.setTag(null);
        mCallback13 = new app.events2.PositionClickListener(this, 1);
        mCallback14 = new app.events2.PositionClickListener(this, 2);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the listener bit is set, so the first executeBindings attaches both click
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both variables are matched by their BR ids. An object of the wrong type throws
        // ClassCastException on the cast.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        if (BR.fragment == variableId) {
            setFragment((SendLocationFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback13);
            this.confirmText.setOnClickListener(mCallback14);
        }
    }

    @Override
    public void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        // Numbers other than 1 and 2 do nothing. Each branch also does nothing while its variable
        // is still null.
        switch (callbackArg_1) {
            case 1: {
                boolean activityJavaLangObjectNull = false;
                MainActivity activity = this.activity;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    {
                        activity.navigateBack();
                    }
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                SendLocationFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    {
                        // popBackStack only queues the pop, so the fragment and its map controller
                        // can still be read below.
                        fragment.getParentFragmentManager().popBackStack();
                        GoogleMap fragmentMapController = fragment.mapController;
                        // center of the visible map, null when the map is not ready
                        LatLng cameraPositionO;
                        if (fragmentMapController != null) {
                            CameraPosition cameraPosition;
                            cameraPosition = fragmentMapController.getCameraPosition();

                            if (cameraPosition != null) {
                                cameraPositionO = cameraPosition.target;
                            } else {
                                cameraPositionO = null;
                            }
                        } else {
                            cameraPositionO = null;
                        }

                        // A missing ARG_REQUEST_KEY reads as the empty string, and a blank key
                        // skips the result. requireArguments throws IllegalStateException if the
                        // fragment has no arguments.
                        String resultKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                        if (!StringsKt.isBlank(resultKey)) {
                            resultKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");

                            Pair[] pairs = new Pair[2];
                            // Both coordinates travel as strings. The conditional has type Double,
                            // so String.valueOf(Object) runs. A target of 12.5, 40.25 gives "12.5"
                            // and "40.25", while a null target gives the string "null" for each.
                            pairs[0] = new Pair<>("RESULT_LATITUDE", String.valueOf(
                                    cameraPositionO != null ? Double.valueOf(cameraPositionO.latitude) : null));
                            pairs[1] = new Pair<>("RESULT_LONGITUDE", String.valueOf(
                                    cameraPositionO != null ? Double.valueOf(cameraPositionO.longitude) : null));
                            // The listener registered under resultKey receives a bundle that holds
                            // both strings.
                            FragmentKt.setFragmentResult(fragment, resultKey, BundleKt.bundleOf(pairs));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 only records the change. executeBindings ignores it, and onItemClick reads
            // activity at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public void setFragment(SendLocationFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 likewise only records the change, because the confirm click reads fragment
            // when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
