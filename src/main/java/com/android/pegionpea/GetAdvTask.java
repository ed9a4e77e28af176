/*
 * Fetches the banner list for one product and slug with Volley, then downloads each banner's image
 * on the same queue. getInstance keeps one object and overwrites its context, product and slug on
 * every call, so the latest values apply to the next sendHttpRequest. Each image that arrives is
 * set on its banner and passed to onImageDownloadFinish. A counter shared by that reply's image
 * requests fires onProductListDownloadFinish once every image has succeeded or failed, or at once
 * when the list is empty.
 */
package com.android.pegionpea;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.renrilio.pegionpea.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Singleton that fetches the banners of one product and slug from the ad server, downloads each
 * banner image and hands every banner to the listener.
 */
public class GetAdvTask {
	public static String TAG = "GetAdvTask";
	private static GetAdvTask instance = null;
	private String product = null;
	private String slug = null;
	public BannerDownloadListner listner = null;
	private Context cntx;
	/** One queue for every request, so that none leaves worker threads behind. */
	private RequestQueue queue = null;

	private GetAdvTask(Context context) {
		cntx = context;
	}

	public static GetAdvTask getInstance(Context cntx, String product, String slug) {
		if (instance == null) {
			instance = new GetAdvTask(cntx);
		}
		instance.cntx = cntx;
		instance.product = product;
		instance.slug = slug;
		return instance;
	}

	public void sendHttpRequest() {
		// The listener is captured now, so one set after this call receives none of this reply's
		// callbacks.
		final BannerDownloadListner target = listner;
		if (queue == null)
			queue = Volley.newRequestQueue(cntx);
		String requestURL = cntx.getResources().getString(R.string.adv_url) + "?product=" + product + "&slug=" + slug;
		Log.d(TAG, "URL for fetching banners : " + requestURL);
		queue.add(new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					ArrayList<Banner> banners = ParserUtility.parseAdvDetailsForProduct(new JSONArray(response));
					// Images still to come for this reply; the list is finished when it reaches 0.
					final int[] pending = {banners.size()};
					// An empty list must finish here, because no image callback will ever run to
					// count down.
					if (pending[0] == 0 && target != null)
						target.onProductListDownloadFinish();
					for (final Banner banner : banners) {
						// A maximum width and height of 0 make Volley decode the image at full
						// size.
						queue.add(new ImageRequest(banner.getImgUrl(), new Response.Listener<Bitmap>() {
							@Override
							public void onResponse(Bitmap bitmap) {
								banner.setImg(bitmap);
								if (target != null)
									target.onImageDownloadFinish(banner);
								imageDone(target, pending);
							}
						}, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								// A failed image still counts down, so one bad URL cannot keep the
								// list from finishing. That banner's image stays unset.
								imageDone(target, pending);
							}
						}));
					}
				} catch (Exception e) {
					// A reply that is not a JSON array is only logged, and the listener hears
					// nothing.
					Log.d(TAG, "exception " + e.getLocalizedMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.d(TAG, "Banner request failed");
			}
		}));
	}

	/**
	 * Volley delivers responses on the main thread, so the counter is decremented without a lock.
	 * For example, with 3 banners the third completion takes it from 1 to 0 and fires the finish
	 * callback.
	 */
	private static void imageDone(BannerDownloadListner target, int[] pending) {
		if (--pending[0] == 0 && target != null)
			target.onProductListDownloadFinish();
	}
}
