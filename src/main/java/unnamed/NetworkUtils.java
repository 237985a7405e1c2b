/*
 * Static helpers for checking connectivity and turning encoded strings back into text. The system
 * service and charset names come from decoded constants.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(XorDecoder.xorDecode(""));
        if (cm == null) return false;
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String base64Decode(String encoded) {
        try {
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            return new String(data, XorDecoder.xorDecode(""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String xorDecode(String encoded) {
        String data = encoded;
        int len = data.length();
        char[] out = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            // Both characters of each pair use the same key, 0x53, so every character is XORed
            // with 0x53 whatever its position. The break handles odd lengths.
            out[i] = (char) (data.charAt(i) ^ 0x53);
            i--;
            if (i < 0) break;
            out[i] = (char) (data.charAt(i) ^ 0x53);
        }
        return new String(out);
    }
}
