/*
 * Runs once when the process starts, before any activity. It initialises AppsFlyer attribution
 * with an AttributionListener bound to this application and starts tracking. It then initialises
 * OneSignal so in-focus pushes appear as system notifications and the device unsubscribes when
 * notifications are disabled.
 */
package classic_game;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.onesignal.OneSignal;

import unnamed.AttributionListener;

public class MyApplication extends Application {
    private static final String appsFlyerKey="";
    @Override
    public void onCreate() {
        super.onCreate();
        AppsFlyerConversionListener listener=new AttributionListener(this);
        AppsFlyerLib.getInstance().init(appsFlyerKey,listener,getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
