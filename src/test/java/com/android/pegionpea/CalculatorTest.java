/*
 * Opens three of Home's calculator tiles for a registered user and checks each screen's arithmetic
 * and its refusal of missing input. For the expense tracker it also checks that entries outlive
 * the screen. Each test reaches its screen as a user would, by tapping the tile built by Home's
 * grid adapter and following the intent it started.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CalculatorTest extends AppTestBase {
    private Activity fromHome(int tile) throws Exception {
        registered();
        Home home = launch(Home.class);
        GridView grid = home.findViewById(R.id.gridview_home);
        // getView with no convertView builds the tile the grid would show, together with its click
        // listener.
        grid.getAdapter().getView(tile, null, grid).findViewById(R.id.linearlayout_menuitem).performClick();
        return follow(home);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void npkCalculatorGivesDapUreaAndMopForTheArea() throws Exception {
        ShadowLog.clear();
        Fertilizer npk = (Fertilizer) fromHome(7);
        // The first word of the first analytics log line is the event name, so opening the tile
        // must have logged an NPKCalculator event.
        assertEquals("NPKCalculator", ShadowLog.getLogsForTag("FA").get(0).msg.split(" ")[0]);
        assertEquals(Constants.FERTILIZER_SUB_SUBMENU, npk.getIntent().getIntExtra("submenucontrolid", 0));
        // The header image is the same resource as tile 7's button image on Home.
        assertEquals((int) AppStaticData.getHomePageButtonTextImageIds().get(7),
                shadowOf(npk.findViewById(R.id.view_header_screen).getBackground()).getCreatedFromResId());
        type(npk, R.id.fertilizer_area, "1");
        npk.findViewById(R.id.fertilizer_calculate).performClick();
        // One acre gives base doses of 44.0, 4.8 and 16.9 kg. The 2.5-acre case below scales each
        // by 2.5, so 44.0 × 2.5 = 110.0, shown to one decimal.
        assertEquals("DAP : 44.0 kg\nUrea : 4.8 kg\nMOP : 16.9 kg", text(npk, R.id.fertilizer_result));
        type(npk, R.id.fertilizer_area, "2.5");
        npk.findViewById(R.id.fertilizer_calculate).performClick();
        assertEquals("DAP : 110.0 kg\nUrea : 12.0 kg\nMOP : 42.2 kg", text(npk, R.id.fertilizer_result));
        type(npk, R.id.fertilizer_area, "");
        npk.findViewById(R.id.fertilizer_calculate).performClick();
        assertEquals("Please enter the land area in acres", ShadowToast.getTextOfLatestToast());
        // A refused calculation also clears the previous result instead of leaving the 2.5-acre
        // figures.
        assertEquals("", text(npk, R.id.fertilizer_result));
        npk.onBackPressed();
        assertEquals(Home.class.getName(), shadowOf(npk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expenseTrackerKeepsEntriesAndTheirTotal() throws Exception {
        ExpenceCaculator expenses = (ExpenceCaculator) fromHome(10);
        type(expenses, R.id.expence_item, "Seeds");
        type(expenses, R.id.expence_amount, "1200");
        expenses.findViewById(R.id.expence_add).performClick();
        type(expenses, R.id.expence_item, "Labour");
        type(expenses, R.id.expence_amount, "800.50");
        expenses.findViewById(R.id.expence_add).performClick();
        // 1200 + 800.50 = 2000.50, shown with two decimals.
        assertEquals("Total : 2000.50", text(expenses, R.id.expence_total));

        type(expenses, R.id.expence_item, "");
        type(expenses, R.id.expence_amount, "300");
        // With the item empty, the 300 is refused, so the total checked after reopening is still
        // 2000.50.
        expenses.findViewById(R.id.expence_add).performClick();
        assertEquals("Please enter the item and its amount", ShadowToast.getTextOfLatestToast());

        // A new instance of the screen shows both earlier entries, so they are kept outside the
        // activity.
        ExpenceCaculator reopened = launch(ExpenceCaculator.class, new Intent(app, ExpenceCaculator.class));
        assertEquals("Total : 2000.50", text(reopened, R.id.expence_total));
        assertEquals(2, ((android.widget.ListView) reopened.findViewById(R.id.expence_list)).getAdapter().getCount());
    }

    @Test
    public void costAndProfitCalculatorGivesIncomeAndProfit() throws Exception {
        MainActivity1 profit = (MainActivity1) fromHome(11);
        type(profit, R.id.profit_cost, "5000");
        type(profit, R.id.profit_yield, "10");
        type(profit, R.id.profit_price, "650");
        profit.findViewById(R.id.profit_calculate).performClick();
        // Income is yield × price (10 × 650 = 6500), and profit is income − cost (6500 − 5000 =
        // 1500).
        assertEquals("Income : 6500\nProfit : 1500", text(profit, R.id.profit_result));
        type(profit, R.id.profit_price, "");
        profit.findViewById(R.id.profit_calculate).performClick();
        assertEquals("Please enter the cost, the yield and the price", ShadowToast.getTextOfLatestToast());
    }
}
