/*
 * Maps the home/app/index reply, which fills the home page in one call: banners, theme entries,
 * advert slots, three product zones and the running flash sale. The three zone lists share
 * FirstProductsBean. Banners and adverts carry the same image, url and urlType triple with the
 * same urlType codes. The flash-sale list is paired with countdownTime, the milliseconds left in
 * the current session. Every class exposes getters only.
 */
package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of home/app/index: everything the home page shows.
 */
public class MainDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * banners : 轮播图
         * themeList : 主题入口
         * advertMap : 广告位
         * firstProducts / secondProducts / threeProducts : 三个商品专区
         * seckillProductDTOS : 正在进行的秒杀商品
         * countdownTime : 本场秒杀剩余毫秒数
         */

        private List<BannersBean> banners;
        private List<ThemeListBean> themeList;
        private List<AdvertMapBean> advertMap;
        /**
         * firstProducts, secondProducts and threeProducts all use FirstProductsBean, so a change
         * to that class changes all three zones at once.
         */
        private List<FirstProductsBean> firstProducts;
        private List<FirstProductsBean> secondProducts;
        private List<FirstProductsBean> threeProducts;
        private List<SeckillProductDTOSBean> seckillProductDTOS;
        /**
         * Held as a long because an int of milliseconds overflows past 2^31 ms, about 24.8 days.
         * For example, 3600000 is one hour.
         */
        private long countdownTime;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public List<AdvertMapBean> getAdvertMap() {
            return advertMap;
        }

        public List<FirstProductsBean> getFirstProducts() {
            return firstProducts;
        }

        public List<FirstProductsBean> getSecondProducts() {
            return secondProducts;
        }

        public List<FirstProductsBean> getThreeProducts() {
            return threeProducts;
        }

        public List<SeckillProductDTOSBean> getSeckillProductDTOS() {
            return seckillProductDTOS;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public static class BannersBean {
            /**
             * image : 图片地址
             * url : 商品id、外链或分类id
             * urlType : 1商品 2外链 3无 4分类
             */

            private String image;
            private String url;
            /**
             * urlType says how to read url: 1 means url is a product id, 2 an external link, 3 no
             * target, and 4 a category id. url stays a String in every case, so a product id
             * arrives as text, such as "128".
             */
            private int urlType;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getUrlType() {
                return urlType;
            }
        }

        public static class ThemeListBean {
            /**
             * type : 1-5商品类型 6秒杀 7邀请 9线下商家 10分类
             * name : 名称
             * image : 图标
             * classifyId : 分类id（type为10时）
             */

            private int type;
            private String name;
            private String image;
            /**
             * classifyId is meaningful only when type is 10, the category entry. It is a String,
             * unlike the int ids elsewhere, so using it as a number takes a parse.
             */
            private String classifyId;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getClassifyId() {
                return classifyId;
            }
        }

        public static class AdvertMapBean {
            /**
             * advertList : 该广告位的广告
             */

            private List<AdvertListBean> advertList;

            /**
             * Each advert slot wraps its own list of adverts, so advertMap is a list of lists. For
             * example, slot 0 may hold two images and slot 1 only one.
             */
            public List<AdvertListBean> getAdvertList() {
                return advertList;
            }

            public static class AdvertListBean {
                /**
                 * image : 图片地址
                 * url : 商品id、外链或分类id
                 * urlType : 1商品 2外链 3无 4分类
                 */

                private String image;
                private String url;
                /**
                 * Same codes as BannersBean.urlType: 1 product id, 2 external link, 3 none, 4
                 * category id.
                 */
                private int urlType;

                public String getImage() {
                    return image;
                }

                public String getUrl() {
                    return url;
                }

                public int getUrlType() {
                    return urlType;
                }
            }
        }

        public static class FirstProductsBean {
            /**
             * id : 商品id
             * name : 商品名称
             * coverImage : 封面图
             * type : 商品类型（3为第三方商品）
             * typeName : 类型名称
             * minPrice : 最低原价
             * minVipPrice : 最低会员价
             * vipPrice : 会员价
             * benefit : 赚取金额
             */

            private int id;
            private String name;
            private String coverImage;
            /**
             * A type of 3 marks a third-party product; typeName is the server's label for the
             * type.
             */
            private int type;
            private String typeName;
            private double minPrice;
            private double minVipPrice;
            private double vipPrice;
            private double benefit;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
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
        }

        /**
         * Holds two ids of different kinds: id names the flash-sale entry and pid names the
         * product.
         */
        public static class SeckillProductDTOSBean {
            /**
             * id : 秒杀商品id
             * pid : 商品id
             * image : 图片
             * seckillPrice : 秒杀价（服务端的文本，两位小数）
             * price : 原价（同上）
             * store : 剩余库存
             */

            private int id;
            private int pid;
            private String image;
            /**
             * Both prices arrive as server text with two decimals, such as "9.90". They can be
             * shown as is, but arithmetic needs a parse; Double.parseDouble("9.90") gives 9.9.
             */
            private String seckillPrice;
            private String price;
            /**
             * store is the stock left for the sale; 0 leaves none.
             */
            private int store;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getImage() {
                return image;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getStore() {
                return store;
            }
        }
    }
}
