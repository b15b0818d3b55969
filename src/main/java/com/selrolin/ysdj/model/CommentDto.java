/*
 * Maps the comment/list reply into nested objects. The outer data wraps one page, and its result
 * list holds one ResultBean per comment with avatar, nickname, content and time. totalCount counts
 * every comment of the product, not just this page. No class here has a setter, so values come
 * only from whatever fills the fields directly when the reply is read.
 */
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
        /** 评价总数 */
        private int totalCount;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * The count covers all comments, so it can exceed getResult().size(): 42 comments in total
         * with a page of 10 gives 42 here and 10 in the list.
         */
        public int getTotalCount() {
            return totalCount;
        }

        /**
         * One comment.
         */
        public static class ResultBean {
            /**
             * avatar : 头像
             * nickname : 昵称
             * content : 评价内容
             * createTime : 评价时间
             */

            private String avatar;
            private String nickname;
            private String content;
            private String createTime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
