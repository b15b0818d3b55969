package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of product/searchProduct: one page of products matching the search.
 */
public class SearchDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * One product of the page.
             */
            public static class ResultBean {
                /**
                 * id : 商品id
                 * coverImage : 封面图
                 * name : 商品名称
                 * type : 1、2 普通商品  3 第三方商品  4 代金券  5 电劵
                 * minVipPrice : 会员最低价
                 * minPrice : 最低价
                 * benefit : 分销赚的金额
                 * vipPrice : 会员价
                 * voucher : 电劵
                 * point : 积分
                 * isPoint : 积分标识
                 */

                private int id;
                private String coverImage;
                private String name;
                private int type;
                private double minVipPrice;
                private double minPrice;
                private double benefit;
                private double vipPrice;
                private int voucher;
                private int point;
                private int isPoint;

                public int getId() {
                    return id;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public double getMinVipPrice() {
                    return minVipPrice;
                }

                public double getMinPrice() {
                    return minPrice;
                }

                public double getBenefit() {
                    return benefit;
                }

                public double getVipPrice() {
                    return vipPrice;
                }

                public int getVoucher() {
                    return voucher;
                }

                public int getPoint() {
                    return point;
                }

                public int getIsPoint() {
                    return isPoint;
                }
            }
        }
    }
}
