/*
 * Checks that the QR helper draws a code of the requested size with no margin and its three corner
 * finder patterns in the given dark colour, and that empty content yields null instead of a
 * bitmap.
 */
package com.dordaria.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZXingUtilTest {

    @Test
    public void qrCodeHasFinderPatternsInTheGivenColours() {
        Bitmap qr = ZXingUtil.createQRCodeBitmap("https://example.org/invite/ABC123", 200, 200,
                "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
        assertEquals(200, qr.getWidth());
        // with no margin the top-left finder pattern starts at the corner: dark, then a light ring
        assertEquals(Color.BLACK, qr.getPixel(1, 1));
        // Pixels near the top-right and bottom-left corners fall inside the other two finder
        // patterns; a QR code has none at the bottom-right.
        assertEquals(Color.BLACK, qr.getPixel(198, 1));
        assertEquals(Color.BLACK, qr.getPixel(1, 198));
    }

    @Test
    public void emptyContentGivesNoBitmap() {
        // Empty content gives null rather than a blank bitmap, so callers have to check for it.
        assertNull(ZXingUtil.createQRCodeBitmap("", 200, 200, "UTF-8", "H", "0", Color.BLACK, Color.WHITE));
    }
}
