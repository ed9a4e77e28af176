/*
 * Handles each incoming Firebase data message. onMessageReceived reads a title, body, type and
 * comma-separated image field from the data map. For picture types it first downloads a picture
 * into the shared bitmap field, and that field must be set before the picture notification reads
 * it. It then saves the message and any ad into SharedPreferences and posts a notification that
 * opens the inbox activity. saveMessages keeps the newest three messages in rotating slots with
 * matching read flags, and saveMessageAd keeps one ad per slot code. A body containing
 * "TOLLFREENUMBER=" also has its number stored, and both notification builders post under id 0, so
 * each new notification replaces the last.
 */
package com.jalsalio.messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.renrilio.pegionpea.R;
import com.android.common.constants.Constants;
import com.android.pegionpea.R1InboxActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * A FirebaseMessagingService whose only overridden callback is onMessageReceived. All persistent
 * state goes through SharedPreferences files named "Messagereceived", "MESSAGE_PREF" and
 * "message20".
 */
public class JLMessagingService extends FirebaseMessagingService {

    /**
     * Used only as the log tag for the sender line in onMessageReceived.
     */
    private static final String TAG = JLMessagingService.class.getSimpleName();

    //Constants for Message
    private static final String MESSAGE_TYPE_KEY = "messagetype";
    /**
     * Data-map keys read in onMessageReceived: the body text, the title, and the image field,
     * which holds a URL optionally followed by a comma and a slot code such as "a.png,2b".
     */
    private static final String MESSAGE_DATA_KEY = "messagedata";
    private static final String MESSAGE_TITLE_KEY = "messagetitle";
    private static final String MESSAGE_IMAGE_URL = "messageimageurl";

