package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches AppActivity under Robolectric, then makes the calls that
 * the game's JavaScript would make. Each JavaScript callback shows in the log as a
 * Cocos2dxJavascriptJavaBridge line. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // Prices are the store's: these are what the store lists.
        PlayStore.listProduct("popstar.200diamonds", "$1.99", 1990000L, "USD");
        PlayStore.listProduct("popstar.400diamonds", "$3.49", 3490000L, "USD");
        PlayStore.listProduct("popstar.pack.boost", "$0.99", 990000L, "USD");
        PlayStore.listProduct("popstar.remove.ads", "$2.99", 2990000L, "USD");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        AnalyticsManager.logEventCustom("game_start");
        AnalyticsManager.logEventCustomJson("shop_open", "{\"from\":\"menu\"}");
        AnalyticsManager.logEventLevel("level", "23");

        BillingManager.queryPrice();
        BillingManager.purchase("popstar.200diamonds");
        BillingManager.queryPurchases();

        GameCenterManager.loginGameCenter();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Intent account = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, account);
        GameCenterManager.submitScore(1200);
        GameCenterManager.showScoreRank();
        System.out.println("Started: " + shadowOf(activity).getNextStartedActivityForResult().intent.getExtras());
    }
}
