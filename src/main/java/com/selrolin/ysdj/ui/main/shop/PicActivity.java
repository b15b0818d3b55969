/*
 * Previews the image URLs from the "piclis" extra in a ViewPager, starting at the "index" extra,
 * with the title showing the current position. Each page is an ImageView created when the pager
 * needs it and removed when the pager drops it. The page listener and one direct call at start
 * keep the title in step with the pager.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lgc.garylianglib.util.config.GlideApp;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.base.UserBaseActivity;

import java.util.List;

/**
 * 图片预览：左右滑动查看 piclis 中的图片，从第 index 张开始。
 */
public class PicActivity extends UserBaseActivity {

    private List<String> pics;
    private TextView titleTv;

    @Override
    public int intiLayout() {
        return R.layout.activity_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("PicActivity")
                .init();
        titleTv = findViewById(R.id.f_title_tv);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Both the pager's count and the title read this list, so the "piclis" extra must be
        // supplied.
        pics = getIntent().getStringArrayListExtra("piclis");
        ViewPager pager = findViewById(R.id.vp_pic);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key and the
                // view are compared directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                // The same banner drawable is shown while an image loads and when a load fails.
                GlideApp.with(context)
                        .load(pics.get(position))
                        .placeholder(R.drawable.icon_shopbanner_nor)
                        .error(R.drawable.icon_shopbanner_nor)
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps the index to the pages it has. For example, index 5 with 3 pictures
        // opens the third.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Called directly because no page-change event fires when the pager starts at position 0.
        // Reading getCurrentItem shows the clamped position rather than the raw extra.
        showIndex(pager.getCurrentItem());
    }

    /**
     * 标题显示当前是第几张
     */
    private void showIndex(int position) {
        // The position is zero-based, so the second of four pictures is formatted with 2 and 4.
        // titleTv is assigned in initTitlebar and must be set before this runs.
        titleTv.setText(getString(R.string.pic_index, position + 1, pics.size()));
    }
}
