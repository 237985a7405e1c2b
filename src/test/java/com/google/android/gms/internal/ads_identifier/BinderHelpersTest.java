/*
 * Robolectric tests of the advertising-id binder helpers, run against Binder objects in the same
 * process so that each transaction goes straight to onTransact. One test passes null, a binder
 * with a local interface attached, and a stub service to zzf.zza, then records the transaction
 * codes the service receives. Another builds an echo proxy on the base class a and checks both a
 * normal reply and a reply carrying an exception. The last writes a Bundle with c, then a bare 0,
 * and reads both back.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.a.a;
import com.google.android.a.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderHelpersTest {
    /**
     * The interface descriptor both sides share; enforceInterface checks that each request was
     * written with it.
     */
    private static final String SERVICE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** Plays the advertising-id service: 1 answers an id, 2 echoes its flag, 6 answers true. */
    private static class AdIdService extends Binder {
        /**
         * Transaction codes in the order they arrive, used for the final check of which calls were
         * sent.
         */
        final List<Integer> codes = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            // Reads and checks the interface token first, so the arguments that follow are read
            // from the right position.
            data.enforceInterface(SERVICE);
            // The reply begins with a no-exception header, which comes before the result.
            reply.writeNoException();
            if (code == 1) reply.writeString("ad-id-42");
            // Echoes the boolean flag back as the int it arrived as.
            if (code == 2) reply.writeInt(data.readInt());
            if (code == 6) reply.writeInt(1);
            return true;
        }
    }

    private static class LocalService extends zzf {
        LocalService() {
            // attachInterface makes queryLocalInterface return this object for SERVICE, so the
            // object can be found locally with no proxy.
            attachInterface(this, SERVICE);
        }

        @Override
        public String getId() {
            return "local";
        }

        @Override
        public boolean zzb(boolean flag) {
            return flag;
        }

        @Override
        public boolean zzc() {
            return false;
        }
    }

    @Test
    public void advertisingIdProxySendsItsTransactions() throws RemoteException {
        assertNull(zzf.zza(null));
        LocalService local = new LocalService();
        // A binder that carries a local interface is expected to come back as itself.
        assertSame(local, zzf.zza(local));

        AdIdService service = new AdIdService();
        zze proxy = zzf.zza(service);
        assertTrue(proxy instanceof zzg);
        assertEquals("ad-id-42", proxy.getId());
        assertTrue("the flag sent is always true", proxy.zzb(false));
        assertTrue(proxy.zzc());
        // One transaction for each of the three calls, in the order they were made.
        assertEquals(Arrays.asList(1, 2, 6), service.codes);
    }

    /** A proxy on the base class: echoes a string through transaction 1. */
    private static class EchoProxy extends a {
        EchoProxy(IBinder binder) {
            super(binder, "demo.IEcho");
        }

        String echo(String text) throws RemoteException {
            Parcel request = a();
            request.writeString(text);
            Parcel reply = a(request);
            String answer = reply.readString();
            // The reply is recycled after reading, which returns it to the parcel pool.
            reply.recycle();
            return answer;
        }
    }

    @Test
    public void proxyBaseSendsTheTokenAndRethrowsRemoteFailures() throws RemoteException {
        Binder echo = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("demo.IEcho");
                String text = data.readString();
                // A wrong code or empty text gets an exception written into the reply instead of a
                // result.
                if (code != 1 || text.isEmpty()) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                    reply.writeString(text);
                }
                return true;
            }
        };
        EchoProxy proxy = new EchoProxy(echo);
        assertSame(echo, proxy.asBinder());
        assertEquals("hello", proxy.echo("hello"));
        // The exception written on the binder side is expected to be thrown again on the calling
        // side with the same type.
        assertThrows(IllegalStateException.class, () -> proxy.echo(""));
    }

    @Test
    public void parcelableCodecMarksPresence() {
        Parcel parcel = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("level", "hard");
        c.a(parcel, bundle);
        // A bare 0 where a second value would go, which is expected to read back as absent.
        parcel.writeInt(0);
        // Rewinds to the start before reading what was written.
        parcel.setDataPosition(0);
        assertEquals("hard", c.a(parcel, Bundle.CREATOR).getString("level"));
        assertNull(c.a(parcel, Bundle.CREATOR));
        parcel.recycle();
    }
}
