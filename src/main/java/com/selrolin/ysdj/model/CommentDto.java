package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of comment/list: one page of a product's comments.
 */
public class CommentDto {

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
         * One comment. No field of it is read yet.
         */
        public static class ResultBean {
        }
    }
}
