package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import classic_game.LogoActivity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.gkl.coin.ricochet.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class LaunchController {
    private LogoActivity activity;
    private boolean linkFetchDone = false;
    private boolean configFetchDone;
    private String deepLinkTarget;
    private static boolean configReady;
    private boolean firstLaunch = true;

    public LaunchController(LogoActivity activity) {
        this.configFetchDone = false;
        this.deepLinkTarget = "";
        this.activity = activity;
    }

    /**
     * Sets up Facebook and remote config when the network is available,
     * then schedules the next screen.
     */
    public void start() {
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            initFacebook();
            fetchRemoteConfig();
        }
        else {
            configReady = false;
            linkFetchDone = true;
            configFetchDone = true;
        }
        scheduleNextScreen();
    }

    /**
     * Facebook initialization and call to get deep link.
     */
    private void initFacebook() {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        DeferredLinkHandler deepLinkFetchHandler = new DeferredLinkHandler(this);
        AppLinkData.fetchDeferredAppLinkData(
                activity,
                deepLinkFetchHandler);
    }

    /**
     * Fetches and activates remote config, then logs launch events.
     */
    private void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5 * 71)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity,
                new RemoteConfigListener(this, remoteConfig));
        logLaunchEvents();
    }

    /**
     * Posts the next-screen task after a fixed delay.
     */
    public void scheduleNextScreen() {
        final Handler handler = new Handler();
        final LaunchRunnable task = new LaunchRunnable(this);
        handler.postDelayed(task, 4992L);
    }

    /**
     * Logs launch events to Facebook and Firebase analytics.
     */
    public void logLaunchEvents() {
        final Bundle storyParams = new Bundle();
        final Bundle pParams = new Bundle();
        final AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        final String contentId = Shape.decodeString("");
        pParams.putString(XorDecoder.xorDecode(""), contentId);
        logger.logEvent(Shape.decodeString(""), pParams);
        storyParams.putString(XorDecoder.xorDecode(""), Shape.decodeString(""));
        storyParams.putString(XorDecoder.xorDecode(""), contentId);
        FirebaseAnalytics.getInstance(activity).logEvent(Shape.decodeString(""), storyParams);
    }



    public static boolean isConfigReady() {
        return configReady;
    }


    public static boolean isConfigFetchDone(LaunchController controller) {
        return controller.configFetchDone;
    }

    public static boolean isLinkFetchDone(LaunchController controller) {
        return controller.linkFetchDone;
    }

    public static LogoActivity getActivity(LaunchController controller) {
        return controller.activity;
    }

    public static String getDeepLinkTarget(LaunchController controller) {
        return controller.deepLinkTarget;
    }

    public static boolean isFirstLaunch(LaunchController controller) {
        return controller.firstLaunch;
    }

    public static boolean setLinkFetchDone(LaunchController controller, boolean linkFetchDone) {
        controller.linkFetchDone = linkFetchDone;
        return linkFetchDone;
    }

    public static boolean setConfigFetchDone(LaunchController controller, boolean configFetchDone) {
        controller.configFetchDone = configFetchDone;
        return configFetchDone;
    }

    public static String setDeepLinkTarget(LaunchController controller, String deepLinkTarget) {
        controller.deepLinkTarget = deepLinkTarget;
        return deepLinkTarget;
    }

    public static boolean setConfigReady(boolean status) {
        configReady = status;
        return configReady;
    }

    public static void saveDeepLinkFor(LaunchController controller, AppLinkData appLinkData) {
        controller.saveDeepLink(appLinkData);
    }

    /**
     * Stores part of the deferred app link's target URI in shared preferences.
     */
    private void saveDeepLink(AppLinkData appLinkData) {
        final String deepLink = appLinkData.getTargetUri().toString();
        if (deepLink.contains(XorDecoder.xorDecode(""))) {
            final int appLinkIndex = deepLink.indexOf(Shape.decodeString(""));
            final String appLink = deepLink.substring(appLinkIndex);
            final Context context = FacebookSdk.getApplicationContext();
            final SharedPreferences preferences = context.getSharedPreferences(
                    XorDecoder.xorDecode(""), Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(Shape.decodeString(""), appLink);
            editor.commit();
        }
    }
}
