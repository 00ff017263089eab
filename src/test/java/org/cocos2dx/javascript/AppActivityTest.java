/*
 * Drives AppActivity through its lifecycle to check that startup, result forwarding and teardown
 * reach the managers: prices cached at start, a sign-in result delivered through onActivityResult,
 * and billing ended on destroy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startCachesPricesSignsInOnResultAndEndsBillingOnDestroy() {
        // The product is listed before the activity is built, because prices are cached when the
        // activity starts.
        PlayStore.listProduct("popstar.200diamonds", "$1.99", 1990000L, "USD");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        // The prices were cached at start, so queryPrice answers at once.
        BillingManager.queryPrice();
        assertEquals(1, Scripts.evaluated().size());
        assertTrue(Scripts.evaluated().get(0).startsWith("PlatformMgr.queryPriceSuccessCB('[{\"id\":\"popstar.200diamonds\""));

        GameCenterManager.loginGameCenter();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, signIn.requestCode);
        Intent data = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
        // receiveResult calls the activity's onActivityResult, which forwards the result to
        // GameCenterManager; once the player is signed in, the score board opens with request code
        // 9005.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, data);
        GameCenterManager.showScoreRank();
        assertEquals(9005, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // After destroy, BillingManager.onDestroy has run, so the second queryPrice adds no script
        // and the count stays at 1.
        controller.pause().stop().destroy();
        BillingManager.queryPrice();
        assertEquals(1, Scripts.evaluated().size());
    }
}
