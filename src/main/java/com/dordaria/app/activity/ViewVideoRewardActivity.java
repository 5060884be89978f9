/*
 * Plays a reward video full screen and counts the seconds it plays before reporting the viewing
 * task as done. onCreate binds views and injects url and duration. initView then sets up the
 * player and starts a runnable that repeats every second, and a positive duration also tells the
 * data manager that viewing has started. The runnable counts duration down only while the player
 * is playing, and calls finishViewVideo once it reaches zero. The VideoEvent that results arrives
 * on the main thread, opens the message screen and closes this one.
 */
package com.dordaria.app.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.sdk.event.resource.VideoEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ViewVideoRewardA")
public class ViewVideoRewardActivity extends BaseActivity {
    @Autowired
    String url;
    /**
     * Seconds of playback still needed. It is also the runnable's state: -1 means the finish
     * request was already sent.
     */
    @Autowired
    int duration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    private Handler handler = new Handler();

    // Counts down once per second while the video plays, then reports the task as finished
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Paused or released playback does not count. Example: with duration 3, three playing
            // ticks show 3, 2 and 1, the fourth sends finishViewVideo and sets -1, and after that
            // both branches are skipped.
            if (niceVideoPlayer != null && niceVideoPlayer.isPlaying()) {
                if (duration > 0) {
                    tvRightText.setVisibility(View.VISIBLE);
                    tvRightText.setText("任务完成还剩：" + duration-- + "秒");
                } else if (duration == 0) {
                    getService().getDataManager().finishViewVideo();
                    duration--;
                }
            }
            // Reposts itself every time, so ticks go on until onDestroy removes the callback.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // Injection has to come before initView, because setUp and the duration check read url and
        // duration.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "");
        onBack(llLeft);
        initView();
        if (duration > 0) {
            getService().getDataManager().updateViewVideoTime();
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Adds the fullscreen flag from onCreate again after a configuration change.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initView() {
        niceVideoPlayer.setPlayerType(111);
        niceVideoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
        controller.setVisibleLength(false);
        controller.setTitle(" ");
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.ic_pic_loading)
                .into(controller.imageView());
        niceVideoPlayer.setController(controller);

        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onStop() {
        // Releases the player held by the shared player manager each time the activity stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(VideoEvent videoEvent) {
        if (!isActive) {
            return;
        }
        switch (videoEvent.getEvent()) {
            // Only VIEW_FINISH_SUCCESS is handled. It opens the message screen with a result text
            // about the cash reward, then finishes this activity.
            case VIEW_FINISH_SUCCESS:
                ARouter.getInstance().build("/activity/ViewVideoMessageA")
                        .withString("result", "现金奖励已打入您的余额账户中")
                        .navigation();
                finish();
                break;
        }
    }
}
