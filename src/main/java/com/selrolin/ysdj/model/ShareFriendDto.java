package com.selrolin.ysdj.model;

/**
 * Reply of security/inviteFriend: the user's own invite code and the link to share.
 */
public class ShareFriendDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * inviteCode : 邀请码
         * inviteUrl : 邀请链接（生成二维码）
         */

        private String inviteCode;
        private String inviteUrl;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }
    }
}
