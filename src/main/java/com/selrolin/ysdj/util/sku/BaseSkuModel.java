/*
 * Holds one sale price set: price, stock, points, voucher and VIP price, plus a payment kind and
 * cover image. The dialog uses one instance as the product's header before a full choice, and
 * SkuUtil.buildSkuResult creates one per attribute value combination, copying the prices and
 * summing the stock.
 */
package com.selrolin.ysdj.util.sku;

/**
 * Price, stock and payment of one SKU, or of every SKU that has some attribute values (then the
 * stock is their sum).
 */
public class BaseSkuModel {

    private double price;
    /**
     * In a combination entry, this is the total stock of every SKU that contains the combination,
     * grown through setStock.
     */
    private int stock;
    private int point;
    private int voucher;
    /**
     * Set only through the constructor, because there is no setter.
     */
    private double vipPrice;
    /** 1 积分  2 现金  3 积分+现金  4 电劵 */
    private int isPoint;
    private String coverImage;

    public BaseSkuModel() {
    }

    /**
     * Leaves isPoint at 0 and coverImage null, so combination entries built with it carry neither;
     * the dialog reads those two from the header model.
     */
    public BaseSkuModel(double price, int stock, int point, int voucher, double vipPrice) {
        this.price = price;
        this.stock = stock;
        this.point = point;
        this.voucher = voucher;
        this.vipPrice = vipPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public String toString() {
        // Lists the five values the constructor takes.
        return "BaseSkuModel{price=" + price + ", stock=" + stock + ", point=" + point
                + ", voucher=" + voucher + ", vipPrice=" + vipPrice + "}";
    }
}
