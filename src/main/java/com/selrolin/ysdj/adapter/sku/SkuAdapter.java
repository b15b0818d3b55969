/*
 * Shows one attribute group's values, styling each by its status, and passes a tapped value to the
 * ItemClickListener.
 */
package com.selrolin.ysdj.adapter.sku;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.sku.ItemClickListener;
import com.selrolin.ysdj.util.sku.ProductModel;

import java.util.List;

/**
 * The values of one attribute group; a value shows its status (chosen, can be chosen, sold out).
 */
public class SkuAdapter extends BaseQuickAdapter<ProductModel.AttributesEntity.AttributeMembersEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers) {
        super(R.layout.item_sku);
        setNewData(attributeMembers);
        // The adapter's own click handler is installed once here and forwards to
        // itemClickListener, which must be set before the first tap.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickListener.onItemClick(getItem(position));
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembers() {
        // Returns the adapter's own data list, so changes made to these members show only after
        // the adapter is notified.
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel.AttributesEntity.AttributeMembersEntity item) {
        helper.setText(R.id.tv_sku, item.getName());
        // Status 1 marks a value as selected and status 2 disables it. Any other value, for
        // example 0, leaves the value enabled and unselected.
        helper.itemView.setSelected(item.getStatus() == 1);
        helper.itemView.setEnabled(item.getStatus() != 2);
    }
}
