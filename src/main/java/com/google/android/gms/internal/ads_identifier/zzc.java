package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Writes and reads booleans in parcels as ints: 1 for true, 0 for false.
 */
public final class zzc {

    private zzc() {
    }

    public static void zza(Parcel paramParcel, boolean paramBoolean) {
        paramParcel.writeInt(paramBoolean ? 1 : 0);
    }

    public static boolean zza(Parcel paramParcel) {
        return paramParcel.readInt() != 0;
    }
}
