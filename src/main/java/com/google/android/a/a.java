/*
 * Base binder proxy. a() starts a request parcel stamped with the stored interface descriptor, and
 * a(Parcel) sends it as transaction code 1 and returns the reply. The caller owns the reply and
 * must recycle it. The request is recycled inside a(Parcel) in every case, so it must not be
 * reused afterwards.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a
        implements IInterface {
    private final IBinder a;
    private final String b;

    protected a(IBinder binder, String descriptor) {
        a = binder;
        b = descriptor;
    }

    /**
     * Creates a new parcel for writing data.
     */
    protected final Parcel a() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(b);
        return parcel;
    }

    /**
     * Executes the remote transaction.
     */
    protected final Parcel a(Parcel paramParcel) throws RemoteException {
        Parcel localParcel = Parcel.obtain();
        try {
            a.transact(1, paramParcel, localParcel, 0);
            // Rethrows any exception the remote side wrote into the reply, so a reply is returned
            // only on remote success.
            localParcel.readException();
            return localParcel;
        } catch (RuntimeException localRuntimeException) {
            // When a RuntimeException escapes, the reply is recycled here because the caller never
            // receives it.
            localParcel.recycle();
            throw localRuntimeException;
        } finally {
            paramParcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return a;
    }
}
