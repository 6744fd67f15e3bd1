package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.example.a14409.countdownday.ui.MyApplication;

/** Keeps the background decoded from the image path saved under "image". */
public class ViewUtils {

    private static Drawable bg;
    private static boolean loaded;

    public static void upBg() {
        Context context = MyApplication.getAppContext();
        String path = SaveShare.getValue(context, "image");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        bg = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        loaded = true;
    }

    /** Leaves the view as it is while there is no background. */
    public static void setBg(View view) {
        if (!loaded) {
            upBg();
        }
        if (bg != null) {
            view.setBackground(bg);
        }
    }
}
