package com.selrolin.ysdj.ui.car.model;

import java.io.Serializable;

/**
 * One line of an order on its way to order confirmation: the SKU's id, how it is paid (isPoint)
 * and how many.
 */
public class OrderInforDto implements Serializable {

    private int id;
    private int isPoint;
    private int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "OrderInforDto{id=" + id + ", isPoint=" + isPoint + ", number=" + number + "}";
    }
}
