/*
 * Callbacks the main activity passes to Play services and to the fragment result API. onSuccess
 * takes the result of a location request: a known location is saved through the location view
 * model as latitude and longitude strings. A null location instead starts periodic updates
 * delivered to the activity's own location callback. onFragmentResult reacts to any fragment
 * result by fetching the campaign login bonus key from the payment view model.
 */
package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.viewmodel.CampaignLoginBonusKeyFetchKt;
import app.viewmodel.LocationViewModel;
import app.viewmodel.MainViewModel;

import com.google.android.gms.location.LocationRequest;

import tokyo.grownup.connect.view.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCallbacks implements com.google.android.gms.tasks.OnSuccessListener, androidx.fragment.app.FragmentResultListener {
    public final MainActivity activity;

    public LocationCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null result means no location was available, so updates are requested every 3000 ms at
        // priority 102 on the main looper, and the method returns without saving anything.
        if (location == null) {
            LocationRequest.Builder builder = new LocationRequest.Builder(3000L);
            builder.setPriority(102);
            builder.setIntervalMillis(3000L);
            com.google.android.gms.location.FusedLocationProviderClient client = this.activity.fusedLocationProviderClient;
            // The activity must have set this client before any location arrives; otherwise an
            // UninitializedPropertyAccessException is thrown.
            if (client != null) {
                client.requestLocationUpdates(builder.build(), this.activity.getLocationCallback(), Looper.getMainLooper());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter(location.getLatitude() + "/" + location.getLongitude(), "message");
        // String.valueOf keeps the double's full digits, so a latitude of 35.681236 is saved as
        // the string 35.681236.
        this.activity.getLocationViewModel().saveLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * The key and bundle are ignored; every result starts getCampaignLoginBonusKey.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        MainViewModel mainViewModel = this.activity.getPaymentViewModel();
        CampaignLoginBonusKeyFetchKt.getCampaignLoginBonusKey(mainViewModel);
    }
}
