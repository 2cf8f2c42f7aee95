/*
 * Starts the Alipay share callback screen first with a request intent and then once for each of
 * four answer codes. It checks that the request leaves the screen open and shows no toast, while
 * each answer shows its matching text and finishes the screen.
 */
package com.garretro.hm.hmyouzhu.apshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The Alipay share callback, started as Alipay starts it after a share (the share SDK's
 * stand-in reads Alipay's answer, or a request of Alipay, from the intent's extras).
 */
public class ShareEntryTest extends JobTest {

    @Test
    public void alipaysAnswerIsShownAndClosesTheScreenItsRequestDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, ShareEntryActivity.class).putExtra("_alipay_req_transaction", "r1");
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, request).setup().get();
        assertFalse(entry.isFinishing());
        // No toast yet, so each toast read later in the loop can only have come from an answer.
        assertNull(ShadowToast.getLatestToast());

        // Codes 0, -2 and -3 pair with the success, cancel and send-fail texts by index; 7 stands
        // for any other code and is expected to show the unknown text.
        int[] codes = {0, -2, -3, 7};
        int[] texts = {R.string.errcode_success, R.string.errcode_cancel, R.string.errcode_send_fail, R.string.errcode_unknown};
        for (int i = 0; i < codes.length; i++) {
            Intent answer = new Intent(app, ShareEntryActivity.class)
                    .putExtra("_alipay_resp_errcode", codes[i]).putExtra("_alipay_resp_transaction", "t" + i);
            entry = Robolectric.buildActivity(ShareEntryActivity.class, answer).setup().get();
            // Only the newest toast is read, so each pass checks the text its own answer produced.
            assertEquals(app.getString(texts[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
