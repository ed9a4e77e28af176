/*
 * Holds one product's nine text fields and an integer discount, and converts them to and from a
 * JSON object and a Parcel. Both forms rely on the single positional order shared by KEYS,
 * values() and setValues. A field added to one of these must be added to all three at the same
 * index. The discount sits outside that array in both forms.
 */
package com.android.pegionpea;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop product as listed for a category. It travels between screens as a Parcelable and is kept
 * in the cart file as a JSON string.
 */
public class ProductDetails implements Parcelable {
    /**
     * Each key's index must match its field's slot in values() and setValues; for example, index 3
     * is cost in all three.
     */
    private static final String[] KEYS = {"mappingId", "id", "name", "cost", "brand", "description", "img1", "img2", "img3"};
    private String mappingId, id, name, cost, brand, description, img1, img2, img3;
    private int discount;

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    private String[] values() {
        return new String[]{mappingId, id, name, cost, brand, description, img1, img2, img3};
    }

    private void setValues(String[] v) {
        mappingId = v[0]; id = v[1]; name = v[2]; cost = v[3]; brand = v[4];
        description = v[5]; img1 = v[6]; img2 = v[7]; img3 = v[8];
    }

    public String getJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            // With org.json, putting a null value leaves the key out, so an unset field is absent
            // from the JSON text rather than stored as null.
            json.put(KEYS[i], values[i]);
        }
        json.put("discount", discount);
        return json.toString();
    }

    public static ProductDetails getProductFromJson(JSONObject json) throws JSONException {
        ProductDetails product = new ProductDetails();
        String[] values = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // A missing key falls back to null, so a field that getJsonString left out comes back
            // as null after the round trip.
            values[i] = json.optString(KEYS[i], null);
        }
        product.setValues(values);
        // Unlike the text fields, discount is required: getInt throws JSONException when the key
        // is absent or not a number.
        product.discount = json.getInt("discount");
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in CREATOR must mirror this order: the whole string array first, then the
        // discount.
        dest.writeStringArray(values());
        dest.writeInt(discount);
    }

    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            ProductDetails product = new ProductDetails();
            product.setValues(in.createStringArray());
            product.discount = in.readInt();
            return product;
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };
}
