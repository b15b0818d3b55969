package com.selrolin.ysdj.model;

/**
 * Reply of security/partnership: an invite code handed out to a user who signs up without one,
 * with the id of its owner.
 */
public class InvideCodeDto {

    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 邀请人id
         * inviteCode : 邀请码
         */

        private int id;
        private String inviteCode;

        public int getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
