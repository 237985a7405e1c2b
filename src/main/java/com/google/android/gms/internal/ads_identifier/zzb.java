package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of a service's local side: the object is its own binder.
 */
public class zzb extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
