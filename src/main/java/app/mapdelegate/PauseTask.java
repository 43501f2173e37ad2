/*
 * Stage-5 lifecycle task that forwards onPause to the remote map delegate, wrapping
 * RemoteException in MapException because run() declares no throws clause.
 */
package app.mapdelegate;

import android.os.RemoteException;

import h4.MapFragmentDelegate;
import h4.MapFragmentHelper;

import j4.MapException;

public final class PauseTask implements LifecycleTask {
    public final MapDelegate owner;

    public PauseTask(MapFragmentHelper helper) {
        owner = helper;
    }

    @Override
    public final int getStage() {
        // Ordered after ResumeTask's stage 4.
        return 5;
    }

    @Override
    public final void run() {
        MapFragmentDelegate mapFragmentDelegate = (MapFragmentDelegate) owner.delegate;
        mapFragmentDelegate.getClass();
        try {
            mapFragmentDelegate.remoteDelegate.onPause();
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }
}
