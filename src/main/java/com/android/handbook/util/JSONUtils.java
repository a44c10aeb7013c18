package com.android.handbook.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * Reads a boolean from a JSON object text. Empty or malformed text, or a missing key, gives
     * defaultValue.
     */
    public static boolean getBoolean(String json, String key, boolean defaultValue) {
        try {
            return new JSONObject(json).optBoolean(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
