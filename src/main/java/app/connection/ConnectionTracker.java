/*
 * Process-wide singleton that binds and unbinds services for callers and records each tracked
 * ServiceConnection in a concurrent map. bindInternal refuses a package when the tested
 * application flag bit is set, which the log reports as a stopped package. It uses the
 * executor-based bind on SDK 29 and later when an executor is given, and keeps the map entry only
 * if the bind succeeds. unbindService unbinds the recorded instance when there is one and drops
 * the entry whatever happens. UntrackedServiceConnection instances skip the map when binding and
 * when unbinding.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.j0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import common.Checks;
import common.UntrackedServiceConnection;

import wrappers.PackageManagerWrappers;

/**
 * Wraps Context.bindService and Context.unbindService to track the
 * ServiceConnections bound by the application.
 */
public final class ConnectionTracker {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built tracker
     * to other threads.
     */
    @Nullable public static volatile ConnectionTracker instance;

    @NonNull
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    @NonNull
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Checks.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(@NonNull Context context, @NonNull Intent intent,
                               @NonNull ServiceConnection serviceConnection, int i) {
        // Passes the context's class name as the caller name and no executor, so this path always
        // ends in a direct Context.bindService call.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int bindingFlags, @Nullable Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // result is not used
            "com.google.android.gms".equals(packageName);
            try {
                // A missing package throws NameNotFoundException, which is caught below, so
                // binding still goes ahead.
                if ((PackageManagerWrappers.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        boolean useExecutor = true;
        boolean isSdk29Compat = sdkInt >= 29;
        // The executor path needs both a non-null executor and SDK 29 or later; otherwise the
        // plain bind is used.
        if (executor == null || !isSdk29Compat) {
            useExecutor = false;
        }
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (!useExecutor || executor == null) {
                return context.bindService(intent, serviceConnection, bindingFlags);
            }
            return j0_2.y(bindingFlags, context, intent, serviceConnection, executor);
        }
        ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentMap = this.connections;
        // Key and value are the same object, so a non-null result is the earlier connection equal
        // to this one. A warning is logged only when that earlier connection is a different
        // instance; rebinding the same instance is silent.
        ServiceConnection putIf = concurrentMap.putIfAbsent(serviceConnection, serviceConnection);

        if (putIf != null && serviceConnection != putIf) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        boolean bound;
        try {
            if (useExecutor && executor != null) {
                bound = j0_2.y(bindingFlags, context, intent, serviceConnection, executor);
            } else {
                bound = context.bindService(intent, serviceConnection, bindingFlags);
            }
        } catch (Throwable e) {
            // remove(key, value) deletes only an entry mapped to this instance, so after a failed
            // bind an earlier equal but distinct connection stays recorded.
            concurrentMap.remove(serviceConnection, serviceConnection);
            throw e;
        }
        if (!bound) {
            concurrentMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        return bound;
    }

    public final void unbindService(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                // The stored instance, which can be a different object equal to the argument, is
                // the one that gets unbound.
                ServiceConnection trackedConnection = this.connections.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }
}
