package com.selrolin.ysdj.model;

/**
 * Reply of person/withdrawalInfo: the details of one withdrawal.
 */
public class WithdrawDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
