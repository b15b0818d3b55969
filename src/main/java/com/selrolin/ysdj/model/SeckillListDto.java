/*
 * Maps the seckill/seckillProducts reply. data wraps one page of a session's flash-sale products.
 * Each entry pairs its own flash-sale id with the product id and carries text prices, the total
 * quantity, the remaining stock and a status code.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of seckill/seckillProducts: one page of a session's flash-sale products.
 */
public class SeckillListDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One flash-sale product.
         */
        public static class ResultBean {
            /**
             * id : 秒杀商品id
             * pid : 商品id
             * image : 商品图片
             * pname : 商品名称
             * seckillPrice : 秒杀价（服务端的文本，两位小数）
             * price : 原价（同上）
             * max : 总数量
             * store : 库存
             * status : 商品状态，1 时按钮置灰
             */

            private int id;
            /**
             * pid is the product id and id the flash-sale entry id; the two are not
             * interchangeable.
             */
            private int pid;
            private String image;
            private String pname;
            private String seckillPrice;
            /**
             * Both prices are two-decimal server text, such as "19.90", so arithmetic needs a
             * parse.
             */
            private String price;
            private int max;
            /**
             * max is the total quantity offered and store what remains, so max - store is the
             * number taken; max 100 and store 37 give 63.
             */
            private int store;
            /**
             * A status of 1 is the case in which the button is greyed out.
             */
            private int status;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getImage() {
                return image;
            }

            public String getPname() {
                return pname;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getMax() {
                return max;
            }

            public int getStore() {
                return store;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
