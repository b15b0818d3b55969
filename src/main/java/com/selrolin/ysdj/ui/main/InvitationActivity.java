/*
 * Hosts FriendFragment in activity_other_host's fl_container and adds it only on a first launch.
 */
package com.selrolin.ysdj.ui.main;

import android.os.Bundle;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 邀请好友（首页专题），内容是邀请好友页 FriendFragment。
 */
public class InvitationActivity extends UserBaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_other_host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new FriendFragment()).commit();
        }
    }
}
