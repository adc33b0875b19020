/*
 * Each call opens the named private preferences file afresh, and a missing key returns the given
 * default.
 */
package unnamed;

import android.content.Context;

/**
 * Reads and writes one value in a named SharedPreferences file.
 */
public class PrefsUtil {
    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        // apply writes in the background, so a read right after sees the new value in memory while
        // the disk write may still be pending.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String prefsName, String key, int defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
