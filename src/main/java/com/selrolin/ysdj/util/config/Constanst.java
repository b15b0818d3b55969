package com.selrolin.ysdj.util.config;

import com.selrolin.ysdj.model.RegistPost;

/**
 * App-wide settings and the few flags that screens share.
 */
public class Constanst {

    /** The app's id at WeChat's open platform (placeholder: the code names none). */
    public static final String WX_APP_ID = "wx0000000000000000";

    /** Items per page of every paged list. */
    public static final int pageSize = 10;

    /** Invite page; the user's invite code is appended. */
    public static final String INVITE_URL = "https://backend.example/share/invite?inviteCode=";

    /** Product share page; the product id is appended, then "&Mobile=" and the sharer's mobile. */
    public static final String SHARE_URL = "https://backend.example/share/product?id=";

    /** Set when a product's favourite state changes. */
    public static boolean favoriteChanged;

    /** Set while a WeChat sign-in goes on to bind a mobile number. */
    public static boolean isWechatBinding;

    /** The registration being filled in, step by step. */
    public static RegistPost registerInfo = new RegistPost();
}
