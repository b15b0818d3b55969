/*
 * Maps the person/withdrawalList reply. data wraps a page whose result list holds one withdrawal
 * each, with id, amount, status code and request time.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of person/withdrawalList: one page of withdrawal records.
 */
public class RecordDto {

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
         * One withdrawal.
         */
        public static class ResultBean {
            /**
             * id : 提现id
             * amount : 提现金额
             * status : 状态：0 审核中，1 已到账，2 未通过
             * createTime : 申请时间
             */

            private int id;
            private double amount;
            /**
             * Status codes: 0 under review, 1 paid out, 2 rejected. Any other value matches none
             * of the documented states.
             */
            private int status;
            private String createTime;

            public int getId() {
                return id;
            }

            public double getAmount() {
                return amount;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
