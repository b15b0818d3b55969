/*
 * Holds one page of the user's appointment records as returned by appointment/list, filled from
 * the reply's JSON by field name through the Gson converter set up in RMer. Callers reach the rows
 * through getData().getResult(), and each ResultBean row exposes its values only through getters.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of appointment/list: one page of the user's appointment records.
 */
public class SubscribeRecordDto {

    private int result;
    private String msg;
    /**
     * Stays null when the reply carries no data object, and getData then returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no result array, and an empty list when the array is empty.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One appointment.
         */
        public static class ResultBean {
            /**
             * showName : 门店名称
             * productName : 商品名称
             * appointmentTime : 预约时间
             * createTime : 下单时间
             * price : 价格（服务端的文本，两位小数）
             * businessAdress : 门店地址
             * image : 商品图片
             */

            private String showName;
            private String productName;
            /**
             * Both times are kept as the server's text and are never parsed here.
             */
            private String appointmentTime;
            private String createTime;
            /**
             * Kept as text, so callers show it as given rather than formatting a number.
             */
            private String price;
            private String businessAdress;
            private String image;

            public String getShowName() {
                return showName;
            }

            public String getProductName() {
                return productName;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPrice() {
                return price;
            }

            public String getBusinessAdress() {
                return businessAdress;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
