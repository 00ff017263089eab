/*
 * Checks GameCenterManager's sign-in gate: sign-in starts with request code 9002 and completes
 * only on a RESULT_OK result that carries an account name, boards open with request codes 9003 to
 * 9006 and their leaderboard ids only once signed in, and submitted scores reach a board only
 * after sign-in.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GameCenterManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameCenterManager.init(activity);
    }

    private ShadowActivity.IntentForResult nextStarted() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void signIn() {
        // Feeds the result straight to GameCenterManager.startActivityForResult, the same call
        // that AppActivity.onActivityResult makes.
        Intent data = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
        GameCenterManager.startActivityForResult(9002, Activity.RESULT_OK, data);
    }

    @Test
    public void signInScreenResultSignsInAndLoginThenStaysSilent() {
        GameCenterManager.loginGameCenter();
        assertEquals(9002, nextStarted().requestCode);
        // A cancelled result leaves the player signed out, so the next login starts sign-in again.
        GameCenterManager.startActivityForResult(9002, Activity.RESULT_CANCELED, new Intent());
        GameCenterManager.loginGameCenter();
        assertEquals(9002, nextStarted().requestCode);

        signIn();
        GameCenterManager.loginGameCenter();
        // Once the player is signed in, login starts no activity, so nothing is returned.
        assertNull(nextStarted());
    }

    @Test
    public void eachBoardOpensForItsRequestCodeOnlyWhenSignedIn() {
        // While signed out, the score board starts nothing, but showRank starts sign-in instead.
        GameCenterManager.showScoreRank();
        assertNull(nextStarted());
        GameCenterManager.showRank();
        assertEquals(9002, nextStarted().requestCode);

        signIn();
        GameCenterManager.showRank();
        assertEquals(9003, nextStarted().requestCode);
        GameCenterManager.showLevelRank();
        assertBoard(9004, "YOUR_LEVEL_LEADERBOARD_ID", nextStarted());
        GameCenterManager.showScoreRank();
        assertBoard(9005, "YOUR_SCORE_LEADERBOARD_ID", nextStarted());
        GameCenterManager.showBlockScoreRank();
        assertBoard(9006, "YOUR_BLOCK_SCORE_LEADERBOARD_ID", nextStarted());
    }

    private static void assertBoard(int requestCode, String leaderboardId, ShadowActivity.IntentForResult started) {
        assertEquals(requestCode, started.requestCode);
        assertEquals(leaderboardId, started.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void submittedScoresReachTheirBoardOnlyWhenSignedIn() {
        // 500 is submitted before sign-in and is expected never to reach the board.
        GameCenterManager.submitScore(500);
        signIn();
        GameCenterManager.submitScore(120);
        // 80 does not replace the earlier 120 on the score board.
        GameCenterManager.submitScore(80);
        GameCenterManager.submitLevel(7);

        GameCenterManager.showScoreRank();
        // -1 is the fallback when the extra is missing, so an absent score fails the assertion.
        assertEquals(120L, nextStarted().intent.getLongExtra(LeaderboardsClient.EXTRA_SCORE, -1));
        GameCenterManager.showLevelRank();
        assertEquals(7L, nextStarted().intent.getLongExtra(LeaderboardsClient.EXTRA_SCORE, -1));
    }
}
