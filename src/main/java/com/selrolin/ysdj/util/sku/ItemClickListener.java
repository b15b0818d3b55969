package com.selrolin.ysdj.util.sku;

import com.selrolin.ysdj.adapter.sku.SkuAdapter;

/**
 * Taps on the values of one attribute group: a tap chooses the value in place of the group's
 * former choice, a second tap clears it; a sold-out value does nothing.
 */
public class ItemClickListener {

    private final UiData uiData;
    private final SkuAdapter adapter;

    public ItemClickListener(UiData uiData, SkuAdapter adapter) {
        this.uiData = uiData;
        this.adapter = adapter;
    }

    public void onItemClick(ProductModel.AttributesEntity.AttributeMembersEntity member) {
        if (member.getStatus() == 2) {
            return;
        }
        boolean chosen = uiData.getSelectedList().contains(member);
        uiData.getSelectedList().removeAll(adapter.getAttributeMembers());
        if (!chosen) {
            uiData.getSelectedList().add(member);
        }
        SkuUtil.updateSkuStatus(uiData);
        uiData.getDialog().refresh();
    }
}
