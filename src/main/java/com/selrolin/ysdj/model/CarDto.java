package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of shoppingcart/list: the lines of the user's cart.
 */
public class CarDto {

    private int result;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One line: the product, the chosen values of its SKU, the SKU's price and the quantity.
     */
    public static class DataBean {

        private String name;
        private String coverImage;
        private String specification;
        private double price;
        private int number;

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getSpecification() {
            return specification;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }
    }
}
