// Stand-in for the OneSignal push SDK, which can't be had here. There is no push server: the
// builder keeps its settings and init() registers with nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "no push server: not subscribed (in focus: " + displayOption
                    + ", unsubscribe when disabled: " + unsubscribeWhenDisabled + ")");
        }
    }
}
