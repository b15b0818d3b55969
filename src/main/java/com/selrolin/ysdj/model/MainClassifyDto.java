package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of product/channelList: the top-level categories, each with its sub-channels and banners.
 */
public class MainClassifyDto {

    private int result;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A top-level category.
     */
    public static class DataBean {
        /**
         * type : 分类类型
         * name : 分类名称
         * channelDTOS : 子分类
         * bannersOne : 分类广告图
         */

        private int type;
        private String name;
        private List<ChannelDTOSBeanX> channelDTOS;
        private List<BannersOneBean> bannersOne;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<ChannelDTOSBeanX> getChannelDTOS() {
            return channelDTOS;
        }

        public List<BannersOneBean> getBannersOne() {
            return bannersOne;
        }

        /**
         * A sub-channel of the category.
         */
        public static class ChannelDTOSBeanX {
            /**
             * id : 分类id
             * name : 分类名称
             */

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A banner of the category.
         */
        public static class BannersOneBean {
            /**
             * image : 图片地址
             */

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
