/*
 * Converts a raw IBinder into a zze. A null binder stays null. A local object registered under the
 * descriptor that implements zze is returned as is, with no parcel round trip. Any other binder is
 * wrapped in a new zzg proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzf
        extends zzb
        implements zze {
    public static zze zza(IBinder paramIBinder) {
        if (paramIBinder == null) {
            return null;
        }
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if ((localIInterface instanceof zze)) {
            return (zze) localIInterface;
        }
        return new zzg(paramIBinder);
    }
}
