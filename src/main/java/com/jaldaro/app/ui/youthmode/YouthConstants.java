package com.jaldaro.app.ui.youthmode;

public class YouthConstants {
    /**
     * Process-wide mutable static string that starts as null until some code assigns it.
     */
    public static String captcha_secret;
}
