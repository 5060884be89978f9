/* Stand-in for the unserved lk.playvideolibrary player view: a FrameLayout holding an Android
 * VideoView for the url and, above it, the controller; it tracks its own play state. */
package com.lk.playvideolibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_PAUSED = 2;
    static final int STATE_COMPLETED = 3;
    static final int STATE_ERROR = -1;

    private final VideoView video;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (controller != null) {
                    controller.showLength(mp.getDuration());
                }
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
    }

    /**
     * The player type is ignored in this stub, which always plays through Android's VideoView,
     * whereas the library uses the type to choose its playback engine.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Starts from the beginning, or resumes after a pause. */
    void start() {
        if (url == null) {
            return;
        }
        if (state != STATE_PAUSED) {
            video.setVideoURI(Uri.parse(url), headers);
        }
        NiceVideoPlayerManager.instance().setCurrent(this);
        video.start();
        setState(STATE_PLAYING);
    }

    void pause() {
        if (state == STATE_PLAYING) {
            video.pause();
            setState(STATE_PAUSED);
        }
    }

    void release() {
        video.stopPlayback();
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onStateChanged(state);
        }
    }
}
