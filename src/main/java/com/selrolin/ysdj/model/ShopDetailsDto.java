/*
 * Maps the detail reply for both ordinary and flash-sale products. data holds the product with its
 * images and SKUs, the sale attributes with their values, and the favourite flag. The seckill
 * fields status, seckillPrice, seckillStore and countdownTime are primitives, so they stay 0 when
 * an ordinary reply omits them. A chosen set of attribute values is matched to a SKU through
 * SkusBean.skuId, which joins the value ids in attribute order with "-".
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of product/detail and seckill/productdetail: one product with its SKUs and sale
 * attributes; the seckill reply adds the seckill price, store, status and countdown.
 */
public class ShopDetailsDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isFavoriteProduct : 是否已收藏
         * status : 秒杀状态 1、4 进行中  2 未开始  3 已结束
         * seckillPrice : 秒杀价
         * seckillStore : 秒杀库存
         * countdownTime : 倒计时（毫秒）
         */

        private ProductBean product;
        private List<SaleAttributesBean> saleAttributes;
        private boolean isFavoriteProduct;
        /**
         * Seckill status: 1 and 4 mean running, 2 not started and 3 ended. 0 is the default when
         * the reply has no seckill part.
         */
        private int status;
        /**
         * A double here, unlike the two-decimal text prices of the seckill list replies, so the
         * same price can arrive as 9.9 here and as "9.90" there.
         */
        private double seckillPrice;
        private int seckillStore;
        /**
         * Milliseconds left; for example, 90000 is a minute and a half.
         */
        private long countdownTime;

        public ProductBean getProduct() {
            return product;
        }

        public List<SaleAttributesBean> getSaleAttributes() {
            return saleAttributes;
        }

        public boolean isIsFavoriteProduct() {
            return isFavoriteProduct;
        }

        public int getStatus() {
            return status;
        }

        public double getSeckillPrice() {
            return seckillPrice;
        }

        public int getSeckillStore() {
            return seckillStore;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public static class ProductBean {
            /**
             * id : 商品id
             * name : 商品名称
             * coverImage : 封面图
             * images : 轮播图
             * content : 商品详情（html）
             * status : 2 上架
             * type : 1、2 普通商品  3 第三方商品  4 代金券  5 电劵
             * isPoint : 1 积分  2 现金  3 积分+现金
             * minPrice : 最低价
             * minVipPrice : 会员最低价
             * vipPrice : 会员价
             * benefit : 分销赚的金额
             * freight : 运费
             * voucher : 电劵
             * point : 积分
             */

            private int id;
            private String name;
            private String coverImage;
            private List<ImagesBean> images;
            /**
             * content is HTML markup for the detail body, not plain text.
             */
            private String content;
            private int status;
            private int type;
            /**
             * isPoint sets the payment mode: 1 points only, 2 cash only, 3 points plus cash. point
             * and the price fields are read according to this mode.
             */
            private int isPoint;
            private double minPrice;
            private double minVipPrice;
            private double vipPrice;
            private double benefit;
            private double freight;
            private int voucher;
            private int point;
            /**
             * Each SKU carries its own price, vipPrice, store, point and voucher. The
             * product-level min fields are single summary values beside them.
             */
            private List<SkusBean> skus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public String getContent() {
                return content;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getIsPoint() {
                return isPoint;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public double getMinVipPrice() {
                return minVipPrice;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public double getBenefit() {
                return benefit;
            }

            public double getFreight() {
                return freight;
            }

            public int getVoucher() {
                return voucher;
            }

            public int getPoint() {
                return point;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public static class ImagesBean {

                private String src;

                public String getSrc() {
                    return src;
                }
            }

            /**
             * One SKU: skuId is the ids of its attribute values in attribute order, joined by
             * "-"; id is the SKU's own id.
             */
            public static class SkusBean {

                private int id;
                /**
                 * Suppose the attributes are colour and then size, and the chosen value ids are 12
                 * and 31. The key is then "12-31". The order of saleAttributes sets the order of
                 * the parts, so "31-12" would match no SKU.
                 */
                private String skuId;
                private double price;
                private double vipPrice;
                /**
                 * The stock of this SKU alone; 0 leaves none of this combination, even if other
                 * SKUs have stock.
                 */
                private int store;
                private int point;
                private int voucher;

                public int getId() {
                    return id;
                }

                public String getSkuId() {
                    return skuId;
                }

                public double getPrice() {
                    return price;
                }

                public double getVipPrice() {
                    return vipPrice;
                }

                public int getStore() {
                    return store;
                }

                public int getPoint() {
                    return point;
                }

                public int getVoucher() {
                    return voucher;
                }
            }
        }

        /**
         * One sale attribute (for example 颜色) with its values.
         */
        public static class SaleAttributesBean {

            private String name;
            /**
             * The options of this attribute; their attributeId values are the parts joined in
             * SkusBean.skuId.
             */
            private List<ValuesBean> values;

            public String getName() {
                return name;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public static class ValuesBean {

                /**
                 * attributeId is the id that goes into SkusBean.skuId, while name is the text
                 * shown to the user, such as 红色.
                 */
                private int attributeId;
                private String name;
                private String img;

                public int getAttributeId() {
                    return attributeId;
                }

                public String getName() {
                    return name;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
