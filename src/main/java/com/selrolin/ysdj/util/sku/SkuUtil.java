package com.selrolin.ysdj.util.sku;

import com.selrolin.ysdj.adapter.sku.SkuAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works out which attribute values can still be chosen.
 */
public class SkuUtil {

    /**
     * For every SKU key "a;b;c", every non-empty part of it ("a", "b", "a;c", ...) in the key's
     * order, with the summed stock of the SKUs that contain it and the first such SKU's prices.
     */
    public static Map<String, BaseSkuModel> buildSkuResult(Map<String, BaseSkuModel> skuMap) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : skuMap.entrySet()) {
            String[] ids = entry.getKey().split(";");
            BaseSkuModel sku = entry.getValue();
            for (int mask = 1; mask < 1 << ids.length; mask++) {
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    if ((mask & 1 << i) != 0) {
                        key.append(key.length() == 0 ? "" : ";").append(ids[i]);
                    }
                }
                BaseSkuModel model = result.get(key.toString());
                if (model == null) {
                    result.put(key.toString(), new BaseSkuModel(sku.getPrice(), sku.getStock(), sku.getPoint(), sku.getVoucher(), sku.getVipPrice()));
                } else {
                    model.setStock(model.getStock() + sku.getStock());
                }
            }
        }
        return result;
    }

    /**
     * Marks the chosen values 1, and each other value 0 if, with the other groups' choices, some
     * SKU in stock has it, else 2.
     */
    public static void updateSkuStatus(UiData uiData) {
        List<SkuAdapter> adapters = uiData.getAdapters();
        ProductModel.AttributesEntity.AttributeMembersEntity[] chosen = getChosen(uiData);
        for (int i = 0; i < adapters.size(); i++) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity member : adapters.get(i).getAttributeMembers()) {
                if (chosen[i] == member) {
                    member.setStatus(1);
                } else {
                    ProductModel.AttributesEntity.AttributeMembersEntity former = chosen[i];
                    chosen[i] = member;
                    BaseSkuModel model = uiData.getResult().get(getKey(chosen, ";"));
                    chosen[i] = former;
                    member.setStatus(model != null && model.getStock() > 0 ? 0 : 2);
                }
            }
            adapters.get(i).notifyDataSetChanged();
        }
    }

    /**
     * The chosen value of each group, in group order; null where a group has none.
     */
    public static ProductModel.AttributesEntity.AttributeMembersEntity[] getChosen(UiData uiData) {
        ProductModel.AttributesEntity.AttributeMembersEntity[] chosen =
                new ProductModel.AttributesEntity.AttributeMembersEntity[uiData.getAdapters().size()];
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : uiData.getSelectedList()) {
            chosen[member.getAttributeGroupId()] = member;
        }
        return chosen;
    }

    /**
     * The ids of the chosen values in group order, joined by separator.
     */
    public static String getKey(ProductModel.AttributesEntity.AttributeMembersEntity[] chosen, String separator) {
        StringBuilder key = new StringBuilder();
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : chosen) {
            if (member != null) {
                key.append(key.length() == 0 ? "" : separator).append(member.getAttributeMemberId());
            }
        }
        return key.toString();
    }
}
