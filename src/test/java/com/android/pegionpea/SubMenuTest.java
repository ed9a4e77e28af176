/*
 * Drives Home and its sub-menus by clicking tiles built from each grid's adapter and checking
 * which activity follows. One test opens every MENUS row from a fresh Home, then taps the first
 * disease tile and checks the analytics line and the VideoPlayer intent. The other opens
 * ImageViewer directly and checks its image and where Back goes.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SubMenuTest extends AppTestBase {
    /** Home tile, the menu it opens and that menu's number of tiles. */
    private static final int[][] MENUS = {{1, Constants.DISEASE_SUB_MENU, 8}, {3, Constants.VARIETIES_SUB_MENU, 3},
            {4, Constants.PLANTATION_SUB_MENU, 3}, {6, Constants.MICRO_NUTRIENTS_SUB_MENU, 6}, {12, Constants.WEATHER_SUB_MENU, 2},
            {16, Constants.SAFETY_SUB_MENU, 9}, {18, Constants.ALLAPPS_SUBMENU, 15}};

    /**
     * Builds the tile with the adapter's getView and no view to reuse, then clicks its
     * linearlayout_menuitem child, so the click handler bound to that child runs.
     */
    private static void tap(android.app.Activity screen, int gridId, int position) {
        GridView grid = screen.findViewById(gridId);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.linearlayout_menuitem).performClick();
    }

    @Test
    public void eachMenuOpensFromHomeWithItsTilesAndADiseaseTileLogsAndOpensItsLesson() throws Exception {
        registered();
        SubMenu disease = null;
        for (int[] menu : MENUS) {
            Home home = launch(Home.class);
            tap(home, R.id.gridview_home, menu[0]);
            SubMenu subMenu = (SubMenu) follow(home);
            assertEquals(menu[1], subMenu.controlId);
            assertEquals(menu[2], ((GridView) subMenu.findViewById(R.id.gridview_submenu)).getAdapter().getCount());
            // Kept for the tap below; without a disease row in MENUS it stays null and that tap
            // throws.
            if (menu[1] == Constants.DISEASE_SUB_MENU) {
                disease = subMenu;
            }
        }

        // Clearing the log first makes get(0) the event from this tap, not one logged while the
        // menus opened.
        ShadowLog.clear();
        tap(disease, R.id.gridview_submenu, 0);
        assertEquals("Disease {DiseaseName=Mungbean yellow mosaic virus, District=Kalaburagi, PhoneNumber=" + NUMBER
                        + ", Place=Kalagi, State=Karnataka, Taluka=Chincholi, UserName=Ramesh}",
                ShadowLog.getLogsForTag("FA").get(0).msg);
        Intent lesson = shadowOf(disease).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), lesson.getComponent().getClassName());
        assertEquals(5, lesson.getIntExtra("videoplayercontrolid", 0));
        assertEquals(1, lesson.getIntExtra("videoplayersubcontrolid", 0));
        assertTrue(disease.isFinishing());
    }

    @Test
    public void imageViewerShowsTheIrrigationTableAndBackReturnsHome() throws Exception {
        ImageViewer viewer = launch(ImageViewer.class, new Intent(app, ImageViewer.class).putExtra("imageviewercontrolid", 1));
        ImageView table = viewer.findViewById(R.id.imageview_imageviewer);
        assertEquals(AppStaticData.getFifthPageTableImageId(), shadowOf(table.getDrawable()).getCreatedFromResId());
        viewer.onBackPressed();
        assertEquals(Home.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
