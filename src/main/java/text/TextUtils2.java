package text;

import java.util.HashMap;

/**
 * <p>String and map helpers.</p>
 */
public final class TextUtils2 {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Puts both permissions into perms with the same result value, as the defaults that the
     * actual request results then overwrite. flags is not used.
     */
    public static void putPermissions(int flags, HashMap<String, Integer> perms, String first, int value, String second) {
        perms.put(first, value);
        perms.put(second, value);
    }
}
