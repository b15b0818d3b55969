/*
 * Sends three home-screen requests (home index, latest Android version, order-status counts) and
 * turns the EventBus replies into MainView callbacks. Each request method gives sendRequest a
 * success key, and MessageEvent switches on the Action's type with those same keys. For each
 * success it parses the user data with Gson into the matching DTO and passes it to the view. A
 * reply whose data field is null goes to onError instead, as does a KEY_ERROR action. The
 * subscription is sticky, so once subscribeEvents registers this object, the last posted Action is
 * delivered to it again.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.MainDto;
import com.selrolin.ysdj.model.OrderCountDto;
import com.selrolin.ysdj.model.UpdateDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.MainView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the home page, the latest app version and the user's order counts.
 */
public class MainAction extends BaseAction<MainView> {

    /**
     * The platform asked about in the version check: Android.
     */
    private static final int PLATFORM_ANDROID = 1;

    /**
     * The context argument is not stored; only the view is attached, so mView is set before any
     * reply can arrive.
     */
    public MainAction(MainView iView, Context context) {
        super.attachView(iView);
    }

    public void requestMainData() {
        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getHomeIndex();
        // currentCall holds only the latest request, so each new request replaces the reference to
        // the previous one.
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_MAIN", false);
    }

    public void requestVersionUpdate() {
        RMer retrofitClient = RMer.getInstance(true);
        // PLATFORM_ANDROID (1) selects the Android platform in the version query.
        Call<BaseDto> call = retrofitClient.getApi().getLatestSystemUpdate(PLATFORM_ANDROID);
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_UPDATE", false);
    }

    public void requestOrderCount() {
        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getOrderStatusCount();
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_ORDER_COUNT", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        // The cases use the same keys given to sendRequest above. Any other type, including keys
        // posted for other actions on the bus, falls to default and is ignored.
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_GET_MAIN": {
                MainDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<MainDto>() {
                }.getType());
                // A parsed reply with no data counts as a failure and is reported with the
                // Action's message and error type, just as KEY_ERROR is.
                if (bean.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else {
                    mView.onMainData(bean);
                }
            }
            break;

            case "ACTION_KEY_SUCCESS_GET_UPDATE": {
                UpdateDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UpdateDto>() {
                }.getType());
                if (bean.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else {
                    mView.onUpdateData(bean);
                }
            }
            break;

            case "ACTION_KEY_SUCCESS_GET_ORDER_COUNT": {
                OrderCountDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<OrderCountDto>() {
                }.getType());
                if (bean.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else {
                    mView.onOrderCount(bean);
                }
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
