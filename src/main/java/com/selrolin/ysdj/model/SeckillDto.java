package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of seckill/list: the flash-sale sessions.
 */
public class SeckillDto {

    private int result;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One session.
     */
    public static class DataBean {
        /**
         * id : 场次id
         * startTime : 开始时间（毫秒）
         * status : 1 已开抢  2 即将开始  3 已结束  4 正在抢购
         * click : 是否选中（界面用）
         */

        private int id;
        private long startTime;
        private int status;
        private boolean click;

        public int getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
