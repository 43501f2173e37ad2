/*
 * Stage-4 lifecycle task that forwards onResume to the remote map delegate; getClass() on the
 * delegate throws NullPointerException if it has not been created yet.
 */
package app.mapdelegate;

import android.os.RemoteException;

import h4.MapFragmentDelegate;
import h4.MapFragmentHelper;

import j4.MapException;

public final class ResumeTask implements LifecycleTask {
    public final MapDelegate owner;

    public ResumeTask(MapFragmentHelper helper) {
        owner = helper;
    }

    @Override
    public final int getStage() {
        // Between CreateViewTask (2) and PauseTask (5).
        return 4;
    }

    @Override
    public final void run() {
        MapFragmentDelegate mapFragmentDelegate = (MapFragmentDelegate) owner.delegate;
        mapFragmentDelegate.getClass();
        try {
            mapFragmentDelegate.remoteDelegate.onResume();
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }
}
