/*
 * Checks sharing from a shloka: its share button opens ShareShlokaVia, which must start a chooser
 * around a send intent whose text holds the shown Sanskrit and translation, and then finish.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.follow;
import static com.nornedor.bhagavadgitabangla.Screens.readShloka;
import static com.nornedor.bhagavadgitabangla.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareButtonSharesTheShownShlokaThroughAChooser() throws Exception {
        ReadShloka shloka = readShloka(6, 2);
        shloka.shareButton.performClick();
        // follow opens ShareShlokaVia with the intent the share button started, so its SMSData is
        // the one the shloka screen sends.
        ShareShlokaVia share = follow(shloka);
        Intent chooser = started(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(shloka.sanskritText.getText()));
        assertTrue(text.contains(shloka.translationText.getText()));
        assertTrue(share.isFinishing());
    }
}
