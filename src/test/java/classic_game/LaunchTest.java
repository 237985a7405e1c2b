/*
 * Robolectric tests of the launch sequence. The manifest's launcher starts and, after a short wait
 * with no network, opens the main menu as a new cleared task and finishes. The deferred-link
 * handler saves the link of the opening intent when no deferred link arrives. The remote-config
 * listener changes the target and the ready flag only after a successful fetch. The launch step
 * waits for both fetches and then opens either the menu or, when the config is ready, a view
 * intent. Config readiness is static, so each test that relies on it sets it first.
 */
package classic_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeferredLinkHandler;
import unnamed.LaunchController;
import unnamed.LaunchRunnable;
import unnamed.RemoteConfigListener;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app as Android does: the manifest's launcher activity, after the application. */
    @Test
    public void theLauncherOpensTheMenuOffline() throws Exception {
        // The runner builds the application from the manifest, so this checks the declared
        // application class.
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The launcher class is read from the manifest's launch intent rather than named in the
        // test, so a change to the launcher entry fails the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity logo = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(LogoActivity.class, logo.getClass());
        // Creation starts nothing by itself; the next screen comes only from work posted to the
        // main looper.
        assertTrue(shadowOf(logo).getNextStartedActivity() == null);

        // Runs delayed main-thread tasks for five simulated seconds, which must be enough for the
        // launch to move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(logo.isFinishing());
    }

    /**
     * Creates the activity without running its lifecycle, so onCreate does not start a launch of
     * its own.
     */
    private static LogoActivity logo(Intent intent) {
        return Robolectric.buildActivity(LogoActivity.class, intent).get();
    }

    @Test
    public void withNoDeferredLinkTheLinkOfTheIntentIsSaved() {
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse("ricochet://open/level"));
        LaunchController controller = new LaunchController(logo(opened));
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // A null result means no deferred link was found, so the link of the activity's intent is
        // saved to preferences instead.
        new DeferredLinkHandler(controller).onDeferredAppLinkDataFetched(null);
        assertEquals("ricochet://open/level", RuntimeEnvironment.getApplication()
                .getSharedPreferences("", Context.MODE_PRIVATE).getString("", null));
        assertTrue("the fetch is done", LaunchController.isLinkFetchDone(controller));
    }

    @Test
    public void remoteConfigSetsTheTargetOnlyOnSuccess() {
        LaunchController controller = new LaunchController(logo(new Intent()));
        RemoteConfigListener listener = new RemoteConfigListener(controller, FirebaseRemoteConfig.getInstance());
        // Sets a known target and the ready flag first, so the test can see that a failing fetch
        // leaves both unchanged.
        LaunchController.setDeepLinkTarget(controller, "kept");
        LaunchController.setConfigReady(true);

        // A failed task keeps the target and the flag as they were, yet the fetch still counts as
        // done.
        listener.onComplete(new Task<Void>(false));
        assertEquals("kept", LaunchController.getDeepLinkTarget(controller));
        assertTrue(LaunchController.isConfigReady());
        assertTrue(LaunchController.isConfigFetchDone(controller));

        // A successful task replaces the target with the fetched value, which is empty here, and
        // an empty target clears the ready flag.
        listener.onComplete(new Task<Void>(true));
        assertEquals("", LaunchController.getDeepLinkTarget(controller));
        assertFalse("no target: not ready", LaunchController.isConfigReady());
    }

    @Test
    public void theNextScreenWaitsForBothFetches() {
        LogoActivity activity = logo(new Intent());
        LaunchController controller = new LaunchController(activity);
        // With the config not ready and neither fetch done, no screen may open even after twenty
        // simulated seconds.
        LaunchController.setConfigReady(false);
        new LaunchRunnable(controller).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Once both fetches are marked done, the waiting launch opens the menu within five more
        // seconds.
        LaunchController.setLinkFetchDone(controller, true);
        LaunchController.setConfigFetchDone(controller, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReadyConfigOpensTheWebTarget() {
        LogoActivity activity = logo(new Intent());
        LaunchController controller = new LaunchController(activity);
        LaunchController.setLinkFetchDone(controller, true);
        LaunchController.setConfigFetchDone(controller, true);
        // With both fetches done and the config ready, a single run starts a view intent and
        // finishes the logo screen.
        LaunchController.setConfigReady(true);
        try {
            new LaunchRunnable(controller).run();
        } finally {
            // Reset in finally because the flag is static and would otherwise leak into later
            // tests.
            LaunchController.setConfigReady(false);
        }
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
