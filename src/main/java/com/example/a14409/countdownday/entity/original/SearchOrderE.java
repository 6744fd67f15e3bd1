/*
 * Each value pairs a list order with its label, which toString returns. instanceSp and saveSp read
 * and write the choice by constant name under the key SearchOrderE.
 */
package com.example.a14409.countdownday.entity.original;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

/** The order of the day list. The first value is the default. */
public enum SearchOrderE {
    DATE_ASC("按日期升序"),
    DATE_DESC("按日期降序");

    private static final String KEY = "SearchOrderE";

    private final String show;

    SearchOrderE(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String toString() {
        return show;
    }

    public static SearchOrderE instanceSp() {
        // Reads DATE_ASC when nothing is saved, because values()[0] is the default.
        return valueOf((String) SPUtil.get(MyApplication.getAppContext(), KEY, values()[0].name()));
    }

    public static void saveSp(SearchOrderE searchOrderE) {
        SPUtil.put(MyApplication.getAppContext(), KEY, searchOrderE.name());
    }
}
