/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.example.a14409.countdownday.utils;

import android.widget.Toast;

import com.example.a14409.countdownday.ui.MyApplication;

public class SmToast {

    public static void toast(String text) {
        Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
