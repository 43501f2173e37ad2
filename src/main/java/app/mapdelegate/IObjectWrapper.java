/*
 * Binder interface for the object wrapper, whose stub resolves an IBinder to an IObjectWrapper.
 */
package app.mapdelegate;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.telemetry.RemoteStub;

public interface IObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends RemoteStub implements IObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
