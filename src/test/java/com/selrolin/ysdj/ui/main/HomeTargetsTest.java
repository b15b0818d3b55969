/*
 * Starts three home-tab destinations directly with hand-built Intents and checks what each shows
 * once the backend stub answers. The invitation and message tests log in first, because the invite
 * code and the messages belong to a user, while the offline list is opened without a login. Data
 * arrives asynchronously, so each test polls with TestBackend.waitFor until the view reaches the
 * expected state and only then asserts on its text.
 */
package com.selrolin.ysdj.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.ui.main.offline.OfflineBusinessesActivity;
import com.selrolin.ysdj.ui.mine.message.MessageMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.selrolin.ysdj.Screens.*;
import static com.selrolin.ysdj.ui.mine.MineListsTest.MOBILE;
import static com.selrolin.ysdj.ui.mine.MineListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's other targets, opened with the Intents MainFragment sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTargetsTest {

    @Test
    public void invitationShowsTheUsersInviteCode() throws Exception {
        logIn(MOBILE, "123456");
        InvitationActivity invitation = start(InvitationActivity.class, new Intent());
        TextView code = invitation.findViewById(R.id.code_tv);
        TestBackend.waitFor(() -> code.isShown() && code.getText().toString().equals("我的邀请码：YS8K3Q"));
    }

    @Test
    public void offlineBusinessesAreListed() throws Exception {
        TestBackend.get();
        OfflineBusinessesActivity offline = start(OfflineBusinessesActivity.class, new Intent());
        RecyclerView list = offline.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        // Passing rows(offline) as the message prints the whole list text when the check fails;
        // only the first row is pinned, so the other two rows may differ.
        assertTrue(rows(offline), rows(offline).startsWith("020-3888 1234 悦享养生馆（天河店） 广州市天河区体育西路 103 号"));
    }

    @Test
    public void messagesShowTheUsersMessagesAndUnreadOnes() throws Exception {
        logIn(MOBILE, "123456");
        // The tip text is asserted at once, without waiting, so it must not depend on the list
        // load; the test pairs it with the isShow extra set to true.
        MessageMainActivity messages = start(MessageMainActivity.class, new Intent().putExtra("isShow", true));
        assertEquals("您有未读消息", ((TextView) messages.findViewById(R.id.tv_message_tip)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        // The joined text covers both rows: only the first carries the unread marker, so exactly
        // one of the two messages is unread.
        assertEquals("未读 您的订单已发货 \n 欢迎来到商城 \n", rows(messages));
    }
}
