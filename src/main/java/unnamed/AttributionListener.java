/*
 * Handles AppsFlyer attribution callbacks for the application. Conversion-data success and failure
 * are ignored, while app-open attribution data and attribution failures are only written to the
 * debug log.
 */
package unnamed;

import android.util.Log;

import classic_game.MyApplication;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public class AttributionListener implements AppsFlyerConversionListener  {

    public final MyApplication application;

    public  AttributionListener(MyApplication application){
        this.application = application;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {


    }

    @Override
    public void onConversionDataFail(String error) {

    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        // Writes one debug line per key, pairing the key with its value; an empty map writes
        // nothing.
        for (String attrName : conversionData.keySet()) {
            Log.d(Shape.decodeString(""), XorDecoder.xorDecode("") + attrName + Shape.decodeString("") + conversionData.get(attrName));
        }
    }


    @Override
    public void onAttributionFailure(String errorMessage) {
        Log.d(XorDecoder.xorDecode(""), Shape.decodeString("") + errorMessage);
    }
}
