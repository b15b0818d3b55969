/*
 * Gson target for one page of the business list. No getter reads the outer result and msg, and
 * data.result holds the businesses on the page.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of business/list: one page of the offline businesses.
 */
public class BusinessDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Shares its name with the outer int field but is a different value: the list of
         * businesses on this page.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One business.
         */
        public static class ResultBean {
            /**
             * name : 商家名称
             * address : 地址
             * phone : 电话
             */

            private String name;
            private String address;
            private String phone;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
