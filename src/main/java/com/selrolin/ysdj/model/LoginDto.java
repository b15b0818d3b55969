package com.selrolin.ysdj.model;

/**
 * Reply of security/login and security/authorization/login: the session token and the account's
 * mobile number and WeChat binding.
 */
public class LoginDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * token : 登录令牌
         * mobile : 手机号
         * isBindWechat : 1 已绑定微信，其他 未绑定
         */

        private String token;
        private String mobile;
        private int isBindWechat;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsBindWechat() {
            return isBindWechat;
        }
    }
}
