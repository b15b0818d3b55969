/*
 * Loads one page of account details for the attached view. fetchAccountDetails sends the page
 * number and the shared Constanst.pageSize through sendRequest under GET_ACCOUNTDETAIL_SUCCESS.
 * MessageEvent runs on the main thread after subscribeEvents registers this object. It parses that
 * reply into a DetailsDto for onAccountDetail and sends KEY_ERROR replies to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.DetailsDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.DetailsView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DetailsAction extends BaseAction<DetailsView> {

    private final Context context;
    /**
     * The Context arrives as a separate argument instead of being cast from the view, so the view
     * does not have to be a Context.
     */
    public DetailsAction(DetailsView iView,Context context) {
        super.attachView(iView);
        this.context = context;
    }

    public void fetchAccountDetails(int pageNo) {
        RMer retrofitClient = RMer.getInstance(false);
        // Only pageNo varies between calls, because the page size always comes from
        // Constanst.pageSize.
        Call<BaseDto> call = retrofitClient.getApi().getAccountDetail(pageNo, Constanst.pageSize);
        this.currentCall = sendRequest(retrofitClient, call, "GET_ACCOUNTDETAIL_SUCCESS", false);
    }

    /**
     * Because the subscription is sticky, registering also delivers the latest sticky Action
     * already posted. A reply posted before registration can therefore still reach the view.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_ACCOUNTDETAIL_SUCCESS": {

                DetailsDto recordDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<DetailsDto>() {
                }.getType());

                mView.onAccountDetail(recordDto);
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
