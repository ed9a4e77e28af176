package com.jalsalio.analytics;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks needed before the app asks for a push messaging token.
 */
public class MessageUtils {
    public static boolean checkPlayServices(Context context) {
        // Any result but SUCCESS, including one that needs an update, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
