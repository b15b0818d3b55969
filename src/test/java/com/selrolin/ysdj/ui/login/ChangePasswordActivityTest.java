/*
 * Runs ChangePasswordActivity against the stub. The first test logs in, gets a code and checks the
 * mismatch and success toasts, then uses loginResult to show that only the new password is
 * accepted. The second covers the show and clear icons of both password fields.
 */
package com.selrolin.ysdj.ui.login;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.selrolin.ysdj.Screens.*;
import static com.selrolin.ysdj.ui.login.LoginActivityTest.loginResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordActivityTest {

    @Test
    public void changesTheLoggedInUsersPasswordWithACode() throws Exception {
        String mobile = "13587654321";
        // Logging in first gives the screen a user whose password it changes.
        logIn(mobile, "123456");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // With no number typed, getting a code is refused with the enter-mobile toast.
        click(screen, R.id.tv_get_code);
        toast("请输入手机号码");
        type(screen, R.id.et_account, mobile);
        click(screen, R.id.tv_get_code);
        toast("验证码已发送");
        type(screen, R.id.et_code, TestBackend.get().sentCode(mobile));
        type(screen, R.id.et_newpassword, "qwe456");
        // qwe45 differs from qwe456 by one character, enough for the mismatch toast.
        type(screen, R.id.et_aginpassword, "qwe45");
        click(screen, R.id.tv_login);
        toast("两次输入的密码不一致");
        type(screen, R.id.et_aginpassword, "qwe456");
        click(screen, R.id.tv_login);
        toast("密码修改成功");
        idle(600);
        assertTrue(screen.isFinishing());
        // loginResult asks the stub directly, 1 for accepted and 0 for refused, so the old 123456
        // must now fail.
        assertEquals(1, loginResult(mobile, "qwe456"));
        assertEquals(0, loginResult(mobile, "123456"));
    }

    @Test
    public void showIconsShowThePasswordsAndClearIconsEmptyThem() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText password = screen.findViewById(R.id.et_newpassword);
        EditText again = screen.findViewById(R.id.et_aginpassword);
        type(screen, R.id.et_newpassword, "qwe456");
        type(screen, R.id.et_aginpassword, "qwe456");
        click(screen, R.id.iv_newpassword_show);
        // Showing the new password swaps in HideReturnsTransformationMethod.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(screen, R.id.iv_aginpassword_show);
        // The repeat field is checked through its input type instead: the masked class must be
        // TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, again.getInputType() & InputType.TYPE_MASK_CLASS);
        click(screen, R.id.iv_newpassword_clear);
        click(screen, R.id.iv_aginpassword_clear);
        // Joining both texts checks that both fields are empty in one assertion.
        assertEquals("", password.getText().toString() + again.getText());
    }
}
