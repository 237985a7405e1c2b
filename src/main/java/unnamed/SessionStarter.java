package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address for an activity in the browser.
 */
public class SessionStarter {

    public void attach(Activity activity) {
        // The browser is opened by an intent: there is no session to bind before start.
    }

    public void start(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
