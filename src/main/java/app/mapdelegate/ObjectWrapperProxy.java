package app.mapdelegate;

import android.os.IBinder;

import x3.RemoteProxy;

public final class ObjectWrapperProxy extends RemoteProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // This descriptor must equal the one used by ObjectWrapperStub.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 2);
    }
}
