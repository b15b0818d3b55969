/*
 * Maps the message/list reply. data wraps one page whose result list holds each message's title
 * and read flag.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of message/list: one page of the user's messages.
 */
public class MessageDto {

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
         * One message.
         */
        public static class ResultBean {
            /**
             * title : 标题
             * read : 是否已读
             */

            private String title;
            /**
             * This is a primitive boolean, so a message whose reply lacks the flag reads as false,
             * that is, unread.
             */
            private boolean read;

            public String getTitle() {
                return title;
            }

            public boolean isRead() {
                return read;
            }
        }
    }
}
