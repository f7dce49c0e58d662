// Stand-in for the bafenyi SDK's preference helper: a static wrapper around the app's SharedPreferences.
package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static SharedPreferences prefs;

    /** Opens the preferences file named after the package; App calls it in onCreate. */
    public static void init(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** Stores a Boolean, Integer or String value. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
