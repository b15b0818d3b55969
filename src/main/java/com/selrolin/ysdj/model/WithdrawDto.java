package com.selrolin.ysdj.model;

/**
 * Reply of person/withdrawalInfo: the details of one withdrawal.
 */
public class WithdrawDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * amount : 提现金额
         * fee : 手续费
         * bankName : 到账银行
         * cardNo : 银行卡号
         * status : 状态：0 审核中，1 已到账，2 未通过
         * createTime : 申请时间
         */

        private double amount;
        private double fee;
        private String bankName;
        private String cardNo;
        private int status;
        private String createTime;

        public double getAmount() {
            return amount;
        }

        public double getFee() {
            return fee;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
