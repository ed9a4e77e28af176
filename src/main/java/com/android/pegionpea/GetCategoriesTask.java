/*
 * Fetches the shop's categories for a crop and language with Volley and appends each id and name
 * pair to the caller's list. getInstance keeps one object and replaces its context, crop and
 * language on every call. sendHttpRequest captures the listener when it is called, and the same
 * null-banner callback ends success, parse failure and network error alike.
 */
package com.android.pegionpea;

import android.content.Context;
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

/**
 * Singleton that fetches the shop's categories for a crop and language into a caller-supplied
 * list. The listener's onImageDownloadFinish(null) says the list is ready; it stays empty when the
 * shop cannot be reached.
 */
public class GetCategoriesTask {
	public static String TAG = "GetCategoriesTask";
	private static GetCategoriesTask instance = null;
	private String cropName = null;
	private String lang = null;
	public BannerDownloadListner listner = null;
	private Context cntx;
	/** One queue for every request, so that none leaves worker threads behind. */
	private RequestQueue queue = null;

	private GetCategoriesTask(Context context) {
		cntx = context;
	}

	public static GetCategoriesTask getInstance(Context cntx, String cropName, String lang) {
		if (instance == null) {
			instance = new GetCategoriesTask(cntx);
		}
		instance.cntx = cntx;
		instance.cropName = cropName;
		instance.lang = lang;
		return instance;
	}

	/**
	 * Entries are appended in place, so whatever the list already holds stays, and a repeat call
	 * on the same list adds the categories again.
	 */
	public void sendHttpRequest(final ArrayList<ProductCategory> categories) {
		final BannerDownloadListner target = listner;
		String requestURL = cntx.getResources().getString(R.string.ecommerce_url) + "/getCategories.php?cropName="
				+ cropName + "&lang=" + lang;
		Log.d(TAG, "URL for fetching categories : " + requestURL);
		if (queue == null)
			queue = Volley.newRequestQueue(cntx);
		queue.add(new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONArray array = new JSONArray(response);
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						// getString throws when an item lacks id or name. Items parsed before it
						// stay in the list, and later ones are skipped.
						categories.add(new ProductCategory(json.getString("id"), json.getString("name")));
					}
				} catch (Exception e) {
					Log.d(TAG, "exception " + e.getLocalizedMessage());
				}
				// The callback sits after the try, so the listener is told even when parsing
				// stopped part way.
				if (target != null)
					target.onImageDownloadFinish(null);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error the list is left as it was.
				if (target != null)
					target.onImageDownloadFinish(null);
			}
		}));
	}
}
