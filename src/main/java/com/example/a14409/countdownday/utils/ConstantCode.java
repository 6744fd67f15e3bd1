package com.example.a14409.countdownday.utils;

public class ConstantCode {

    /** Result code of the screens that return a background image. */
    public static final int IMAGE_RESULE_CODE = 200;
    /** Extra holding the returned image's file path. */
    public static final String IMAGE_RESULE_STRING = "image_path";
}
