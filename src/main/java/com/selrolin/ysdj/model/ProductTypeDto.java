package com.selrolin.ysdj.model;

import java.util.List;

/**
 * Reply of product/productType: the channels of one theme type.
 */
public class ProductTypeDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        /**
         * One channel (tab) of the product list.
         */
        public static class ChannelListBean {
            /**
             * id : 频道id
             * type : 商品类型
             * name : 频道名称
             */

            private int id;
            private int type;
            private String name;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
