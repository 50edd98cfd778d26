/*
 * Hosts five PubItemFragment pages in a ViewPager under a scrollable TabLayout, one page per
 * category key "1" to "5" with a fixed tab title each. initData rebuilds the fragment and title
 * lists, attaches ArticleAdapter (which reads both lists by position), and links the tabs to the
 * pager. The selected tab gets a custom view with white 18sp text. A tab that loses selection
 * drops its custom view and shows its default look again.
 */
package com.dortenix.apps.shopping.UI.Main.Publication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;

import java.util.ArrayList;

public class PublicationFragment extends BasicFragment {
    private TabLayout mTabLayout;
    private ViewPager mVpContent;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment; initData clears it each time, so
     * it holds only the latest five pages. Position i here must line up with position i in
     * mTitles.
     */
    private static ArrayList<PubItemFragment> mFragments = new ArrayList<>();
    /**
     * The keys are strings because PubItemFragment.newInstance takes a string and parses it back
     * to an int that selects a one-based URL entry.
     */
    public static final String HEADLINES = "1";
    public static final String STARTUP_TIPS = "2";
    public static final String FRANCHISE_POLICY = "3";
    public static final String PRODUCTS = "4";
    public static final String SHOPS = "5";


    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication,null);
        mTabLayout = view.findViewById(R.id.tl_my_article_title);
        mVpContent = view.findViewById(R.id.vp_content);
        initData();
        return view;
    }

    private void initData() {
        // Clearing first stops a second initData call, such as after the view is recreated, from
        // appending a duplicate set of pages and titles.
        mFragments.clear();
        mTitles.clear();
        // The order here matches the titles below: pager position i holds key i+1 and shows title
        // i.
        mFragments.add(PubItemFragment.newInstance(HEADLINES));
        mFragments.add(PubItemFragment.newInstance(STARTUP_TIPS));
        mFragments.add(PubItemFragment.newInstance(FRANCHISE_POLICY));
        mFragments.add(PubItemFragment.newInstance(PRODUCTS));
        mFragments.add(PubItemFragment.newInstance(SHOPS));
        mTitles.add("今日头条");
        mTitles.add("创业须知");
        mTitles.add("加盟政策");
        mTitles.add("产品展示");
        mTitles.add("店铺欣赏");
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With five pages, a limit of 5 creates and keeps every page at once, so all five
        // categories send their first request when the pager is set up.
        mVpContent.setOffscreenPageLimit(5);
        mVpContent.setAdapter(new ArticleAdapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from getPageTitle, so tab text comes from mTitles.
        mTabLayout.setupWithViewPager(mVpContent);
        // The listener is added afterwards and is not called for the tab that is already selected,
        // so that tab is styled by hand here.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tabAt.setCustomView(R.layout.item_tab);
        TextView tvTab = tabAt.getCustomView().findViewById(R.id.tv_tab);
        tvTab.setText(tabAt.getText());
        tvTab.setTextSize(18);
        tvTab.setTextColor(getResources().getColor(R.color.white));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(R.layout.item_tab);
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(tab.getText().toString());
                tvTab.setTextSize(18);
                tvTab.setTextColor(getResources().getColor(R.color.white));
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view lets the tab fall back to its default text style.
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * getItem hands back the pre-built fragments from mFragments instead of creating new ones, and
     * count and titles come from the same lists.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {

        public ArticleAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
