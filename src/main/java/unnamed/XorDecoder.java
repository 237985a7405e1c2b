/*
 * XORs each character with one of two keys, alternating back from the last character. For length
 * 4, indices 3 and 1 use 0x36 and indices 2 and 0 use 0x4d.
 */
package unnamed;

public final class XorDecoder {
    public static String xorDecode(String encoded) {
        String data = encoded;
        int len = data.length();
        char[] out = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            out[i] = (char) (data.charAt(i) ^ 0x36);
            i--;
            if (i < 0) break;
            out[i] = (char) (data.charAt(i) ^ 0x4d);
        }
        return new String(out);
    }
}
