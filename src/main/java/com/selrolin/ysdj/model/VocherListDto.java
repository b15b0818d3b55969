package com.selrolin.ysdj.model;

/**
 * Reply of person/voucherDetail: one page of the user's vouchers.
 */
public class VocherListDto {

    private int result;
    private String msg;
    private DataBean data;

    /**
     * No field of the reply's data is read yet.
     */
    public static class DataBean {
    }
}
