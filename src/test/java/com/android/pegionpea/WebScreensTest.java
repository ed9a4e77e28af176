/*
 * Opens the web-backed screens from Home or a sub-menu and checks each one's header image, the URL
 * its WebView last loaded, and the intents its buttons and links start. Every test calls
 * registered() first. The expectations carry that farmer's details, such as the name Ramesh and
 * NUMBER, into the email body and the bazaar URL.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class WebScreensTest extends AppTestBase {
    /**
     * Unlike SubMenuTest's tap, this returns the screen that follow gives for the click, so a tap
     * on Home can be chained into a tap on the sub-menu it opens.
     */
    private Activity tap(Activity screen, int gridId, int tile) throws Exception {
        GridView grid = screen.findViewById(gridId);
        grid.getAdapter().getView(tile, null, grid).findViewById(R.id.linearlayout_menuitem).performClick();
        return follow(screen);
    }

    /**
     * Matches the resource id Robolectric records for the header's background drawable against the
     * image id AppStaticData lists for that tile.
     */
    private static void assertHeader(Activity screen, int drawableId) {
        assertEquals(drawableId, shadowOf(screen.findViewById(R.id.view_header_screen).getBackground()).getCreatedFromResId());
    }

    private static String loaded(Activity screen, int webViewId) {
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void emailUsSendsTheQuestionWithTheFarmersDetails() throws Exception {
        registered();
        MainActivity3 email = (MainActivity3) tap(launch(Home.class), R.id.gridview_home, 14);
        assertHeader(email, AppStaticData.getHomePageButtonTextImageIds().get(14));
        // The first send, with no question typed, must raise the prompt toast.
        email.findViewById(R.id.email_send).performClick();
        assertEquals("Please enter your question", ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.email_question)).setText("Leaves are turning yellow");
        email.findViewById(R.id.email_send).performClick();
        // The mail intent is read from the EXTRA_INTENT of the started one, the way
        // Intent.createChooser wraps its target.
        Intent mail = shadowOf(email).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + email.getString(R.string.support_email), mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Leaves are turning yellow"));
        assertTrue(body.contains("Ramesh") && body.contains(NUMBER));
    }

    @Test
    public void weatherShowsTheForecastForTheStoredLocationAndDialsTelLinks() throws Exception {
        registered();
        SubMenu menu = (SubMenu) tap(launch(Home.class), R.id.gridview_home, 12);
        MainActivity6 weather = (MainActivity6) tap(menu, R.id.gridview_submenu, 0);
        assertHeader(weather, AppStaticData.getonePageButtonTextImageIds().get(0));
        // weather_url is a format string; the three arguments fill it in this order: latitude,
        // longitude, district.
        assertEquals(weather.getString(R.string.weather_url, "17.33", "76.83", "Kalaburagi"), loaded(weather, R.id.webview_page));
        WebView page = weather.findViewById(R.id.webview_page);
        // Hands a tel: link to the page's WebViewClient as a tapped link would arrive; the screen
        // must then open the dialler with ACTION_DIAL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:08472123456");
        Intent dial = shadowOf(weather).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Back reopens the weather sub-menu, passing the control id and the header resource id
        // that SubMenu had.
        weather.onBackPressed();
        Intent back = shadowOf(weather).getNextStartedActivity();
        assertEquals(Constants.WEATHER_SUB_MENU, back.getIntExtra("submenucontrolid", 0));
        assertEquals(menu.headerResourceId, back.getIntExtra("submenuheaderid", 0));
    }

    @Test
    public void landRecordsLoadsTheStatesPage() throws Exception {
        registered();
        BhomiActivity records = (BhomiActivity) tap(launch(Home.class), R.id.gridview_home, 17);
        assertHeader(records, AppStaticData.getHomePageButtonTextImageIds().get(17));
        assertEquals(records.getString(R.string.bhomi_url), loaded(records, R.id.webview_page));
    }

    @Test
    public void agriBazaarLoadsTheBundledPageWithTheFarmersDetails() throws Exception {
        registered();
        // The address holds spaces, '#' and '&'; the getQueryParameter check below passes only if
        // it was encoded as one query value.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("adreess", "Ramesh,House #12 & 13 Kalagi,Chincholi,Kalaburagi,Karnataka").commit();
        Home home = launch(Home.class);
        AgriBazaar bazaar = (AgriBazaar) tap(home, R.id.gridview_home, 9);
        String url = loaded(bazaar, R.id.portalWebView);
        assertTrue(url, url.startsWith("file:///android_asset/www/index.html?userregistered=true&usertype=seller&phone=" + NUMBER));
        assertTrue(url.contains("&taluka=Chincholi&district=Kalaburagi&state=Karnataka&"));
        assertEquals("Ramesh,House #12 & 13 Kalagi,Chincholi,Kalaburagi,Karnataka", Uri.parse(url).getQueryParameter("address"));
        assertEquals("84", Uri.parse(url).getQueryParameter("appcode"));

        // From here on, Robolectric throws when an intent resolves to no declared activity, so
        // neither page error may start such a screen.
        shadowOf(app).checkActivities(true);
        bazaar.onPageError(-1, "net::ERR_FILE_NOT_FOUND", "file:///android_asset/www/missing.html");
        bazaar.onPageError(-2, "net::ERR_INTERNET_DISCONNECTED", "http://agribazaar.example/listings");
        // The bundled page must read its query through URLSearchParams, which is how these
        // parameters reach the page's script.
        try (InputStream page = bazaar.getAssets().open("www/index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("new URLSearchParams(location.search)"));
        }
    }
}
