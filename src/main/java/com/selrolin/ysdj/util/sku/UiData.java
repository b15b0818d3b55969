/*
 * Holds the SKU dialog's shared state. ItemClickListener edits selectedList, SkuUtil reads the
 * adapters and the result map, and the dialog reads all of it. The lists are final and filled
 * through their getters; result and baseSkuModel must be set before the dialog refreshes.
 */
package com.selrolin.ysdj.util.sku;

import com.selrolin.ysdj.adapter.sku.SkuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the SKU dialog shows: the group names and their adapters, the chosen values, the stock of
 * every value combination and the header before a choice.
 */
public class UiData {

    /**
     * Entry i names the group shown by adapter i, whose values have group id i.
     */
    private final List<String> attributeNames = new ArrayList<>();
    private final List<SkuAdapter> adapters = new ArrayList<>();
    /**
     * ItemClickListener keeps at most one value per group here.
     */
    private final List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedList = new ArrayList<>();
    /**
     * Built by SkuUtil.buildSkuResult and keyed by ";"-joined ids.
     */
    private Map<String, BaseSkuModel> result;
    private BaseSkuModel baseSkuModel;
    /**
     * ItemClickListener refreshes this dialog after each tap.
     */
    private ProductSkuDialog dialog;

    public List<String> getAttributeNames() {
        return attributeNames;
    }

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedList() {
        return selectedList;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    public BaseSkuModel getBaseSkuModel() {
        return baseSkuModel;
    }

    public void setBaseSkuModel(BaseSkuModel baseSkuModel) {
        this.baseSkuModel = baseSkuModel;
    }

    public ProductSkuDialog getDialog() {
        return dialog;
    }

    public void setDialog(ProductSkuDialog dialog) {
        this.dialog = dialog;
    }
}
