/*
 * Hosts the app's main screen: a pager of tab fragments driven by a bottom bar of five tab views.
 * Tab taps, page swipes and resume-time flags all feed the static currentTab, which is both the
 * pager page index and the selected tab; updateTabSelection keeps the bar in step with it. Pages
 * are built in init, but the adapter is attached half a second later on the main handler. The
 * activity also shows a cart count badge, offers status bar styling helpers, and exits the app
 * after two back presses within two seconds.
 */
package com.selrolin.ysdj.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.ui.car.CarFragment;
import com.selrolin.ysdj.ui.classify.ClassifyFragment;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.main.MainFragment;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.lgc.garylianglib.util.cusview.CustomViewPager;
import com.pgyersdk.crash.PgyCrashManager;
import com.zzhoujay.richtext.RichText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainActivity extends UserBaseActivity {
    @BindView(R.id.my_pager)
    CustomViewPager myPager;
    @BindView(R.id.lin_home)
    LinearLayout linHome;
    @BindView(R.id.lin_classify)
    LinearLayout linClassify;
    @BindView(R.id.lin_friend)
    LinearLayout linFriend;
    @BindView(R.id.lin_car)
    RelativeLayout linCar;
    @BindView(R.id.lin_my)
    LinearLayout linMy;
    @BindView(R.id.hsv_content)
    LinearLayout hsvContent;
    @BindView(R.id.tab_bar)
    LinearLayout tabBar;
    @BindView(R.id.tv_car_num)
    TextView carNumTv;
    @BindView(R.id.activity_first_main_device)
    FrameLayout activityFirstMainDevice;

    /**
     * Holds the bundle passed to onCreate, captured before the superclass call runs.
     */
    Bundle savedState;

    private int pageCount = 6;
    /**
     * Main-thread handler that runs the delayed pager setup; onDestroy clears its queue so that
     * setup cannot run after the activity is gone.
     */
    private final Handler handler = new Handler();

    /**
     * Static, so the chosen tab outlives a single instance and is read by initViewPager when the
     * next instance builds its pages; onDestroy resets it to 0.
     */
    public static int currentTab = 0;   //初始状态为0
    public static boolean pendingTabFlag = false;
    /**
     * Checked and cleared in onResume; if both flags are set the friend flag wins and the home
     * flag stays set for a later resume.
     */
    public static boolean pendingFriendTab = false; // 是否切换到好友tab
    public static boolean pendingHomeTab = false;    // 是否切换到首页tab

    ClassifyFragment classifyFragment;  //分类
    FriendFragment friendFragment;     //好友
    CarFragment carFragment;      //购物车
    MineFragment mineFragment;      //个人中心

    MainFragment homeFragment;      //首页

    /**
     * Tab indices 0 to 4, the same order used for pager pages, touch handling and
     * updateTabSelection.
     */
    private final int tabHome = 0;
    private final int tabClassify = 1;
    private final int tabFriend = 2;
    private final int tabCar = 3;
    private final int tabMine = 4;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);

        // Registered through a weak reference so the stack does not by itself keep this activity
        // from being garbage collected.
        WeakReference<Activity> weakReference = new WeakReference<>(MainActivity.this);
        ActivityStack.getInstance().addActivity(weakReference);
        // Registers the crash reporter before initialize() runs.
        PgyCrashManager.register();
        initialize();


    }

    @Override
    protected BaseAction createAction() {
        // This screen uses no action object.
        return null;
    }


    @Override
    protected void init() {
        super.init();
        initViewPager();
        mImmersionBar.statusBarDarkFont(true)
                .addTag("main")
                .init();
        // 在这里获取参数
        handleIntentData();

        // 支持富文本
        RichText.initCacheDir(this);
        RichText.debugMode = true;

    }


    /**
     * One fragment per tab, in tab order; the list goes to pagerAdapter, so its order decides
     * which page each tab index shows.
     */
    private ArrayList<Fragment> fragments;

    private MyFragmentPagerAdapter pagerAdapter;

    /**
     * 配置viewPager
     */
    private void initViewPager() {
        // With currentTab 3, only carFragment keeps its default visible hint; the other fragments
        // are created with the hint set to false so they know they are not on screen yet.
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < pageCount; i++) {
            switch (i) {
                case 0:
                    homeFragment = new MainFragment();
                    if (currentTab != 0) {
                        homeFragment.setUserVisibleHint(false);
                    }
                    fragments.add(homeFragment);

                    break;

                case 1:

                    classifyFragment = new ClassifyFragment();
                    if (currentTab != 1) {
                        classifyFragment.setUserVisibleHint(false);
                    }
                    fragments.add(classifyFragment);
                    break;

                case 2:
                    friendFragment = new FriendFragment();
                    if (currentTab != 2) {
                        friendFragment.setUserVisibleHint(false);
                    }
                    fragments.add(friendFragment);
                    break;
                case 3:

                    carFragment = new CarFragment();
                    if (currentTab != 3) {
                        carFragment.setUserVisibleHint(false);
                    }
                    fragments.add(carFragment);
                    break;
                case 4:
                    mineFragment = new MineFragment();
                    if (currentTab != 4) {
                        mineFragment.setUserVisibleHint(false);
                    }
                    fragments.add(mineFragment);
                    break;
            }
        }

        /**
         * 配置adapter
         */
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // Swipes and programmatic page changes both arrive here, keeping currentTab and the tab
        // bar in step with the visible page.
        myPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                L.e("xx", "onPageSelected "+index);
                currentTab = index;
                updateTabSelection(currentTab);
            }
        });

        pagerAdapter.setFragments(fragments);
        //初始化时不会回调onPageSelected方法，所以要主动更新一次
        updateTabSelection(currentTab);

        // Attaching the adapter, choosing the first page and setting the offscreen limit are
        // deferred 500 ms; the deferred setCurrentItem reads currentTab when it runs, so a tab
        // chosen during the wait is still honoured. Passing false jumps without the scroll
        // animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(currentTab, false);
                myPager.setOffscreenPageLimit(pageCount);

            }
        }, 500);

    }

    /**
     * Returning false leaves the touch unconsumed, so the tab view still handles it itself. Every
     * motion event of a touch calls this, and setCurrentItem fires onPageSelected only when the
     * page actually changes, so touching the current tab changes nothing.
     */
    @OnTouch({R.id.lin_home, R.id.lin_classify, R.id.lin_friend, R.id.lin_car, R.id.lin_my})
    public boolean onTouch(View v) {
        switch (v.getId()) {
            case R.id.lin_home:
                currentTab = 0;

                break;
            case R.id.lin_classify:
                currentTab = 1;

                break;
            case R.id.lin_friend:
                currentTab = 2;
                break;
            case R.id.lin_car:

                currentTab = 3;
                break;

            case R.id.lin_my:
                currentTab = 4;
                // Raised on every touch event of this tab, including when the tab is already
                // showing.
                MineFragment.needRefresh = true;
                break;


        }

        myPager.setCurrentItem(currentTab, false);
        return false;
    }

    /**
     * 设置沉浸式
     */
    public void setStatusBar(boolean black, int color){
        // Pads content for system windows, registers R.id.top_view as the status bar view, tints
        // it with color and picks dark or light icons from black.
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(black)
                .statusBarColor(color)
                .init();
    }

    /**
     * 重置沉浸式
     */
    public void resetStatusBar(){
        // Undoes setStatusBar: no system-window padding, a transparent bar and dark icons, with
        // the same top view.
        mImmersionBar
                .fitsSystemWindows(false)
                .statusBarView(R.id.top_view)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so a flag raised while another screen was in front takes effect
        // when the user comes back here.
        super.onResume();
        // 判断是否需要跳转
        if (pendingFriendTab) {
            pendingFriendTab = false;
            currentTab = 2;
            updateTabSelection(currentTab);
            myPager.setCurrentItem(2, false);
        } else if (pendingHomeTab) {
            pendingHomeTab = false;
            currentTab = 0;
            updateTabSelection(currentTab);
            myPager.setCurrentItem(0, false);
        }
    } 
    /**
     * 更新底部tab的选中状态
     *
     * @param position
     */
    private void updateTabSelection(int position) {
        // All five are cleared first so exactly one stays selected; a position outside 0 to 4
        // leaves none selected.
        linHome.setSelected(false);
        linClassify.setSelected(false);
        linFriend.setSelected(false);
        linCar.setSelected(false);
        linMy.setSelected(false);

        switch (position) {
            case 0:
                linHome.setSelected(true);
                break;
            case 1:
                linClassify.setSelected(true);
                break;
            case 2:
                linFriend.setSelected(true);
                break;
            case 3:
                linCar.setSelected(true);
                break;
            case 4:
                linMy.setSelected(true);
                break;
            default:
                break;
        }


    }

    @Override
    public void onDestroy() {
        // Static, so without this reset the next MainActivity would open on the last tab used.
        currentTab = 0; // 重置为第一个tab
        // Drops the pending 500 ms pager setup if the activity is destroyed before it runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        context = null;
        activity = null;

    }

    /**
     * 上一次按下返回键的时间
     */
    private long backPressTime;
    /**
     * 是否已按过一次返回键
     */
    private boolean exitPending = false;

    private boolean closing = false;

    /**
     * 重写按下返回键的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://如果是返回键

                // Times are the events' down times in milliseconds: a first press at 10000 arms
                // exit and shows a hint; a second at 11500 (1500 later) exits; a second at 12500
                // (2500 later) restarts the window from 12500 with another hint. exitPending is
                // never cleared, so every later press is measured against the last recorded time.
                if (!exitPending) {
                    exitPending = true;
                    backPressTime = event.getDownTime();
                    showToast(R.string.main_exit);
                } else if (event.getDownTime() - backPressTime > 2000) {
                    //如果时间间隔太长，则从新开始退出倒计时
                    backPressTime = event.getDownTime();
                    showToast(R.string.main_exit);
                } else {
                    //先释放，再退出
                    ActivityStack.getInstance().exit();
                    // The activity stack is released through ActivityStack first, then the process
                    // is ended outright.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                }

                // Back is consumed while exit is still pending, so the system never simply
                // finishes this activity.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only logs the host of the launch intent's data URI, if there is one; nothing else is taken
     * from it.
     */
    private void handleIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                L.e("lgh_initGetData", uri.getHost());
            }
        }
    }

    /**
     * 更新购物车上的条目数量
     * @param count
     */
    public void setCarBadge(int count){
        // 0 hides the badge; 5 shows " 5 " padded with spaces, 42 shows "42", and 150 is capped to
        // "99+". The text is still set while the badge is hidden.
        carNumTv.setVisibility(count==0?View.GONE : View.VISIBLE);
        if (count < 10) {
            carNumTv.setText(" "+count+" ");
        } else if (count > 99) {
            carNumTv.setText("99+");
        } else {
            carNumTv.setText(""+count);
        }
    }

}
