/*
 * Shows the points entries page by page on the shared MineListActivity list. requestPage asks
 * IntegralAction for a page, onIntegralList hands that page's rows to showPage, and convert writes
 * each entry's remark, signed point change and time into the row.
 */
package com.selrolin.ysdj.ui.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.IntegralAction;
import com.selrolin.ysdj.model.IntegralDto;
import com.selrolin.ysdj.ui.impl.IntegralView;

/**
 * 积分明细：积分的每一笔增减，分页显示。
 */
public class IntegralActivity extends MineListActivity<IntegralDto.DataBean.ResultBean> implements IntegralView {

    @Override
    protected IntegralAction createAction() {
        return new IntegralAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.tabs_mine_integral;
    }

    @Override
    protected void requestPage(int pageNo) {
        ((IntegralAction) baseAction).fetchIntegralList(pageNo);
    }

    @Override
    public void onIntegralList(IntegralDto integralDto) {
        showPage(integralDto.getData().getResult());
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        // Only a positive count gets a '+' prefix: 20 shows as "+20", 0 as "0", and -5 as "-5"
        // from the number's own minus sign.
        helper.setText(R.id.tv_amount, (item.getPoint() > 0 ? "+" : "") + item.getPoint());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
