/*
 * Proxy that calls three transactions on a remote binder under a fixed descriptor. Each call
 * builds a request carrying the interface token, sends it, reads one value from the reply and
 * recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg
        extends zza
        implements zze {
    zzg(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1 sends only the token and reads a string back.
        Parcel localParcel = transactAndReadException(1, obtainAndWriteInterfaceToken());
        String str = localParcel.readString();
        localParcel.recycle();
        return str;
    }

    @Override
    public final boolean zzb(boolean fTracking) throws RemoteException {
        Parcel localParcel = obtainAndWriteInterfaceToken();
        // Writes true whatever the argument is; the fTracking parameter is then reassigned to the
        // value read from the reply.
        zzc.zza(localParcel, true);
        // The request is recycled inside the call, so localParcel is rebound to the reply.
        localParcel = transactAndReadException(2, localParcel);
        fTracking = zzc.zza(localParcel);
        localParcel.recycle();
        return fTracking;
    }

    @Override
    public final boolean zzc() throws RemoteException {
        // Transaction code 6 sends only the token.
        Parcel localParcel = transactAndReadException(6, obtainAndWriteInterfaceToken());
        boolean bool = zzc.zza(localParcel);
        localParcel.recycle();
        return bool;
    }
}
