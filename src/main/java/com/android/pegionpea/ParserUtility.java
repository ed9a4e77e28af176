/*
 * Turns a JSON array of advertisement entries into Banner objects. Each banner gets the entry's id
 * and slug, plus the id and file name of the first element in its uploads array.
 */
package com.android.pegionpea;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtility {


    /**
     * Null input gives null, and an empty array gives an empty list. An entry whose uploads array
     * is empty is dropped too, because reading element 0 throws.
     */
    public static ArrayList<Banner> parseAdvDetailsForProduct(JSONArray uploads){
        if(uploads == null)
            return null;
        ArrayList<Banner> advList = null;
        Banner banner = null;
        advList = new ArrayList<>();
        JSONObject json = null;
        JSONArray jArr = null;
        for(int cnt=0; cnt<uploads.length();cnt++) {
            try {
                json = uploads.getJSONObject(cnt);
                banner = new Banner();

                banner.setAdvId(json.getString("id"));
                banner.setSlug(json.getString("slug"));
                jArr = json.getJSONArray("uploads");
                if(jArr != null) {
                    json = jArr.getJSONObject(0);
                    banner.setId(json.getString("id"));
                    banner.setImgUrl(json.getString("file_name"));
                }

                advList.add(banner);
            } catch (JSONException e) {
                // An entry with a missing field is left out, and the entries after it are still read.
            }
        }

        return advList;
    }


}
