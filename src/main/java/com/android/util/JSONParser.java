/*
 * Encodes the parameter list as an application/x-www-form-urlencoded string and sends it either as
 * the query of a GET or as the body of a POST. The whole reply is then read and parsed as a single
 * JSON object.
 */
package com.android.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends form parameters to a URL and reads the JSON object it answers with. Call it off the main
 * thread. A failed request or an unreadable answer gives an empty object.
 */
public class JSONParser {
    private static final String TAG = "JSONParser";

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                // Pairs are joined with '&' and a null value is sent as empty; for example, (q, "a
                // b") and (n, null) give "q=a+b&n=".
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            boolean post = "POST".equalsIgnoreCase(method);
            // Any method other than POST is treated as GET. Its form is appended with '&' if the
            // URL already has a query, otherwise with '?'.
            HttpURLConnection connection = (HttpURLConnection) new URL(post || form.length() == 0 ? url
                    : url + (url.contains("?") ? "&" : "?") + form).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // For an HTTP status of 400 or above this throws, so error replies also end in the
            // catch block and yield the empty object.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                reply.write(buffer, 0, n);
            in.close();
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "Request to " + url + " failed: " + e);
            return new JSONObject();
        }
    }
}
