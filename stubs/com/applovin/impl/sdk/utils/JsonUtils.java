// Stand-in for the AppLovin SDK's internals (ad service that can't be had here): puts a string into a JSON object.
package com.applovin.impl.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // A null key is refused; the object stays as it was.
        }
    }
}
