/*
 * Fills in the farmer registration form, the Message activity, and checks both its validation and
 * what a valid entry leaves behind. A valid entry stores the address and details in PREFERENCE,
 * sets a registered flag, moves on to Home, and sends the registry a record holding taluka, push
 * token and location. select() picks spinner entries by text, and idle() after each choice lets
 * the dependent spinner fill before the next choice is made. A second test walks the required
 * fields in the order the form checks them, then the Other state path with typed names.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegistrationTest extends AppTestBase {
    /**
     * Scans every entry and selects each match, so the last of duplicate entries wins; when
     * nothing matches the spinner keeps its current selection.
     */
    private static void select(Message form, int spinnerId, String choice) {
        Spinner spinner = form.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(choice)) {
                spinner.setSelection(i);
            }
        }
    }

    private void fill(Message form, String name) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.place)).setText("Kalagi");
        ((EditText) form.findViewById(R.id.number)).setText(NUMBER);
        // idle() after the click lets the toast, the saves and any started screen settle before
        // the caller reads them.
        form.findViewById(R.id.Continue).performClick();
        idle();
    }

    @Test
    public void newFarmerIsSavedAndUploadedWithTokenAndLocation() throws Exception {
        // Location permissions and a simulated GPS fix are set before the form opens so
        // registration can record latitude and longitude.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(17.33);
        here.setLongitude(76.83);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // Launching MainActivity before registration leads to the form.
        Message form = (Message) follow(launch(MainActivity.class));
        idle();
        // District entries depend on the chosen state and taluka entries on the district, so each
        // pick is followed by idle() before the next.
        select(form, R.id.state, "Karnataka");
        idle();
        select(form, R.id.district, "Kalaburagi");
        idle();
        select(form, R.id.taluka, "Chincholi");
        idle();

        // Ram is refused as a name and nothing is saved, while Ramesh below is accepted.
        fill(form, "Ram");
        assertEquals("Please Enter the valid  Name", ShadowToast.getTextOfLatestToast());
        SharedPreferences saved = app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        assertFalse(saved.contains("adreess"));

        fill(form, "Ramesh");
        // The address is name, place, taluka, district and state joined by commas.
        assertEquals("Ramesh,Kalagi,Chincholi,Kalaburagi,Karnataka", saved.getString("adreess", null));
        assertEquals(NUMBER, saved.getString("number", null));
        assertEquals("V4.5", saved.getString("version", null));
        // Coordinates are stored as strings, as the simulated 17.33 shows.
        assertEquals("17.33", saved.getString("latitude", null));
        assertTrue(app.getSharedPreferences("ag_watsup", Context.MODE_PRIVATE).getBoolean("userregistered", false));
        assertTrue(follow(form) instanceof Home);

        // The upload happens in the background, so the test waits until the registry holds the
        // number.
        waitFor("the farmer at the registry", () -> server.farmer(NUMBER) != null);
        Map<String, String> farmer = server.farmer(NUMBER);
        assertEquals("Chincholi", farmer.get("taluka"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), farmer.get("tokenid"));
        assertEquals("76.83", farmer.get("longitude"));
        waitFor("the upload toast", () -> "Farmer Details successfully uploaded to server".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String continueWith(Message form, String name, String place, String number) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.place)).setText(place);
        ((EditText) form.findViewById(R.id.number)).setText(number);
        form.findViewById(R.id.Continue).performClick();
        idle();
        // Returns the most recent toast, which is an earlier one if this click showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formAsksForTheFirstMissingFieldAndOtherStateTakesTypedPlaces() throws Exception {
        Message form = launch(Message.class);
        idle();
        // Each click reports only the first missing item, in the order state, district, taluka,
        // place, phone number.
        assertEquals("Please Select Your State ", continueWith(form, "Ramesh", "Kalagi", NUMBER));
        select(form, R.id.state, "Karnataka");
        idle();
        assertEquals("Please Select Your District", continueWith(form, "Ramesh", "Kalagi", NUMBER));
        select(form, R.id.district, "Bidar");
        idle();
        assertEquals("Please Select Your Taluka", continueWith(form, "Ramesh", "Kalagi", NUMBER));
        select(form, R.id.taluka, "Aurad");
        idle();
        assertEquals("Please Enter the valid  Place", continueWith(form, "Ramesh", "", NUMBER));
        // A five-digit number is refused as a phone number.
        assertEquals("Please Enter the valid  Phone Number", continueWith(form, "Ramesh", "Kalagi", "98765"));
        SharedPreferences saved = app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        assertFalse(saved.contains("adreess"));

        // Picking Other reveals text fields for state, district and taluka, whose typed values
        // take the spinners' place in the saved address.
        select(form, R.id.state, "Other");
        idle();
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.st).getVisibility());
        ((EditText) form.findViewById(R.id.st)).setText("Maharashtra");
        ((EditText) form.findViewById(R.id.dist)).setText("Latur");
        ((EditText) form.findViewById(R.id.tal)).setText("Udgir");
        continueWith(form, "Ramesh", "Kalagi", NUMBER);
        assertEquals("Ramesh,Kalagi,Udgir,Latur,Maharashtra", saved.getString("adreess", null));
    }
}
