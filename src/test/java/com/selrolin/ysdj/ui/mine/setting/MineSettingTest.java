/*
 * Drives the feedback and pay-password-code screens as a user would, and checks both the toasts
 * and the requests the backend stub receives. The feedback test fakes the gallery's answer with a
 * temporary copy of a drawable. It reads the stub's request log from System.out to prove the
 * picture upload came before the submit. The code test moves the main looper's clock forward to
 * watch the countdown run out, and gets the code the stub really sent.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.selrolin.ysdj.Screens.*;
import static com.selrolin.ysdj.ui.mine.MineListsTest.MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback and the pay-password code, opened as MineFragment's rows open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineSettingTest {

    @Test
    public void feedbackUploadsThePictureThenSubmitsAndCloses() throws Exception {
        logIn(MOBILE, "123456");
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.iv_pic).performClick();
        // The picture tap must start a GET_CONTENT pick; that intent is answered below as the
        // chooser would.
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("feedback", ".png");
        Files.copy(Paths.get("src/main/res/drawable/img.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The stub logs each request to System.out, so output is captured only around the submit
        // and restored in finally, even if waitFor fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            feedback.findViewById(R.id.tv_submit).performClick();
            TestBackend.waitFor(feedback::isFinishing);
        } finally {
            System.setOut(out);
        }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        String requests = log.toString();
        // (?s) lets .* span newlines; the pattern requires the upload line before the submit line.
        assertTrue(requests, requests.matches("(?s).*POST /api/upload/image -> 1.*POST /api/feedback/submit -> 1.*"));
    }

    @Test
    public void payPasswordCodeCountsDownRefusesAWrongCodeAndAcceptsTheSentOne() throws Exception {
        logIn(MOBILE, "123456");
        PayPasswordCodeActivity screen = start(PayPasswordCodeActivity.class, new Intent());
        assertEquals("验证码将发送至：" + MOBILE, ((android.widget.TextView) screen.findViewById(R.id.tv_mobile)).getText().toString());
        Button getCode = screen.findViewById(R.id.tv_get_code);
        getCode.performClick();
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // One second of looper time after the send, so the countdown label must read between 50
        // and 59 seconds.
        idle(1000);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("5\\d秒后重新获取"));

        String code = TestBackend.get().sentCode(MOBILE);
        EditText codeEt = screen.findViewById(R.id.et_code);
        // Picks a code that surely differs from the sent one: 111111 if the stub sent 000000,
        // otherwise 000000.
        codeEt.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tv_confirm).performClick();
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Runs the looper a full minute, past the end of the countdown.
        idle(60000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // The code sent before the countdown ended is still accepted after it.
        codeEt.setText(code);
        screen.findViewById(R.id.tv_confirm).performClick();
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
    }
}
