/*
 * All reads and writes go to the private preferences file named config. get picks the typed getter
 * from the default's class, so reading a stored String with a Boolean default throws a
 * ClassCastException.
 */
package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores Boolean and String settings; the default's type tells which one is read. */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is not a Boolean, null included, is cast to String. A null default
        // therefore returns null for a missing key.
        return sp(context).getString(key, (String) defaultObject);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }
}
