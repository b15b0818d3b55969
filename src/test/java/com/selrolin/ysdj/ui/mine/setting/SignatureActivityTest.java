/*
 * Opens SignatureActivity with the "type" extra as the personal-centre tab does: 1 gives the
 * signature editor and 3 gives invite-code binding. The signature test checks that the saved text
 * reaches the server by reading the user info back through the app's own API. The invite test
 * shows that an unknown code and the user's own code are refused with toasts, while a known code
 * closes the screen.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.selrolin.ysdj.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignatureActivityTest {

    @Test
    public void savesTheTextThatUserInfoThenReturns() throws Exception {
        logIn("13512345678", "123456");
        // As the personal-centre tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class).putExtra("type", 1);
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        assertEquals("个性签名", ((TextView) screen.findViewById(R.id.f_title_tv)).getText().toString());
        click(screen, R.id.f_tv_right);
        toast("内容不能为空");

        // The static flag may still be true from earlier, so it is cleared to make the wait below
        // pass only on this save.
        MineFragment.needRefresh = false;
        type(screen, R.id.et_signature, "林间小铺");
        click(screen, R.id.f_tv_right);
        TestBackend.waitFor(() -> MineFragment.needRefresh);
        // Gives the screen time to close after the save before asserting it did.
        idle(600);
        assertTrue(screen.isFinishing());
        // execute() runs the request on the test thread and returns the parsed reply directly.
        JsonObject user = RMer.getInstance(false).getApi().getUserInfo().execute().body().getData().getAsJsonObject();
        assertEquals("林间小铺", user.get("signature").getAsString());
    }

    @Test
    public void bindsAnInviteCodeThatTheServerKnows() throws Exception {
        logIn("13512345678", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class).putExtra("type", 3);
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        assertEquals("绑定邀请码", ((TextView) screen.findViewById(R.id.f_title_tv)).getText().toString());
        type(screen, R.id.et_signature, "YS0000");
        click(screen, R.id.f_tv_right);
        toast("邀请码不存在");
        type(screen, R.id.et_signature, "YS6H2N");
        click(screen, R.id.f_tv_right);
        toast("不能绑定自己的邀请码");
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_signature, "YS8K3Q");
        click(screen, R.id.f_tv_right);
        TestBackend.waitFor(() -> {
            idle(50);
            return screen.isFinishing();
        });
    }
}
