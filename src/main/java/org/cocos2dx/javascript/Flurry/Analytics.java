package org.cocos2dx.javascript.Flurry;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    // Flurry takes at most ten parameters per event, so levels go ten to an event.
    private static final int LEVELS_PER_GROUP = 10;

    public Analytics(Activity act, String apiKey) {
        new FlurryAgent.Builder().build(act, apiKey);
    }

    public void logEventCustom(String id) {
        FlurryAgent.logEvent(id);
    }

    // The value is sent under a parameter named after the event itself.
    public void logEventCustom(String id, String value) {
        logEventCustom(id, id, value);
    }

    public void logEventCustom(String id, String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        logEventCustom(id, params);
    }

    public void logEventCustom(String id, Map<String, String> params) {
        FlurryAgent.logEvent(id, params);
    }

    public boolean checkLevel(int level) {
        return level >= 1;
    }

    // Example: level 23 is in group 2
    public int getGroupIndex(int level) {
        return level / LEVELS_PER_GROUP;
    }

    // Example: level 23 is at index 3 of its group
    public int getGroupValueIndex(int level) {
        return level % LEVELS_PER_GROUP;
    }
}
