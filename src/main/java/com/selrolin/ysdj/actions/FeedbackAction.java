/*
 * Uploads a picture and submits feedback for the attached view. uploadAvatar reads the file at the
 * given path, Base64-encodes its bytes and sends them under PPOST_UPLOAD_IMAGE_SUCCESS.
 * submitFeedback posts a FeedbackSubmit under POST_FEEDBACK_SUBMIT_SUCCESS. MessageEvent runs on
 * the main thread after subscribeEvents registers this object. It turns an upload reply into an
 * AvatarsDto for onImageUploaded, signals a feedback reply with onFeedbackSubmitted and passes
 * KEY_ERROR to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;
import android.util.Base64;

import com.selrolin.ysdj.model.AvatarsDto;
import com.selrolin.ysdj.model.FeedbackSubmit;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.FeedbackView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.StreamUtil;

import java.io.FileInputStream;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class FeedbackAction extends BaseAction<FeedbackView> {

    private final Context context;
    public FeedbackAction(FeedbackView iView) {
        super.attachView(iView);
        // The view must itself be a Context, otherwise this cast throws ClassCastException.
        this.context = (Context) iView;

    }

    public void uploadAvatar(String path){
        String imgBase64Code = null;
        try {
            FileInputStream in = new FileInputStream(path);
            byte[] bytes = StreamUtil.read(in);
            // Base64.DEFAULT wraps its output with line breaks every 76 characters and ends it
            // with a newline, so the text sent contains newlines.
            byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
            imgBase64Code = new String(encode);
        } catch (Exception e) {

        }


        RMer retrofitClient = RMer.getInstance(false);
        // The encoded image is the only field in the request map, under the key "data".
        Map<Object, Object> map = CollectionsUtils.generateMap("data", imgBase64Code);
        Call<BaseDto> call = retrofitClient.getApi().uploadImage(map);
        this.currentCall = sendRequest(retrofitClient, call, "PPOST_UPLOAD_IMAGE_SUCCESS", false);

    }

    public void submitFeedback(FeedbackSubmit submit) {
        RMer retrofitClient = RMer.getInstance(false);
        Call<BaseDto> call = retrofitClient.getApi().submitFeedback(submit);
        this.currentCall = sendRequest(retrofitClient, call, "POST_FEEDBACK_SUBMIT_SUCCESS", false);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "PPOST_UPLOAD_IMAGE_SUCCESS":{
                AvatarsDto avatarsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AvatarsDto>() {
                }.getType());
                mView.onImageUploaded(avatarsDto);
            }


            break;

            case "POST_FEEDBACK_SUBMIT_SUCCESS":{
                // The feedback reply's payload is not parsed, because reaching this key is itself
                // the success signal for the view.
                mView.onFeedbackSubmitted();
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
