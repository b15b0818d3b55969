/*
 * Lists offline businesses on the paging screen that MineListActivity provides. requestPage asks
 * OfflineBusinessesAction for a page, and onBusinessList hands that page's results to showPage.
 */
package com.selrolin.ysdj.ui.main.offline;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.OfflineBusinessesAction;
import com.selrolin.ysdj.model.BusinessDto;
import com.selrolin.ysdj.ui.impl.OfflineBusinessesView;
import com.selrolin.ysdj.ui.mine.MineListActivity;

/**
 * 线下商家（首页专题）：商家的名称、电话和地址，分页显示。
 */
public class OfflineBusinessesActivity extends MineListActivity<BusinessDto.DataBean.ResultBean> implements OfflineBusinessesView {

    @Override
    protected OfflineBusinessesAction createAction() {
        return new OfflineBusinessesAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.offline_title;
    }

    @Override
    protected void requestPage(int pageNo) {
        ((OfflineBusinessesAction) baseAction).loadBusinessList(pageNo);
    }

    @Override
    public void onBusinessList(BusinessDto businessDto) {
        showPage(businessDto.getData().getResult());
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessDto.DataBean.ResultBean item) {
        // The row layout's title, amount and time views are reused here to show the business name,
        // phone number and address.
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_amount, item.getPhone());
        helper.setText(R.id.tv_time, item.getAddress());
    }
}
