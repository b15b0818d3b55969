/*
 * Keeps the signed-in user's session and account values, plus the last announced version number,
 * in one private SharedPreferences file. Every write opens an editor, puts one key and calls
 * apply. Every read gives a fixed default when nothing is saved. isLogin depends only on the saved
 * token. Amounts are doubles, which SharedPreferences cannot store, so putDouble saves their raw
 * bits as a long and getAmount turns them back into a double.
 */
package com.selrolin.ysdj.util.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps about the signed-in user and itself, in one SharedPreferences file.
 */
public class MySp {

    /**
     * Every key below lives in this one file, so renaming the file or a key leaves the values
     * already saved on a device unreadable.
     */
    private static final String FILE = "ysdj_sp";

    private static final String TOKEN = "token";
    private static final String BIND_WECHAT = "bindWechat";
    private static final String MOBILE = "mobile";
    private static final String MEMBER_ID = "memberId";
    private static final String POINT = "point";
    private static final String IS_SET_PAY_PASSWORD = "isSetPayPassword";
    private static final String AMOUNT = "amount";
    private static final String FROZEN_AMOUNT = "frozenAmount";
    private static final String USER_TYPE = "userType";
    private static final String COVER_IMAGE = "coverImage";
    private static final String IS_POINT = "isPoint";
    private static final String ACCOUNT = "account";
    private static final String VERSION_NUM = "versionNum";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE limits the file to this app. Android caches one SharedPreferences instance
        // per name, so calling this on every access costs little.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Signed in means a token is saved.
     */
    public static boolean isLogin(Context context) {
        String token = getToken(context);
        // A token saved as an empty string counts as signed out, the same as no token at all.
        return token != null && !token.isEmpty();
    }

    public static void setToken(Context context, String token) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getToken right after this already sees the new token.
        sp(context).edit().putString(TOKEN, token).apply();
    }

    /**
     * The saved token, or null when signed out.
     */
    public static String getToken(Context context) {
        return sp(context).getString(TOKEN, null);
    }

    public static void setBindWechat(Context context, boolean bindWechat) {
        sp(context).edit().putBoolean(BIND_WECHAT, bindWechat).apply();
    }

    public static void setMobile(Context context, String mobile) {
        sp(context).edit().putString(MOBILE, mobile).apply();
    }

    public static String getMobile(Context context) {
        // Unlike getToken, a missing mobile number comes back as an empty string rather than null.
        return sp(context).getString(MOBILE, "");
    }

    public static void setMemberId(Context context, String memberId) {
        sp(context).edit().putString(MEMBER_ID, memberId).apply();
    }

    public static void setPoint(Context context, int point) {
        sp(context).edit().putInt(POINT, point).apply();
    }

    public static int getPoint(Context context) {
        return sp(context).getInt(POINT, 0);
    }

    public static void setIsSetPayPassword(Context context, int isSetPayPassword) {
        sp(context).edit().putInt(IS_SET_PAY_PASSWORD, isSetPayPassword).apply();
    }

    public static void setAmount(Context context, double amount) {
        putDouble(context, AMOUNT, amount);
    }

    public static double getAmount(Context context) {
        // When nothing is saved, the default is the bits of 0.0, so the result is 0.0. A saved
        // 12.5 comes back as exactly 12.5, because the raw bits are kept rather than a rounded or
        // formatted value.
        return Double.longBitsToDouble(sp(context).getLong(AMOUNT, Double.doubleToLongBits(0)));
    }

    public static void setFrozenAmount(Context context, double frozenAmount) {
        putDouble(context, FROZEN_AMOUNT, frozenAmount);
    }

    /**
     * The user's type; 1 is compared against by the product lists. 0 when none is saved.
     */
    public static int getUserType(Context context) {
        return sp(context).getInt(USER_TYPE, 0);
    }

    public static void setUserType(Context context, int userType) {
        sp(context).edit().putInt(USER_TYPE, userType).apply();
    }

    public static void setCoverImage(Context context, String coverImage) {
        sp(context).edit().putString(COVER_IMAGE, coverImage).apply();
    }

    public static void setIsPoint(Context context, int isPoint) {
        sp(context).edit().putInt(IS_POINT, isPoint).apply();
    }

    /**
     * The account last signed in with.
     */
    public static void saveAccount(Context context, String account) {
        sp(context).edit().putString(ACCOUNT, account).apply();
    }

    /**
     * The newest version number the user has been told about; 0 when none.
     */
    public static int getSavedVersionNum(Context context) {
        return sp(context).getInt(VERSION_NUM, 0);
    }

    public static void saveVersionNum(Context context, int versionNum) {
        sp(context).edit().putInt(VERSION_NUM, versionNum).apply();
    }

    /** SharedPreferences has no double; the bits are kept as a long. */
    private static void putDouble(Context context, String key, double value) {
        // A key written here must be read back with getLong and Double.longBitsToDouble, as
        // getAmount does.
        sp(context).edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }
}
