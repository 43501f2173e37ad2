/*
 * Binder that serves as its own IInterface and registers itself under the given descriptor. It
 * sends each incoming transaction to an overridable handler chosen by variant.
 */
package app.telemetry;

public class RemoteStub extends android.os.Binder implements android.os.IInterface {
    public final int variant;

    public RemoteStub(String descriptor, int i) {
        variant = i;
        switch (i) {
            default:
                attachInterface(this, descriptor);
                break;
            case 1:
                attachInterface(this, descriptor);
                break;
        }
    }

    @Override
    public final boolean onTransact(int i, android.os.Parcel parcel, android.os.Parcel parcel2, int flags) throws android.os.RemoteException {
        switch (variant) {
            case 0:
                // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher codes, such as the system's
                // interface queries, go to Binder's default handling first, while user codes must
                // carry a matching interface token or enforceInterface throws SecurityException.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Variant 0 uses handleTransaction, which throws NullPointerException unless
                // overridden.
                return handleTransaction(i, parcel, parcel2);
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Any other variant uses handleTransactionExtended, whose default returns false,
                // meaning not handled.
                return handleTransactionExtended(i, parcel, parcel2, flags);
        }
    }

    public boolean handleTransactionExtended(int i, android.os.Parcel parcel, android.os.Parcel parcel2, int flags) {
        return false;
    }

    public boolean handleTransaction(int i, android.os.Parcel parcel, android.os.Parcel parcel2) {
        throw null;
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }
}
