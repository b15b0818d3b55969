package com.selrolin.ysdj.model;

/**
 * Reply of upload/image: the uploaded feedback image.
 */
public class AvatarsDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
