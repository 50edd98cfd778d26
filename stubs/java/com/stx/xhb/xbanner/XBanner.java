// Stand-in for the XBanner library (com.stx.xhb.xbanner), written for this project from its callers.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewPager {
    private static final int INTERVAL = 3000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener clickListener;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (models.size() > 1) setCurrentItem((getCurrentItem() + 1) % models.size(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE; // rebuild pages after setData
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final Object model = models.get(position);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(iv, new LayoutParams());
                if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, iv, position);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    // tips are captions; this stand-in shows the images only
    public void setData(List<?> data, List<String> tips) {
        models.clear();
        if (data != null) models.addAll(data);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        postDelayed(next, INTERVAL);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }
}
