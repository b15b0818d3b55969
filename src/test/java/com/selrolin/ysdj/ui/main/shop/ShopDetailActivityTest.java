/*
 * Exercises the product detail screen and the screens it opens, with each test first setting a
 * known login state through logOut or logIn. Tests that start logged out tap a guarded action,
 * expect LoginActivity, log in through it, and then usually reopen the detail with the detail
 * helper so it loads under the new session. detail(id) starts ShopDetailActivity with the id extra
 * and polls until the reviews header and the product name are filled. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each tap goes to the dialog opened most recently.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.mine.order.OrderConfirmActivity;
import com.selrolin.ysdj.ui.mine.setting.ContactUsActivity;
import com.selrolin.ysdj.util.data.MySp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selrolin.ysdj.Screens.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail and what it opens, run from the home tab or with the Intents the app sends,
 * against the backend stub's catalogue; the shop's user is 13700137000.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopDetailActivityTest {

    /**
     * Every login here uses this user with password 123456, and the share test expects this number
     * inside the shared link.
     */
    private static final String USER = "13700137000";

    @Test
    public void detailShowsProductReviewsAndPictures() throws Exception {
        logOut();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "九阳破壁料理机 Y912");
        ShopDetailActivity detail = next(main, ShopDetailActivity.class);
        waitText(detail, "商品评价（12）");
        // Polled rather than asserted because the price row fills after loading: current price,
        // original price, name and freight, in that order.
        TestBackend.waitFor(() -> texts(detail).contains("￥499.00 ￥599.00 九阳破壁料理机 Y912 运费：￥10.00"));
        assertTrue(texts(detail).contains("孙** 2023-06-12 10:44 整体满意，会回购。 1200W 大功率"));

        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_detail)).getChildAt(0);
        // Jumps without animation to the second picture; the loop then clicks the child whose left
        // edge equals the scroll offset, which is the page on screen, since ViewPager's child
        // order need not follow page order.
        banner.setCurrentItem(1, false);
        idle(100);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        PicActivity pic = next(detail, PicActivity.class);
        // The title reads position/count, so 2/2 for the clicked picture and 1/2 after moving to
        // page 0.
        assertEquals("2/2", text(pic, R.id.f_title_tv));
        ((ViewPager) pic.findViewById(R.id.vp_pic)).setCurrentItem(0);
        assertEquals("1/2", text(pic, R.id.f_title_tv));

        // The first tap needs a login; after logging in, the same detail instance is tapped again
        // without being reopened.
        tap(detail, "查看全部");
        logIn(next(detail, LoginActivity.class), USER, "123456");
        tap(detail, "查看全部");
        EvaluateActivity evaluate = next(detail, EvaluateActivity.class);
        RecyclerView list = evaluate.findViewById(R.id.rv_evaluate);
        // The first page holds 10 reviews; scrolling to the last row and then dragging the refresh
        // layout loads the rest, for 12 in all, matching the header's count.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idle(100);
        drag(evaluate.findViewById(R.id.refreshLayout), 500, 100);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        idle(100);
        assertTrue(texts(evaluate).contains("张** 2023-06-01 10:00 打豆浆很细腻，基本没有渣。"));
    }

    @Test
    public void pricesFollowProductTypeAndPointsFlag() throws Exception {
        logOut();
        // Product type decides the price text: 103 shows points only, 201 points plus cash, 301
        // cash with a member price, and 501 vouchers with a 立即兑换 button.
        assertEquals(" 600积分", text(detail(103), R.id.current_price_tv));
        assertEquals(" 300积分+￥69.00", text(detail(201), R.id.current_price_tv));
        ShopDetailActivity third = detail(301);
        assertTrue(texts(third).contains("￥ 259.00 ￥299.00 会员价￥ 249.00 小米手环8 NFC版"));
        ShopDetailActivity voucher = detail(501);
        assertTrue(texts(voucher).contains("200 电劵 ￥268.00 西湖龙井礼盒 250g"));
        assertEquals("立即兑换", text(voucher, R.id.tv_shop_buy));

        ShopDetailActivity seckill = start(ShopDetailActivity.class, new Intent()
                .putExtra("isKill", true).putExtra("id", 1001).putExtra("pid", 102));
        waitText(seckill, "商品评价（12）");
        // Opened with the seckill extras, the detail shows the seckill price 399.00 instead of the
        // normal 499.00, plus the countdown.
        TestBackend.waitFor(() -> texts(seckill).contains("￥399.00 ￥599.00 距结束"));
        String seconds = text(seckill, R.id.tv_time_s);
        idle(2000);
        // After 2000 ms the seconds field must have changed, which shows that the countdown ticks.
        assertFalse(seconds.equals(text(seckill, R.id.tv_time_s)));
        seconds = text(seckill, R.id.tv_time_s);
        seckill.recreate();
        idle(2000);
        assertEquals(seconds, text(seckill, R.id.tv_time_s));
    }

    @Test
    public void skuChoiceAddsToCartShownInCartAndBadge() throws Exception {
        logOut();
        MainActivity main = start(MainActivity.class, new Intent());
        // Logged out, the main screen shows the no-login panel and hides the cart badge.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_car_num).getVisibility());
        ShopDetailActivity detail = detail(301);
        tap(detail, "购物车");
        logIn(next(detail, LoginActivity.class), USER, "123456");
        detail = detail(301);
        tap(detail, "立即购买");
        Dialog sku = ShadowDialog.getLatestDialog();
        View dialog = sku.getWindow().getDecorView();
        tap(dialog, "加入购物车");
        // Adding to the cart before any spec is chosen is refused with this toast.
        toast("请选择商品规格");
        tap(dialog, "珍珠白");
        // With 珍珠白 picked, NFC版 is disabled while the other colour stays enabled, so each option's
        // availability depends on what else is already chosen.
        assertFalse(find(dialog, "NFC版").isEnabled());
        assertTrue(find(dialog, "曜石黑").isEnabled());
        tap(dialog, "标准版");
        // Once both options are picked, the dialog shows the price, the member price, a stock of 5
        // and the chosen spec, and the detail's spec field mirrors that choice.
        assertTrue(texts(dialog).contains("￥259.00  会员价￥249.00 库存：5件 已选：珍珠白 标准版"));
        assertEquals("珍珠白 标准版", text(detail, R.id.specification_tv));
        // Minus at a quantity of 1 leaves it at 1; the two plus taps that follow raise it to 3,
        // the x3 checked in the cart.
        tap(dialog, "-");
        assertEquals("1", ((TextView) sku.findViewById(R.id.tv_sku_num)).getText().toString());
        tap(dialog, "+");
        tap(dialog, "+");
        tap(dialog, "加入购物车");
        toast("已加入购物车");

        tap(detail, "购物车");
        CarActivity car = next(detail, CarActivity.class);
        waitText(car, "x3");
        assertTrue(texts(car).contains("小米手环8 NFC版 规格：珍珠白 标准版 ￥259.00 x3"));

        main = start(MainActivity.class, new Intent());
        TextView badge = main.findViewById(R.id.tv_car_num);
        RecyclerView lines = main.findViewById(R.id.rv_car);
        TestBackend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The badge shows the cart's line count padded with one space on each side, and it becomes
        // visible only after the logged-in cart loads.
        assertEquals(" " + lines.getAdapter().getItemCount() + " ", badge.getText().toString());
    }

    @Test
    public void buyNowOpensOrderConfirmation() throws Exception {
        logIn(USER, "123456");
        ShopDetailActivity soldOut = detail(203);
        tap(soldOut, "立即购买");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Product 203 is sold out: its dialog has no add-to-cart button, 5L is disabled, and
        // buying without a spec is refused.
        assertNull(find(dialog, "加入购物车"));
        assertFalse(find(dialog, "5L").isEnabled());
        tap(dialog, "立即购买");
        toast("请选择商品规格");

        ShopDetailActivity detail = detail(102);
        tap(detail, "立即购买");
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, "月光白");
        tap(dialog, "+");
        tap(dialog, "立即购买");
        OrderConfirmActivity order = next(detail, OrderConfirmActivity.class);
        // The order info carries product 102, spec 10202 chosen through 月光白, and a quantity of 2
        // after one plus tap.
        assertEquals("商品编号：102\n商品规格：10202 数量：2 现金支付", text(order, R.id.tv_order_info));
    }

    @Test
    public void favouriteSwitchesAndNeedsLogIn() throws Exception {
        logOut();
        ShopDetailActivity detail = detail(202);
        tap(detail, "收藏");
        logIn(next(detail, LoginActivity.class), USER, "123456");
        detail = detail(202);
        View star = detail.findViewById(R.id.select_tv);
        // The starting favourite state is read rather than assumed; two toggles must return to it,
        // and a freshly opened detail must show the same state.
        boolean was = star.isSelected();
        tap(detail, "收藏");
        toast(was ? "已取消收藏" : "收藏成功");
        assertEquals(!was, star.isSelected());
        tap(detail, "收藏");
        toast(was ? "收藏成功" : "已取消收藏");
        assertEquals(was, star.isSelected());
        assertEquals(was, detail(202).findViewById(R.id.select_tv).isSelected());
    }

    @Test
    public void shareButtonsShareTheProductLink() throws Exception {
        logIn(USER, "123456");
        ShopDetailActivity detail = detail(101);
        String[] buttons = {"微信好友", "朋友圈", "微博", "QQ"};
        String[] toasts = {"您还没有安装微信，请先安装微信", "您还没有安装微信，请先安装微信", "您还没有安装微博，请先安装微博",
                "您还没有安装QQ，请先安装QQ"};
        // With no share apps installed, each button shows its own install toast; both WeChat
        // buttons share one message.
        for (int i = 0; i < toasts.length; i++) {
            tap(detail, "分享");
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons[i]);
            toast(toasts[i]);
        }
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a QQ activity that accepts ACTION_SEND of text/plain; the DEFAULT category is
        // needed for an implicit Intent to resolve to it, so the QQ button starts an activity
        // instead of showing a toast.
        packages.addActivityIfNotPresent(qq);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(qq, send);
        tap(detail, "分享");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        Intent sent = shadowOf(detail).getNextStartedActivity();
        // The shared text ends with the product link, which carries the product id and the
        // logged-in user's mobile.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://backend.example/share/product?id=101&Mobile=13700137000"));
    }

    @Test
    public void customerServiceShowsContactDetails() throws Exception {
        logOut();
        ShopDetailActivity detail = detail(101);
        // Customer service needs a login; after logging in, the detail is reopened and tapped
        // again.
        tap(detail, "客服");
        logIn(next(detail, LoginActivity.class), USER, "123456");
        detail = detail(101);
        tap(detail, "客服");
        ContactUsActivity contact = next(detail, ContactUsActivity.class);
        waitText(contact, "客服电话：400-000-1234");
        assertTrue(texts(contact).contains("客服微信：shop_kefu 邮箱：kefu@shop.example"));
    }

    static ShopDetailActivity detail(int id) throws Exception {
        ShopDetailActivity detail = start(ShopDetailActivity.class, new Intent().putExtra("id", id));
        // idle(50) runs inside the poll so the main looper advances between checks; the condition
        // needs both the reviews header and a non-empty name, meaning both requests have answered.
        TestBackend.waitFor(() -> {
            idle(50);
            return texts(detail).contains("商品评价（") && text(detail, R.id.name_tv).length() > 0;
        });
        return detail;
    }

    static void logOut() {
        // A null token makes the screens started afterwards treat the user as logged out.
        MySp.setToken(RuntimeEnvironment.getApplication(), null);
    }
}