    /**
     * Reassigned on each message, first to the counter file and then, if a toll-free number is
     * present, to "message20", so it holds whichever file was opened last.
     */
    SharedPreferences sharedpreferences;
    /**
     * Holds the counter value read before the increment, so after a message it is one less than
     * the stored count.
     */
    int MessageNumber=0;

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // getFrom gives the sender, such as the topic or sender id, not the device.
        Log.d(TAG, "From: " + message.getFrom());
        Map<String, String> params = message.getData();
        // Every later step sits inside this check, so a null data map means no save and no
        // notification.
        if(params != null)
        {
            // The date comes from the device clock in its default time zone: two-digit day and
            // month, four-digit year, joined by dashes. It is stored as the fifth field of each
            // saved message.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c.getTime());
            // Any of these four can be null when the sender leaves a key out; each later use
            // checks for that before calling methods on the value.
            String messageData = params.get(MESSAGE_DATA_KEY);
            String messageType = params.get(MESSAGE_TYPE_KEY);
            String messageTitle = params.get(MESSAGE_TITLE_KEY);
            String imageURL = params.get(MESSAGE_IMAGE_URL);

            // The regex "\\," is an escaped comma and splits exactly like ",".
            String[] bits = null;
            String delimiter = "\\,";

            // Each message starts with no picture, so that none is left over from an earlier one.
            bitmap = null;
            // The download runs only when both the type and the image field are present and the
            // type is one of the three picture types; the comparisons ignore case.
            if(messageType != null && imageURL != null && (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE) || messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_SURVEY) || messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD))) {
                // bits[0] is the text before the first comma, or the whole field if there is no
                // comma. For "a.png,7c" it downloads "a.png"; an empty field gives "", which fails
                // as a URL and leaves the bitmap null.
                bits = imageURL.split(delimiter);
                // The result goes into the field, and the field is only set for types "2", "4" and
                // "5" that carry an image field. Other types reach the picture notification with
                // no bitmap.
                bitmap = getBitmapfromUrl(bits[0]);
            }

            // Messages with a missing or empty body or type are not counted, saved or notified,
            // but can still reach the toll-free step below.
            if(messageData != null && !messageData.isEmpty() && messageType != null && !messageType.isEmpty()) {

                // Increments the received-message counter by reading it, adding one and writing it
                // back. The default of 0 means the first message stores 1, and commit writes
                // synchronously before moving on.
                sharedpreferences = getSharedPreferences("Messagereceived", Context.MODE_PRIVATE);
                MessageNumber = sharedpreferences.getInt("MessageNumber", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("MessageNumber", MessageNumber + 1);
                editor.commit();

                // Only text, image, video and survey types enter the three-slot inbox; the
                // image-ad type is stored only through saveMessageAd below.
                if (messageType.equalsIgnoreCase(Constants.MESSAGE_TEXT) || messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE) || messageType.equalsIgnoreCase(Constants.MESSAGE_VIDEO) || messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_SURVEY)) {
                    if(messageType.equalsIgnoreCase(Constants.MESSAGE_TEXT)) {
                        // Replaces any image field sent with a text message by the literal "null",
                        // so the stored record's fourth field reads "null" just as concatenating a
                        // missing field would.
                        imageURL = "null";
                    }
                    // Each new message is saved as unread, and saveMessages relies on this value
                    // being "false" for its read-flag shift.
                    saveMessages(messageTitle, messageData, messageType, imageURL, formattedDate, "false");
                }
                // Called for every type, with the image field rather than the body. Only the
                // image-ad type with a recognised slot code stores anything, and a text message's
                // "null" has no comma so it stores nothing.
                saveMessageAd(messageTitle, imageURL, messageType);
                // Every type except text and video gets the picture layout, including types not in
                // the download list, which arrive with a null bitmap.
                if (!messageType.equalsIgnoreCase(Constants.MESSAGE_TEXT) && !messageType.equalsIgnoreCase(Constants.MESSAGE_VIDEO)) {
                    sendNotification(messageTitle, messageData, bitmap); //Big Picture Notification
                } else {
                    sendNotification(messageTitle, messageData); //Big Text Notification
                }
            }

            // Independent of the block above, so it also runs when the type is missing. If a
            // notification was already posted above, this one uses the same id 0 and replaces it.
            if(messageData != null && messageData.contains("TOLLFREENUMBER=")) {
                // 15 is the length of "TOLLFREENUMBER=". Everything after the prefix is the
                // number, wherever the prefix stands: "TOLLFREENUMBER=1800" stores "1800".
                String tollfreeNumber = messageData.substring(messageData.indexOf("TOLLFREENUMBER=") + 15);
                // "message20" is a separate preferences file from "Messagereceived" and
                // "MESSAGE_PREF"; each new number overwrites the last under "tollfreenumber".
                sharedpreferences = getApplicationContext().getSharedPreferences("message20", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("tollfreenumber", tollfreeNumber);
                editor.commit();
                sendNotification(messageTitle, messageData); //Big Text Notification
            }
        }
    }

    /**
     * Stores one image ad per slot code in "MESSAGE_PREF". The second parameter receives the image
     * field from onMessageReceived, not the message body. The text after the first comma picks the
     * slot, and a later ad for the same slot overwrites the earlier one together with its
     * timestamp.
     */
    private void saveMessageAd(String title, String messageData, String messageType) {
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);

        String[] bits = null;
        String delimiter = "\\,";
        // A message without an image field has nothing to save as an ad.
        if(messageData == null)
            return;
        // split drops trailing empty parts, so "a.png," yields one part and is skipped by the
        // length check. Anything after a second comma is ignored.
        bits = messageData.split(delimiter);
        // The slot code is the second part, compared ignoring case, so "2B" matches "2b" but " 2b"
        // with a leading space matches nothing.
        if(bits.length >= 2) {
            String type = bits[1];

            // Each of the 24 branches applies only to the image-ad type and writes a key pair: the
            // ad string and the current time in epoch milliseconds. An unknown code or any other
            // type writes nothing.
            if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("1a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The value joins title, full image field and type with "|" without escaping:
                // title "T" with field "a.png,1a" stores "T|a.png,1a|" followed by the type.
                editor.putString("SAVED_ABOUT_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_A1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("2a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_VARITIES_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_V1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("2b")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_VARITIES_2_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_V2", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("2c")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_VARITIES_3_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_V3", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("3a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_PLANTATION_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_P1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("3b")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_PLANTATION_2_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_P2", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("3c")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_PLANTATION_3_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_P3", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("4a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_IRRIGATION_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_I1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7b")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_2_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D2", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7c")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_3_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D3", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7d")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_4_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D4", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7e")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_5_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D5", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7f")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_6_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D6", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7g")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_7_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D7", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("7h")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_DISEASE_8_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_D8", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_1_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN1", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5b")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_2_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN2", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5c")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_3_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN3", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5d")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_4_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN4", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5e")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_5_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN5", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("5f")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MICRO_NUTRIENTS_6_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_MN6", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("8a")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_HARVESTING_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_HV", System.currentTimeMillis());
                editor.commit();
            } else if (messageType.equalsIgnoreCase(Constants.MESSAGE_IMAGE_AD) && type.equalsIgnoreCase("all")) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_ALLTAB_IMAGED_AD", title + "|" + messageData + "|" + messageType);
                editor.putLong("CURENT_TIME_ALL", System.currentTimeMillis());
                editor.commit();
            }
        }
    }

    /**
     * Stores the received message with its read state.
     * This will limit the maximum stored messages as 3.
     */
    private void saveMessages(String title,String messageData,String messageType,String imageURL,String formattedDate,String read_value) {

        // Slot 1 always holds the newest message, and each READ_INDICATE_n describes
        // SAVED_MESSAGE_n. Each record is title|body|type|imageURL|date, joined with "|" and not
        // escaped. Which branch runs depends on which of the first two slots are non-empty.
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);
        String messageOne = sharedpreferences.getString("SAVED_MESSAGE_1","");
        // The "" default means a slot never written counts as empty; the null check only matters
        // if null was stored under the key.
        if(messageOne!=null &&  !messageOne.isEmpty()) {
            String messageTwo = sharedpreferences.getString("SAVED_MESSAGE_2","");
            if(messageTwo!=null && !messageTwo.isEmpty()){

                SharedPreferences.Editor editor = sharedpreferences.edit();
                //add read value for store messages.
                String read_3 = sharedpreferences.getString("READ_INDICATE_3","");
                // Slot 3 has no flag the first time three messages exist, so it is given
                // read_value to make the table below match. Example: flags (false,true,"") become
                // (false,true,false), the third branch matches, and the result is
                // (false,false,true).
                if(read_3==null || read_3.isEmpty()) {
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }

                //1 Message all unread
                String read_1 = sharedpreferences.getString("READ_INDICATE_1","");
                String read_2 = sharedpreferences.getString("READ_INDICATE_2","");
                String read_3_0 = sharedpreferences.getString("READ_INDICATE_3","");
                // With read_value "false", the only value passed in, each branch that can run
                // leaves flag 1 as read_value, flag 2 as the old flag 1 and flag 3 as the old flag
                // 2, mirroring the message shift below. Example: (true,false,false) becomes
                // (false,true,false). Any flag holding a string other than true or false matches
                // no branch and leaves the flags unchanged.
                if(read_1.equalsIgnoreCase("false") && read_2.equalsIgnoreCase("false") && read_3_0.equalsIgnoreCase("false") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", read_value);
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }
                //2 Message read first message
                else if(read_1.equalsIgnoreCase("true") && read_2.equalsIgnoreCase("false") && read_3_0.equalsIgnoreCase("false") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", "true");
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }
                //3 Message read second message
                else if(read_1.equalsIgnoreCase("false") && read_2.equalsIgnoreCase("true") && read_3_0.equalsIgnoreCase("false") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", read_value);
                    editor.putString("READ_INDICATE_3", "true");
                    editor.commit();
                }
                //4 Message read third message
                else if(read_1.equalsIgnoreCase("false") && read_2.equalsIgnoreCase("false") && read_3_0.equalsIgnoreCase("true") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", read_value);
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }
                //5 Message read first two messages
                else if(read_1.equalsIgnoreCase("true") && read_2.equalsIgnoreCase("true") && read_3_0.equalsIgnoreCase("false") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", "true");
                    editor.putString("READ_INDICATE_3", "true");
                    editor.commit();
                }
                //6 Message read second and third messages
                else if(read_1.equalsIgnoreCase("false") && read_2.equalsIgnoreCase("true") && read_3_0.equalsIgnoreCase("true") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", read_value);
                    editor.putString("READ_INDICATE_3", "true");
                    editor.commit();
                }
                //7 Message read second message
                else if(read_1.equalsIgnoreCase("false") && read_2.equalsIgnoreCase("true") && read_3_0.equalsIgnoreCase("false") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", "true");
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }
                //8 Message read first and third messages
                else if(read_1.equalsIgnoreCase("true") && read_2.equalsIgnoreCase("false") && read_3_0.equalsIgnoreCase("true") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", "true");
                    editor.putString("READ_INDICATE_3", read_value);
                    editor.commit();
                }
                //9 Message read all 3 messages
                else if(read_1.equalsIgnoreCase("true") && read_2.equalsIgnoreCase("true") && read_3_0.equalsIgnoreCase("true") ){
                    editor.putString("READ_INDICATE_1", read_value);
                    editor.putString("READ_INDICATE_2", "true");
                    editor.putString("READ_INDICATE_3", "true");
                    editor.commit();
                }

                // Shifts the messages one slot down: old slot 2 moves into slot 3 and old slot 3's
                // content is overwritten, which keeps the store at three. The flags were shifted
                // by the same step above.
                editor.putString("SAVED_MESSAGE_1", title + "|" + messageData + "|" + messageType + "|" + imageURL + "|" + formattedDate);
                editor.putString("SAVED_MESSAGE_2", messageOne);
                editor.putString("SAVED_MESSAGE_3", messageTwo);
                editor.commit();
            }
            else{
                // Second message: the slots go from one to two, and the read state the first
                // message had moves with it into slot 2.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("SAVED_MESSAGE_1", title + "|" + messageData + "|" + messageType + "|" + imageURL + "|" + formattedDate);
                editor.putString("SAVED_MESSAGE_2", messageOne);

                // If slot 1 has no flag, slot 2 gets read_value instead of an empty string.
                editor.putString("READ_INDICATE_2", sharedpreferences.getString("READ_INDICATE_1", read_value));
                editor.putString("READ_INDICATE_1", read_value);
                editor.commit();
            }
        }
        else {
            // First message, or slot 1 was empty: only slot 1 and its flag are written, and slots
            // 2 and 3 are left as they were.
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("SAVED_MESSAGE_1", title + "|" + messageData + "|" + messageType + "|" + imageURL + "|" + formattedDate);
            editor.putString("READ_INDICATE_1", read_value);
            editor.commit();
        }

    }

    private void sendNotification(String messageTitle,String messageData,Bitmap bitmap) {

        // CLEAR_TOP brings an existing inbox activity forward and finishes any activities above it
        // in the task instead of stacking a new copy.
        Intent intent = new Intent(this, R1InboxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String title = messageTitle;
        // Request code 0 with no extras, so both notification methods build the same
        // PendingIntent; ONE_SHOT lets it fire only once and IMMUTABLE stops the receiver from
        // changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The downloaded bitmap serves as both the large icon and the expanded picture. When it is
        // null, the notification still shows the small icon, title and text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setLargeIcon(bitmap).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(messageData).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)).setAutoCancel(true).setSound(notificationSound).setContentIntent(pendingIntent);

        NotificationManager notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id 0 means each picture or text notification from this service replaces the one
        // before it, so at most one is shown at a time.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Create and show a simple big text notification for the received message.
     */
    private void sendNotification(String messageTitle,String messageData) {

        // Builds the same tap target and sound as the picture notification, but expands to show
        // the full body text, which the one-line content text may cut short.
        Intent intent = new Intent(this, R1InboxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String title = messageTitle;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Without a large icon or picture, the body appears as both the collapsed text and the
        // expanded big text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(messageData).setStyle(new NotificationCompat.BigTextStyle().bigText(messageData)).setAutoCancel(true).setSound(notificationSound).setContentIntent(pendingIntent);

        NotificationManager notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }
/**
 * Picture of the message being handled, or null. It is read by the picture notification.
 */
Bitmap bitmap;
    /**
     * Downloads and decodes one image on the calling thread. Any failure, such as a malformed URL,
     * an I/O error or a non-image response, is logged and gives null. decodeStream also gives null
     * for data it cannot decode. The stream is closed and the connection released once decoded.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        // Every failure in this block, from a bad URL to a failed connection or a read error,
        // lands in the catch below and returns null.
        try {
            URL url = new URL(imageUrl);
            // The cast holds for http and https URLs; any other scheme throws a
            // ClassCastException, which the catch also turns into null.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The decoded bitmap is returned at full size without scaling, so a large image is
            // held whole in memory and shown as given.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            // The stack trace goes to the log output and nothing is rethrown, so the caller sees
            // only a null bitmap.
            e.printStackTrace();
            return null;

        }
    }
}
