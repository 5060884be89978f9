/*
 * Follows a product's share button from the detail screen to the share preview, then checks the
 * generated share text, the price comment and copying to the clipboard. Robolectric does not
 * launch the next activity by itself. The test therefore captures the intent the detail screen
 * started and builds SharePreviewActivity from it, so the preview reads exactly the extras that
 * the detail screen put in.
 */
package com.dordaria.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dordaria.app.AppTest;
import com.dordaria.app.R;
import com.dordaria.app.util.ClipboardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreviewTest extends AppTest {

    @Test
    public void sharePreviewShowsTheItemsShareText() {
        signIn("13970000003");
        // Product id 4 is the item whose name and price the assertions below expect.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", 4L);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        TextView name = product.findViewById(R.id.tv_resource_name);
        waitFor("detail", () -> name.getText().length() > 0);
        product.findViewById(R.id.ll_share).performClick();
        Intent[] next = new Intent[1];
        // The polled intent is stored in a one-element array because a lambda can only capture
        // effectively final locals; getNextStartedActivity consumes each intent, so the first
        // non-null result must be kept.
        waitFor("share preview started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SharePreviewActivity.class.getName(), next[0].getComponent().getClassName());

        SharePreviewActivity share = Robolectric.buildActivity(SharePreviewActivity.class, next[0]).setup().get();
        TextView content = share.findViewById(R.id.et_content);
        waitFor("share text", () -> content.getText().length() > 0);
        String text = content.getText().toString();
        assertTrue(text, text.startsWith("加厚保暖卫衣\n¥84"));
        assertTrue(text, text.contains("http"));
        // Stripping ".00" lets the check pass whether the price is formatted with two decimals or
        // none, e.g. "¥84.00" becomes "¥84".
        assertEquals("券后 ¥84", ((TextView) share.findViewById(R.id.et_comment)).getText().toString().replace(".00", ""));
        share.findViewById(R.id.ll_copy_text).performClick();
        // Copying must put exactly the preview text on the clipboard.
        assertEquals(text, ClipboardUtils.getClipboardText(share));
    }
}
