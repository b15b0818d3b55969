/*
 * Loads seckill data for SeckillView: loadSeckill fetches the seckill list, and loadSeckillList
 * fetches one page of products for a given id. MessageEvent, on the main thread, parses each
 * matching Action's JSON with Gson and passes a result with non-null data to showSeckill or
 * showSeckillList. Null data or KEY_ERROR goes to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.SeckillDto;
import com.selrolin.ysdj.model.SeckillListDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.SeckillView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SeckillAction extends BaseAction<SeckillView> {
    private final Context context;

    /**
     * The view has to be a Context, or this cast throws ClassCastException.
     */
    public SeckillAction(SeckillView view) {
        super.attachView(view);
        context = (Context) view;
    }


    /**
     * 获取秒杀
     */
    public void loadSeckill() {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().getSeckillList();
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_SECKILL", false);
    }


    /**
     * 秒杀详情列表
     */
    public void loadSeckillList(int id, int pageNo, int pageSize) {
        RMer rMer = RMer.getInstance(false);
        // Unlike the search and record lists, the page size here comes from the caller rather than
        // from Constanst.pageSize.
        Call<BaseDto> call = rMer.getApi().getSeckillProducts(id, pageNo, pageSize);
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_SECKILL_LIST", false);
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_SECKILL"://  获取秒杀
                L.e("xx", "接收 秒杀  信息成功.....");
                SeckillDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SeckillDto>() {
                }.getType());

                // Null data counts as a failure and is reported with this Action's own message and
                // error type.
                if(bean.getData()!=null){
                    mView.showSeckill(bean);


                }else{
                    mView.onError(msg, action.getErrorType());
                }
                break;
            case "ACTION_KEY_SUCCESS_GET_SECKILL_LIST"://  获取秒杀的商品详情列表
                L.e("xx", "接收 秒杀  信息成功.....");
                SeckillListDto bean2 = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SeckillListDto>() {
                }.getType());

                // The product page gets the same null check; SeckillListDto is shown only when
                // data is present.
                if(bean2.getData()!=null){
                    mView.showSeckillList(bean2);


                }else{
                    mView.onError(msg, action.getErrorType());
                }
                break;
            case "KEY_ERROR":
                // Reads the message again, giving the same value as above, and logs the error type
                // after notifying the view.
                msg = action.getMsg(action);
                mView.onError(msg, action.getErrorType());
                L.e("xx", "接收信息失败....errorType ." + action.getErrorType() + " msg " + msg);
                break;
        }
    }

}
