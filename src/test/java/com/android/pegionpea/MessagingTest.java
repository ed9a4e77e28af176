/*
 * Feeds push messages into JLMessagingService as RemoteMessage data maps and checks where they end
 * up. The three newest are saved under MESSAGE_PREF, a running count is kept, and a notification
 * opens R1InboxActivity. The tests also check the inbox list with its read marks and images, the
 * home badge, a helpline number used by the weather menu, and an ad's picture in the notification.
 * Messages are built by message() and passed to a freshly set-up service by deliver(); the inbox
 * and home screens are then launched to read the stored state back.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.constants.Constants;
import com.google.firebase.messaging.RemoteMessage;
import com.jalsalio.messaging.JLMessagingService;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MessagingTest extends AppTestBase {
    /**
     * Wraps the four fields the service reads into a RemoteMessage; a null imageUrl leaves the key
     * out entirely, which is how messages without pictures are sent.
     */
    private static RemoteMessage message(String type, String title, String text, String imageUrl) {
        Map<String, String> data = new HashMap<>();
        data.put("messagetype", type);
        data.put("messagetitle", title);
        data.put("messagedata", text);
        if (imageUrl != null) {
            data.put("messageimageurl", imageUrl);
        }
        return new RemoteMessage("sender", data);
    }

    private void deliver(String type, String title, String text, String imageUrl) {
        // Each call sets up a new service instance, so anything carried from one message to the
        // next must live in shared preferences rather than in the service.
        Robolectric.setupService(JLMessagingService.class).onMessageReceived(message(type, title, text, imageUrl));
    }

    /**
     * Four messages arrive in order Sowing, Weeding, Pod borer, Harvest, one more than the store
     * keeps, and only Pod borer carries an image field.
     */
    private void deliverFour() {
        deliver("1", "Sowing", "Sow after the first rains", null);
        deliver("1", "Weeding", "Weed at 30 days", null);
        deliver("2", "Pod borer", "Watch for pod borer", "http://images.pegionpea.example/messages/1.png,pod borer");
        deliver("1", "Harvest", "Harvest when pods turn brown", null);
    }

    private static String title(ListView inbox, int position) {
        return ((TextView) inbox.getAdapter().getView(position, null, inbox).findViewById(R.id.inbox_title)).getText().toString();
    }

    private static View homeBadge(Home home) {
        GridView grid = home.findViewById(R.id.gridview_home);
        // Grid position 15 is the messages tile; its ViewHolder exposes the unread badge.
        return ((Home.ViewHolder) grid.getAdapter().getView(15, null, grid).getTag()).badge;
    }

    @Test
    public void theNewestThreeMessagesAreKeptAndANotificationOpensTheInbox() throws Exception {
        deliverFour();
        SharedPreferences saved = app.getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);
        // Slot 1 holds the newest message, so Harvest, the last of four, lands there and slot 3
        // holds Weeding, leaving Sowing out.
        assertEquals("Harvest", saved.getString("SAVED_MESSAGE_1", "").split("\\|")[0]);
        // A stored message is title, text, type and image field joined by pipes, followed by
        // further fields the test does not pin.
        assertTrue(saved.getString("SAVED_MESSAGE_2", "")
                .startsWith("Pod borer|Watch for pod borer|2|http://images.pegionpea.example/messages/1.png,pod borer|"));
        assertEquals("Weeding", saved.getString("SAVED_MESSAGE_3", "").split("\\|")[0]);
        // The counter counts all four deliveries even though only three messages are kept.
        assertEquals(4, app.getSharedPreferences("Messagereceived", Context.MODE_PRIVATE).getInt("MessageNumber", 0));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification under id 0 shows the last delivery, Harvest.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Harvest", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(R1InboxActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void inboxShowsNewestFirstClearsTheBadgeAndKeepsReadMarks() throws Exception {
        registered();
        deliverFour();
        Home home = launch(Home.class);
        // The badge shows 3, the number of kept messages, not the 4 received.
        assertEquals("3", ((TextView) homeBadge(home)).getText().toString());
        GridView grid = home.findViewById(R.id.gridview_home);
        // The click is fired on the tile's menu-item layout, which carries the click handler.
        grid.getAdapter().getView(15, null, grid).findViewById(R.id.linearlayout_menuitem).performClick();
        R1InboxActivity inbox = (R1InboxActivity) follow(home);

        ListView list = inbox.findViewById(R.id.inbox_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Harvest", title(list, 0));
        assertEquals("Pod borer", title(list, 1));
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.inbox_image).getVisibility());
        // Only a message with an image field shows an image, so Pod borer at position 1 has one
        // and Harvest at 0 does not.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.inbox_image).getVisibility());
        // Opening the inbox clears the unread badge on a freshly launched home screen.
        assertEquals(View.GONE, homeBadge(launch(Home.class)).getVisibility());

        // Row 1's unread colour is captured before it is tapped, so the later checks compare
        // against it.
        int unread = ((ColorDrawable) list.getAdapter().getView(1, null, list).getBackground()).getColor();
        list.performItemClick(null, 1, 1);
        ListView reopened = launch(R1InboxActivity.class).findViewById(R.id.inbox_list);
        // After reopening, the tapped row changed colour while row 0 kept the unread one, so the
        // read mark is stored and applies to one message only.
        assertNotEquals(unread, ((ColorDrawable) reopened.getAdapter().getView(1, null, reopened).getBackground()).getColor());
        assertEquals(unread, ((ColorDrawable) reopened.getAdapter().getView(0, null, reopened).getBackground()).getColor());
    }

    @Test
    public void tollFreeNumberMessageSetsTheHelplineThatTheWeatherMenuCalls() throws Exception {
        registered();
        // The text carries the helpline after TOLLFREENUMBER=; the weather menu must then dial
        // exactly that number.
        deliver("1", "Helpline", "TOLLFREENUMBER=18005550123", null);
        // The call permission is granted first so that the menu item starts ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        SubMenu weather = launch(SubMenu.class, new Intent(app, SubMenu.class).putExtra("submenucontrolid", Constants.WEATHER_SUB_MENU));
        GridView grid = weather.findViewById(R.id.gridview_submenu);
        // Item 1 of the weather sub-menu is the one that places the helpline call.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.linearlayout_menuitem).performClick();
        Intent call = shadowOf(weather).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18005550123", call.getDataString());
    }

    private static int background(ListView inbox, int position) {
        return ((ColorDrawable) inbox.getAdapter().getView(position, null, inbox).getBackground()).getColor();
    }

    @Test
    public void readMarkMovesWithItsMessageAndAnEmptyInboxSaysSo() throws Exception {
        R1InboxActivity empty = launch(R1InboxActivity.class);
        // With no stored messages the inbox shows its empty-state text.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyTextView).getVisibility());

        deliver("1", "Sowing", "Sow after the first rains", null);
        deliver("1", "Weeding", "Weed at 30 days", null);
        ListView list = launch(R1InboxActivity.class).findViewById(R.id.inbox_list);
        // Weeding, the newer of the two, is at position 0 and is marked read.
        list.performItemClick(null, 0, 0);
        // Harvest arrives after the tap and pushes Weeding to position 1 and Sowing to 2; the read
        // mark has to follow Weeding, leaving positions 0 and 2 unread.
        deliver("3", "Harvest", "Harvest when pods turn brown", "http://images.pegionpea.example/messages/1.png");

        ListView inbox = launch(R1InboxActivity.class).findViewById(R.id.inbox_list);
        assertEquals("Weeding", title(inbox, 1));
        assertEquals(R1InboxActivity.UNREAD_COLOR, background(inbox, 0));
        assertNotEquals(R1InboxActivity.UNREAD_COLOR, background(inbox, 1));
        assertEquals(R1InboxActivity.UNREAD_COLOR, background(inbox, 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messagesWithoutAnImageAreKeptAndAnAdShowsItsOwnPicture() throws Exception {
        // Neither message has an image field, yet both are stored, newest first.
        deliver("3", "Harvest", "Harvest when pods turn brown", null);
        deliver("2", "Pod borer", "Watch for pod borer", null);
        SharedPreferences saved = app.getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);
        assertEquals("Pod borer", saved.getString("SAVED_MESSAGE_1", "").split("\\|")[0]);
        assertEquals("Harvest", saved.getString("SAVED_MESSAGE_2", "").split("\\|")[0]);

        String adImage = "http://images.pegionpea.example/ads/disease1.png";
        // One service instance takes both messages; afterwards the notification under id 0 is
        // expected to carry the ad's picture.
        JLMessagingService service = Robolectric.setupService(JLMessagingService.class);
        service.onMessageReceived(message("2", "Pod borer", "Watch for pod borer", "http://images.pegionpea.example/messages/1.png,pod borer"));
        // The ad's image field starts with the ad's own picture, followed by its tag, a third
        // field and its link.
        service.onMessageReceived(message("5", "Wilt control offer", "Offer on wilt control", adImage + ",7a,3,http://offers.pegionpea.example/wilt"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        Bitmap picture = shown.extras.getParcelable(Notification.EXTRA_PICTURE);
        // The expected pixel is decoded from the same address, so the big picture must come from
        // the ad rather than from the earlier message's image.
        try (InputStream ad = new URL(adImage).openStream()) {
            assertEquals(BitmapFactory.decodeStream(ad).getPixel(0, 0), picture.getPixel(0, 0));
        }
    }
}
