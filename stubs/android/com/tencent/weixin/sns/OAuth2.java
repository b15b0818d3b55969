/*
 * Stand-in for WeChat's own sign-in server (api.weixin.qq.com/sns/oauth2/access_token), which cannot be
 * reached here: it exchanges the code of a WeChat sign-in for the signed-in WeChat user's id (openid).
 * The id is computed from the app's id and the code, so one code always gives the same user.
 */
package com.tencent.weixin.sns;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OAuth2 {

    private OAuth2() {
    }

    /**
     * The openid of the WeChat user who signed in to the app appId with code.
     */
    public static String openId(String appId, String code) {
        return "o" + UUID.nameUUIDFromBytes((appId + "&" + code).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 27);
    }
}
