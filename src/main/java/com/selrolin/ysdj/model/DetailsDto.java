package com.selrolin.ysdj.model;

/**
 * Reply of person/accountDetail: one page of the account's money movements.
 */
public class DetailsDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
