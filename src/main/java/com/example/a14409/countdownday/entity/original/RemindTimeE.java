/*
 * Each value pairs a reminder time with its label, and toString returns that label so pickers list
 * it. The choice is stored in shared preferences by constant name.
 */
package com.example.a14409.countdownday.entity.original;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

/** The time of day of the daily reminder. The first value is the default. */
public enum RemindTimeE {
    AM_8("早上8点"),
    PM_12("中午12点"),
    PM_9("晚上9点");

    private static final String KEY = "RemindTimeE";

    private final String show;

    RemindTimeE(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String toString() {
        return show;
    }

    public static RemindTimeE instanceSp() {
        // With nothing saved, this reads AM_8. valueOf throws if the stored string names no
        // constant.
        return valueOf((String) SPUtil.get(MyApplication.getAppContext(), KEY, values()[0].name()));
    }

    public static void saveSp(RemindTimeE remindTimeE) {
        SPUtil.put(MyApplication.getAppContext(), KEY, remindTimeE.name());
    }
}
