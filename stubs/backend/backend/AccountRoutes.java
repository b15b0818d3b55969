// Stand-in for the app's backend server: the account endpoints (log-in, SMS codes, passwords).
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
    }

    private Object login(Request r) {
        User user = state.userByMobile(r.param("username"));
        if (user == null || !user.password.equals(r.param("password").toLowerCase(Locale.ROOT))) {
            throw BackendStub.refuse("账号或密码错误");
        }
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
        String sent = state.smsCodes.get(mobile);
        if (sent == null || !sent.equals(r.param("mobileCode"))) {
            throw BackendStub.refuse("验证码错误");
        }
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
}
