package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of person/pointDetail: one page of the points history.
 */
public class IntegralDto {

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
         * One change of the points.
         */
        public static class ResultBean {
            /**
             * remark : 摘要
             * point : 积分，支出为负
             * createTime : 时间
             */

            private String remark;
            private int point;
            private String createTime;

            public String getRemark() {
                return remark;
            }

            public int getPoint() {
                return point;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
