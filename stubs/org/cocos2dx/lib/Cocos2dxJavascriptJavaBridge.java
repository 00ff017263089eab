/*
 * Stand-in for the Cocos2d-x engine's JS-Java bridge (the engine and the game's JavaScript are not
 * here). Each script that Java hands to JavaScript is written to the log under this class's tag.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
