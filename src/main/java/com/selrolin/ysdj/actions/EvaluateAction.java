/*
 * Fetches one page of comments for a shop and delivers them to the attached view.
 * fetchShopComments sends shopId, pageNo and Constanst.pageSize through sendRequest under
 * ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS. MessageEvent runs on the main thread once
 * subscribeEvents has registered this object. It parses that reply into a CommentDto and passes it
 * to onShopComments only when its data is present, and it sends both an empty result and KEY_ERROR
 * to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.EvaluateView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class EvaluateAction extends BaseAction<EvaluateView> {

    private final Context context;
    public EvaluateAction(EvaluateView iView) {
        super.attachView(iView);
        // The view must be a Context, or this cast throws ClassCastException.
        this.context = (Context) iView;
    }

    public void fetchShopComments(int shopId, int pageNo) {
        RMer retrofitClient = RMer.getInstance(false);
        Call<BaseDto> call = retrofitClient.getApi().getCommentList(shopId, pageNo, Constanst.pageSize);
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS", false);
    }


    /**
     * The sticky flag means registering also hands over the latest sticky Action already posted,
     * so a reply from before registration can still arrive here.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS": {
                L.e("xx", "接收 商品 评价  信息成功.....");

                CommentDto commentDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CommentDto>() {
                }.getType());
                // A reply that parses but carries no data reaches the view through onError, with
                // the message taken from the action, just like a failed request.
                if (commentDto.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else {
                    mView.onShopComments(commentDto);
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
