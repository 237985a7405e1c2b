// Stand-in for the AppsFlyer attribution SDK, which can't be had here. There is no attribution
// server: tracking starts, and the conversion data is reported as not found.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void startTracking(Application application) {
        if (listener != null) {
            listener.onConversionDataFail("no attribution server: no conversion data");
        }
    }
}
