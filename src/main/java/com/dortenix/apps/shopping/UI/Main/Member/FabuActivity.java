/*
 * Screen of four tabbed pages in a ViewPager, each page an ItemFragment created with a type code
 * from POSTS to PLANS. initData fills the fragment list and the title list in the same order, and
 * ArticleAdapter reads both by position, so the two lists must stay aligned. The TabLayout is
 * bound to the pager. The selected tab is drawn with a custom item_tab view in the accent colour,
 * and unselected tabs return to their default view.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Main.Shopping.ItemFragment;

import java.util.ArrayList;

public class FabuActivity extends BasicActivity {
    private TabLayout mTabLayout;
    private ViewPager mVpContent;
    private TextView tv_title;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Static, so this list outlives any one activity instance. initData clears it before
     * refilling, so a reopened screen holds four fresh fragments rather than eight.
     */
    private static ArrayList<ItemFragment> mFragments = new ArrayList<>();

    /**
     * Type codes passed to ItemFragment.newInstance, one per page, listed in page order.
     */
    public static final String POSTS = "1";
    public static final String NEWS = "2";
    public static final String COMMENTS = "3";
    public static final String PLANS = "4";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ding_dan);

        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTabLayout = findViewById(R.id.tl_my_article_title);
        mVpContent = findViewById(R.id.vp_content);


        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("我的发布");

        initData();
    }

    private void initData() {
        mFragments.clear();
        mTitles.clear();
        mFragments.add(ItemFragment.newInstance(POSTS));
        mFragments.add(ItemFragment.newInstance(NEWS));
        mFragments.add(ItemFragment.newInstance(COMMENTS));
        mFragments.add(ItemFragment.newInstance(PLANS));
        mTitles.add("帖子");
        mTitles.add("资讯");
        mTitles.add("评论");
        mTitles.add("方案");
        //设置TabLayout的模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With four pages, this limit keeps every other page alive instead of rebuilding it on
        // each swipe.
        mVpContent.setOffscreenPageLimit(4);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mVpContent);

        //tab第一次进入选中状态
        TabLayout.Tab first = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        first.setCustomView(R.layout.item_tab);
        TextView tv_tab = first.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setText(first.getText());
        tv_tab.setTextColor(getResources().getColor(R.color.colorAccent));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(R.layout.item_tab);
                TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setText(tab.getText().toString());
                tv_tab.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view lets the tab fall back to TabLayout's default text and
                // colour.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public class ArticleAdapter extends FragmentPagerAdapter {
        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position maps straight onto both lists; for example, position 2 gives the COMMENTS
            // fragment and the title at index 2.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
