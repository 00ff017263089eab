/*
 * Starts the analytics, billing and Game Center managers with this activity in onCreate, forwards
 * each activity result to GameCenterManager, and ends billing in onDestroy before the activity's
 * own teardown.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.init(this);
        BillingManager.init(this);
        GameCenterManager.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameCenterManager.startActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        BillingManager.onDestroy();
        super.onDestroy();
    }
}
