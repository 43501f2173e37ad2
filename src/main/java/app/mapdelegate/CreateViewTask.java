/*
 * Stage-2 lifecycle task that obtains the map's view from the remote delegate and places it in the
 * container FrameLayout. run passes the inflater and parent group wrapped in ValueWrapper, plus a
 * copy of savedState, to onCreateView, then unwraps the returned IObjectWrapper and adds it as the
 * container's only child.
 */
package app.mapdelegate;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import h4.MapFragmentDelegate;
import h4.MapFragmentHelper;

import i4.BundleHelper;

import j4.MapException;

public final class CreateViewTask implements LifecycleTask {
    public final MapDelegate owner;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final Bundle savedState;
    public final ViewGroup parentGroup;

    public CreateViewTask(MapFragmentHelper helper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        owner = helper;
        container = frameLayout;
        inflater = layoutInflater;
        parentGroup = viewGroup;
        savedState = bundle;
    }

    @Override
    public final int getStage() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first keeps a repeated run from stacking a second map view in the container.
        container.removeAllViews();
        VoiceRecorderFragment voiceRecorderFragment = owner.delegate;
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = parentGroup;
        Bundle bundle = savedState;
        MapFragmentDelegate mapFragmentDelegate = (MapFragmentDelegate) voiceRecorderFragment;
        mapFragmentDelegate.getClass();
        IObjectWrapper viewWrapper;
        try {
            // Same state hand-off as the inflate step: a fresh Bundle goes to the remote side, and
            // copyState is applied both ways around the call.
            Bundle remoteState = new Bundle();
            BundleHelper.copyState(bundle, remoteState);
            // The remote view is created with disk and network checks relaxed.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                viewWrapper = mapFragmentDelegate.remoteDelegate.onCreateView(new ValueWrapper<>(layoutInflater), new ValueWrapper<>(viewGroup), remoteState);
                StrictMode.setThreadPolicy(threadPolicy);
                BundleHelper.copyState(remoteState, bundle);
            } catch (Throwable th) {
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
        } catch (RemoteException e) {
            throw new MapException(e);
        }
        Object view = ValueWrapper.unwrap(viewWrapper);
        container.addView((View) view);
    }
}
