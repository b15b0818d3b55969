package com.lgc.garylianglib.util.data;

import java.util.regex.Pattern;

/**
 * Checks on what a user types.
 */
public class UserUtil {

    /** 11 digits: 1, then 3 to 9, then nine more digits. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Whether mobile is a mainland China mobile number. Null or empty is not.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
