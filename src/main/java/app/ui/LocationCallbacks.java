package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.viewmodel.CampaignLoginBonusKeyFetch;
import app.viewmodel.LocationViewModel;
import app.viewmodel.MainViewModel;

import com.google.android.gms.location.LocationRequest;

import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Location success callback and fragment result listener for MainActivity.
 */
public final class LocationCallbacks implements q4.f_2, androidx.fragment.app.j0_2 {
    public final MainActivity activity;

    public LocationCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void f(Object obj) {
        Location location = (Location) obj;
        m7.f_2.f("this$0", this.activity);
        // With no location, updates are requested on the main looper through locationCallback, and
        // nothing is saved here.
        if (location == null) {
            LocationRequest.a_2 builder = new LocationRequest.a_2();
            builder.a = 102;
            builder.c = 3000L;
            b4.e_2 client = this.activity.fusedLocationProviderClient;
            if (client != null) {
                client.f(builder.a(), this.activity.locationCallback, Looper.getMainLooper());
                return;
            } else {
                m7.f_2.m("fusedLocationProviderClient");
                throw null;
            }
        }
        // Coordinates are saved as Double text: 35.6895 stays "35.6895", but 0.0001 becomes
        // "1.0E-4".
        m7.f_2.f("message", location.getLatitude() + "/" + location.getLongitude());
        ((LocationViewModel) this.activity.locationViewModel.getValue()).saveLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * The key and bundle are ignored; every result starts CampaignLoginBonusKeyFetch.
     */
    @Override
    public final void c(String str, Bundle bundle) {
        m7.f_2.f("this$0", this.activity);
        m7.f_2.f("<anonymous parameter 0>", str);
        MainViewModel mainViewModel = this.activity.getMainViewModel();
        androidx.activity.m_2.D(androidx.activity.m_2.y(mainViewModel), null, new CampaignLoginBonusKeyFetch(mainViewModel, null), 3);
    }
}
