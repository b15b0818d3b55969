/*
 * Holds a server reply made of a result code, a message and a nested block of six int counters,
 * each reached through a plain getter and setter pair. A freshly built instance has result and
 * every counter at 0 and msg and data at null, until setters or a deserializer fill them.
 */
package com.selrolin.ysdj.model;

public class OrderCountDto {

    private int result;
    private String msg;
    /**
     * Null until set, so callers reading counters through getData() need a null check first.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an enclosing OrderCountDto instance.
     */
    public static class DataBean {
        /**
         * unAssessNum : 0   待评论
         * unSendNum : 0      待发货
         * messageNum : 0     站内信
         * unTakeNum : 0      待收货
         * afterSaleNum : 0   售后
         */

        private int unAssessNum;
        private int unSendNum;
        private int messageNum;
        private int unTakeNum;
        private int afterSaleNum;
        /**
         * The only counter the block comment above leaves out; like the rest it stays 0 unless
         * set.
         */
        private int unPayNum;

        public int getUnAssessNum() {
            return unAssessNum;
        }

        public void setUnAssessNum(int unAssessNum) {
            this.unAssessNum = unAssessNum;
        }

        public int getUnSendNum() {
            return unSendNum;
        }

        public void setUnSendNum(int unSendNum) {
            this.unSendNum = unSendNum;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public int getUnTakeNum() {
            return unTakeNum;
        }

        public void setUnTakeNum(int unTakeNum) {
            this.unTakeNum = unTakeNum;
        }

        public int getAfterSaleNum() {
            return afterSaleNum;
        }

        public void setAfterSaleNum(int afterSaleNum) {
            this.afterSaleNum = afterSaleNum;
        }

        public int getUnPayNum() {
            return unPayNum;
        }

        public void setUnPayNum(int unPayNum) {
            this.unPayNum = unPayNum;
        }
    }
}
