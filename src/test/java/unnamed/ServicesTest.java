/*
 * Robolectric tests that call the attribution listener and the messaging service directly, then
 * check the captured device log and the shadowed notification manager. Both tests run against the
 * application Robolectric builds.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Bundle;

import classic_game.MyApplication;
import classic_game.ServiceNotification.MyFirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Compares whole log messages for exact equality, not substrings, across every tag ShadowLog
     * captured.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void attributionListenerLogsWhatItIsHanded() {
        AttributionListener listener =
                new AttributionListener((MyApplication) RuntimeEnvironment.getApplication());
        listener.onAppOpenAttribution(Collections.singletonMap("campaign", "winter"));
        listener.onAttributionFailure("timed out");
        // Expects the map's single key and value logged joined with nothing between them.
        assertTrue(logged("campaignwinter"));
        assertTrue(logged("timed out"));
    }

    @Test
    public void aDataOnlyMessageIsIgnored() {
        Bundle data = new Bundle();
        data.putString("level", "2");
        // The bundle has neither "title" nor "body", so the stub's getNotification() returns null
        // and the message is data only.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
