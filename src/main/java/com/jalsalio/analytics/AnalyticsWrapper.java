/*
 * Keeps one lazily created instance per process and forwards each named event to Firebase
 * Analytics, copying every string parameter into the event's Bundle. The four public log methods
 * differ only in name, and all of them go through logEvent.
 */
package com.jalsalio.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Sends the app's usage events, each with its parameters, to the analytics service.
 */
public class AnalyticsWrapper {
    private static AnalyticsWrapper instance;
    private final FirebaseAnalytics analytics;

    private AnalyticsWrapper(Context context) {
        // The application context is used so the singleton does not hold on to the activity that
        // first asked for it.
        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads calling at the same first moment still build only one
     * instance.
     */
    public static synchronized AnalyticsWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsWrapper(context);
        }
        return instance;
    }

    private void logEvent(String name, Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        analytics.logEvent(name, bundle);
    }

    public void logNPKCalculatorEvents(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void logVarietyEvents(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void logDiseaseEvents(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public void logMicronutrientEvents(String name, Map<String, String> params) {
        logEvent(name, params);
    }
}
