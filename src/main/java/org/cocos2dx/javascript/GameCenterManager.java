/*
 * Wraps Google Sign-In and Play Games leaderboards behind static calls. init stores the Activity
 * that every other method uses, so it must run first. loginGameCenter first checks for Play
 * services. It then either refreshes a cached sign-in silently or opens the sign-in screen, whose
 * result the host must pass to startActivityForResult. dealLoginData only logs the outcome.
 * Showing leaderboards and submitting scores are both gated by isSignedIn, and each opened screen
 * uses its own request code.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GameCenterManager {
    private static String scoreRank= "YOUR_SCORE_LEADERBOARD_ID";
    private static String levelRank = "YOUR_LEVEL_LEADERBOARD_ID";
    private static String blockScoreRank = "YOUR_BLOCK_SCORE_LEADERBOARD_ID";
    private static Activity mActivity;
    private static String TAG = "GameCenterManager";
    /**
     * Request codes 9002 to 9006 are distinct so results can be told apart. startActivityForResult
     * logs every code but acts only on RC_SIGN_IN.
     */
    private static final int RC_SIGN_IN = 9002;
    private static final int RC_All_Rank = 9003;
    private static final int RC_Level = 9004;
    private static final int RC_score = 9005;
    private static final int RC_blockScore = 9006;


    /**
     * Only logs success or the exception. No sign-in state is stored, because isSignedIn reads the
     * account cached by GoogleSignIn on each call.
     */
    public static void dealLoginData(Task<GoogleSignInAccount> result) {
        if (result.isSuccessful()) {
            Logs.d(TAG,"signInSilently(): success");
        } else {
            Logs.d(TAG,"signInSilently(): failure"+ result.getException());
        }
    }

    /**
     * Based on the last account cached by GoogleSignIn, so it does not contact the server.
     */
    private static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(mActivity) != null;
    }

    private static boolean isSupportGPServer() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(mActivity);
        // 0 means Google Play services are available
        if (result != 0) {
            Logs.d(TAG,"isSupportGPServer false: " + result);
            return false;
        }

        Logs.d(TAG,"isSupportGPServer true: " + result);
        return true;
    }

    public static void init(Activity act) {
        mActivity = act;
    }

    public static void loginGameCenter() {
        Logs.d(TAG,"signInSilently()");
        if (!isSupportGPServer()) {
            return;
        }

        // A cached account gets a silent sign-in with the games options. Without one, the
        // interactive sign-in screen opens instead. When Play services are unavailable, neither
        // happens and the call returns quietly.
        if (isSignedIn()) {
            GoogleSignInOptions signInOption = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
            GoogleSignIn.getClient(mActivity, signInOption).silentSignIn().addOnCompleteListener(mActivity,  new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    Logs.d(TAG,"loginGameCenter silentSignIn");
                    dealLoginData(task);
                }
            });
        }else{
            startSignInIntent();
        }
    }

    /**
     * Receives activity results that the host Activity forwards, rather than starting an activity.
     * Only RC_SIGN_IN results are turned into a sign-in task.
     */
    public static void startActivityForResult(int requestCode, int resultCode, Intent data) {
        Logs.d(TAG,"code = " + resultCode);
        Logs.d(TAG,"requestCode = " + requestCode);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);
            dealLoginData(result);
        }
    }

    /**
     * Uses the same games sign-in options as the silent path. The screen's result returns through
     * startActivityForResult once the host forwards it.
     */
    private static void startSignInIntent() {
        GoogleSignInOptions signInOption = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        Intent intent = GoogleSignIn.getClient(mActivity, signInOption).getSignInIntent();

        mActivity.startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Unlike the single-board methods, this opens the sign-in screen when no account is cached. It
     * returns afterwards without showing the boards, so the caller must call it again after
     * signing in.
     */
    public static void showRank() {
        if(!isSignedIn()) {
            startSignInIntent();
            return;
        }

        // The board intent arrives asynchronously and is launched only on success. A failed task
        // is ignored.
        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                mActivity.startActivityForResult(intent, RC_All_Rank);
            }
        });
    }

    /**
     * Returns without prompting when signed out. showScoreRank and showBlockScoreRank follow the
     * same pattern with their own board id and request code.
     */
    public static void showLevelRank() {
        if(!isSignedIn()) {
            return;
        }

        Games.getLeaderboardsClient(mActivity, GoogleSignIn.getLastSignedInAccount(mActivity)).getLeaderboardIntent(levelRank).addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                mActivity.startActivityForResult(intent, RC_Level);
            }
        });
    }

    public static void showScoreRank() {
        if(!isSignedIn()) {
            return;
        }

        Games.getLeaderboardsClient(mActivity,GoogleSignIn.getLastSignedInAccount(mActivity)).getLeaderboardIntent(scoreRank).addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                mActivity.startActivityForResult(intent, RC_score);
            }
        });
    }

    public static void showBlockScoreRank() {
        if(!isSignedIn()) {
            return;
        }

        Games.getLeaderboardsClient(mActivity,GoogleSignIn.getLastSignedInAccount(mActivity)).getLeaderboardIntent(blockScoreRank).addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                mActivity.startActivityForResult(intent, RC_blockScore);
            }
        });
    }

    public static void submitLevel(int level) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitLevel = " + level);
        // The submit task is not observed, so a failed upload goes unreported. Values submitted
        // while signed out are dropped by the check above.
        Games.getLeaderboardsClient(mActivity,GoogleSignIn.getLastSignedInAccount(mActivity)).submitScore(levelRank, level);
    }

    public static void submitScore(int score) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitScore = " + score);
        Games.getLeaderboardsClient(mActivity,GoogleSignIn.getLastSignedInAccount(mActivity)).submitScore(scoreRank, score);
    }

    public static void submitBlockScore(int score) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitBlockScore = " + score);
        Games.getLeaderboardsClient(mActivity,GoogleSignIn.getLastSignedInAccount(mActivity)).submitScore(blockScoreRank, score);
    }

}
