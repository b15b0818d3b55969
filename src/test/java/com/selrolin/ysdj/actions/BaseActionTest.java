/*
 * Checks how BaseAction turns a Retrofit reply into EventBus actions. Probe is an action that
 * subscribes itself and records each Action it receives. AnsweredCall is a Call that calls back
 * inside enqueue, so no network or looper is involved. The first test sends four replies and
 * checks the key, data, message and error type each one arrives under. The second checks that
 * replies made while an action is unregistered reach it once when it registers, and never reach a
 * different action.
 */
package com.selrolin.ysdj.actions;

import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActionTest {

    /** An action like the app's, recording what reaches it. */
    public static class Probe extends BaseAction<Object> {
        /**
         * Filled in the order of delivery; the tests index into it, so the order of the
         * sendRequest calls fixes the expected positions.
         */
        final List<Action> got = new ArrayList<>();

        /**
         * sticky = true lets register hand over events posted sticky before it, which is how the
         * second test sees replies sent while the probe was unregistered.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void MessageEvent(Action action) {
            got.add(action);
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

    /** A call that answers at once on the calling thread: the reply's JSON, or a failed connection when null. */
    static class AnsweredCall implements Call<BaseDto> {
        private final String json;

        AnsweredCall(String json) {
            this.json = json;
        }

        /**
         * Calls back before enqueue returns, so each sendRequest has already dispatched its Action
         * when the test's next line runs.
         */
        @Override
        public void enqueue(Callback<BaseDto> callback) {
            if (json == null) {
                // A null json stands for a failed connection; the first test expects it under
                // KEY_ERROR with error type -1.
                callback.onFailure(this, new IOException("connection refused"));
            } else {
                callback.onResponse(this, Response.success(new Gson().fromJson(json, BaseDto.class)));
            }
        }

        @Override public Response<BaseDto> execute() { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * A clone answers with the same JSON as the call it came from.
         */
        @Override public Call<BaseDto> clone() { return new AnsweredCall(json); }
        @Override public Request request() { return null; }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    @Test
    public void repliesComeUnderTheirKeys() {
        Probe probe = new Probe();
        probe.subscribeEvents();

        // 12345678901 is above Integer.MAX_VALUE (2147483647), so the later getAsLong check shows
        // the id comes through Gson and the Action's user data without being cut to an int.
        probe.sendRequest(null, new AnsweredCall("{\"result\":1,\"msg\":\"ok\",\"data\":{\"id\":12345678901}}"), "KEY_OK", false);
        // This overload takes a second key; a result of -5 is expected under KEY_BIND_ERROR,
        // carrying its msg and -5 as the error type.
        probe.sendRequest(null, new AnsweredCall("{\"result\":-5,\"msg\":\"未绑定\",\"data\":null}"), "KEY_OK", "KEY_BIND_ERROR", false);
        // A result of 0 with no data field is expected under the generic KEY_ERROR with error type
        // 0, not under KEY_OK.
        probe.sendRequest(null, new AnsweredCall("{\"result\":0,\"msg\":\"验证码错误\"}"), "KEY_OK", false);
        probe.sendRequest(null, new AnsweredCall(null), "KEY_OK", false);

        assertEquals(4, probe.got.size());
        Action ok = probe.got.get(0);
        assertEquals("KEY_OK", ok.getType());
        // The user data is turned back into text and parsed again as BaseDto to reach the id.
        BaseDto body = new Gson().fromJson(ok.getUserData().toString(), BaseDto.class);
        assertEquals(12345678901L, body.getData().getAsJsonObject().get("id").getAsLong());

        Action refused = probe.got.get(1);
        assertEquals("KEY_BIND_ERROR", refused.getType());
        assertEquals("未绑定", refused.getMsg(refused));
        assertEquals(-5, refused.getErrorType());

        assertEquals("KEY_ERROR", probe.got.get(2).getType());
        assertEquals(0, probe.got.get(2).getErrorType());

        Action failed = probe.got.get(3);
        assertEquals("KEY_ERROR", failed.getType());
        assertEquals(-1, failed.getErrorType());
    }

    @Test
    public void repliesWhileAwayAreDeliveredOnceOnRegister() {
        Probe probe = new Probe();
        Probe other = new Probe();
        other.subscribeEvents();

        probe.sendRequest(null, new AnsweredCall("{\"result\":1,\"msg\":\"ok\"}"), "KEY_OK", false);
        probe.sendRequest(null, new AnsweredCall(null), "KEY_OK", false);
        // Nothing arrives while probe is unregistered, and other, though registered, must not get
        // probe's replies.
        assertTrue(probe.got.isEmpty());
        assertTrue("another action's reply is not ours", other.got.isEmpty());

        // Registering twice in a row must still deliver each waiting reply only once.
        probe.subscribeEvents();
        probe.subscribeEvents();
        assertEquals(2, probe.got.size());
        assertEquals("KEY_OK", probe.got.get(0).getType());
        assertEquals("KEY_ERROR", probe.got.get(1).getType());

        // After unregistering and registering again the count stays 2, so replies already
        // delivered are not handed out a second time.
        probe.unsubscribeEvents();
        probe.subscribeEvents();
        assertEquals(2, probe.got.size());
    }
}
