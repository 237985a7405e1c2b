package unnamed;

import android.app.Activity;

import classic_game.LogoActivity;

public class LogoLauncher {
	public static String decode(String s) {
		int key1 = 0x5c;
		int key2 = 0x17;
		int buffer;
		char[] data = new char[s.length()];
		for (int i = data.length - 1; i >= 0;) {
			buffer = s.charAt(i);
			data[i--] = (char)(buffer ^ key1);
			if (i < 0) break;
			buffer = s.charAt(i);
			data[i--] = (char)(buffer ^ key2);
		}
		return new String(data);
	}

    public void openNextScreen(LogoActivity activity, String encodedAddress) {
        final SessionStarter starter = new SessionStarter();
        starter.attach(activity);
        starter.start(activity, NetworkUtils.base64Decode(encodedAddress));
        finishActivity(activity);
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

}
