package com.example.a14409.countdownday.presenter;

public class Constents {

    /** Set when the sort order was picked, so that the day list is searched again. */
    public static boolean ISRESU = false;
}
