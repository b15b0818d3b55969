package com.selrolin.ysdj.model;

/**
 * Reply of person/pointDetail: one page of the points history.
 */
public class IntegralDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
