/*
 * Keeps the shopping cart as a list of orders in memory, mirrored to order.json in the app's files
 * directory. getOrders throws away the in-memory list and rebuilds it from the file. addProduct,
 * removeProduct and clearOrders change the list and then rewrite the whole file from it. Each
 * stored entry holds the date, the quantity and the product's JSON as a nested string. One shared
 * instance is created lazily by getInstance.
 */
package com.android.pegionpea;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager {
    private String fileName = "order.json";

    private ArrayList<Order> orders = new ArrayList<>();

    private Context cntx = null;

    private OrderManager(Context con) {
        try {
            cntx = con;
        }catch (Exception ex){

        }
    }

    /**
     * Returns the internal list itself, so callers see later changes. A missing file gives an
     * empty list, and a malformed entry stops parsing but keeps the entries read before it.
     */
    public ArrayList<Order> getOrders(){
        orders.clear();

        String jsonStr = getData();
        if(jsonStr != null){
            JSONArray array = null;
            try {
                array = new JSONArray(jsonStr);
                for(int i=0;i<array.length();i++){
                    JSONObject ord = (JSONObject)array.get(i);
                    Order order = new Order();
                    order.setQuantity(ord.getInt("quantity"));
                    order.setOrderDate(ord.getString("orderDate"));
                    // productDetails was saved as a string, so it is parsed a second time into an
                    // object.
                    JSONObject jsonObject = new JSONObject(ord.getString("productDetails"));
                    order.setProduct(ProductDetails.getProductFromJson(jsonObject));

                    orders.add(order);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orders;
    }

    public void addProduct(Order order){
        orders.add(order);
        saveData();
    }

    public void removeProduct(int position){
        // An index outside the list throws IndexOutOfBoundsException before anything is written.
        orders.remove(position);
        saveData();
    }

    private void saveData(){
        try
        {
            JSONArray jsonArray = new JSONArray();
            for(Order order : orders){
                JSONObject ord = new JSONObject();
                ord.put("orderDate", order.getOrderDate());
                ord.put("quantity", order.getQuantity());
                ord.put("productDetails", order.getProduct().getJsonString());

                jsonArray.put(ord);
            }
            String jsonString =  jsonArray.toString();

            // Without the append flag, FileWriter replaces the file's contents with the current
            // list.
            FileWriter file = new FileWriter(cntx.getFilesDir().getPath()+"/" + fileName);
            try {
                file.write(jsonString);
                file.flush();
            } finally {
                file.close();
            }
        }
        catch (IOException e)
        {
            Log.e("TAG", "Error in Writing: " + e.getLocalizedMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void clearOrders(){
        orders.clear();

        saveData();
    }

    private String getData(){
        String jsonStr = null;
        try {
            File f = new File(cntx.getFilesDir().getPath()+"/" + fileName);
            FileInputStream stream = new FileInputStream(f);
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            int size = stream.available();
            byte[] buffer = new byte[size];
            try {
                stream.read(buffer);
            } finally {
                stream.close();
            }
            jsonStr = new String(buffer);
        } catch (IOException e) {
            Log.e("TAG", "Error in Reading: " + e.getLocalizedMessage());
        }

        return jsonStr;
    }

    private static volatile OrderManager mInstance = null;
    /**
     * Double-checked locking on the volatile field builds the instance once. The context from the
     * first call is kept, and contexts passed in later calls are not used.
     */
    public static OrderManager getInstance(Context con) {
        if (mInstance == null) {
            synchronized (OrderManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderManager(con);
                }
            }
        }
        return mInstance;
    }
}
