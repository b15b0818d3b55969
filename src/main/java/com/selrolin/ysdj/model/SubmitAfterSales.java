/*
 * Carries the fields of an after-sales request: the order reference, refund amount, type, reason,
 * instruction, delivery status and a free-text srcs value. ApiService.submitAfterSale sends an
 * instance as the JSON body of a POST to order/afterSale, so the field names here are the keys the
 * server sees.
 */
package com.selrolin.ysdj.model;

public class SubmitAfterSales {

    /**
     * order : {"id":70}
     * refundPrice : 20.00
     * refundType : 1
     * refundReason : 不想买了
     * refundInstruction : 不能退，我验货了
     * deliveryStatus : 0   1：未发货  2：已发货
     * srcs : 阿斯顿
     */

    private OrderBean order;
    /**
     * Kept as a String, so an amount such as 20.00 goes out as the text given, trailing zeros
     * included, rather than as a JSON number.
     */
    private String refundPrice;
    private int refundType;
    private String refundReason;
    private String refundInstruction;
    private int deliveryStatus;
    private String srcs;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public void setRefundInstruction(String refundInstruction) {
        this.refundInstruction = refundInstruction;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getSrcs() {
        return srcs;
    }

    public void setSrcs(String srcs) {
        this.srcs = srcs;
    }

    /**
     * Quotes the String fields but not the ints, and prints the nested order through
     * OrderBean.toString, so an order with id 70 appears as order=OrderBean{id=70}, while an unset
     * order prints as order=null.
     */
    @Override
    public String toString() {
        return "SubmitAfterSales{" +
                "order=" + order +
                ", refundPrice='" + refundPrice + '\'' +
                ", refundType=" + refundType +
                ", refundReason='" + refundReason + '\'' +
                ", refundInstruction='" + refundInstruction + '\'' +
                ", deliveryStatus=" + deliveryStatus +
                ", srcs='" + srcs + '\'' +
                '}';
    }

    /**
     * Wraps the id alone so the order serializes as a nested object, giving {"id":70} rather than
     * a bare number.
     */
    public static class OrderBean {
        /**
         * id : 70
         */

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "OrderBean{" +
                    "id=" + id +
                    '}';
        }
    }
}
