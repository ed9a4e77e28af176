/*
 * Fetches the orders placed from one mobile number with Volley and reports them through its own
 * PreviousOrdersListener. The reply must be a JSON array, and each element becomes a
 * PreviousOrder. getInstance keeps one object and replaces its context and number on every call.
 * sendHttpRequest captures the listener at call time.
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

/**
 * Singleton that fetches the orders placed from one mobile number.
 */
public class GetPreviousOrdersTask {
	public static String TAG = "GetPreviousOrdersTask";

	/**
	 * Success receives the parsed list, which may be empty. Failure covers both network errors and
	 * replies that cannot be read as a JSON array.
	 */
	public interface PreviousOrdersListener {
		void onPreviousOrdersSuccess(ArrayList<PreviousOrder> orders);

		void onPreviousOrdersFailure();
	}

	private static GetPreviousOrdersTask instance = null;
	private String mobile = null;
	public PreviousOrdersListener listner = null;
	private Context cntx;
	/** One queue for every request, so that none leaves worker threads behind. */
	private RequestQueue queue = null;

	private GetPreviousOrdersTask(Context context) {
		cntx = context;
	}

	public static GetPreviousOrdersTask getInstance(Context cntx, String mobile) {
		if (instance == null) {
			instance = new GetPreviousOrdersTask(cntx);
		}
		instance.cntx = cntx;
		instance.mobile = mobile;
		return instance;
	}

	public void sendHttpRequest() {
		final PreviousOrdersListener target = listner;
		String requestURL = cntx.getResources().getString(R.string.ecommerce_url) + "/getPreviousOrders.php?mobile=" + mobile;
		if (queue == null)
			queue = Volley.newRequestQueue(cntx);
		queue.add(new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONArray array = new JSONArray(response);
					ArrayList<PreviousOrder> orders = new ArrayList<>();
					for (int i = 0; i < array.length(); i++) {
						// PreviousOrder reads fields with optString, so a missing field gives an
						// empty string, not an exception.
						orders.add(new PreviousOrder(array.getJSONObject(i)));
					}
					// Success is reported only after every element has parsed; an empty array
					// gives an empty list.
					if (target != null)
						target.onPreviousOrdersSuccess(orders);
				} catch (Exception e) {
					Log.d(TAG, "exception " + e.getLocalizedMessage());
					// Any parse error reports failure, with no partial list.
					if (target != null)
						target.onPreviousOrdersFailure();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (target != null)
					target.onPreviousOrdersFailure();
			}
		}));
	}
}
