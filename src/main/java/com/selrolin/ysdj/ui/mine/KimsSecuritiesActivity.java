/*
 * Shows the voucher entries page by page on the shared MineListActivity list. requestPage asks
 * KimsSecuritiesAction for a page, onVoucherDetail hands that page's rows to showPage, and convert
 * writes each entry's remark, signed voucher change and time into the row.
 */
package com.selrolin.ysdj.ui.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.KimsSecuritiesAction;
import com.selrolin.ysdj.model.VocherListDto;
import com.selrolin.ysdj.ui.impl.KimsSecuritiesView;

/**
 * 金券明细：金券的每一笔增减，分页显示。
 */
public class KimsSecuritiesActivity extends MineListActivity<VocherListDto.DataBean.ResultBean> implements KimsSecuritiesView {

    @Override
    protected KimsSecuritiesAction createAction() {
        return new KimsSecuritiesAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.kims_title;
    }

    @Override
    protected void requestPage(int pageNo) {
        ((KimsSecuritiesAction) baseAction).fetchVoucherDetails(pageNo);
    }

    @Override
    public void onVoucherDetail(VocherListDto vocherListDto) {
        showPage(vocherListDto.getData().getResult());
    }

    @Override
    protected void convert(BaseViewHolder helper, VocherListDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        // Only a positive change gets a '+': 3 shows as "+3", while 0 shows as "0" and a negative
        // value keeps its own minus sign.
        helper.setText(R.id.tv_amount, (item.getVoucher() > 0 ? "+" : "") + item.getVoucher());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
