/*
 * Drives MainActivity under Robolectric from the splash screen through its five bottom tabs, with
 * TestBackend's stub answering network calls. start() builds SplashActivity, lets its delay pass,
 * then builds MainActivity from the intent it started and keeps the controller so tearDown can
 * close it. page() reaches each tab's fragment through the ViewPager's adapter. Replies from the
 * stub come in asynchronously, so tests poll with TestBackend.waitFor or settle, which run the
 * main looper between checks. Log-in, binding and nickname tests pause the main controller while
 * another screen runs and then resume it, so the tabs show what changed.
 */
package com.selrolin.ysdj.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.Screens;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.actions.ClassifyAction;
import com.selrolin.ysdj.adapter.ShopAdapter;
import com.selrolin.ysdj.model.MainDto;
import com.selrolin.ysdj.model.OrderCountDto;
import com.selrolin.ysdj.ui.classify.ClassifyFragment;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.login.BindingActivcity;
import com.selrolin.ysdj.ui.login.ChangePasswordActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.login.LoginActivityTest;
import com.selrolin.ysdj.ui.main.InvitationActivity;
import com.selrolin.ysdj.ui.main.MainFragment;
import com.selrolin.ysdj.ui.main.SearchActivity;
import com.selrolin.ysdj.ui.main.offline.OfflineBusinessesActivity;
import com.selrolin.ysdj.ui.main.secondskill.SecondsKillActivity;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;
import com.selrolin.ysdj.ui.main.shop.ShopListActivity;
import com.selrolin.ysdj.ui.mine.DetailsActivity;
import com.selrolin.ysdj.ui.mine.IntegralActivity;
import com.selrolin.ysdj.ui.mine.KimsSecuritiesActivity;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.ui.mine.RecordActivity;
import com.selrolin.ysdj.ui.mine.SubscribeRecordActivity;
import com.selrolin.ysdj.ui.mine.message.MessageMainActivity;
import com.selrolin.ysdj.ui.mine.setting.FeedbackActivity;
import com.selrolin.ysdj.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.ysdj.ui.mine.setting.SignatureActivity;
import com.selrolin.ysdj.util.data.MySp;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrolin.ysdj.Screens.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app, the five tabs and leaving with back, with the backend stub answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * The order matches the ViewPager pages: TABS[i] is page i, which page() and the selection
     * checks rely on.
     */
    private static final int[] TABS = {R.id.lin_home, R.id.lin_classify, R.id.lin_friend, R.id.lin_car, R.id.lin_my};

    /**
     * Set by start(); it stays null when a test never calls start, as in
     * aHomeProductRowShowsOnlyTheBoundProductsPrices, hence the null check in tearDown.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Starts the stub first, so ysdj.baseUrl is set before any screen is built.
        TestBackend.get();
    }

    @After
    public void tearDown() {
        // Drains queued main-looper work before the activity is taken down.
        idle(0);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startShowsHomeTabWithHomeData() throws Exception {
        MainActivity main = start();
        for (int i = 0; i < TABS.length; i++) {
            // All five tabs are visible and only the first is selected at start.
            assertTrue(main.findViewById(TABS[i]).isShown());
            assertEquals(i == 0, main.findViewById(TABS[i]).isSelected());
        }
        View home = page(main, 0).getView();
        // ll_third_shop turning visible is taken as the sign that the home reply has been bound;
        // the extra idle lets the lists lay out their rows.
        TestBackend.waitFor(() -> home.findViewById(R.id.ll_third_shop).getVisibility() == View.VISIBLE);
        idle(100);
        for (String text : new String[]{"新品推荐", "热销爆款", "品牌特惠", "邀请有礼", "线下商家", "戴森吹风机 HD15"}) {
            assertTrue(text, hasText(home, text));
        }
        // The banner's first child is its ViewPager; three pages are expected from the stub's home
        // reply.
        assertEquals(3, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner_main)).getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.rv_advertising)).getChildCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.rv_seconds_kill)).getChildCount());
        String left = text(home, R.id.tv_time_h) + text(home, R.id.tv_time_m) + text(home, R.id.tv_time_s);
        // Hours, minutes and seconds joined give six digits, e.g. 01 + 23 + 45 = 012345; all zeros
        // is rejected, so the seckill end must lie in the future.
        assertTrue(left, left.matches("\\d{6}") && !left.equals("000000"));
    }

    @Test
    public void homeTapsOpenTheirScreensWithTheirExtras() throws Exception {
        MainActivity main = start();
        View home = page(main, 0).getView();
        TestBackend.waitFor(() -> home.findViewById(R.id.ll_third_shop).getVisibility() == View.VISIBLE);
        idle(100);
        ViewGroup banners = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_main)).getChildAt(0);
        banners.getChildAt(0).performClick();
        // The first two banner pages open a product detail (id 102) and a category list
        // (classifyId 31); getIntExtra's default of 0 makes a missing extra fail.
        assertEquals(102, nextIntent(main, ShopDetailActivity.class).getIntExtra("id", 0));
        banners.getChildAt(1).performClick();
        assertEquals(31, nextIntent(main, ShopListActivity.class).getIntExtra("classifyId", 0));
        tap(home, "热销爆款");
        Intent list = nextIntent(main, ShopListActivity.class);
        assertEquals(2, list.getIntExtra("type", 0));
        assertEquals("热销爆款", list.getStringExtra("name"));
        tap(home, "限时秒杀");
        // isUnOpen is read with a default of true, so false here shows the extra was put
        // explicitly.
        assertFalse(nextIntent(main, SecondsKillActivity.class).getBooleanExtra("isUnOpen", true));
        tap(home, "邀请有礼");
        nextIntent(main, InvitationActivity.class);
        tap(home, "线下商家");
        nextIntent(main, OfflineBusinessesActivity.class);
        tap(home, "厨房电器");
        assertEquals(22, nextIntent(main, ShopListActivity.class).getIntExtra("classifyId", 0));
        RecyclerView adverts = home.findViewById(R.id.rv_advertising);
        ViewGroup advertRow = adverts.getChildAt(0).findViewById(R.id.ll_advert);
        advertRow.getChildAt(0).performClick();
        Intent detail = nextIntent(main, ShopDetailActivity.class);
        assertEquals(301, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("Position", 0));
        advertRow.getChildAt(1).performClick();
        assertEquals(21, nextIntent(main, ShopListActivity.class).getIntExtra("classifyId", 0));
        ((ViewGroup) adverts.getChildAt(1).findViewById(R.id.ll_advert)).getChildAt(0).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://m.example.com/brand-week", link.getDataString());
        tap(home, "三只松鼠坚果大礼包 1500g");
        assertEquals(101, nextIntent(main, ShopDetailActivity.class).getIntExtra("id", 0));
        RecyclerView seckill = home.findViewById(R.id.rv_seconds_kill);
        seckill.getChildAt(0).performClick();
        Intent kill = nextIntent(main, ShopDetailActivity.class);
        assertTrue(kill.getBooleanExtra("isKill", false));
        assertEquals(1001, kill.getIntExtra("id", 0));
        assertEquals(102, kill.getIntExtra("pid", 0));
        seckill.getChildAt(2).performClick();
        // The third seckill row starts nothing, so no next intent is found.
        assertNull(shadowOf(main).getNextStartedActivity());
        home.findViewById(R.id.ll_search).performClick();
        nextIntent(main, SearchActivity.class);
        home.findViewById(R.id.ll_seconds_kill).performClick();
        nextIntent(main, SecondsKillActivity.class);
        home.findViewById(R.id.message_tv).performClick();
        // Opening messages while logged out leads to the log-in screen instead.
        nextIntent(main, LoginActivity.class);
    }

    @Test
    public void homeOfflineShowsReloadAndPullRefreshes() throws Exception {
        // The NetworkInfo that setNetwork(null) hands back is kept and passed to setNetwork later
        // to bring the connection back.
        NetworkInfo network = setNetwork(null);
        MainActivity main = start();
        View home = page(main, 0).getView();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        assertTrue(home.findViewById(R.id.ll_nonetwork).isShown());
        assertFalse(refresh.isShown());
        home.findViewById(R.id.tv_reload).performClick();
        idle(0);
        // A reload while still offline keeps the no-network panel.
        assertTrue(home.findViewById(R.id.ll_nonetwork).isShown());
        setNetwork(network);
        home.findViewById(R.id.tv_reload).performClick();
        TestBackend.waitFor(() -> refresh.isShown() && hasText(home, "品牌特惠"));
        assertFalse(home.findViewById(R.id.ll_nonetwork).isShown());
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        TestBackend.waitFor(() -> !refresh.isRefreshing());
        setNetwork(null);
        pull(refresh);
        // Offline, a pull does not leave the layout refreshing.
        assertFalse(refresh.isRefreshing());
        home.findViewById(R.id.ll_search).performClick();
        // Offline, search is blocked with the network toast and starts nothing.
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsOfferedOnceAndNextClosesIt() throws Exception {
        start();
        // The test expects the version reply to open a dialog shortly after start.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_next).performClick();
        assertFalse(dialog.isShowing());
        // Pause and resume run the resume path again; only one dialog shown in total proves the
        // offer is not repeated after tv_next.
        controller.pause().resume();
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateHandsTheDownloadToTheUpdater() throws Exception {
        start();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_updata).performClick();
        assertFalse(dialog.isShowing());
        // The first UpdatePlugin log line records what was handed to the updater; the latest toast
        // is then the download-failed one.
        assertEquals("download of version 1.1.0 (2) from http://127.0.0.1/apk/ysdj-1.1.0.apk",
                ShadowLog.getLogsForTag("UpdatePlugin").get(0).msg);
        assertTrue(ShadowToast.showedToast("开始下载新版本"));
        assertEquals("新版本下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageBadgeShowsTheUnreadCountOnceLoggedIn() throws Exception {
        MainActivity main = start();
        View home = page(main, 0).getView();
        TextView badge = home.findViewById(R.id.tv_message_number);
        TestBackend.waitFor(() -> hasText(home, "品牌特惠"));
        settle();
        // Logged out, the badge stays hidden even after replies have settled.
        assertFalse(badge.isShown());
        home.findViewById(R.id.message_tv).performClick();
        logIn(nextIntent(main, LoginActivity.class), "13600136000");
        TestBackend.waitFor(() -> badge.isShown());
        assertEquals("2", badge.getText().toString());
        home.findViewById(R.id.message_tv).performClick();
        assertTrue(nextIntent(main, MessageMainActivity.class).getBooleanExtra("isShow", false));
        ((MainFragment) page(main, 0)).onOrderCount(new Gson().fromJson("{'data':{'messageNum':120}}", OrderCountDto.class));
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void categoriesSwitchAndOpenTheirProducts() throws Exception {
        MainActivity main = start();
        touch(main.findViewById(R.id.lin_classify));
        View classify = page(main, 1).getView();
        // idle runs inside the condition so the category page is laid out between checks.
        TestBackend.waitFor(() -> {
            idle(20);
            return hasText(classify, "坚果零食");
        });
        assertTrue(classify.findViewById(R.id.banner_main).isShown());
        tap(classify, "数码电器");
        idle(100);
        assertEquals("数码电器", text(classify, R.id.classify_tv));
        // Switching to 数码电器 replaces the subcategories, so the first category's 坚果零食 is gone.
        assertFalse(hasText(classify, "坚果零食"));
        tap(classify, "个护电器");
        Intent list = nextIntent(main, ShopListActivity.class);
        assertEquals(32, list.getIntExtra("classifyId", 0));
        assertEquals("数码电器", list.getStringExtra("name"));
        // The list gets the parent category's name and the tapped subcategory's id, 32.
        assertEquals(2, list.getIntExtra("Position", 0));
        classify.findViewById(R.id.search_ll).performClick();
        nextIntent(main, SearchActivity.class);
        NetworkInfo network = setNetwork(null);
        classify.findViewById(R.id.search_ll).performClick();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        setNetwork(network);
        // An empty data array delivered straight to ClassifyAction's handler must show the empty
        // text and hide the refresh layout.
        new ClassifyAction((ClassifyFragment) page(main, 1), main)
                .MessageEvent(new Action("ACTION_KEY_SUCCESS_GET_CLASSIFY", "{'result':1,'data':[]}", "", 0));
        assertTrue(hasText(classify, "暂无数据"));
        assertFalse(classify.findViewById(R.id.refreshLayout).isShown());
    }

    @Test
    public void inviteFriendsAsksToLogInThenShowsTheCodeAndShares() throws Exception {
        MainActivity main = start();
        touch(main.findViewById(R.id.lin_friend));
        idle(100);
        View friend = page(main, 2).getView();
        // Logged out, the invite card is hidden behind the log-in prompt.
        assertTrue(friend.findViewById(R.id.ll_no_login).isShown());
        assertFalse(friend.findViewById(R.id.cardView).isShown());
        friend.findViewById(R.id.tv_login).performClick();
        logIn(nextIntent(main, LoginActivity.class), "13600136000");
        TestBackend.waitFor(() -> hasText(friend, "我的邀请码：YS4R6D"));
        assertTrue(friend.findViewById(R.id.tv1).isShown());
        assertNotNull(((ImageView) friend.findViewById(R.id.code_iv)).getDrawable());
        int[] buttons = {R.id.qq_ll, R.id.weibo_ll, R.id.friend_circle_ll, R.id.friend_ll};
        // With no QQ, Weibo or WeChat app installed under Robolectric, each share button ends on
        // its install-prompt toast; both WeChat buttons share one message.
        String[] toasts = {"您还没有安装QQ，请先安装QQ", "您还没有安装微博，请先安装微博", "您还没有安装微信，请先安装微信",
                "您还没有安装微信，请先安装微信"};
        for (int i = 0; i < buttons.length; i++) {
            // The toast is reset so each assertion sees only this button's toast, and
            // IsFastClick.lastClickTime is zeroed so clicks made milliseconds apart are each
            // taken.
            ShadowToast.reset();
            IsFastClick.lastClickTime = 0;
            friend.findViewById(buttons[i]).performClick();
            idle(10);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        touch(main.findViewById(R.id.lin_home));
        idle(100);
        touch(main.findViewById(R.id.lin_friend));
        idle(100);
        // After leaving and coming back to the friend tab, a subscriber for the WeChat SDK's
        // BaseResp must still be registered.
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(BaseResp.class));
    }

    @Test
    public void mineShowsTheUserAndOpensItsScreens() throws Exception {
        MainActivity main = start();
        View mine = mineLogInEntry(main);
        ViewGroup entries = mine.findViewById(R.id.ll_entries);
        // The entries stay hidden until the user logs in.
        assertFalse(entries.isShown());
        logIn(nextIntent(main, LoginActivity.class), "13600136000");
        // The mine page shows the logged-in mobile and this account's figures from the stub.
        assertTrue(hasText(mine, "13600136000"));
        assertTrue(hasText(mine, "660"));
        assertTrue(hasText(mine, "88.50"));
        // screens[i] is the activity expected for the i-th child of ll_entries; three entries in a
        // row all open SignatureActivity.
        Class<?>[] screens = {DetailsActivity.class, IntegralActivity.class, KimsSecuritiesActivity.class,
                RecordActivity.class, SubscribeRecordActivity.class, SignatureActivity.class, SignatureActivity.class,
                SignatureActivity.class, ChangePasswordActivity.class, PayPasswordCodeActivity.class, FeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            entries.getChildAt(i).performClick();
            nextIntent(main, screens[i]);
        }
    }

    @Test
    public void bindingAPhoneShowsThatUserOnTheFriendAndMineTabs() throws Exception {
        FriendFragment.isRefresh = false; // as a new start leaves it
        MainActivity main = start();
        touch(main.findViewById(R.id.lin_friend));
        idle(100);
        View friend = page(main, 2).getView();
        friend.findViewById(R.id.tv_login).performClick();
        // The main activity is paused while the log-in and binding screens run, as it would be
        // beneath them, and resumed afterwards.
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextIntent(main, LoginActivity.class)).setup().get();
        BindingActivcity binding = LoginActivityTest.bindingAfterWeChat(login, "wx-code-3");
        type(binding, R.id.et_account, "13587654321");
        click(binding, R.id.tv_get_code);
        // sentCode reads the code the stub issued for this number, so the binding passes its code
        // check.
        type(binding, R.id.et_code, TestBackend.get().sentCode("13587654321"));
        click(binding, R.id.tv_login);
        toast("绑定成功");
        controller.resume();
        // After resume, the friend tab shows the newly bound user's own invite code.
        waitText(friend, "我的邀请码：YS7J5C");
        touch(main.findViewById(R.id.lin_my));
        View mine = page(main, 4).getView();
        waitText(mine, "90");
        assertTrue(hasText(mine, "13587654321"));
    }

    @Test
    public void aNicknameEditComesBackOnTheMineTab() throws Exception {
        MainActivity main = start();
        View mine = mineLogInEntry(main);
        logIn(nextIntent(main, LoginActivity.class), "13800138000");
        waitText(mine, "购物达人");
        tap(mine, "修改昵称");
        Intent intent = nextIntent(main, SignatureActivity.class);
        // The current nickname goes to the edit screen as the signature extra.
        assertEquals("购物达人", intent.getStringExtra("signature"));
        controller.pause();
        SignatureActivity edit = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        assertEquals("修改昵称", text(edit, R.id.f_title_tv));
        type(edit, R.id.et_signature, "逛街高手");
        click(edit, R.id.f_tv_right);
        // needRefresh turning true marks the saved edit; the resume that follows brings the new
        // nickname onto the mine tab.
        TestBackend.waitFor(() -> MineFragment.needRefresh);
        controller.resume();
        waitText(mine, "逛街高手");
    }

    @Test
    public void touchingATabShowsItsPage() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.my_pager);
        // Walking from the last tab to the first makes every touch a real change of page, since
        // the pager starts on page 0.
        for (int i = TABS.length - 1; i >= 0; i--) {
            touch(main.findViewById(TABS[i]));
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(page(main, i).getUserVisibleHint());
            for (int j = 0; j < TABS.length; j++) {
                assertEquals(i == j, main.findViewById(TABS[j]).isSelected());
            }
            // On the category tab the test also waits for its reply to be bound before moving on.
            if (i == 1) {
                View classify = page(main, 1).getView();
                TestBackend.waitFor(() -> {
                    idle(20);
                    return hasText(classify, "数码电器");
                });
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = start();
        long t = SystemClock.uptimeMillis();
        main.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back press comes 1000 ms after the first, inside the two-second window, so
        // the activity finishes; the first press only toasts.
        main.dispatchKeyEvent(new KeyEvent(t + 1000, t + 1000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRefusedRequestIsToastedWithoutReloadingAgainAndAgain() throws Exception {
        // With an expired token, logged-in requests are expected to be refused with the log-in
        // prompt.
        MySp.setToken(RuntimeEnvironment.getApplication(), "expired");
        MainActivity main = start();
        View home = page(main, 0).getView();
        TestBackend.waitFor(() -> hasText(home, "品牌特惠"));
        settle();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // At most two toasts after two settle rounds shows that a refused request does not set off
        // reload after reload.
        assertTrue(ShadowToast.shownToastCount() <= 2);
    }

    @Test
    public void aHomeProductRowShowsOnlyTheBoundProductsPrices() {
        // Binds a type-3 item and a type-1 item into one recycled row, then the first again, to
        // check that no visibility carries over between binds.
        ShopAdapter adapter = new ShopAdapter(RuntimeEnvironment.getApplication());
        adapter.replaceData(new Gson().fromJson("[{'type':3,'minPrice':299,'minVipPrice':259},{'type':1,'minPrice':168,'minVipPrice':139}]",
                new TypeToken<List<MainDto.DataBean.FirstProductsBean>>() {
                }.getType()));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.ll_price).getVisibility());
        // The type-1 item shows its prices and hides ll_third.
        assertEquals(View.GONE, row.getView(R.id.ll_third).getVisibility());
        adapter.onBindViewHolder(row, 0);
        // Binding the type-3 item again must hide ll_price that the previous bind showed.
        assertEquals(View.GONE, row.getView(R.id.ll_price).getVisibility());
    }

    /** Opens the launcher screen and follows it to the tabs, as Android would. */
    private MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle(2000) lets the splash delay pass before reading the intent it started.
        idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // idle(600) lets MainActivity's first posted work run.
        idle(600);
        return controller.get();
    }

    /** Touches the mine tab and taps its log-in entry; returns the tab's page. */
    private static View mineLogInEntry(MainActivity main) throws Exception {
        touch(main.findViewById(R.id.lin_my));
        idle(100);
        View mine = page(main, 4).getView();
        tap(mine, "登录/注册");
        return mine;
    }

    /** Logs the user in on the log-in screen that the intent opens, then comes back to the tabs. */
    private void logIn(Intent intent, String mobile) throws Exception {
        // The tabs are paused during log-in and resumed afterwards, so their resume path runs with
        // the user logged in.
        controller.pause();
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), mobile, "123456");
        controller.resume();
        idle(100);
    }

    /** Lets replies that change nothing in sight arrive. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 20 ms of looper time plus 20 ms of real sleep give about 600 ms of each,
        // for replies that leave no visible mark to wait for.
        for (int i = 0; i < 30; i++) {
            idle(20);
            Thread.sleep(20);
        }
    }

    private static Fragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.my_pager);
        // The tests read getView from the result, so they rely on getItem returning the fragment
        // the pager already shows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

}
