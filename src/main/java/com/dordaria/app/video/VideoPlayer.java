/*
 * Drives one MediaPlayer through the State values: setDataSource while IDLE, prepare() to
 * PREPARING, then onPrepared sets prepared and starts playback if the state is still PREPARING.
 * pause, completion, errors, reset and release move the state on from there. prepared records
 * whether the source is ready separately from state, because a pause during loading changes state
 * while loading goes on. progressTask runs on the main looper every PROGRESS_INTERVAL while
 * PLAYING. The current Surface is kept in a field so that a player recreated after release draws
 * into it again.
 */
package com.dordaria.app.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * One MediaPlayer drawing into a TextureView. prepare() loads the source asynchronously and
 * starts playing once it is ready; the listener hears of each change and of the progress.
 */
public class VideoPlayer {
    private static final String TAG = "VideoPlayer";
    /**
     * Milliseconds between progress reports, as passed to postDelayed.
     */
    private static final long PROGRESS_INTERVAL = 300;

    public enum State {
        IDLE, PREPARING, PLAYING, PAUSED, COMPLETE, ERROR, RELEASED
    }

    public interface OnStateChangeListener {
        void onReset();

        void onRenderingStart();

        void onProgressUpdate(float percent);

        void onPause();

        void onStop();

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private State state = State.IDLE;
    private OnStateChangeListener listener;
    private Surface surface;
    /**
     * True from onPrepared until reset or release.
     */
    private boolean prepared;

    /**
     * Re-posts itself only while PLAYING, so leaving that state ends the loop at its next run. For
     * example, position 15000 of duration 60000 reports 0.25.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == State.PLAYING) {
                int duration = mediaPlayer.getDuration();
                // getDuration can be unknown for some sources; skipping zero or less avoids
                // dividing by it.
                if (listener != null && duration > 0) {
                    listener.onProgressUpdate((float) mediaPlayer.getCurrentPosition() / duration);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoPlayer() {
        mediaPlayer = newPlayer();
    }

    private MediaPlayer newPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setLooping(false);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // If pause() ran during loading the state is PAUSED here, so the ready source
                // waits for start().
                if (state == State.PREPARING) {
                    start();
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && listener != null) {
                    listener.onRenderingStart();
                }
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = State.COMPLETE;
                handler.removeCallbacks(progressTask);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. The listener is not told; getState shows ERROR.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "error " + what + "/" + extra);
                state = State.ERROR;
                handler.removeCallbacks(progressTask);
                return true;
            }
        });
        // A player recreated after release picks up the surface that is already held.
        if (surface != null) {
            player.setSurface(surface);
        }
        return player;
    }

    /** Draws the video into the texture once its surface is available. */
    public void setTextureView(TextureView textureView) {
        // An already available texture gets no onSurfaceTextureAvailable call, so it is attached
        // here at once.
        if (textureView.isAvailable()) {
            setSurface(textureView.getSurfaceTexture());
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setSurface(texture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // A released MediaPlayer may not be called, so only a live one is detached.
                if (state != State.RELEASED) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                // True lets TextureView release the SurfaceTexture itself once this returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    private void setSurface(SurfaceTexture texture) {
        Surface previous = surface;
        // The new surface is attached before the old one is released, so the player never holds a
        // released surface.
        surface = new Surface(texture);
        if (state != State.RELEASED) {
            mediaPlayer.setSurface(surface);
        }
        if (previous != null) {
            previous.release();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    /**
     * MediaPlayer takes a source only in its own idle state; any other state throws, which the
     * catch turns into ERROR. Call this on a new player or after reset().
     */
    public void setDataSource(String url) {
        if (state == State.RELEASED) {
            mediaPlayer = newPlayer();
            state = State.IDLE;
        }
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + url, e);
            state = State.ERROR;
        }
    }

    /** Loads the source in the background; playback starts when it is ready. */
    public void prepare() {
        // Only IDLE proceeds, so a second call, or a call after an error, does nothing until
        // reset().
        if (state != State.IDLE) {
            return;
        }
        try {
            state = State.PREPARING;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            Log.e(TAG, "prepare", e);
            state = State.ERROR;
        }
    }

    /** Plays; while the source is still loading, playback starts once it is ready. */
    public void start() {
        // Before the source is ready, a start from PAUSED re-arms PREPARING so that onPrepared
        // will start playback. From PREPARING there is nothing more to do.
        if (!prepared) {
            if (state == State.PAUSED) {
                state = State.PREPARING;
            }
            return;
        }
        // From COMPLETE, MediaPlayer plays again from the beginning. IDLE, ERROR, RELEASED and
        // PLAYING are ignored.
        if (state == State.PREPARING || state == State.PAUSED || state == State.COMPLETE) {
            mediaPlayer.start();
            state = State.PLAYING;
            // Removing before posting keeps at most one progress loop running.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void pause() {
        if (state == State.PREPARING) {
            // Keeps the source from starting when it is ready.
            state = State.PAUSED;
        } else if (state == State.PLAYING) {
            mediaPlayer.pause();
            state = State.PAUSED;
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /** Stops and forgets the source, ready for setDataSource. */
    public void reset() {
        // A released MediaPlayer cannot be reset, so a new one takes its place.
        handler.removeCallbacks(progressTask);
        if (state == State.RELEASED) {
            mediaPlayer = newPlayer();
        } else {
            mediaPlayer.reset();
        }
        state = State.IDLE;
        prepared = false;
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * Repeat calls do nothing, and the listener hears onStop only on the first.
     */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (state != State.RELEASED) {
            mediaPlayer.release();
            state = State.RELEASED;
            prepared = false;
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
