/*
 * Holds a product's SKU map and its attribute groups in final collections that callers fill
 * through the getters. SkuUtil.buildSkuResult splits the SKU keys on ";", and each value's group
 * id is used as an array index by SkuUtil.getChosen. SkuUtil.updateSkuStatus rewrites each value's
 * status, and ItemClickListener ignores values with status 2.
 */
package com.selrolin.ysdj.util.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A product's SKUs, keyed by their attribute value ids joined by ";", and its attribute groups.
 */
public class ProductModel {

    /**
     * A chosen combination only matches when its key lists member ids in group order, because
     * SkuUtil.getKey builds lookup keys in that order and buildSkuResult keeps each key's own
     * order.
     */
    private final Map<String, BaseSkuModel> skuMap = new HashMap<>();
    private final List<AttributesEntity> attributes = new ArrayList<>();

    public Map<String, BaseSkuModel> getSkuMap() {
        return skuMap;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * One attribute group (for example 颜色) with its values.
     */
    public static class AttributesEntity {

        private String name;
        /**
         * Returned live, so callers add values directly to this list.
         */
        private final List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of a group; status 0 can be chosen, 1 is chosen, 2 is sold out.
         */
        public static class AttributeMembersEntity {

            /**
             * The index of this value's group in SkuUtil.getChosen's array, so it must run from 0
             * to one less than the number of adapters.
             */
            private final int attributeGroupId;
            /**
             * The id joined into SKU keys, with ";" for lookups and "-" for the skuId passed on
             * confirm.
             */
            private final int attributeMemberId;
            private final String name;
            /**
             * Starts at 0 (can be chosen) until SkuUtil.updateSkuStatus sets it.
             */
            private int status;

            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
