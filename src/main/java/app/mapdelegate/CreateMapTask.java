/*
 * Stage-0 lifecycle task that hands the map's inflate step to the remote delegate once MapDelegate
 * has one. run reads the delegate from owner, takes GoogleMapOptions from the arguments bundle
 * under "MapOptions", and calls onInflate with the activity wrapped in a ValueWrapper.
 */
package app.mapdelegate;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import h4.MapFragmentDelegate;
import h4.MapFragmentHelper;

import i4.BundleHelper;

import j4.MapException;

public final class CreateMapTask implements LifecycleTask {
    public final MapDelegate owner;
    public final Activity activity;
    public final Bundle arguments;
    public final Bundle savedState;

    public CreateMapTask(MapFragmentHelper helper, Activity activity, Bundle arguments, Bundle savedState) {
        owner = helper;
        this.activity = activity;
        this.arguments = arguments;
        this.savedState = savedState;
    }

    @Override
    public final int getStage() {
        return 0;
    }

    @Override
    public final void run() {
        VoiceRecorderFragment voiceRecorderFragment = owner.delegate;
        Activity activity = this.activity;
        Bundle bundle = savedState;
        MapFragmentDelegate mapFragmentDelegate = (MapFragmentDelegate) voiceRecorderFragment;
        // getClass() only forces a NullPointerException here when the delegate is still null.
        mapFragmentDelegate.getClass();
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) arguments.getParcelable("MapOptions");
        try {
            // The remote call gets a fresh Bundle rather than savedState itself;
            // BundleHelper.copyState runs on the pair before the call and in reverse order after
            // it.
            Bundle remoteState = new Bundle();
            BundleHelper.copyState(bundle, remoteState);
            mapFragmentDelegate.remoteDelegate.onInflate(new ValueWrapper<>(activity), googleMapOptions, remoteState);
            BundleHelper.copyState(remoteState, bundle);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }
}
