/*
 * Sets the player up with the url extra and gives it a controller whose image shows the cover
 * extra, with a loading drawable until Glide delivers it. onStop releases the player through the
 * library's shared manager, so playback ends whenever the screen leaves the foreground.
 */
package com.dordaria.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;

/**
 * Plays the video at extra `url` with the image at extra `cover` over it until it starts.
 */
@Route(path = "/activity/VideoPlayerA")
public class VideoPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        setTitle(findViewById(R.id.tv_title), "");
        onBack(findViewById(R.id.ll_left));
        NiceVideoPlayer player = findViewById(R.id.nice_video_player);
        player.setUp(getIntent().getStringExtra("url"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
        controller.setTitle(" ");
        Glide.with(mContext).load(getIntent().getStringExtra("cover"))
                .placeholder(R.drawable.ic_pic_loading)
                .into(controller.imageView());
        player.setController(controller);
    }

    @Override
    protected void onStop() {
        // The release runs before super.onStop, so the player is freed while the activity is still
        // stopping.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }
}
