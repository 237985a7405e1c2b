/*
 * Helpers for an optional Parcelable behind an int presence flag. The writer puts 1 and then the
 * object. The reader returns null when the flag is 0 and otherwise builds the object with the
 * given Creator.
 */
package com.google.android.a;

import android.os.Parcel;
import android.os.Parcelable;

public final class c {
    static {
        c.class.getClassLoader();
    }

    private c() {
    }

    /**
     * The writer always writes flag 1, so paramParcelable must be non-null.
     */
    public static void a(Parcel paramParcel, Parcelable paramParcelable) {
        paramParcel.writeInt(1);
        paramParcelable.writeToParcel(paramParcel, 0);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T a(Parcel paramParcel, Parcelable.Creator<T> paramCreator) {
        if (paramParcel.readInt() != 0) {
            return (T) paramCreator.createFromParcel(paramParcel);
        } else {
            return null;
        }
    }
}
