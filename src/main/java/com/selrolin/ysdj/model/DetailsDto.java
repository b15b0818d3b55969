/*
 * Maps the person/accountDetail reply. data wraps a page whose result list holds one money
 * movement each, with a summary, a signed amount and a time string.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of person/accountDetail: one page of the account's money movements.
 */
public class DetailsDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One money movement.
         */
        public static class ResultBean {
            /**
             * remark : 摘要
             * amount : 金额，支出为负
             * createTime : 时间
             */

            private String remark;
            /**
             * The sign carries the direction: spending is negative, so -12.5 is an outflow of 12.5
             * and 30.0 an inflow. There is no separate direction flag.
             */
            private double amount;
            private String createTime;

            public String getRemark() {
                return remark;
            }

            public double getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
