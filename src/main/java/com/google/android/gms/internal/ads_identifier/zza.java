/*
 * Base binder proxy that stores the remote IBinder and interface descriptor. Subclasses build a
 * request with obtainAndWriteInterfaceToken and pass it with a transaction code to
 * transactAndReadException. That method always recycles the request and returns the reply for the
 * caller to read and recycle.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

    private final IBinder zza;
    private final String zzb;

    protected zza(IBinder paramIBinder, String paramString) {
        zza = paramIBinder;
        zzb = paramString;
    }

    @Override
    public IBinder asBinder() {
        return zza;
    }

    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(zzb);
        return localParcel;
    }

    protected final Parcel transactAndReadException(int paramInt, Parcel paramParcel) throws RemoteException {
        Parcel localParcel = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call, so the reply is filled before transact
            // returns.
            zza.transact(paramInt, paramParcel, localParcel, 0);
            localParcel.readException();
            return localParcel;
        } catch (RuntimeException localRuntimeException) {
            localParcel.recycle();
            throw localRuntimeException;
        } finally {
            // Runs on success and failure alike, so callers must not touch the request parcel
            // after the call.
            paramParcel.recycle();
        }
    }
}
