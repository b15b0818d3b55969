// Stand-in for the app's backend server: the account endpoints (log-in, WeChat log-in and binding,
// registration, SMS codes, passwords, the user's data).
package backend;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backend.BackendState.User;
import backend.BackendStub.Request;

class AccountRoutes {

    private final BackendStub stub;
    private final BackendState state;

    AccountRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
        stub.route("POST", "security/login", this::login);
        stub.route("GET", "msm/modifyPassword", this::sendResetCode);
        stub.route("POST", "security/password/forget", this::checkResetCode);
        stub.route("PUT", "security/forget/edit/password", this::resetPassword);
        stub.route("GET", "msm/register", this::sendRegisterCode);
        stub.route("POST", "security/register", this::register);
        stub.route("GET", "security/partnership", this::partnership);
        stub.route("GET", "msm/bindWechat", r -> {
            state.sendSmsCode(mobile(r));
            return null;
        });
        stub.route("POST", "security/authorization/login", this::wechatLogin);
        stub.route("GET", "person/userInfo", this::userInfo);
        stub.route("PUT", "person/modifyPassword", this::modifyPassword);
        stub.route("PUT", "person/modifyUserInfo", this::modifyUserInfo);
        stub.route("PUT", "security/modifyCode", this::bindInviteCode);
    }

    private Object login(Request r) {
        User user = state.userByMobile(r.param("username"));
        if (user == null || !user.password.equals(r.param("password").toLowerCase(Locale.ROOT))) {
            throw BackendStub.refuse("账号或密码错误");
        }
        return loginData(user);
    }

    /** The reply of a log-in: a new token for the user. */
    private Map<String, Object> loginData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", state.newToken(user));
        data.put("mobile", user.mobile);
        data.put("isBindWechat", user.isBindWechat);
        return data;
    }
    /** SMS code for resetting a forgotten password. */
    private Object sendResetCode(Request r) {
        String mobile = r.param("mobile");
        if (mobile.isEmpty()) {
            throw BackendStub.refuse("请输入手机号");
        }
        if (state.userByMobile(mobile) == null) {
            throw BackendStub.refuse("该手机号未注册");
        }
        state.sendSmsCode(mobile);
        return null;
    }
    private Object checkResetCode(Request r) {
        String mobile = r.param("mobile");
        state.checkSmsCode(mobile, r.param("mobileCode"));
        state.resetVerified.add(mobile);
        return null;
    }
    private Object resetPassword(Request r) {
        String mobile = r.param("username");
        String newPassword = r.param("newPassword").toLowerCase(Locale.ROOT);
        if (!state.resetVerified.contains(mobile)) {
            throw BackendStub.refuse("请先验证手机验证码");
        }
        state.userByMobile(mobile).password = newPassword;
        state.resetVerified.remove(mobile);
        state.smsCodes.remove(mobile);
        return null;
    }

    private String mobile(Request r) {
        String mobile = r.param("mobile");
        if (mobile.isEmpty()) {
            throw BackendStub.refuse("请输入手机号");
        }
        return mobile;
    }

    private Object sendRegisterCode(Request r) {
        String mobile = mobile(r);
        if (state.userByMobile(mobile) != null) {
            throw BackendStub.refuse("该手机号已注册");
        }
        state.sendSmsCode(mobile);
        return null;
    }

    /** A new user invited by the owner of the invite code; an empty password (a WeChat sign-up) never logs in. */
    private User newUser(String mobile, String mobileCode, String inviteCode, String password) {
        state.checkSmsCode(mobile, mobileCode);
        if (state.userByMobile(mobile) != null) {
            throw BackendStub.refuse("该手机号已注册");
        }
        if (inviteCode.isEmpty() || state.users.stream().noneMatch(u -> inviteCode.equalsIgnoreCase(u.inviteCode))) {
            throw BackendStub.refuse("邀请码不存在");
        }
        User user = new User();
        user.id = state.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.mobile = mobile;
        user.password = password;
        user.inviteCode = String.format("YS%04X", user.id * 7919 % 65536);
        state.users.add(user);
        state.smsCodes.remove(mobile);
        return user;
    }

    private Object register(Request r) {
        newUser(r.param("mobile"), r.param("mobileCode"), r.param("inviteCode"), r.param("password").toLowerCase(Locale.ROOT));
        return null;
    }

    /** The invite code of the first platform partner, for a user who has none. */
    private Object partnership(Request r) {
        User partner = state.users.stream().filter(u -> u.partner).findFirst()
                .orElseThrow(() -> BackendStub.refuse("暂无可分配的邀请码"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", partner.id);
        data.put("inviteCode", partner.inviteCode);
        return data;
    }

    /**
     * Log-in with a WeChat id: a bound id logs in; with a mobile and its code the id is bound to that
     * mobile's user (-5 for a mobile without user); with an invite code too, a new user is registered.
     */
    private Object wechatLogin(Request r) {
        String wechat = r.param("wechat");
        if (wechat.isEmpty()) {
            throw BackendStub.refuse("微信授权失败");
        }
        String mobile = r.param("mobile");
        User user;
        if (!r.param("invitCode").isEmpty()) {
            user = newUser(mobile, r.param("mobileCode"), r.param("invitCode"), "");
        } else if (!mobile.isEmpty()) {
            state.checkSmsCode(mobile, r.param("mobileCode"));
            user = state.userByMobile(mobile);
            if (user == null) {
                throw new BackendStub.Refused(-5, "该手机号未注册，请填写邀请码");
            }
            state.smsCodes.remove(mobile);
        } else {
            user = state.users.stream().filter(u -> wechat.equals(u.wechat)).findFirst()
                    .orElseThrow(() -> BackendStub.refuse("该微信未绑定手机号"));
        }
        user.wechat = wechat;
        user.isBindWechat = 1;
        return loginData(user);
    }

    private Object userInfo(Request r) {
        User user = stub.loggedIn(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("mobile", user.mobile);
        data.put("nickName", user.nickName);
        data.put("signature", user.signature);
        data.put("point", user.point);
        data.put("isSetPayPassword", user.isSetPayPassword);
        data.put("amount", user.amount);
        data.put("frozenAmount", user.frozenAmount);
        data.put("type", user.type);
        return data;
    }

    /** A logged-in user's new password, with a code sent to the user's own mobile. */
    private Object modifyPassword(Request r) {
        User user = stub.loggedIn(r);
        if (!user.mobile.equals(r.param("mobile"))) {
            throw BackendStub.refuse("请输入当前账号的手机号");
        }
        state.checkSmsCode(user.mobile, r.param("mobileCode"));
        user.password = r.param("newPassword").toLowerCase(Locale.ROOT);
        state.smsCodes.remove(user.mobile);
        return null;
    }

    /** Changes the texts the request carries: nickName and signature. */
    private Object modifyUserInfo(Request r) {
        User user = stub.loggedIn(r);
        if (r.body.has("nickName")) {
            user.nickName = r.param("nickName");
        }
        if (r.body.has("signature")) {
            user.signature = r.param("signature");
        }
        return null;
    }

    /** Binds another user's invite code to the logged-in user. */
    private Object bindInviteCode(Request r) {
        User user = stub.loggedIn(r);
        String code = r.param("inviteCode");
        if (code.equalsIgnoreCase(user.inviteCode)) {
            throw BackendStub.refuse("不能绑定自己的邀请码");
        }
        if (code.isEmpty() || state.users.stream().noneMatch(u -> code.equalsIgnoreCase(u.inviteCode))) {
            throw BackendStub.refuse("邀请码不存在");
        }
        user.invitedBy = code;
        return null;
    }
}
