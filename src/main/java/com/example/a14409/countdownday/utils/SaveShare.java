package com.example.a14409.countdownday.utils;

import android.content.Context;

/** String values such as the background image's path ("image"). */
public class SaveShare {

    public static void saveValue(Context context, String key, String value) {
        SPUtil.put(context, key, value);
    }

    public static String getValue(Context context, String key) {
        return (String) SPUtil.get(context, key, null);
    }
}
