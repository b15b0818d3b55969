/*
 * Checks ShopListActivity as opened from a home theme and from the category tab, and how its rows
 * end for different user types. The screen pairs a tab strip with a ViewPager holding one page per
 * channel: tapping a tab moves the pager, and the channel tapped in the category tab chooses the
 * starting page. The last test logs in two users in turn and waits until the stored user type
 * matches before it reads any rows.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.selrolin.ysdj.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The product lists, opened from the home tab's themes and the category tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopListActivityTest {

    @Test
    public void themeListHasOneTabAndPagePerChannel() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "新品推荐");
        ShopListActivity list = next(main, ShopListActivity.class);
        waitText(list, "三只松鼠坚果大礼包 1500g");
        // The text starts with the theme title and its three channel tabs, followed by the first
        // page's first row.
        assertTrue(texts(list).startsWith("新品推荐 坚果零食 纸品清洁 厨房电器 三只松鼠坚果大礼包 1500g ￥ 139.00 ￥168.00 立即购买"));
        tap(list, "厨房电器");
        // 厨房电器 is the third channel, so tapping it moves the pager to index 2.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.my_pager)).getCurrentItem());
        waitText(list, "九阳破壁料理机 Y912");
        tap(list, "九阳破壁料理机 Y912");
        assertEquals(102, next(list, ShopDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void categoryListOpensOnTheTappedChannel() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        touch(main.findViewById(R.id.lin_classify));
        tap(main, "茶酒饮品");
        ShopListActivity list = next(main, ShopListActivity.class);
        waitText(list, "西湖龙井礼盒 250g");
        // Opened from 茶酒饮品, the second channel, so tab 1 is selected and the pager starts on page
        // 1.
        assertTrue(texts(list).startsWith("小资豪礼 坚果零食 茶酒饮品 "));
        assertTrue(texts(list).endsWith(" 西湖龙井礼盒 250g 200 电劵 ￥268.00 立即兑换"));
        RecyclerView tabs = list.findViewById(R.id.rv_title);
        assertTrue(tabs.getChildAt(1).findViewById(R.id.tv_item_shop_title).isSelected());
        assertEquals(1, ((ViewPager) list.findViewById(R.id.my_pager)).getCurrentItem());
    }

    @Test
    public void rowsOfferTheEarningToUsersOtherThanType1() throws Exception {
        String[] users = {"13800138000", "13600136000"};
        String[] rows = {"小米手环8 NFC版 ￥ 259.00 会员价￥ 249.00 ￥299.00 分享赚￥ 10.00",
                "小米手环8 NFC版 ￥ 259.00 会员价￥ 249.00 ￥299.00 立即购买"};
        for (int i = 0; i < users.length; i++) {
            logIn(users[i], "123456");
            MainActivity main = start(MainActivity.class, new Intent());
            // i=0 expects type 2, whose rows end with the 分享赚 earning; i=1 expects type 1, whose
            // rows end with 立即购买.
            int type = 2 - i;
            // The type is stored only after the login answer arrives, so it is polled before any
            // rows are read.
            TestBackend.waitFor(() -> MySp.getUserType(main) == type);
            touch(main.findViewById(R.id.lin_classify));
            tap(main, "数码电器");
            tap(main, "智能穿戴");
            ShopListActivity list = next(main, ShopListActivity.class);
            waitText(list, "小米手环8 NFC版");
            assertTrue(texts(list), texts(list).endsWith(rows[i]));
        }
    }
}
