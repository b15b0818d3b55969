package com.selrolin.ysdj.actions;

import android.content.ContextWrapper;

import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.RetrievePasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActionTest {

    private static final String MOBILE = "15012345678";

    /** The screen's side: records each callback the action makes. */
    static class RecordingView extends ContextWrapper implements RetrievePasswordView {
        final List<String> calls = new ArrayList<>();

        RecordingView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override public void onResetSuccess() { calls.add("reset"); }
        @Override public void onCodeSent() { calls.add("sent"); }
        @Override public void onCheckCodeSuccess() { calls.add("checked"); }
        @Override public void onError(String msg, int errorType) { calls.add("error " + errorType + " " + msg); }
        @Override public void showCountDown(String text) { }
        @Override public void onCountDownFinish() { }
    }

    private BackendStub stub;
    private RecordingView view;
    private RetrievePasswordAction action;

    @Before
    public void setUp() {
        stub = TestBackend.get();
        view = new RecordingView();
        action = new RetrievePasswordAction(view);
        action.subscribeEvents();
    }

    private String next() throws InterruptedException {
        int before = view.calls.size();
        TestBackend.waitFor(() -> view.calls.size() > before);
        return view.calls.get(before);
    }

    private int login(String password) throws Exception {
        BaseDto reply = RMer.getInstance(false).getApi().login(CollectionsUtils.generateMap(
                "username", MOBILE, "password", MD5Utils.getMd5Value(password))).execute().body();
        return reply.getResult();
    }

    @Test
    public void resetsForgottenPasswordWithTheSmsCode() throws Exception {
        action.sendResetCode(MOBILE);
        assertEquals("sent", next());
        String code = stub.sentCode(MOBILE);
        assertNotNull(code);

        action.checkResetCode(MOBILE, code.equals("000000") ? "111111" : "000000");
        assertEquals("error 0 验证码错误", next());

        action.checkResetCode(MOBILE, code);
        assertEquals("checked", next());

        action.resetPassword(MOBILE, "new-secret");
        assertEquals("reset", next());
        assertEquals(1, login("new-secret"));
        assertEquals(0, login("888888"));
    }

    @Test
    public void unregisteredMobileGetsTheServersMessage() throws Exception {
        action.sendResetCode("13700000000");
        assertEquals("error 0 该手机号未注册", next());
    }
}
