/*
 * Checks the banner flow on Home for a registered user. The test server's two ads load and the
 * banner rotates to one of them. Tapping it opens an enquiry form for that ad, which refuses an
 * empty message and sends a filled one to the server.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class BannerTest extends AppTestBase {
    @Test
    public void standInBannersShowOnHomeAndATapSendsAnEnquiry() throws Exception {
        registered();
        Home home = launch(Home.class);
        AnimationManager banners = AnimationManager.getInstance(home);
        waitFor("the stand-in's banners", () -> banners.advertises.size() == 2);
        ImageView logo = home.findViewById(R.id.add_logo);
        // Advancing the main looper seven seconds lets the banner rotation run, so the logo shows
        // whichever ad AnimationManager.index now points at.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(banners.advertises.get(AnimationManager.index).getImg(), ((BitmapDrawable) logo.getDrawable()).getBitmap());

        home.findViewById(R.id.add_layout).performClick();
        EnquiryActivity enquiry = (EnquiryActivity) follow(home);
        String productId = banners.advertises.get(AnimationManager.index).getAdvId();
        assertEquals(productId, enquiry.getIntent().getStringExtra("product_id"));
        // The name field starts with the first part of the address that registered() stored.
        assertEquals("Ramesh", ((EditText) enquiry.findViewById(R.id.enquiry_name)).getText().toString());

        enquiry.findViewById(R.id.enquiry_send).performClick();
        // An empty message is refused with a toast and nothing is sent; the single enquiry counted
        // below comes from the second tap.
        assertEquals("Please enter your enquiry", ShadowToast.getTextOfLatestToast());
        ((EditText) enquiry.findViewById(R.id.enquiry_message)).setText("Price for 10 bags?");
        enquiry.findViewById(R.id.enquiry_send).performClick();
        waitFor("the enquiry to be sent", enquiry::isFinishing);
        assertEquals(1, server.enquiries().size());
        Map<String, String> sent = server.enquiries().get(0);
        assertEquals(productId, sent.get("product_id"));
        assertEquals(NUMBER, sent.get("number"));
        assertEquals("Price for 10 bags?", sent.get("message"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
