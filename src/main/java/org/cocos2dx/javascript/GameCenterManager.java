package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;

import c.b.a.b.g.d_2;
import c.b.a.b.g.f;
import c.b.a.b.g.h;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.common.e_2;
import com.google.android.gms.games.c_2;

public class GameCenterManager {
    private static String scoreRank= "YOUR_SCORE_LEADERBOARD_ID";
    private static String levelRank = "YOUR_LEVEL_LEADERBOARD_ID";
    private static String blockScoreRank = "YOUR_BLOCK_SCORE_LEADERBOARD_ID";
    private static Activity mActivity;
    private static String TAG = "GameCenterManager";
    /**
     * Request codes for startActivityForResult. Of these, only RC_SIGN_IN is acted on when a
     * result comes back.
     */
    private static final int RC_SIGN_IN = 9002;
    private static final int RC_All_Rank = 9003;
    private static final int RC_Level = 9004;
    private static final int RC_score = 9005;
    private static final int RC_blockScore = 9006;


    /**
     * Only logs the outcome; nothing is passed on to JS.
     */
    public static void dealLoginData(h<GoogleSignInAccount> result) {
        if (result.e()) {
            Logs.d(TAG,"signInSilently(): success");
        } else {
            Logs.d(TAG,"signInSilently(): failure"+ result.a());
        }
    }

    private static boolean isSignedIn() {
        // A non-null result counts as signed in.
        return a_2.a(mActivity) != null;
    }

    private static boolean isSupportGPServer() {
        e_2 apiAvailability = e_2.a();
        int result = apiAvailability.b(mActivity);
        // 0 means Google Play services are available
        if (result != 0) {
            Logs.d(TAG,"isSupportGPServer false: " + result);
            return false;
        }

        Logs.d(TAG,"isSupportGPServer true: " + result);
        return true;
    }

    public static void init(Activity act) {
        // Every other method uses mActivity, so this must run first.
        mActivity = act;
    }

    public static void loginGameCenter() {
        Logs.d(TAG,"signInSilently()");
        if (!isSupportGPServer()) {
            return;
        }

        // A signed-in user takes the silent path, which only logs the outcome. Otherwise the
        // interactive flow starts.
        if (isSignedIn()) {
            GoogleSignInOptions signInOption = new GoogleSignInOptions.a_2(GoogleSignInOptions.v).a();
            a_2.a(mActivity, signInOption).n().a(mActivity,  new d_2<GoogleSignInAccount>() {
                @Override
                public void a(h<GoogleSignInAccount> task) {
                    Logs.d(TAG,"loginGameCenter silentSignIn");
                    dealLoginData(task);
                }
            });
        }else{
            startSignInIntent();
        }
    }

    /**
     * Only RC_SIGN_IN results are processed; the leaderboard codes are only logged.
     */
    public static void startActivityForResult(int requestCode, int resultCode, Intent data) {
        Logs.d(TAG,"code = " + resultCode);
        Logs.d(TAG,"requestCode = " + requestCode);
        if (requestCode == RC_SIGN_IN) {
            h<GoogleSignInAccount> result = a_2.a(data);
            dealLoginData(result);
        }
    }

    private static void startSignInIntent() {
        GoogleSignInOptions signInOption = new GoogleSignInOptions.a_2(GoogleSignInOptions.v).a();
        Intent intent = a_2.a(mActivity, signInOption).k();

        // The result returns through startActivityForResult above with RC_SIGN_IN.
        mActivity.startActivityForResult(intent, RC_SIGN_IN);
    }

    public static void showRank() {
        // Only showRank starts sign-in when signed out. The other show and submit methods just
        // return, and the request is dropped.
        if(!isSignedIn()) {
            startSignInIntent();
            return;
        }

        // No leaderboard id is passed here, unlike the single-board methods below.
        c_2.a(mActivity, a_2.a(mActivity)).a().a(new f<Intent>() {
            @Override
            public void a(Intent intent) {
                mActivity.startActivityForResult(intent, RC_All_Rank);
            }
        });
    }

    public static void showLevelRank() {
        if(!isSignedIn()) {
            return;
        }

        c_2.a(mActivity, a_2.a(mActivity)).a(levelRank).a(new f<Intent>() {
            @Override
            public void a(Intent intent) {
                mActivity.startActivityForResult(intent, RC_Level);
            }
        });
    }

    public static void showScoreRank() {
        if(!isSignedIn()) {
            return;
        }

        c_2.a(mActivity,a_2.a(mActivity)).a(scoreRank).a(new f<Intent>() {
            @Override
            public void a(Intent intent) {
                mActivity.startActivityForResult(intent, RC_score);
            }
        });
    }

    public static void showBlockScoreRank() {
        if(!isSignedIn()) {
            return;
        }

        c_2.a(mActivity,a_2.a(mActivity)).a(blockScoreRank).a(new f<Intent>() {
            @Override
            public void a(Intent intent) {
                mActivity.startActivityForResult(intent, RC_blockScore);
            }
        });
    }

    public static void submitLevel(int level) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitLevel = " + level);
        c_2.a(mActivity,a_2.a(mActivity)).a(levelRank, level);
    }

    public static void submitScore(int score) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitScore = " + score);
        c_2.a(mActivity,a_2.a(mActivity)).a(scoreRank, score);
    }

    public static void submitBlockScore(int score) {
        if(!isSignedIn()) {
            return;
        }

        Logs.d(TAG,"submitBlockScore = " + score);
        c_2.a(mActivity,a_2.a(mActivity)).a(blockScoreRank, score);
    }

}
