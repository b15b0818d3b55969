package com.selrolin.ysdj.actions;

import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.selrolin.ysdj.net.RMer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the actions: holds the view, sends a request and hands its reply back as an
 * {@link Action} on the bus. A reply with result 1 comes under the success key with the whole
 * reply as JSON; any other reply, an HTTP error or a failed connection comes under the error key
 * with the message and the code (the server's result, the HTTP status, or -1).
 * <p>
 * Each action has its own bus, so a reply reaches only the action that asked for it. Replies
 * that arrive while the action is not registered wait and are delivered once when it registers.
 */
public abstract class BaseAction<V> {

    private static final int RESULT_SUCCESS = 1;
    private static final int NETWORK_ERROR = -1;

    protected V mView;
    protected Call<BaseDto> currentCall;

    private final List<Action> waiting = new ArrayList<>();
    private final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    public void attachView(V view) {
        mView = view;
    }

    protected Call<BaseDto> sendRequest(RMer rMer, Call<BaseDto> call, String successKey, boolean flag) {
        return sendRequest(rMer, call, successKey, "KEY_ERROR", flag);
    }

    protected Call<BaseDto> sendRequest(RMer rMer, Call<BaseDto> call, final String successKey, final String errorKey, boolean flag) {
        call.enqueue(new Callback<BaseDto>() {
            @Override
            public void onResponse(Call<BaseDto> call, Response<BaseDto> response) {
                BaseDto body = response.body();
                if (body == null) {
                    deliver(new Action(errorKey, null, response.message(), response.code()));
                } else if (body.getResult() == RESULT_SUCCESS) {
                    deliver(new Action(successKey, new Gson().toJson(body), body.getMsg(), 0));
                } else {
                    deliver(new Action(errorKey, null, body.getMsg(), body.getResult()));
                }
            }

            @Override
            public void onFailure(Call<BaseDto> call, Throwable t) {
                deliver(new Action(errorKey, null, "网络连接失败，请稍后重试", NETWORK_ERROR));
            }
        });
        return call;
    }

    private void deliver(Action action) {
        synchronized (bus) {
            if (bus.hasSubscriberForEvent(Action.class)) {
                bus.post(action);
            } else {
                waiting.add(action);
            }
        }
    }

    protected void register(Object subscriber) {
        synchronized (bus) {
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber);
            }
            List<Action> replies = new ArrayList<>(waiting);
            waiting.clear();
            for (Action action : replies) {
                bus.post(action);
            }
        }
    }

    protected void unregister(Object subscriber) {
        synchronized (bus) {
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }
        }
    }

    public abstract void subscribeEvents();

    public abstract void unsubscribeEvents();
}
