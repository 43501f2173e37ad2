package app.ui;

import java.util.Map;

/**
 * Has two roles for RegisterFragment: b receives the permission result map, and c receives a
 * failure and marks the location as unavailable.
 */
public final class LocationPermissionCallback implements androidx.activity.result.b_2, q4.e_2 {
    public final RegisterFragment fragment;

    public LocationPermissionCallback(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    // Requests the location once either location permission has been granted.
    @Override
    public final void b(Object obj) {
        Map map = (Map) obj;
        int defaultCode = RegisterFragment.DEFAULT_CODE;
        RegisterFragment registerFragment = this.fragment;
        m7.f_2.f("this$0", registerFragment);
        Boolean bool = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
        // A missing key counts as denied; onLocationUnavailable runs only when both fine and
        // coarse are denied.
        if (bool != null ? !bool.booleanValue() : true) {
            Boolean bool2 = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
            if (bool2 != null ? !bool2.booleanValue() : true) {
                registerFragment.onLocationUnavailable();
                return;
            }
        }
        // The request starts only if one check returns 0; otherwise the method ends without
        // calling onLocationUnavailable.
        if (a0.a_2.a(registerFragment.Y(), "android.permission.ACCESS_FINE_LOCATION") == 0 || a0.a_2.a(registerFragment.Y(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            androidx.fragment.app.u_2 activity = registerFragment.W();
            int apiVersion = g4.c_2.a;
            // The client is stored on the fragment before d() is called.
            q4.w task = (registerFragment.locationClient = new b4.e_2(activity)).d();
            androidx.fragment.app.a0_2 successListener = new androidx.fragment.app.a0_2(12, registerFragment);
            q4.v_2 executor = q4.k_2.a;
            task.e(executor, successListener);
            // Failures go to a new instance of this class, whose c calls onLocationUnavailable.
            task.d(executor, new LocationPermissionCallback(registerFragment));
        }
    }

    @Override
    public final void c(Exception exc) {
        int defaultCode = RegisterFragment.DEFAULT_CODE;
        RegisterFragment registerFragment = this.fragment;
        m7.f_2.f("this$0", registerFragment);
        m7.f_2.f("it", exc);
        registerFragment.onLocationUnavailable();
    }
}
