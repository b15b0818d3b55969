package com.selrolin.ysdj.model;

/**
 * Reply of upload/image: the uploaded feedback image.
 */
public class AvatarsDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * url : 图片地址
         */

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
