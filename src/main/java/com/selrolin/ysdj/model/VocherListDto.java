package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of person/voucherDetail: one page of the user's vouchers.
 */
public class VocherListDto {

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
         * One change of the vouchers.
         */
        public static class ResultBean {
            /**
             * remark : 摘要
             * voucher : 金券，支出为负
             * createTime : 时间
             */

            private String remark;
            private int voucher;
            private String createTime;

            public String getRemark() {
                return remark;
            }

            public int getVoucher() {
                return voucher;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
