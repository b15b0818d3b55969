package com.selrolin.ysdj.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app, the five tabs and leaving with back, with the backend stub answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    private static final int[] TABS = {R.id.lin_home, R.id.lin_classify, R.id.lin_friend, R.id.lin_car, R.id.lin_my};

    @Before
    public void setUp() {
        TestBackend.get();
    }

    @Test
    public void startShowsHomeTabWithHomeData() throws Exception {
        MainActivity main = start();
        for (int i = 0; i < TABS.length; i++) {
            assertTrue(main.findViewById(TABS[i]).isShown());
            assertEquals(i == 0, main.findViewById(TABS[i]).isSelected());
        }
        View home = page(main, 0).getView();
        TestBackend.waitFor(() -> home.findViewById(R.id.ll_third_shop).getVisibility() == View.VISIBLE);
        idle(100);
        assertTrue(hasText(home, "品牌特惠"));
        assertTrue(hasText(home, "戴森吹风机 HD15"));
    }

    @Test
    public void touchingATabShowsItsPage() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.my_pager);
        for (int i = TABS.length - 1; i >= 0; i--) {
            touch(main.findViewById(TABS[i]));
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(page(main, i).getUserVisibleHint());
            for (int j = 0; j < TABS.length; j++) {
                assertEquals(i == j, main.findViewById(TABS[j]).isSelected());
            }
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
        main.dispatchKeyEvent(new KeyEvent(t + 1000, t + 1000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(main.isFinishing());
    }

    /** Opens the launcher screen and follows it to the tabs, as Android would. */
    private static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(600);
        return main;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.my_pager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
