package com.dordaria.app;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.dordaria.app.activity.common.GuidePageActivity;
import server.StubServer;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launches the LAUNCHER activity; not matched by surefire's default includes (run via RunApp or -Dtest=). */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        System.out.println("Application: " + ctx.getClass().getName());
        System.out.println("Launcher activity: " + ri.activityInfo.name);
        Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String mobile = System.getProperty("app.mobile", "");
        if (!mobile.isEmpty()) {
            activity = signInAndEnter(activity, mobile);
        }

        View root = activity.getWindow().getDecorView();
        dump(root, 0);
        // a dialog the launcher shows has its own window, drawn over the activity's
        Dialog dialog = mobile.isEmpty() ? ShadowDialog.getLatestDialog() : null;
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("Dialog window:");
            dump(top, 0);
        }

        String shot = System.getProperty("app.screenshot", "");
        if (!shot.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (top != null) {
                canvas.drawARGB(0x99, 0, 0, 0);
                canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            File out = new File(shot);
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out.getAbsolutePath()
                    + " (" + out.length() + " bytes, graphicsMode=" + System.getProperty("robolectric.graphicsMode", "default") + ")");
        }

        long seconds = Long.getLong("app.seconds", 0L);
        long end = SystemClock.uptimeMillis() + seconds * 1000;
        while (SystemClock.uptimeMillis() < end) {   // keep the "app" alive: run posted work in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * With -Dapp.mobile: the stand-in server runs in this process on server.port, the user signs in
     * through the login manager as the sign-in screens do, and the run taps its way from the
     * launcher's consent dialog through the guide to the main screen, which it then shows.
     */
    private static Activity signInAndEnter(Activity launcher, String mobile) throws Exception {
        AppTest.server = StubServer.start(Integer.getInteger("server.port", 8080));
        AppTest.signIn(mobile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor("the launcher to go on", launcher::isFinishing);
        Activity current = launcher;
        while (!(current instanceof MainActivity)) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            if (current instanceof GuidePageActivity) {
                ViewPager pager = current.findViewById(R.id.guide_vp);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < pager.getChildCount(); i++) {   // only the last page's start is wired
                    View start = pager.getChildAt(i).findViewById(R.id.tv_start);
                    if (start.hasOnClickListeners()) {
                        start.performClick();
                    }
                }
            }
        }
        Activity shown = current;
        AppTest.waitFor("the home tab's goods", () -> shown.findViewById(R.id.rv_list) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return current;
    }

    static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
