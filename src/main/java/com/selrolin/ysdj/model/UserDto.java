/*
 * Holds the signed-in user's profile and balances from person/userInfo, filled from JSON by field
 * name through RMer's Gson converter. Callers read everything through getData(), which is null
 * when the reply has no data object.
 */
package com.selrolin.ysdj.model;

/**
 * Reply of person/userInfo: the signed-in user's profile and balances.
 */
public class UserDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 用户id
         * mobile : 手机号
         * point : 积分
         * isSetPayPassword : 是否已设置支付密码
         * amount : 余额
         * frozenAmount : 冻结金额
         * nickName : 昵称
         * signature : 个性签名
         * type : 用户类型
         */

        private int id;
        private String mobile;
        private int point;
        /**
         * Held as an int flag rather than a boolean, so callers compare it against the server's
         * numbers.
         */
        private int isSetPayPassword;
        /**
         * amount and frozenAmount are doubles and are not rounded here.
         */
        private double amount;
        private double frozenAmount;
        private String nickName;
        private String signature;
        /**
         * The int codes of type are not interpreted anywhere in this class.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPoint() {
            return point;
        }

        public int getIsSetPayPassword() {
            return isSetPayPassword;
        }

        public double getAmount() {
            return amount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSignature() {
            return signature;
        }

        public int getType() {
            return type;
        }
    }
}
