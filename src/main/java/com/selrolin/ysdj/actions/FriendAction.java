/*
 * Fetches the invited-friends information for the share view. fetchFriends sends the request
 * through sendRequest under ACTION_KEY_SUCCESS_GET_FRIEND. MessageEvent runs on the main thread
 * once subscribeEvents has registered this object. It parses that reply into a ShareFriendDto for
 * showInviteInfo, and it logs KEY_ERROR replies and reports them through onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.ShareFriendDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ShareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class FriendAction extends BaseAction<ShareView> {

    private final Context context;

    /**
     * The Context is passed in separately, so the view does not need to be a Context itself.
     */
    public FriendAction(ShareView iView, Context context) {
        super.attachView(iView);
        this.context = context;
    }

    public void fetchFriends() {
        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getInviteFriend();
        // Each call overwrites currentCall, so that field only ever holds the most recent request.
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_FRIEND", false);
    }


    /**
     * Being sticky, this subscription also receives the latest sticky Action posted before
     * registration, as soon as subscribeEvents runs.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_GET_FRIEND": {
                L.e("xx", "接收 获取分类  信息成功.....");

                ShareFriendDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ShareFriendDto>() {
                }.getType());
                // A parsed reply without data goes to onError, so showInviteInfo only sees a result
                // whose data is present.
                if (bean.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else {
                    mView.showInviteInfo(bean);
                }
            }
            break;


            case "KEY_ERROR":
                msg = action.getMsg(action);
                mView.onError(msg, action.getErrorType());
                L.e("xx", "接收信息失败....errorType ." + action.getErrorType() + " msg " + msg);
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
