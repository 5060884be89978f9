/*
 * Shows a swipeable guide of four full-image pages; the last page has a start button that routes
 * to the main screen and closes the guide. onCreate saves the GUIDE flag, then builds the pages
 * and adapter, then the indicator dots, which depend on viewList already being filled.
 * onPageSelected keeps currentItem, the active dot and the start button's visibility in step with
 * the page on screen.
 */
package com.dordaria.app.activity.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.GuidePageAdapter;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 * 
 */
public class GuidePageActivity extends Activity implements ViewPager.OnPageChangeListener
{
	public static final String TAG = GuidePageActivity.class.getSimpleName();
	private ViewPager vp;
	private ImageView iv_point;
	private LinearLayout vg;
	private int[] imageIdArray;
	private List<View> viewList;
	private TextView tv_start;
	private ImageView[] ivPointArray;
	/**
	 * Index of the page last reported by onPageSelected; the touch listener reads it to tell
	 * whether the last page is showing.
	 */
	private int currentItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidepage);
		// Written as soon as the guide opens, not when it is completed, so leaving early still
		// records that the guide was shown.
		PreferencesUtil.put(this, AppConstants.GUIDE, true);
		initViewPager();
		initPoint();
	}

	private void initViewPager() {
		vp = findViewById(R.id.guide_vp);
		// Records where a touch went down and came up and reads the screen width; returning false
		// leaves the event to the pager, so swiping still works.
		vp.setOnTouchListener(new View.OnTouchListener() {
			float startX;
			float startY;
			float endX;
			float endY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = event.getX();
					startY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					endX = event.getX();
					endY = event.getY();

					WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
					Point point = new Point();
					wm.getDefaultDisplay().getSize(point);
					int width = point.x;
					// Only on the last page is a leftward drag of at least a quarter of the width
					// singled out, e.g. 270 px or more on a 1080 px wide display.
					if (currentItem == imageIdArray.length - 1) {
						if ((startX - endX) >= width/4 ) {
						}
					}
					break;
				}
				return false;
			}
		});
		imageIdArray = new int[]{
				R.drawable.page1,
				R.drawable.page2,
				R.drawable.page3,
				R.drawable.page4
		};
		viewList = new ArrayList<View>();

		for (int i = 0; i < imageIdArray.length; i++){
			// Every page is inflated from the same item layout and gets one image; only the last
			// page's start button is kept and wired.
			View layout_guide_item = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null) ;
			viewList.add(layout_guide_item);
			ImageView imageView = layout_guide_item.findViewById(R.id.guide_iv);
			imageView.setImageResource(imageIdArray[i]);
			if(i == imageIdArray.length-1){
				tv_start = layout_guide_item.findViewById(R.id.tv_start);
				tv_start.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ARouter.getInstance().build("/activity/mainA").navigation();
						finish();
					}
				});
			}
		}
		vp.setAdapter(new GuidePageAdapter(viewList));

		vp.setOnPageChangeListener(this);
	}

	private void initPoint() {
		vg = findViewById(R.id.guide_ll_point);
		ivPointArray = new ImageView[viewList.size()];
		for (int i = 0; i < ivPointArray.length; i++){
			iv_point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this, 6), Utils.dip2px(this, 6));
			params.setMargins(10, 0, 10, 10);
			iv_point.setLayoutParams(params);
			ivPointArray[i] = iv_point;
			if (i == 0) {
				iv_point.setBackgroundResource(R.drawable.ic_point_on);
			} else {
				iv_point.setBackgroundResource(R.drawable.ic_point_off);
			}
			iv_point.setVisibility(View.GONE);
			vg.addView(ivPointArray[i]);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		currentItem = position;
		for (int i = 0, len = imageIdArray.length; i < len; i++) {
			// The current dot is set on every pass and each other dot is switched off, so exactly
			// one dot ends up active.
			ivPointArray[position].setBackgroundResource(R.drawable.ic_point_on);
			if (position != i) {
				ivPointArray[i].setBackgroundResource(R.drawable.ic_point_off);
			}
		}
		// tv_start is assigned in initViewPager, which runs before any page can be selected.
		if(position==imageIdArray.length-1){
			tv_start.setVisibility(View.VISIBLE);
		}else{
			tv_start.setVisibility(View.GONE);
		} 
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
