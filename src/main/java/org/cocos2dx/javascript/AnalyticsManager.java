/*
 * Forwards game analytics events to an Analytics instance created in init, which must run before
 * any logging call because every method uses mAnalytics. The isDebug flag is read once in init;
 * while it is set, each method returns before reaching mAnalytics, so in debug only the Logs lines
 * appear. The overloads send a bare event, one parameter, a map of parameters parsed from JSON, or
 * a level event split into group and value indexes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.Flurry.Analytics;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {
    public static String Tag = "Flurry";
    private static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    private static Analytics mAnalytics;
    private static boolean isDebug;

    public static void init(Activity act) {
        mAnalytics = new Analytics(act, FLURRY_API_KEY);
        isDebug = Logs.isDebug();
    }

    public static void logEventCustom(String id) {
        if (isDebug) {
            return;
        }

        mAnalytics.logEventCustom(id);
    }

    public static void logEventCustom(String id, String value) {
        Logs.d(Tag, "onCustomEvent id=" + id+", value="+ value);
        if(isDebug)
        {
            return;
        }

        // An empty value, or one equal to the id, sends the bare event. For example, ("shop",
        // "shop") and ("shop", "") both log just "shop".
        if (!value.isEmpty() && !id.equals(value)) {
             mAnalytics.logEventCustom(id, value);
        }else{
            mAnalytics.logEventCustom(id);
        }
    }

    public static void logEventCustom(String id, String key, String value) {
        Logs.d(Tag, "onCustomEvent id=" + id + ", param=" + key + ", value=" + value);
        if(isDebug)
        {
            return;
        }

        mAnalytics.logEventCustom(id, key, value);
    }

    public static void logEventCustomJson(String id, String jsonStr) {
        Logs.d(Tag, "onCustomEvent id=" + id + ", jsonStr=" + jsonStr);

        if(isDebug)
        {
            return;
        }

        // Malformed JSON throws JSONException, which is printed, and then no event is sent. Each
        // value is read with getString and stored as text.
        try {
            Map<String,String> params = new HashMap<String,String>();
             JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keysItr = jsonObject.keys();
            while(keysItr.hasNext()) {
                String key = keysItr.next();
                String value = jsonObject.getString(key);
                if (key != null && value != null)
                {
                    params.put(key, value);
                }
            }

            mAnalytics.logEventCustom(id, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logEventLevel(String id, String level) {
        Logs.d(Tag, "logEventLevel id=" + id + ", level=" + level);
        if(isDebug)
        {
            return;
        }

        // A non-numeric level throws NumberFormatException here.
        int iLevel = Integer.valueOf(level);

        if (mAnalytics.checkLevel(iLevel))
        {
            int iGroup = mAnalytics.getGroupIndex(iLevel);
            int iValue = mAnalytics.getGroupValueIndex(iLevel);
            // With id "level", group 3 and value 7, this logs event "level_3" with parameter
            // "params_7" set to the original level string. The three-argument overload repeats the
            // debug log and the isDebug check.
            String eventName = id + "_" + iGroup;
            String paramName = "params_" + iValue;
            logEventCustom(eventName, paramName, level);
        }
    }
}
