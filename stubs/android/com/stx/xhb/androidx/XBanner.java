/* Stand-in for the unserved XBanner (androidx) library: a RelativeLayout holding a ViewPager whose
 * pages are inflated from the given layout, filled through the XBannerAdapter and clickable. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        // Here the pages neither wrap around nor turn by themselves, and no indicator dots are
        // shown. XBanner, by default, plays its pages automatically in an endless loop and shows
        // indicator dots.
        pager.setAdapter(new Pages());
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            final Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
