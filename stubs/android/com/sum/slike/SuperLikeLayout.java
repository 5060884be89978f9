/* Stand-in for the unserved slike library: a View that, on launch(x, y), animates a burst of the
 * provider's bitmaps flying up and out from that point while fading. */
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {

    private static final int COUNT = 6;
    private static final long DURATION_MS = 800;

    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private BitmapProvider provider;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider provider) {
        this.provider = provider;
    }

    public void launch(int x, int y) {
        if (provider == null) {
            return;
        }
        final List<Particle> burst = new ArrayList<>();
        float distance = 120 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            Bitmap bmp = provider.getRandomBitmap();
            if (bmp != null) {
                // spread over the upper half circle
                double angle = Math.PI + Math.PI * (i + random.nextFloat()) / COUNT;
                burst.add(new Particle(bmp, x, y, (float) (Math.cos(angle) * distance), (float) (Math.sin(angle) * distance)));
            }
        }
        particles.addAll(burst);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float t = (float) a.getAnimatedValue();
                for (Particle p : burst) {
                    p.progress = t;
                }
                if (t >= 1f) {
                    particles.removeAll(burst);
                }
                invalidate();
            }
        });
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle p : particles) {
            paint.setAlpha((int) (255 * (1 - p.progress)));
            float px = p.x + p.dx * p.progress - p.bitmap.getWidth() / 2f;
            float py = p.y + p.dy * p.progress - p.bitmap.getHeight() / 2f;
            canvas.drawBitmap(p.bitmap, px, py, paint);
        }
    }

    private static class Particle {
        final Bitmap bitmap;
        final float x, y, dx, dy;
        float progress;

        Particle(Bitmap bitmap, float x, float y, float dx, float dy) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.dx = dx;
            this.dy = dy;
        }
    }
}
