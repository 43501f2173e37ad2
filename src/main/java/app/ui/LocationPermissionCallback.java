package app.ui;

import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has two roles for RegisterFragment: onActivityResult receives the permission result map, and onFailure receives a
 * failure and marks the location as unavailable.
 */
public final class LocationPermissionCallback implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnFailureListener {
    public final RegisterFragment fragment;

    public LocationPermissionCallback(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    // Requests the location once either location permission has been granted.
    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        int defaultCode = RegisterFragment.DEFAULT_CODE;
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        Boolean bool = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
        // A missing key counts as denied; showPrefectureDialog runs only when both fine and
        // coarse are denied.
        if (bool != null ? !bool.booleanValue() : true) {
            Boolean bool2 = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
            if (bool2 != null ? !bool2.booleanValue() : true) {
                registerFragment.showPrefectureDialog();
                return;
            }
        }
        // The request starts only if one check returns 0; otherwise the method ends without
        // calling showPrefectureDialog.
        if (ContextCompat.checkSelfPermission(registerFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(registerFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            FragmentActivity activity = registerFragment.requireActivity();
            // The client is stored on the fragment before d() is called.
            Task<Location> task = (registerFragment.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)).getLastLocation();
            OnSuccessListener<Location> successListener = location -> {
                if (location != null) {
                    registerFragment.showMapResult(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                } else {
                    registerFragment.fusedLocationProviderClient.requestLocationUpdates(new LocationRequest.Builder(102, 3000L).build(), registerFragment.getLocationCallback(), Looper.getMainLooper());
                }
            };
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            // Failures go to a new instance of this class, whose onFailure calls showPrefectureDialog.
            task.addOnFailureListener(executor, new LocationPermissionCallback(registerFragment));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        int defaultCode = RegisterFragment.DEFAULT_CODE;
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        registerFragment.showPrefectureDialog();
    }
}
