/*
 * Drives the splash screen through three launch paths: a first run that agrees to the consent
 * dialog, a first run that declines it, and a later run with consent and guide already stored.
 * Each test builds SplashActivity, then acts on the dialog buttons or on preferences stored
 * beforehand. It then checks the PRIVACY preference and which screen the splash starts next.
 * Idling the main looper runs work the buttons post, and waitFor covers steps that finish later.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dordaria.app.activity.WebUrlActivity;
import com.dordaria.app.activity.common.GuidePageActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenOpensGuide() {
        // Set to -1 first, so the check after setup proves that starting the splash wrote 0.
        App.flag = -1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, App.flag);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The neutral button opens the agreement page in WebUrlActivity and leaves the consent
        // dialog up, so the user can still agree afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(AppConstants.SERVER_H5 + "m/app/agreement.do", terms.getStringExtra("url"));
        assertTrue(dialog.isShowing());

        // Agreeing stores PRIVACY as true. Because no guide flag is stored yet, the splash
        // finishes into GuidePageActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) PreferencesUtil.get(splash, AppConstants.PRIVACY, false));
        waitFor("the guide", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeClosesWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse((Boolean) PreferencesUtil.get(splash, AppConstants.PRIVACY, false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The home reads its banners when it opens: the launcher has them stored by then. */
    @Test
    public void laterRunOpensMainWithTheBanners() {
        // Storing both flags beforehand skips the consent dialog and the guide, so the splash goes
        // straight to MainActivity.
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), AppConstants.PRIVACY, true);
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), AppConstants.GUIDE, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        waitFor("the main screen", splash::isFinishing);
        MainActivity main = openNext(MainActivity.class);
        waitFor("the home", () -> main.findViewById(R.id.ll_banner) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_banner).getVisibility());
    }
}
