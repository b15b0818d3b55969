/*
 * Maps the contactus/info reply. data holds the customer-service phone, WeChat id, email and
 * address as plain strings, exposed through getters only.
 */
package com.selrolin.ysdj.model;

/**
 * Reply of contactus/info: the customer-service contact details.
 */
public class ContactUsDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The fields are references, so any the reply leaves out stay null; nothing here supplies a
     * default.
     */
    public static class DataBean {
        /**
         * phone : 客服电话
         * wechat : 客服微信
         * email : 邮箱
         * address : 地址
         */

        private String phone;
        private String wechat;
        private String email;
        private String address;

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }
    }
}
