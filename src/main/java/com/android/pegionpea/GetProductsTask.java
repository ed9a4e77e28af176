/*
 * Fetches the products for one crop and category from the shop server and adds them to a list that
 * the caller supplies. getInstance keeps one shared object and overwrites its context, crop prefix
 * and category id on every call, so sendHttpRequest uses the values of the latest caller. The
 * reply, a JSON array, is turned into ProductDetails entries, and listner is told when the reply
 * arrives or the request fails.
 */
package com.android.pegionpea;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renrilio.pegionpea.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetProductsTask {
	public static String TAG = "GetCategoriesTask";
	private static GetProductsTask instance = null;
	private String URL = null;
	private ArrayList<ProductDetails> products = new ArrayList<ProductDetails>();
	private String cropPrefix = null;
	private String catId = null;
	public BannerDownloadListner listner = null;
	private Context cntx;
	/** One queue for every request, so that none leaves worker threads behind. */
	private RequestQueue queue = null;

	private GetProductsTask(Context context, String prefix, String catid) {
		// The base URL comes from the resources of the first context only, because later
		// getInstance calls skip the constructor.
		URL = context.getResources().getString(R.string.ecommerce_url) + "/getProductsForCategory.php?";
		cntx = context;
		cropPrefix = prefix;
		catId = catid;
	}

	public static GetProductsTask getInstance(Context cntx, String prefix, String catId) {
		if (instance == null) {
			instance = new GetProductsTask(cntx, prefix, catId);
		}
		instance.cntx = cntx;
		instance.cropPrefix = prefix;
		instance.catId = catId;
		return instance;
	}

	/**
	 * Entries are appended and the list is never cleared, so two calls on one list whose replies
	 * hold 3 products each leave 6 entries.
	 */
	public void sendHttpRequest(final ArrayList<ProductDetails> products) {
		SharedPreferences sp = cntx.getSharedPreferences("PREFERENCE", 0);
		String language = sp.getString("E-LANG", "ENG");
		if (queue == null)
			queue = Volley.newRequestQueue(cntx);
		
		String state = sp.getString("state", "other");
		String district = sp.getString("district", "other");
		String taluka = sp.getString("taluka", "other");
		// Preference values are joined into the query as they are; with no stored location the
		// request carries state=other, district=other and block=other.
		String requestURL = URL + "cropName=" + cropPrefix + "&lang=" + language + "&catId=" + catId + "&state=" + state +
				"&district=" + district +"&block=" + taluka;
		Log.e(TAG, "URL for fetching products : " + requestURL);
		StringRequest postRequest = new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
			@SuppressWarnings("deprecation")
			@Override
			public void onResponse(String response) {
				try {
					JSONArray productsArr = new JSONArray(response);
					for(int i=0;i<productsArr.length();i++){
						JSONObject jsonObj = productsArr.getJSONObject(i);
						// Each element needs mappingId, discount and a productDetails object with
						// all eight product keys. The first missing or mistyped key throws, so the
						// products parsed before it stay in the list and the listener is not
						// called.
						JSONObject productDetails = jsonObj.getJSONObject("productDetails");
						ProductDetails curProd = new ProductDetails();
						curProd.setMappingId(jsonObj.getString("mappingId"));
						curProd.setDiscount(jsonObj.getInt("discount"));
						
						curProd.setId(productDetails.getString("id"));
						curProd.setName(productDetails.getString("product_name"));
						curProd.setCost(productDetails.getString("product_price"));
						curProd.setBrand(productDetails.getString("product_brand"));
						curProd.setDescription(productDetails.getString("product_description"));
						curProd.setImg1(productDetails.getString("image1"));
						curProd.setImg2(productDetails.getString("image2"));
						curProd.setImg3(productDetails.getString("image3"));
						
						products.add(curProd);
					}

					if (listner != null)
						listner.onProductListDownloadFinish();

				} catch (Exception e) {
					Log.d("", "exception " + e.getLocalizedMessage());
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d("Response Error:", "***");
				// A network failure finishes the download with the list as it is, empty.
				if (listner != null)
					listner.onProductListDownloadFinish();
			}
		});
		queue.add(postRequest);
	}
}
