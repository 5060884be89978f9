/*
 * Feeds a message body to the notification service as the push channel would, then checks the
 * notification's custom layout and the screen that tapping it opens. tap clears earlier
 * notifications, starts the service with the message in the MESSAGE_BODY extra and waits for
 * exactly one notification. It then applies the notification's RemoteViews to read the title and
 * text, sends its content intent, and returns the activity intent that was started. A message with
 * a url opens WebUrlActivity with that url; one without opens MainActivity.
 */
package com.dordaria.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordaria.app.AppTest;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;

import org.android.agoo.common.AgooConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class UmengNotificationServiceTest extends AppTest {

    /** Hands the service a message as the push channel does and taps the notification it shows. */
    private static Intent tap(String message) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first makes the size check and index 0 refer to this message's notification
        // alone.
        manager.cancelAll();
        ShadowNotificationManager nm = shadowOf(manager);
        Intent body = new Intent(app, UmengNotificationService.class).putExtra(AgooConstants.MESSAGE_BODY, message);
        // startCommand is called with flags 0 and start id 1, as the system would for a first
        // start.
        Robolectric.buildService(UmengNotificationService.class, body).create().startCommand(0, 1);
        waitFor("notification", () -> nm.size() == 1);
        Notification n = nm.getAllNotifications().get(0);
        // contentView is a RemoteViews; applying it inflates real views whose text can be read.
        View view = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("标题", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("内容", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        // Sending the PendingIntent starts its target activity, which the application's shadow
        // records for getNextStartedActivity.
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void messageShowsNotificationThatOpensItsPage() throws Exception {
        // a later launch after consent starts the push SDK with App's message handler
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), AppConstants.PRIVACY, true);
        // Running onCreate again after storing privacy consent takes the startup path that
        // requires consent.
        RuntimeEnvironment.getApplication().onCreate();

        Intent page = tap("{\"builder_id\":1,\"title\":\"标题\",\"text\":\"内容\",\"url\":\"http://127.0.0.1/h5/a.do\"}");
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/a.do", page.getStringExtra("url"));
        // The push extra is compared as the string "7", so storing it as an integer extra would
        // make getStringExtra return null.
        assertEquals("7", page.getStringExtra("push"));

        Intent main = tap("{\"builder_id\":1,\"title\":\"标题\",\"text\":\"内容\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
