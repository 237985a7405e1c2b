package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-id service's interface: the id, the limit-ad-tracking flag and a second flag.
 */
public interface zze extends IInterface {
    String getId() throws RemoteException;

    boolean zzb(boolean paramBoolean) throws RemoteException;

    boolean zzc() throws RemoteException;
}
