/*
 * Collects a farmer's name, place, state, district, taluka and phone number, saves them to shared
 * preferences, and registers them with a remote server, while tracking the device location for
 * inclusion in that record. Three cascading spinners share one selection callback. Picking a
 * listed district rebuilds the taluka list. Picking "Other" reveals free-text fields that the
 * submit handlers read instead. Submitting from the keyboard's GO action or the Continue button
 * runs the same validation. It then persists the data, marks the user registered and opens Home. A
 * background chain first probes the server, then fetches a messaging token and posts the details.
 * A Google API client, connected in onStart and disconnected in onStop, feeds latitude and
 * longitude into static fields that both the saved preferences and the posted record use.
 */
package com.android.pegionpea;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.util.JSONParser;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalsalio.analytics.MessageUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is registered as the selection listener for all three spinners, as the Google API
 * connection and failure callback, and as the fused location listener, so every one of those
 * callbacks runs on this activity and shares its fields.
 */
public class Message extends AppCompatActivity implements AdapterView.OnItemSelectedListener,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,   LocationListener {

    /**
     * Passed by requestPermission and matched in onRequestPermissionsResult, which ignores results
     * carrying any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Tag for the connection-state and token log lines written by this activity.
     */
    private static final String TAG = "MainActivity";

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; onConnected and
     * startLocationUpdates use it only between those two calls.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the cached fix read in onConnected; it is null when the fused provider has no last
     * location yet.
     */
    private Location mLocation;
    private LocationManager mLocationManager;

    /**
     * Rebuilt on every startLocationUpdates call, so the interval fields below are read again each
     * time.
     */
    private LocationRequest mLocationRequest;
    /**
     * Milliseconds between requested updates; because the fastest interval is the same value, the
     * fused provider is asked both to aim for and to cap delivery at one fix per two seconds.
     */
    private long UPDATE_INTERVAL = 2000;  /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */

    private LocationListener listener;
    /**
     * Fetched again on every isLocationEnabled call, independently of mLocationManager.
     */
    private LocationManager locationManager;
    /**
     * Recreated by each showAlert call, so repeated prompts each build a fresh dialog.
     */
    private AlertDialog.Builder alertDialog;


    /**
     * Name and phone number are read on every submit; the other text fields below count only when
     * an "Other" choice makes the submit handler read them.
     */
    EditText editname,editnumber;

    /**
     * Free-text place, read on every submit and required to be longer than three characters.
     */
    EditText editplace;
    Spinner spinner;
    /**
     * Manual district and state entries; made visible only when the district or state spinner is
     * on "Other", and hidden again when a listed entry is chosen.
     */
    EditText editdist,editstate;

    Spinner spinner1;
    /**
     * Manual taluka entry, shown for any "Other" choice in the state, district or taluka spinner.
     */
    EditText edittaluka;

    /**
     * Taluka spinner; its adapter is swapped each time a listed district is selected.
     */
    Spinner spinner2;

    /**
     * Form values are shared across threads of control: onItemSelected sets district, state and
     * taluka from spinner choices, the submit handlers fill the rest and may overwrite those three
     * from text fields, and RegistrationTask reads all of them later on a background thread. token
     * stays null until CheckOnlineStatus.onPostExecute assigns it.
     */
    String place,taluka,message,district,state,number,name,phoneNumber,token,version;
    /**
     * Adapters for the state, district and taluka spinners; dataAdapter2 is replaced for every
     * listed district, so code reading it always sees the latest taluka list.
     */
    SpinnerAdapter dataAdapter1,dataAdapter,dataAdapter2;

    /**
     * Static, so a fix obtained by one instance of this activity is still present for another; the
     * literal text "NULL" is what gets saved and posted when no location ever arrived.
     */
    static String latitude="NULL";

    static String longitude="NULL";

    /**
     * crop is set to a fixed value inside RegistrationTask; adreess is assembled only after
     * validation succeeds.
     */
    String crop,adreess;

    Context context;

    Intent intent;

    //Save the Prefences
    SharedPreferences sha;

    String imeiNumber1;

    ProgressDialog dialog;

    //json
    JSONParser jsonParser = new JSONParser();
    /**
     * Written by RegistrationTask.doInBackground and read in its onPostExecute; it starts false,
     * so a response that cannot be parsed is reported as an upload error.
     */
    boolean userRegistered;
    /**
     * Stays -1 until the server reply's statusDesc is parsed as an integer.
     */
    int userid = -1;
    /**
     * Set true only on API level 22 and below, where permissions are granted at install time; on
     * newer devices it keeps its default false.
     */
    boolean SmsAceepted;

