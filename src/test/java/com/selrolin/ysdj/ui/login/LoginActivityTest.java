/*
 * Walks the account jobs that start at the log-in screen against the stub: password log-in with
 * its input checks, WeChat sign-in that binds a new id and later logs straight in, binding an
 * unknown number through an invite code, registering through code, agreement, invite code and
 * password steps, and resetting a forgotten password. WeChat's answer is simulated by building
 * WXEntryActivity and calling onResp. loginResult calls the login API through RMer to check which
 * password the stub now accepts.
 */
package com.selrolin.ysdj.ui.login;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.weixin.sns.OAuth2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selrolin.ysdj.Screens.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs that start at the login screen, run through the screens with the backend stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {

    /**
     * Kept so tests can read the codes the stub issued with sentCode.
     */
    private BackendStub stub;

    @Before
    public void setUp() {
        stub = TestBackend.get();
    }

    @Test
    public void logsInWithMobileAndPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login);
        toast("请输入手机号码");
        type(login, R.id.et_account, "1351234");
        click(login, R.id.tv_login);
        // 1351234 has seven digits, too short for a mobile number, so the format toast comes
        // before any password check.
        toast("请输入正确的手机号码");
        type(login, R.id.et_account, "13512345678");
        click(login, R.id.tv_login);
        toast("请输入密码");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // 654321 is refused; 123456 is the password the next step logs in with.
        toast("账号或密码错误");

        // Cleared first, so the later assertion proves this log-in set it.
        MineFragment.needRefresh = false;
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // Points reaching 150 marks the stored account reply; the idle after it lets the delayed
        // finish run.
        TestBackend.waitFor(() -> MySp.getPoint(login) == 150);
        idle(600);
        assertTrue(login.isFinishing());
        assertTrue(MySp.isLogin(login));
        assertEquals("13512345678", MySp.getMobile(login));
        assertEquals(20.0, MySp.getAmount(login), 0);
        assertTrue(MineFragment.needRefresh);
    }

    @Test
    public void weChatSignInBindsAnUnknownIdThenLogsItIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_wechat);
        // No WeChat app is installed under Robolectric, so the button only toasts and the sign-in
        // is then simulated.
        toast("您还没有安装微信，请先安装微信");

        BindingActivcity binding = bindingAfterWeChat(login, "wx-code-1");
        // The binding screen gets the open id that OAuth2 derives from the app id and the code.
        assertEquals(OAuth2.openId(Constanst.WX_APP_ID, "wx-code-1"), binding.getIntent().getStringExtra("wechat"));
        type(binding, R.id.et_account, "13587654321");
        clickOffline(binding, R.id.tv_get_code);
        click(binding, R.id.tv_get_code);
        toast("验证码已发送");
        type(binding, R.id.et_code, stub.sentCode("13587654321"));
        click(binding, R.id.tv_login);
        toast("绑定成功");
        idle(600);
        assertTrue(login.isFinishing());
        assertTrue(binding.isFinishing());

        // Clearing the token logs the user out; a second answer with the same code now finds a
        // bound id and logs in with no binding screen.
        MySp.setToken(login, null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatAnswers("wx-code-1");
        TestBackend.waitFor(() -> "13587654321".equals(MySp.getMobile(again)));
        idle(600);
        assertTrue(again.isFinishing());
        assertTrue(MySp.isLogin(again));
    }

    @Test
    public void bindingAnUnknownMobileRegistersWithAnInviteCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindingActivcity binding = bindingAfterWeChat(login, "wx-code-2");
        type(binding, R.id.et_account, "13600001234");
        click(binding, R.id.tv_get_code);
        toast("验证码已发送");
        click(binding, R.id.tv_login);
        // Submitting without a code is refused before any request.
        toast("请输入验证码");
        type(binding, R.id.et_code, stub.sentCode("13600001234"));
        click(binding, R.id.tv_login);
        // An unknown number leads to the invite-code screen, which carries the mobile.
        InviteCodeActivity invite = next(binding, InviteCodeActivity.class);
        assertEquals("13600001234", invite.getIntent().getStringExtra("mobile"));

        click(invite, R.id.tv_login);
        toast("请输入邀请码");
        click(invite, R.id.nothave_code_ll);
        // nothave_code_ll fills et_account with a code fetched from the stub.
        TestBackend.waitFor(() -> "YS8K3Q".equals(text(invite, R.id.et_account)));
        click(invite, R.id.tv_login);
        TestBackend.waitFor(() -> MySp.isLogin(invite));
        idle(600);
        assertTrue(invite.isFinishing());
        assertTrue(binding.isFinishing());
        // All three screens close once the user is logged in.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registersReadsTheAgreementAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_registered);
        RegisteredActivity registered = next(login, RegisteredActivity.class);
        type(registered, R.id.et_account, "1360000");
        click(registered, R.id.tv_get_code);
        toast("请输入正确的手机号码");
        type(registered, R.id.et_account, "13600005678");
        clickOffline(registered, R.id.tv_get_code);
        click(registered, R.id.tv_get_code);
        toast("验证码已发送");
        String code = stub.sentCode("13600005678");
        click(registered, R.id.tv_login);
        toast("请输入验证码");
        // Picks a code sure to differ from the issued one: 000000, or 111111 when the issued code
        // is 000000.
        type(registered, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(registered, R.id.tv_login);
        // The agreement check comes before code verification: the wrong code still yields the
        // agreement toast.
        toast("请先阅读并同意用户协议");

        click(registered, R.id.tv_user_agreement);
        UserAgreementActivity agreement = next(registered, UserAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.f_title_tv));
        WebView web = (WebView) ((ViewGroup) agreement.findViewById(R.id.my_webview)).getChildAt(0);
        assertEquals("file:///android_asset/注册电子协议.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset shows the file the WebView loads exists; close releases the stream.
        agreement.getAssets().open("注册电子协议.html").close();

        click(registered, R.id.iv_user_agreement);
        RegisteredPWDActivity password = passwordStep(registered);
        click(password, R.id.tv_login);
        toast("请输入密码");
        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_again_password, "abc124");
        click(password, R.id.tv_login);
        toast("两次输入的密码不一致");
        type(password, R.id.et_again_password, "abc123");
        clickOffline(password, R.id.tv_login);
        click(password, R.id.tv_login);
        // The wrong code from the first step is refused only at the last submit, so the code is
        // verified there.
        toast("验证码错误");

        // With the real code typed, the steps are walked again to a fresh password screen.
        type(registered, R.id.et_code, code);
        password = passwordStep(registered);
        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_again_password, "abc123");
        click(password, R.id.tv_login);
        toast("注册成功");
        // idle(1300) covers the delay before the registration screens finish.
        idle(1300);
        assertTrue(MySp.isLogin(password));
        assertEquals("13600005678", MySp.getMobile(password));
        assertTrue(login.isFinishing());
        assertTrue(registered.isFinishing());
        assertTrue(password.isFinishing());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forgot);
        RetrieveCheckCodeActivity check = next(login, RetrieveCheckCodeActivity.class);
        click(check, R.id.tv_get_code);
        toast("请输入手机号码");
        type(check, R.id.et_account, "15012345678");
        clickOffline(check, R.id.tv_get_code);
        click(check, R.id.tv_get_code);
        toast("验证码已发送");
        String code = stub.sentCode("15012345678");
        // The same trick as in registration gives a code that must fail.
        type(check, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(check, R.id.tv_login);
        toast("验证码错误");
        type(check, R.id.et_code, code);
        click(check, R.id.tv_login);
        RetrievePasswordActivity reset = next(check, RetrievePasswordActivity.class);
        click(reset, R.id.tv_login);
        toast("请输入密码");
        type(reset, R.id.et_password, "new888");
        clickOffline(reset, R.id.tv_login);
        click(reset, R.id.tv_login);
        RetrieveSuccessfulActivity done = next(reset, RetrieveSuccessfulActivity.class);
        // loginResult confirms the stub now takes new888 and refuses 888888.
        assertEquals(1, loginResult("15012345678", "new888"));
        assertEquals(0, loginResult("15012345678", "888888"));

        click(done, R.id.tv_to_login);
        // tv_to_login closes only the success screen and leaves login open.
        assertTrue(done.isFinishing());
        assertFalse(login.isFinishing());
        // A fresh success screen is built because the first one has finished.
        done = Robolectric.buildActivity(RetrieveSuccessfulActivity.class).setup().get();
        click(done, R.id.tv_to_main);
        // tv_to_main sets pendingHomeTab and also finishes login.
        assertTrue(MainActivity.pendingHomeTab);
        assertTrue(done.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** The WeChat sign-in's answer on the login screen, up to the binding screen it opens for an unknown id. */
    public static BindingActivcity bindingAfterWeChat(LoginActivity login, String code) throws Exception {
        weChatAnswers(code);
        return next(login, BindingActivcity.class);
    }

    /** WeChat answers a sign-in that succeeded, through the app's callback screen. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "xzmall_login";
        // onResp is called directly on a built WXEntryActivity, standing in for the response the
        // WeChat app would send.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    /** From the first registration step through the invite code (typed in) to the password step. */
    private static RegisteredPWDActivity passwordStep(RegisteredActivity registered) throws Exception {
        click(registered, R.id.tv_login);
        RegisteredCodeActivity invite = next(registered, RegisteredCodeActivity.class);
        // The empty submit is checked on each pass before YS6H2N is typed.
        click(invite, R.id.tv_login);
        toast("请输入邀请码");
        type(invite, R.id.et_account, "YS6H2N");
        click(invite, R.id.tv_login);
        return next(invite, RegisteredPWDActivity.class);
    }

    static int loginResult(String mobile, String password) throws Exception {
        // Runs the login call synchronously with the MD5 of the password and returns its result,
        // which the tests read as 1 for accepted and 0 for refused.
        return RMer.getInstance(false).getApi().login(CollectionsUtils.generateMap("username", mobile,
                "password", MD5Utils.getMd5Value(password))).execute().body().getResult();
    }
}
