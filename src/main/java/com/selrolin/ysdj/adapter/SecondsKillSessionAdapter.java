/*
 * Renders the row of flash-sale session tabs, each showing its start time as hours and minutes, a
 * status label, and a selected look taken from the item's click flag. A tap reports the holder
 * position to the listener given to setClickListener. The caller then chooses which item is marked
 * clicked and refreshes.
 */
package com.selrolin.ysdj.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.SeckillDto;
import com.lgc.garylianglib.util.L;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SecondsKillSessionAdapter extends BaseQuickAdapter<SeckillDto.DataBean, BaseViewHolder> {

    OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SecondsKillSessionAdapter() {
        super(R.layout.layout_item_secondskill_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillDto.DataBean item) {

        long startTime = item.getStartTime();

        String value = formatTimeInMillis(startTime);
        L.e("lsh-value", "startTime =" + startTime);

        helper.setText(R.id.tv_secondskill_time, value);
        TextView tv_state = helper.getView(R.id.tv_state);
        setStateText(tv_state, item.getStatus());
        helper.itemView.setSelected(item.isClick());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it must be set before the first tap;
                // getPosition gives the holder's current position, not a value captured at bind
                // time.
                clickListener.onClick(helper.getPosition());
            }
        });
    }

    /**
     * Maps status 1 to 4 to fixed labels; any other value leaves mStatus empty, so the label is
     * cleared.
     */
    private void setStateText(TextView tv_state, int status) {
        String mStatus = "";
        switch (status) {
            case 1: {
                mStatus = "已开抢";
                break;
            }
            case 2: {
                mStatus = "即将开始";
                break;
            }
            case 3: {
                mStatus = "已结束";
                break;
            }
            case 4: {
                mStatus = "正在抢购";
                break;
            }
        }
        tv_state.setText(mStatus);

    }


    /**
     * Formats epoch milliseconds as 24-hour HH:mm in the device's default time zone, so a start
     * time of 14:05 local shows "14:05"; the preset string is returned only if formatting throws.
     */
    public static String formatTimeInMillis(long timeDate) {

        String time = "2018-01-01";
        try {
            Date curDate = new Date(timeDate);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            time = format.format(curDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;

    }


    public interface OnClickListener {
        void onClick(int poisition);
    }


}