    /**
     * Holds the "ag_watsup" preference file, where the registered flag is written on a valid
     * submit.
     */
    SharedPreferences sharedpreferences;
    /**
     * Builds the form, wires the spinners and the two submit paths, and creates the location
     * client. The client is not connected here; onStart does that, so onConnected runs only after
     * this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because window features cannot
        // be changed once content is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_message);

        dialog = new ProgressDialog(this);

        editname=(EditText)findViewById(R.id.name);
        editplace = (EditText) findViewById(R.id.place);
        spinner = (Spinner) findViewById(R.id.district);
         editstate=(EditText)findViewById(R.id.st);
        spinner1 = (Spinner) findViewById(R.id.state);
        spinner2=(Spinner)findViewById(R.id.taluka);
        editdist = (EditText) findViewById(R.id.dist);
        edittaluka=(EditText)findViewById(R.id.tal);
        editnumber=(EditText)findViewById(R.id.number);
        // Focus starts on the name field, and the forced soft keyboard below opens over it.
        editname.requestFocus();

        // Build the Google API client for location services
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Shows the enable-location dialog when neither the GPS nor the network provider is on;
        // the form stays usable behind it.
        checkLocation(); // check if location is enabled

        // Get the location manager
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // All three spinners report to the same onItemSelected, which tells them apart by view id.
        spinner.setOnItemSelectedListener(this);
        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);
        version="V4.5";

        // Local copy of the running API level, used only to decide the SmsAceepted flag.
        int SDK_INT = Build.VERSION.SDK_INT;
        if(SDK_INT <= 22 ) {
            SmsAceepted  = true;
        }

        // District list: 30 named districts, then "Other", then the "Select Your District" prompt,
        // which must stay last because the initial selection below targets the end of the list.
        dataAdapter=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
        dataAdapter.add("Bagalkot");
        dataAdapter.add("BengaluruUrban");
        dataAdapter.add("BengaluruRural");
        dataAdapter.add("Belagavi");
        dataAdapter.add("Bellary");
        dataAdapter.add("Bidar");
        dataAdapter.add("Chamarajanagar");
        dataAdapter.add("Chikballapur");
        dataAdapter.add("Chikkamagaluru");
        dataAdapter.add("Chitradurga");
        dataAdapter.add("DakshinaKannada");
        dataAdapter.add("Davanagere");
        dataAdapter.add("Dharwad");
        dataAdapter.add("Gadag");
        dataAdapter.add("Kalaburagi");
        dataAdapter.add("Hassan");
        dataAdapter.add("Haveri");
        dataAdapter.add("Kodagu");
        dataAdapter.add("Kolar");
        dataAdapter.add("Koppal");
        dataAdapter.add("Mandya");
        dataAdapter.add("Mysuru");
        dataAdapter.add("Raichur");
        dataAdapter.add("Ramanagara");
        dataAdapter.add("Shivamogga");
        dataAdapter.add("Tumakuru");
        dataAdapter.add("Udupi");
        dataAdapter.add("UttaraKannada");
        dataAdapter.add("Vijayapura");
        dataAdapter.add("Yadgir");
        dataAdapter.add("Other");
        dataAdapter.add("Select Your District");

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Passing the count as the position aims the spinner at the trailing prompt entry rather
        // than a real district, so nothing counts as chosen at start.
        spinner.setSelection(dataAdapter.getCount());

        // State list, with the same shape of named entries, then "Other", then a trailing prompt.
        dataAdapter1=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
        dataAdapter1.add("Karnataka");
        dataAdapter1.add("Other");
        dataAdapter1.add("Select Your State");
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);
        spinner1.setSelection(dataAdapter1.getCount());

        // Before any district is chosen, the taluka spinner holds only a warning entry and the
        // prompt; onItemSelected replaces this adapter once a listed district is picked.
        dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
        dataAdapter2.add("First Select Your District");
        dataAdapter2.add("Select Your Taluka");
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);
        spinner2.setSelection(dataAdapter2.getCount());


        InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, so the user can type
        // into the focused name field at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);


        // Pressing GO on the phone-number keyboard runs the same validation and submit steps as
        // the Continue button below; both copies must be changed together.
        editnumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Other editor actions leave handled false, so the keyboard's default behaviour
                // applies to them.
                if (actionId == EditorInfo.IME_ACTION_GO) {

                    name = editname.getText().toString();
                    place = editplace.getText().toString();
                    number = editnumber.getText().toString();
                     // Chooses which manual fields override spinner values. A state of "Other"
                     // reads all three text fields. Otherwise a district of "Other" reads district
                     // and taluka. Otherwise a taluka of "Other" reads only taluka. With no
                     // "Other" selected, the values set earlier by onItemSelected are used
                     // unchanged.
                     if (spinner1.getSelectedItem() == "Other") {
                         district = editdist.getText().toString();
                         state=editstate.getText().toString();
                         taluka = edittaluka.getText().toString();
                    }

                    else if (spinner.getSelectedItem() == "Other") {
                        district = editdist.getText().toString();
                        taluka = edittaluka.getText().toString();
                    }

                    else if (spinner2.getSelectedItem() == "Other") {
                        taluka = edittaluka.getText().toString();
                    }


                    // Checks stop at the first failure, and each field must be longer than three
                    // characters. For example, a name of "Test" (4) passes, while "Tom" (3) shows
                    // the name toast and stops. A spinner left on its prompt has its field set to
                    // "" by onItemSelected, so it fails here.
                    if (name.length() <= 3) {

                        Toast.makeText(Message.this, "Please Enter the valid  Name", Toast.LENGTH_SHORT).show();
                    } else if (state.length() <= 3) {

                        Toast.makeText(Message.this, "Please Select Your State ", Toast.LENGTH_SHORT).show();

                    } else if (district .length() <= 3) {

                        Toast.makeText(Message.this, "Please Select Your District", Toast.LENGTH_SHORT).show();

                    } else if (taluka.length() <= 3) {
                        Toast.makeText(Message.this, "Please Select Your Taluka", Toast.LENGTH_SHORT).show();
                    } else if (place.length() <= 3) {

                        Toast.makeText(Message.this, "Please Enter the valid  Place", Toast.LENGTH_SHORT).show();
                    } else if (number.length() <= 10 && number.length() >= 10) {




                        // Comma-joined trimmed fields. For example, name "Test", place "Hosur",
                        // taluka "Badami", district "Bagalkot" and state "Karnataka" give
                        // "Test,Hosur,Badami,Bagalkot,Karnataka".
                        adreess = name.trim() + "," + place.trim() +
                                "," + taluka.trim() + "," + district.trim() + "," + state.trim();

                        // The "PREFERENCE" file keeps the address, the raw number, the trimmed
                        // location names, the version and the current coordinates. Coordinates may
                        // still be "NULL" if no fix has arrived yet.
                        sha = getSharedPreferences("PREFERENCE",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sha.edit();
                        editor.putString("adreess", adreess);
                        editor.putString("number", number);
                        editor.putString("taluka", taluka.trim());
                        editor.putString("district", district.trim());
                        editor.putString("state", state.trim());
                        editor.putString("version", version.trim());
                        editor.putString("latitude", latitude);
                        editor.putString("longitude", longitude);

                        // commit writes synchronously, so the values are on disk before Home is
                        // started below.
                        editor.commit();

                        // Registration runs asynchronously and continues after this activity
                        // finishes; its outcome appears only as a toast.
                        new CheckOnlineStatus().execute();

                        // The registered flag is set to true here, before and regardless of
                        // whether the server accepts the details.
                        sharedpreferences = getSharedPreferences("ag_watsup",
                                Message.this.MODE_PRIVATE);
                        SharedPreferences.Editor edi = sharedpreferences.edit();
                        edi.putBoolean("userregistered", true);
                        edi.commit();
                        // finish removes the form from the back stack, so back from Home does not
                        // return here.
                        Intent in = new Intent(getApplicationContext(), Home.class);
                        startActivity(in);
                        finish();
                    } else {
                        Toast.makeText(Message.this, "Please Enter the valid  Phone Number", Toast.LENGTH_SHORT).show();
                    }

                    // GO is reported as handled even when validation fails, which keeps the
                    // keyboard from running its own action on top of the toast.
                    handled = true;
                }
                return handled;
            }
        });
        // The Continue button triggers the second copy of the submit logic.
        Button bt = (Button) findViewById(R.id.Continue);
        View.OnClickListener hl = new View.OnClickListener() {

            public void onClick(View v) {

                // Only the Continue id is handled, so attaching this listener to another view
                // would do nothing for it.
                switch (v.getId()) {

                    case R.id.Continue:

                        // Mirrors the GO handler step for step; any change to validation or saving
                        // has to be made in both places.
                        name = editname.getText().toString();
                        place = editplace.getText().toString();
                        number = editnumber.getText().toString();

                        // Same precedence as the GO path: a state of "Other" overrides all three
                        // values, a district of "Other" overrides two, and a taluka of "Other"
                        // overrides one.
                        if (spinner1.getSelectedItem() == "Other") {
                            district = editdist.getText().toString();
                            state=editstate.getText().toString();
                            taluka = edittaluka.getText().toString();
                        }

                        else if (spinner.getSelectedItem() == "Other") {
                            district = editdist.getText().toString();
                            taluka = edittaluka.getText().toString();
                        }

                        else if (spinner2.getSelectedItem() == "Other") {
                            taluka = edittaluka.getText().toString();
                        }

                        // Same cascade of checks longer than three characters, ending in the exact
                        // 10-character phone rule.
                        if (name.length() <= 3) {

                            Toast.makeText(Message.this, "Please Enter the valid  Name", Toast.LENGTH_SHORT).show();
                        } else if (state.length() <= 3) {

                            Toast.makeText(Message.this, "Please Select Your State ", Toast.LENGTH_SHORT).show();

                        } else if (district .length() <= 3) {

                            Toast.makeText(Message.this, "Please Select Your District", Toast.LENGTH_SHORT).show();

                        } else if (taluka.length() <= 3) {
                            Toast.makeText(Message.this, "Please Select Your Taluka", Toast.LENGTH_SHORT).show();
                        } else if (place.length() <= 3) {

                            Toast.makeText(Message.this, "Please Enter the valid  Place", Toast.LENGTH_SHORT).show();
                        } else if (number.length() <= 10 && number.length() >= 10) {




                            adreess = name.trim() + "," + place.trim() +
                                    "," + taluka.trim() + "," + district.trim() + "," + state.trim();

                            sha = getSharedPreferences("PREFERENCE",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sha.edit();
                            editor.putString("adreess", adreess);
                            editor.putString("number", number);
                            editor.putString("taluka", taluka.trim());
                            editor.putString("district", district.trim());
                            editor.putString("state", state.trim());
                            editor.putString("version", version.trim());
                            editor.putString("latitude", latitude);
                            editor.putString("longitude", longitude);

                            // Synchronous write, so Home can read these preferences as soon as it
                            // starts.
                            editor.commit();

                            // The online probe and then the upload run in the background after
                            // this activity finishes.
                            new CheckOnlineStatus().execute();

                            // Marks the user registered locally even if the later upload fails or
                            // the device is offline.
                            sharedpreferences = getSharedPreferences("ag_watsup",
                                    Message.this.MODE_PRIVATE);
                            SharedPreferences.Editor edi = sharedpreferences.edit();
                            edi.putBoolean("userregistered", true);
                            edi.commit();
                            Intent in = new Intent(getApplicationContext(), Home.class);
                            startActivity(in);
                            finish();
                        } else {
                            Toast.makeText(Message.this, "Please Enter the valid  Phone Number", Toast.LENGTH_SHORT).show();
                        }


                        break;


                }


            }


        };
        bt.setOnClickListener(hl);

    }
    /**
     * Dispatches on the reporting spinner's id. For a district, it rebuilds the taluka list and
     * records the district. For a state, it records the state and resets the lower spinners. For a
     * taluka, it records the taluka. "Other" in any spinner reveals the free-text fields, and
     * prompt entries clear the stored value so validation rejects the form.
     */
    @Override
    public void onItemSelected(AdapterView<?> s, View v, int position, long id) {

        // The local variable shadows the district-spinner field, which is why the branches below
        // reach the fields through this.spinner, this.spinner1 and this.spinner2.
        Spinner spinner = (Spinner)s;

        // Before branching, the district branch restyles the closed spinner's visible item to
        // black 20-point text.
        if (spinner.getId() == R.id.district) {



              ((TextView) s.getChildAt(0)).setTextColor(Color.BLACK);
            ((TextView) s.getChildAt(0)).setTextSize(20);
            // Text of the chosen row, stored as the district for any listed entry.
            String item = s.getItemAtPosition(position).toString();

            // Landing on the prompt empties district, so submit shows the district toast until a
            // real choice is made.
            if (this.spinner.getSelectedItem() == "Select Your District") {
                district="";
            } else if (this.spinner.getSelectedItem() == "Other") {
              editdist.setVisibility(View.VISIBLE);
                edittaluka.setVisibility(View.VISIBLE);
              editdist.requestFocus();

            } else if (this.spinner.getSelectedItem() == "Bagalkot") {
                 // Each listed district follows the same steps. A new adapter is built with its
                 // talukas, then "Other", then the prompt. It goes onto the taluka spinner, which
                 // is aimed at the trailing prompt. Then the district name is recorded, confirmed
                 // by toast, and the manual fields are hidden. For Bagalkot, 9 talukas plus 2
                 // fixed entries give 11 rows.
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Badami");
                dataAdapter2.add("Bagalkot");
                dataAdapter2.add("Bilgi");
                dataAdapter2.add("Hungund");
                dataAdapter2.add("Jamkhandi");
                dataAdapter2.add("Mudhol");
                dataAdapter2.add("Ilkal");
                dataAdapter2.add("Rabkavi Banhatti");
                dataAdapter2.add("Guledgudda");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Installing a new adapter discards the earlier taluka choice on screen, so the
                // user has to pick a taluka belonging to the new district.
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                // Recording the district here is what lets submit pass without reading editdist.
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                // Hiding the manual fields matters because a leftover visible editdist from an
                // earlier "Other" would no longer be read on submit.
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "BengaluruUrban") {
                 // Bengaluru Urban: 5 talukas plus "Other" and the prompt give 7 rows.
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("Anekal");
                dataAdapter2.add("BengaluruNorth");
                dataAdapter2.add("BengaluruEast");
                dataAdapter2.add("BengaluruSouth");
                dataAdapter2.add("Yelhanka");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());

                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "BengaluruRural") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("Devanahalli");
                dataAdapter2.add("Doddaballapura");
                dataAdapter2.add("Hoskote");
                dataAdapter2.add("Nelamangala");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Belagavi") {

                 // Belagavi has the longest list, 14 talukas, for 16 rows in total.
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("Athani");
                dataAdapter2.add("Bailhongal");
                dataAdapter2.add("Belagavi");
                dataAdapter2.add("Chikodi");
                dataAdapter2.add("Gokak");
                dataAdapter2.add("Hukeri");
                dataAdapter2.add("Khanapur");
                dataAdapter2.add("Kittur");
                dataAdapter2.add("Saundatti");
                dataAdapter2.add("Ramdurga");
                dataAdapter2.add("Raybag");
                dataAdapter2.add("Nipani");
                dataAdapter2.add("Mudalgi");
                dataAdapter2.add("Kagawad");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Bellary") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("Bellary");
                dataAdapter2.add("Hadagalli");
                dataAdapter2.add("Harapanahalli");
                dataAdapter2.add("Hagaribommanahalli");
                dataAdapter2.add("Hospet");
                dataAdapter2.add("Kudligi");
                dataAdapter2.add("Sandur");
                dataAdapter2.add("Siruguppa");
                dataAdapter2.add("Kotturu");
                dataAdapter2.add("Kampli");
                dataAdapter2.add("Kurugodu");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Bidar") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);


                dataAdapter2.add("Aurad");
                dataAdapter2.add("Basavakalyan");
                dataAdapter2.add("Bhalki");
                dataAdapter2.add("Bidar");
                dataAdapter2.add("Humnabad");
                dataAdapter2.add("Chitgoppa");
                dataAdapter2.add("Hulsoor");
                dataAdapter2.add("Kamalnagar");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Vijayapura") {
                 // Vijayapura: 12 talukas plus the 2 fixed entries.
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("BasavanaBagevadi");
                dataAdapter2.add("Vijayapura");
                dataAdapter2.add("Indi");
                dataAdapter2.add("Muddebihal");
                dataAdapter2.add("Sindgi");
                dataAdapter2.add("Talikote");
                dataAdapter2.add("Chadchan");
                dataAdapter2.add("Devar Hipparagi");
                dataAdapter2.add("Kolhar");
                dataAdapter2.add("Nidagundi");
                dataAdapter2.add("Babaleshwar");
                dataAdapter2.add("Tikota");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Chamarajanagar") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                dataAdapter2.add("Chamarajanagar");
                dataAdapter2.add("Gundlupet");
                dataAdapter2.add("Kollegal");
                dataAdapter2.add("Yelandur");
                dataAdapter2.add("Hanur");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Chikballapur") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Bagepalli");
                dataAdapter2.add("Chikkaballapura");
                dataAdapter2.add("Chintamani");
                dataAdapter2.add("Gauribidanur");
                dataAdapter2.add("Gudibanda");
                dataAdapter2.add("Sidlaghatta");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Chikkamagaluru") {

                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Chikmagalur");
                dataAdapter2.add("Kadur");
                dataAdapter2.add("Koppa");
                dataAdapter2.add("Mudigere");
                dataAdapter2.add("Narasimharajapura");
                dataAdapter2.add("Sringeri");
                dataAdapter2.add("Tarikere");
                dataAdapter2.add("Ajjampura");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Chitradurga") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Challakere");
                dataAdapter2.add("Chitradurga");
                dataAdapter2.add("Hiriyur");
                dataAdapter2.add("Holalkere");
                dataAdapter2.add("Hosdurga");
                dataAdapter2.add("Molakalmuru");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "DakshinaKannada") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Bantval");
                dataAdapter2.add("Beltangadi");
                dataAdapter2.add("Mangalore");
                dataAdapter2.add("Puttur");
                dataAdapter2.add("Sulya");
                dataAdapter2.add("Kadaba");
                dataAdapter2.add("Moodbidri");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Davanagere") {
                // Davanagere follows the same rebuild-and-record pattern as every other listed
                // district.
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Channagiri");
                dataAdapter2.add("Davanagere");
                dataAdapter2.add("Harihar");
                dataAdapter2.add("Honnali");
                dataAdapter2.add("Jagalur");
                dataAdapter2.add("Nyamathi");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district =item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Dharwad") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Dharwad");
                dataAdapter2.add("Hubli Rural");
                dataAdapter2.add("Kalghatgi");
                dataAdapter2.add("Kundgol");
                dataAdapter2.add("Navalgund");
                dataAdapter2.add("Hubli Urban");
                dataAdapter2.add("Alnavar");
                dataAdapter2.add("Annigeri");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Gadag") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Gadag");
                dataAdapter2.add("Mundargi");
                dataAdapter2.add("Nargund");
                dataAdapter2.add("Rona");
                dataAdapter2.add("Shirhatti");
                dataAdapter2.add("Gajendragada");
                dataAdapter2.add("Lakshmeshwara");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Kalaburagi") {
                // Kalaburagi: 11 talukas plus "Other" and the prompt.
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Afzalpur");
                dataAdapter2.add("Aland");
                dataAdapter2.add("Chincholi");
                dataAdapter2.add("Chitapur");
                dataAdapter2.add("Jewargi");
                dataAdapter2.add("Kalaburagi");
                dataAdapter2.add("Sedam");
                dataAdapter2.add("Shahabad");
                dataAdapter2.add("Kamalapur");
                dataAdapter2.add("Kalagi");
                dataAdapter2.add("Yadravi");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Hassan") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Alur");
                dataAdapter2.add("Arkalgud");
                dataAdapter2.add("Arsikere");
                dataAdapter2.add("Belur");
                dataAdapter2.add("Channarayapatna");
                dataAdapter2.add("Hassan");
                dataAdapter2.add("HoleNarsipur");
                dataAdapter2.add("Sakleshpur");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Haveri") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Byadgi");
                dataAdapter2.add("Hangal");
                dataAdapter2.add("Haveri");
                dataAdapter2.add("Hirekerur");
                dataAdapter2.add("Ranibennur");
                dataAdapter2.add("Savanur");
                dataAdapter2.add("Shiggaon");
                dataAdapter2.add("Rattihalli");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Kodagu") {
                // Kodagu has the shortest list: 3 talukas, for 5 rows.
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Madikeri");
                dataAdapter2.add("Somvarpet");
                dataAdapter2.add("Virajpet");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Kolar") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Bangarapet");
                dataAdapter2.add("Kolar");
                dataAdapter2.add("Malur");
                dataAdapter2.add("Mulbagal");
                dataAdapter2.add("Srinivaspur");
                // "K.G.F" is 5 characters, so it passes the submit check for values longer than
                // three characters.
                dataAdapter2.add("K.G.F");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Koppal") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Gangawati");
                dataAdapter2.add("Koppal");
                dataAdapter2.add("Kushtagi");
                dataAdapter2.add("Yelbarga");
                dataAdapter2.add("Kukanur");
                dataAdapter2.add("Kanakgiri");
                dataAdapter2.add("Karatagi");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);


            } else if (this.spinner.getSelectedItem() == "Mandya") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Krishnarajpet");
                dataAdapter2.add("Maddur");
                dataAdapter2.add("Malavalli");
                dataAdapter2.add("Mandya");
                dataAdapter2.add("Nagamangala");
                dataAdapter2.add("Pandavapura");
                dataAdapter2.add("Shrirangapattana");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Mysuru") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);

                // Every taluka name offered in these lists is at least four characters long, so a
                // listed choice never fails the length check on its own.
                dataAdapter2.add("Heggadadevankote");
                dataAdapter2.add("Hunsur");
                dataAdapter2.add("Krishnarajanagara");
                dataAdapter2.add("Mysuru");
                dataAdapter2.add("Nanjangud");
                dataAdapter2.add("Piriyapatna");
                dataAdapter2.add("Narsipur");
                dataAdapter2.add("Saraguru");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Raichur") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Devadurga");
                dataAdapter2.add("Lingsugur");
                dataAdapter2.add("Manvi");
                dataAdapter2.add("Raichur");
                dataAdapter2.add("Sindhnur");
                dataAdapter2.add("Sirwar");
                dataAdapter2.add("Maski");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Ramanagara") {
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Channapatna");
                dataAdapter2.add("Kanakapura");
                dataAdapter2.add("Magadi");
                dataAdapter2.add("Ramanagara");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Shivamogga") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Bhadravati");
                dataAdapter2.add("Hosanagara");
                dataAdapter2.add("Sagar");
                dataAdapter2.add("Shikarpur");
                dataAdapter2.add("Shivamogga");
                dataAdapter2.add("Sorab");
                dataAdapter2.add("Tirthahalli");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Tumakuru") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Chiknayakanhalli");
                dataAdapter2.add("Gubbi");
                dataAdapter2.add("Koratagere");
                dataAdapter2.add("Kunigal");
                dataAdapter2.add("Madhugiri");
                dataAdapter2.add("Pavagada");
                dataAdapter2.add("Sira");
                dataAdapter2.add("Tiptur");
                dataAdapter2.add("Tumakuru");
                dataAdapter2.add("Turuvekere");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Udupi") {
                 dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Brahmavara");
                dataAdapter2.add("Byndoor");
                dataAdapter2.add("Karkal");
                dataAdapter2.add("Kundapura");
                dataAdapter2.add("Udupi");
                dataAdapter2.add("Kapu");
                dataAdapter2.add("Hebri");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "UttaraKannada") {
                // Uttara Kannada: 12 talukas plus the 2 fixed entries.
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Ankola");
                dataAdapter2.add("Bhatkal");
                dataAdapter2.add("Haliyal");
                dataAdapter2.add("Honavar");
                dataAdapter2.add("Joida");
                dataAdapter2.add("Karwar");
                dataAdapter2.add("Kumta");
                dataAdapter2.add("Mundgod");
                dataAdapter2.add("Siddapur");
                dataAdapter2.add("Sirsi");
                dataAdapter2.add("Yellapur");
                dataAdapter2.add("Dandeli");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Yadgir") {
                // Yadgir, the last listed district, ends the chain of named branches.
                dataAdapter2=new SpinnerAdapter(this,android.R.layout.simple_spinner_item);
                dataAdapter2.add("Shahpur");
                dataAdapter2.add("Shorapur");
                dataAdapter2.add("Yadgir");
                dataAdapter2.add("Hunsagi");
                dataAdapter2.add("Vadageri");
                dataAdapter2.add("Gurumittal");
                dataAdapter2.add("Other");
                dataAdapter2.add("Select Your Taluka");
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(dataAdapter2);
                spinner2.setSelection(dataAdapter2.getCount());
                district = item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            } else if (this.spinner.getSelectedItem() == "Other") {
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
                editdist.setVisibility(View.VISIBLE);
                edittaluka.setVisibility(View.VISIBLE);
                editstate.requestFocus();
            }}
        else if (spinner.getId()== R.id.state){

            ((TextView) s.getChildAt(0)).setTextColor(Color.BLACK);
            ((TextView) s.getChildAt(0)).setTextSize(20);
            // State branch: the same restyling is applied, then the chosen row's text is taken.
            String item = s.getItemAtPosition(position).toString();

            // The prompt empties state, so submit stops at the state toast.
            if (this.spinner1.getSelectedItem() == "Select Your State") {
                state="";
            } else if (this.spinner1.getSelectedItem() == "Other") {
                editdist.setVisibility(View.VISIBLE);
                editstate.setVisibility(View.VISIBLE);
                edittaluka.setVisibility(View.VISIBLE);
                editstate.requestFocus();

            }

            else {
                // A listed state is stored as is, so "Karnataka" (9 characters) passes the length
                // check.
                state=item;
                Toast.makeText(s.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();


                // Moving the district spinner back to its prompt makes onItemSelected clear
                // district when that selection is reported. The taluka spinner is aimed at the end
                // of whichever taluka adapter is current at that moment.
                this.spinner.setSelection(dataAdapter.getCount());
                spinner2.setSelection(dataAdapter2.getCount());
                // The state field is hidden too, since only the "Other" path reads it.
                editdist.setVisibility(View.GONE);
                editstate.setVisibility(View.GONE);
                edittaluka.setVisibility(View.GONE);

            }

    }

        else if (spinner.getId()== R.id.taluka) {

                ((TextView) s.getChildAt(0)).setTextColor(Color.BLACK);
                ((TextView) s.getChildAt(0)).setTextSize(20);
                // The row text is stored first, then cleared for either prompt row. "Other" is
                // kept as the value until submit replaces it with edittaluka's text.
                String item = s.getItemAtPosition(position).toString();
                taluka = item;

                if (this.spinner2.getSelectedItem() == "Select Your Taluka") {
                    taluka="";
                } else if (this.spinner2.getSelectedItem() == "First Select Your District") {
                    // This entry exists only in the initial taluka adapter, so it can be chosen
                    // only before any listed district has been picked.
                    taluka="";
                    Toast.makeText(Message.this, "Please Select Your District First", Toast.LENGTH_SHORT).show();

                }

                else if (this.spinner2.getSelectedItem() == "Other") {
                    // The manual taluka field is shown and focused; the district and state fields
                    // keep their current visibility.
                    edittaluka.setVisibility(View.VISIBLE);
                    edittaluka.requestFocus();

                }

    }
}
    /**
     * Required by the listener interface; leaving every field untouched when a selection vanishes.
     */
    @Override
    public void onNothingSelected(AdapterView<?> s) {

    }



    /**
     * Only delegates; location updates and the client connection are left running until onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Runs after mGoogleApiClient.connect succeeds. Without either location permission, it asks
     * for them and stops. Otherwise it starts periodic updates, then tries the cached fix. When
     * there is no cached fix, it shows a toast and re-prompts if location services are off.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Once connected with google api, get the location
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request missing location permission.
            requestPermission();

            // Returning here leaves latitude and longitude at their previous values, "NULL" unless
            // an earlier fix arrived.
            return ;
        }
        // Updates are requested first so onLocationChanged can fill the coordinates later even
        // when no cached fix exists.
        startLocationUpdates();


        // May be null on a device whose fused provider has produced no fix yet.
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLocation == null) {
            // A second request with the same listener is made only in the no-cached-fix case.
            startLocationUpdates();
        }
        if (mLocation != null) {

            // Coordinates are stored as decimal strings, ready for both the preferences and the
            // POST parameters.
            latitude= String.valueOf(mLocation.getLatitude());
            longitude=String.valueOf(mLocation.getLongitude());
        } else {
            Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();

            // The settings dialog is offered again only when both providers are off; if they are
            // on, the toast is the only signal.
            if(!isLocationEnabled()) {
                checkLocation();
            }

        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection Suspended");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failure is only logged; no retry follows, and the coordinates keep whatever values they
        // already had.
        Log.i(TAG, "Connection failed. Error: " + connectionResult.getErrorCode());
    }
    /**
     * Background reachability check. For the first connected network, it connects to the
     * registration endpoint and treats HTTP 200 as online. On success, onPostExecute starts the
     * actual upload.
     */
    private class CheckOnlineStatus extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // Stays false unless a connected network is found and the probe returns.
            Boolean result = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; ++i) {
                        NetworkInfo ni = netInfo[i];
                        // The loop returns on the first connected interface, so later interfaces
                        // are never tried even if this one's probe fails.
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            // Only the first connected network is probed
                            try {

                                // The probe hits the same endpoint the upload posts to, using
                                // HttpURLConnection's default GET.
                                URL url = new URL("https://farmer-registry.example/farmerdetails/putdata/updateorinsertuser.php");
                                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                                // A 3-second cap on both connecting and reading keeps the probe
                                // short on slow links.
                                urlc.setConnectTimeout(3 * 1000);
                                urlc.setReadTimeout(3 * 1000);
                                urlc.connect();
                                int responseCode = urlc.getResponseCode();
                                urlc.disconnect();
                                // Only status 200 counts as reachable; any other code, such as 404
                                // or 500, yields false and no upload.
                                return responseCode == 200;
                            } catch (IOException e) {

                                // Timeouts and connection errors also count as offline.
                                return false;
                            }
                        }
                    }
                }
            }
            // Reached when there is no connectivity service, no network list, or no connected
            // network, giving false.
            return result;
        }

        /**
         * Runs on the main thread with the probe result. Only a true result leads to the
         * registration upload.
         */
        @Override
        protected void onPostExecute(Boolean online) {
            // When offline, nothing is retried and no toast is shown, while the local registered
            // flag has already been set to true.
            if(online) {
                if (MessageUtils.checkPlayServices(getApplicationContext())) {
                    // Runs only when MessageUtils.checkPlayServices returns true; getToken can
                    // return null if no token has been generated yet, leaving token null for the
                    // upload.
                    token = FirebaseInstanceId.getInstance().getToken();
                    Log.i(TAG, "FCM id received");

                }
                // The upload is started from this callback, so it always follows a successful
                // probe.
                new RegistrationTask().execute();

            }

        }

    }
    /**
     * Posts the form fields, token, version and coordinates to the registration endpoint on a
     * background thread. It then parses the JSON reply into userRegistered and userid for
     * onPostExecute to report.
     */
    private class RegistrationTask extends AsyncTask<Void, Integer, Void> {


        @Override
        protected Void doInBackground(Void... params) {

            // The crop value is fixed; it is sent with every registration.
            crop="Pegionpea";
            // Twelve form parameters. name, place, taluka, district and state are trimmed; number
            // goes as typed, which validation already limited to 10 characters.
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("name", name.trim()));
            params1.add(new BasicNameValuePair("place", place.trim()));
            params1.add(new BasicNameValuePair("taluka", taluka.trim()));
            params1.add(new BasicNameValuePair("district", district.trim()));
            params1.add(new BasicNameValuePair("state", state.trim()));
            params1.add(new BasicNameValuePair("crop", crop));
            params1.add(new BasicNameValuePair("number", number));
            // msgnumber is always the literal text "NULL".
            params1.add(new BasicNameValuePair("msgnumber", "NULL"));
            // Null when the token step in CheckOnlineStatus was skipped or returned nothing.
            params1.add(new BasicNameValuePair("tokenid", token));
            params1.add(new BasicNameValuePair("version", version));
            // Coordinates are whatever the location callbacks last wrote, or "NULL" without a fix.
            params1.add(new BasicNameValuePair("latitude", latitude));
            params1.add(new BasicNameValuePair("longitude", longitude));



            String createUrl = "https://farmer-registry.example/farmerdetails/putdata/updateorinsertuser.php";
            // Blocking HTTP POST through JSONParser; doInBackground keeps it off the main thread.
            JSONObject json = jsonParser.makeHttpRequest(createUrl, "POST", params1);

            Log.d("Create Response", json.toString());


            try {
                // statusCode 0 means success; any other integer marks failure. statusDesc is read
                // as an integer user id, so a non-numeric description throws.
                int statusCode = json.getInt("statusCode");
                // If this line throws after statusCode was read, the catch below skips the
                // assignment to userRegistered, which keeps its earlier value.
                userid = json.getInt("statusDesc");

                if (statusCode == 0) {
                    userRegistered = true;
                }else {
                    userRegistered = false;
                }
            } catch (JSONException e) {
                // On a parse error, the failure is only printed; userRegistered keeps its default
                // false and onPostExecute shows the error toast.
                e.printStackTrace();
            }

            // Void task; results travel through the userRegistered and userid fields instead of
            // the return value.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * Reports the upload outcome as a toast after the form activity has already finished.
         */
        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);



            // true only after a reply with statusCode 0 was parsed successfully.
            if (userRegistered) {
                Toast.makeText(Message.this, "Farmer Details successfully uploaded to server", Toast.LENGTH_SHORT).show();


            } else {
                Toast.makeText(Message.this, "Error in uploading an farmer details: Please try later", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Builds a high-accuracy request at the 2-second intervals and subscribes this activity to it.
     * Without location permission, it asks for permission and returns without subscribing.
     */
    protected void startLocationUpdates() {
        // Create the location request

        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request missing location permission.
            requestPermission();

            // Returning leaves no subscription; coordinates stay unchanged until a later
            // successful call.
            return ;
        }
        // Each fix is then delivered to onLocationChanged on this activity.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,this);
        Log.d("reque", "--->>>>");

    }



    /**
     * Called for every fused update. It overwrites the static coordinate strings, so the most
     * recent fix before submit is the one saved and posted.
     */
    @Override
    public void onLocationChanged(Location location) {

        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());


        // Same decimal-string format that onConnected writes, so both sources can be used
        // interchangeably.
        latitude= String.valueOf(location.getLatitude());
        longitude=String.valueOf(location.getLongitude());


        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

    }
    /**
     * Connecting here triggers onConnected or onConnectionFailed asynchronously.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Guards against a start before onCreate has built the client.
        if(mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    /**
     * Disconnecting when the activity is no longer visible ends location delivery to this
     * instance.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The check avoids disconnecting a client that never connected or already dropped.
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }
    /**
     * Shows the enable-location dialog when both providers are off, then returns the provider
     * state re-queried after that. The result is therefore false straight after the dialog is
     * shown.
     */
    private boolean checkLocation() {
        if(!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    /**
     * Non-cancelable prompt whose single button opens the system location settings. Returning to
     * the app does not re-check the providers automatically.
     */
    private void showAlert() {
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the platform location-source settings screen on top of this
                        // activity.
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
        // Without cancel, back does not dismiss the dialog; only the settings button closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on, so
     * network-only location is enough.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }



    /**
     * Asks for fine location first and coarse location second; onRequestPermissionsResult reads
     * the grants by that index order.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);

    }

    /**
     * Handles the answer to requestPermission. It reads the grant for index 0 (fine location) and
     * index 1 (coarse location), but all three branches are empty, so the result changes no state
     * and starts no updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        //Method is called when user click allow button or deny button
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // skips the reads.
            if (grantResults.length > 0) {
                boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Index 1 is the second permission in the request, coarse location, whatever the
                // local variable is called.
                boolean smsPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (locationPermission) {
                } else if (smsPermission) {
                } else {
                }
            }
        }
    }
}
