/*
 * Checks Home's tile grid and header for a registered user. Each tile is built through the grid
 * adapter and clicked, and the intent Home then started is read back. Since getNextStartedActivity
 * removes what it returns, each tap reads only its own intent.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.renrilio.pegionpea.R;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    /**
     * Expected screen for each tile position 0 to 18; position 13 is null because that tile opens
     * the camera, which is checked separately below.
     */
    private static final Class<?>[] SCREENS = {VideoPlayer.class, SubMenu.class, EcommerceMainActivity.class, SubMenu.class,
            SubMenu.class, VideoPlayer.class, SubMenu.class, Fertilizer.class, VideoPlayer.class, AgriBazaar.class,
            ExpenceCaculator.class, MainActivity1.class, SubMenu.class, null, MainActivity3.class, R1InboxActivity.class,
            SubMenu.class, BhomiActivity.class, SubMenu.class};

    private static View tile(Home home, int position) {
        GridView grid = home.findViewById(R.id.gridview_home);
        return grid.getAdapter().getView(position, null, grid);
    }

    private static Intent tap(Home home, int position) {
        tile(home, position).findViewById(R.id.linearlayout_menuitem).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreenAndTheCameraAsksForPermission() throws Exception {
        registered();
        Home home = launch(Home.class);
        assertEquals(19, ((GridView) home.findViewById(R.id.gridview_home)).getAdapter().getCount());
        for (int position = 0; position < SCREENS.length; position++) {
            if (SCREENS[position] != null) {
                assertEquals("tile " + position, SCREENS[position].getName(), tap(home, position).getComponent().getClassName());
            }
        }
        // Tile 12 opens SubMenu like several other tiles, so the submenucontrolid extra is what
        // selects the weather menu.
        assertEquals(Constants.WEATHER_SUB_MENU, tap(home, 12).getIntExtra("submenucontrolid", 0));

        tap(home, 13);
        // Without the camera permission, the first tap only asks for Home's PERMISSIONS; once
        // granted, the same tile starts the image capture.
        assertArrayEquals(home.PERMISSIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, tap(home, 13).getAction());
    }

    @Test
    public void headerSwitchesLanguageShareSendsStoreLinkAndInboxBadgeCounts() throws Exception {
        registered();
        app.getSharedPreferences("Messagereceived", Context.MODE_PRIVATE).edit().putInt("MessageNumber", 2).commit();
        Home home = launch(Home.class);
        Home.ViewHolder inbox = (Home.ViewHolder) tile(home, 15).getTag();
        // The unread count of 2 stored in Messagereceived appears as the badge on the inbox tile
        // at position 15, while tile 14 has no badge.
        assertEquals("2", inbox.badge.getText().toString());
        assertEquals(View.VISIBLE, inbox.badge.getVisibility());
        assertEquals(View.GONE, ((Home.ViewHolder) tile(home, 14).getTag()).badge.getVisibility());

        home.findViewById(R.id.view_header).performClick();
        assertEquals(0, AppStaticData.languageSet);
        // Setting the language to 1 and opening Home again shows that Home resets it to 0 on
        // launch.
        AppStaticData.languageSet = 1;
        launch(Home.class);
        assertEquals(0, AppStaticData.languageSet);

        home.findViewById(R.id.button_3_dots).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store page for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renrilio.pegionpea"));
    }
}
