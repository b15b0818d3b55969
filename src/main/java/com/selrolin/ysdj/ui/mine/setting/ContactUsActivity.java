/*
 * Shows the customer-service phone, WeChat, email and address. onCreate sets up the screen and
 * then calls loadView, which asks ContactUsAction for the details; onContactUsInfo puts each of
 * the four values into its own format string and view, and onError shows the message as a toast.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.ContactUsAction;
import com.selrolin.ysdj.model.ContactUsDto;
import com.selrolin.ysdj.ui.impl.ContactUsView;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 联系我们：客服电话、微信、邮箱和地址。
 */
public class ContactUsActivity extends UserBaseActivity implements ContactUsView {

    @Override
    public int intiLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected ContactUsAction createAction() {
        return new ContactUsAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        initTitle(R.string.contact_us_title);
    }

    @Override
    protected void loadView() {
        super.loadView();
        ((ContactUsAction) baseAction).fetchContactUsInfo();
    }

    @Override
    public void onContactUsInfo(ContactUsDto contactUsDto) {
        // All four values come from this one data object, so a single answer fills the whole
        // screen.
        ContactUsDto.DataBean data = contactUsDto.getData();
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.contact_us_phone, data.getPhone()));
        ((TextView) findViewById(R.id.tv_wechat)).setText(getString(R.string.contact_us_wechat, data.getWechat()));
        ((TextView) findViewById(R.id.tv_email)).setText(getString(R.string.contact_us_email, data.getEmail()));
        ((TextView) findViewById(R.id.tv_address)).setText(getString(R.string.contact_us_address, data.getAddress()));
    }

    @Override
    public void onError(String msg, int errorType) {
        showToast(msg);
    }

    /**
     * The action's events are subscribed here and unsubscribed in onPause, so the subscription is
     * held only while the screen is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ContactUsAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ContactUsAction) baseAction).unsubscribeEvents();
    }
}
