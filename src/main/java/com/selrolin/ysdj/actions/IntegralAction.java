/*
 * Loads one page of point details for the attached view. fetchIntegralList sends the page number
 * and Constanst.pageSize through sendRequest under GET_INTEGRAL_LIST_SUCCESS. MessageEvent runs on
 * the main thread after subscribeEvents registers this object. It parses that reply into an
 * IntegralDto for onIntegralList, while KEY_ERROR goes to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.IntegralDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.IntegralView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class IntegralAction extends BaseAction<IntegralView> {

    private final Context context;
    public IntegralAction(IntegralView iView) {
        super.attachView(iView);
        // The view must itself be a Context, otherwise the cast throws ClassCastException.
        this.context = (Context) iView;
    }

    public void fetchIntegralList(int pageNo) {
        RMer retrofitClient = RMer.getInstance(false);
        Call<BaseDto> call = retrofitClient.getApi().getPointDetail(pageNo, Constanst.pageSize);
        this.currentCall = sendRequest(retrofitClient, call, "GET_INTEGRAL_LIST_SUCCESS", false);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_INTEGRAL_LIST_SUCCESS": {

                IntegralDto integralDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<IntegralDto>() {
                }.getType());

                // The parsed DTO is passed on without checking its data for null, so the view
                // receives whatever Gson produced.
                mView.onIntegralList(integralDto);
            }
            break;

            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;

            default:
                break;

        }
    }


    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
