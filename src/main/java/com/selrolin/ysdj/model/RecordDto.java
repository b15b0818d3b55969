package com.selrolin.ysdj.model;

/**
 * Reply of person/withdrawalList: one page of withdrawal records.
 */
public class RecordDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
