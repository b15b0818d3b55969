/*
 * Loads withdrawal records for RecordView: loadWithdrawList fetches one page of the list and
 * loadWithdrawDetail fetches a single record by id. Each request reports under its own key, and
 * MessageEvent, on the main thread, turns the JSON user data of a matching Action into RecordDto
 * or WithdrawDto with Gson before handing it to the view, while KEY_ERROR goes to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.RecordDto;
import com.selrolin.ysdj.model.WithdrawDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.RecordView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RecordAction extends BaseAction<RecordView> {
    private final Context context;

    /**
     * Unlike the sibling actions, the Context arrives as its own argument, so the view need not be
     * a Context.
     */
    public RecordAction(RecordView view, Context context) {
        super.attachView(view);
        this.context = context;
    }

    /**
     * 提取记录列表
     *
     * @param currentPage
     */
    public void loadWithdrawList(int currentPage) {
        RMer rMer = RMer.getInstance(false);
        // Page size is fixed by Constanst.pageSize; the caller chooses only the page number.
        Call<BaseDto> call = rMer.getApi().getWithdrawalList(currentPage, Constanst.pageSize);
        currentCall = sendRequest(rMer, call, "GET_WithdrawlList_SUCCESS", false);
    }


    /**
     * 提取记录详情
     *
     * @param id
     */
    public void loadWithdrawDetail(int id) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().getWithdrawalInfo(id);
        currentCall = sendRequest(rMer, call, "GET_WITHDRAWLDETAIL_SUCCESS", false);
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
            case "GET_WithdrawlList_SUCCESS"://提取记录列表

                // getUserData().toString() must produce the JSON text; the anonymous TypeToken
                // subclass supplies the target type to Gson.
                RecordDto recordDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<RecordDto>() {
                }.getType());

                mView.showRecordList(recordDto);
                break;
            case "GET_WITHDRAWLDETAIL_SUCCESS"://提取记录详情

                WithdrawDto withdrawDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WithdrawDto>() {
                }.getType());

                mView.showWithdrawDetail(withdrawDto);
                break;
            case "KEY_ERROR":
                // 响应错误
                mView.onError(msg, action.getErrorType());
                break;

        }

    }


}
