/*
 * Stand-in for the maker's own base library, which is not published: the helpers this app calls,
 * written from their callers.
 */
package com.snmi.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.snmi.baselibrary.ui.PrivacyActivity;

public class CommonUtils {

    public static void startPrivacyActivity(Activity activity, String title) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra(PrivacyActivity.TITLE, title));
    }

    public static boolean isQQClientAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
