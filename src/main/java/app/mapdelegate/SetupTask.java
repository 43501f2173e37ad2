/*
 * Stage-1 lifecycle task that runs the remote delegate's onCreate with a fresh Bundle built from
 * savedState, adds the fragment's "MapOptions" when present, and applies BundleHelper.copyState
 * again after the call.
 */
package app.mapdelegate;

import android.os.Bundle;
import android.os.RemoteException;

import h4.MapFragmentDelegate;
import h4.MapFragmentHelper;

import i4.BundleHelper;

import j4.MapException;

public final class SetupTask implements LifecycleTask {
    public final MapDelegate owner;
    public final Bundle savedState;

    public SetupTask(MapFragmentHelper helper, Bundle bundle) {
        owner = helper;
        savedState = bundle;
    }

    @Override
    public final int getStage() {
        return 1;
    }

    @Override
    public final void run() {
        VoiceRecorderFragment voiceRecorderFragment = owner.delegate;
        Bundle bundle = savedState;
        MapFragmentDelegate mapFragmentDelegate = (MapFragmentDelegate) voiceRecorderFragment;
        mapFragmentDelegate.getClass();
        try {
            Bundle remoteState = new Bundle();
            BundleHelper.copyState(bundle, remoteState);
            Bundle fragmentArguments = mapFragmentDelegate.fragment.arguments;
            // Only added when the fragment has arguments containing the key; otherwise onCreate
            // gets the saved state alone.
            if (fragmentArguments != null && fragmentArguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(remoteState, "MapOptions", fragmentArguments.getParcelable("MapOptions"));
            }
            mapFragmentDelegate.remoteDelegate.onCreate(remoteState);
            BundleHelper.copyState(remoteState, bundle);
        } catch (RemoteException e) {
            // RemoteException is checked and run() declares no throws clause, so it leaves as
            // MapException.
            throw new MapException(e);
        }
    }
}
