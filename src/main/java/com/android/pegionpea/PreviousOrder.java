/*
 * Holds one placed order as eight strings read from the shop's JSON and passes between components
 * as a Parcelable. All fields live in one array indexed in KEYS order, so the getters, the JSON
 * constructor and the parcel format all rely on that order.
 */
package com.android.pegionpea;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A placed order as the shop returns it; productDetails is a JSON array of name and image.
 */
public class PreviousOrder implements Parcelable {
    /**
     * A key's position is the index its getter reads, so adding or reordering keys means changing
     * the getters to match.
     */
    private static final String[] KEYS = {"orderNo", "orderDate", "status", "modeOfPayment", "deliveryCharges",
            "deliveryAddress", "totalCost", "productDetails"};
    private final String[] values;

    public PreviousOrder(JSONObject json) {
        values = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // optString returns an empty string for a missing key, so the getters return an empty
            // string, never null, for absent fields.
            values[i] = json.optString(KEYS[i]);
        }
    }

    /**
     * Used by CREATOR to rebuild an order from the array read out of a parcel.
     */
    private PreviousOrder(String[] values) {
        this.values = values;
    }

    public String getOrderNo() {
        return values[0];
    }

    public String getOrderDate() {
        return values[1];
    }

    public String getStatus() {
        return values[2];
    }

    public String getModeOfPayment() {
        return values[3];
    }

    public String getDeliveryCharges() {
        return values[4];
    }

    public String getDeliveryAddress() {
        return values[5];
    }

    public String getTotalCost() {
        return values[6];
    }

    public String getProductDetails() {
        return values[7];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole array is written as one string array, and createFromParcel reads it back in
        // the same order, so the two must stay matched.
        dest.writeStringArray(values);
    }

    public static final Creator<PreviousOrder> CREATOR = new Creator<PreviousOrder>() {
        @Override
        public PreviousOrder createFromParcel(Parcel in) {
            return new PreviousOrder(in.createStringArray());
        }

        @Override
        public PreviousOrder[] newArray(int size) {
            return new PreviousOrder[size];
        }
    };
}
