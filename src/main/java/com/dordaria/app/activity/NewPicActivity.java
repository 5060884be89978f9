/*
 * Opens a full-screen image viewer. invoke packs the start url, the list and the counter flag into
 * an Intent, and onCreate reads them back. Each page is a zoomable GestureImageView built on
 * demand, tagged with its position and loaded by Glide; tapping it closes the screen. The
 * "n/total" counter is written once during setup and again on every page change, so it is right
 * before any swipe.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.widget.MyViewPager;
import com.polites.android.GestureImageView;

import java.util.ArrayList;

/**
 * Full-screen images: the list in a MyViewPager, opened at the given url, a tap closes it.
 */
public class NewPicActivity extends BaseActivity {

    /**
     * urls holds every image to page through; url only picks the starting page and need not be in
     * the list.
     */
    public static void invoke(Context context, String url, boolean showIndex, ArrayList<String> urls) {
        Intent intent = new Intent(context, NewPicActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showIndex", showIndex);
        intent.putStringArrayListExtra("urls", urls);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pic);
        // urls is used without a null check: getCount and both counter texts call urls.size(), so
        // callers must always pass a list.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        final TextView tvIndex = findViewById(R.id.tv_index);
        tvIndex.setVisibility(getIntent().getBooleanExtra("showIndex", false) ? View.VISIBLE : View.GONE);
        MyViewPager pager = findViewById(R.id.vp_pic);
        pager.setAdapter(new MyViewPager.MyImageAdapter() {
            @Override
            public Object getItem(ViewPager pager, int position) {
                // Finds the live page by the position tag set in instantiateItem; findViewWithTag
                // gives null when that page is not attached.
                return pager.findViewWithTag(position);
            }

            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GestureImageView image = new GestureImageView(container.getContext());
                // The tag is the key getItem looks pages up by.
                image.setTag(position);
                image.setOnClickListener(v -> finish());
                Glide.with(NewPicActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // indexOf gives -1 for a url that is not in the list, and max turns that into page 0.
        // Example: url is the third of five entries, so start is 2 and the counter reads 3/5.
        int start = Math.max(0, urls.indexOf(getIntent().getStringExtra("url")));
        // Needed for start 0: setCurrentItem to the page already shown does not call
        // onPageSelected, so the listener would never set this text.
        tvIndex.setText((start + 1) + "/" + urls.size());
        pager.setCurrentItem(start);
    }
}
