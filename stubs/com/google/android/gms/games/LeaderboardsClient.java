/*
 * Stand-in for Play Games' LeaderboardsClient (a games service is not rebuilt here): it keeps each
 * board's best score, and a board's screen Intent carries the board's id and that score. The
 * scores belong to the running Application, so each new one (each Robolectric test) starts empty.
 */
package com.google.android.gms.games;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_SCORE = "score";
    private static final Map<Application, Map<String, Long>> BEST_SCORES = new WeakHashMap<>();

    LeaderboardsClient() {
    }

    private static synchronized Map<String, Long> bestScores() {
        return BEST_SCORES.computeIfAbsent(ActivityThread.currentApplication(), app -> new HashMap<>());
    }

    /** The screen of all boards. */
    public Task<Intent> getAllLeaderboardsIntent() {
        return new Task<>(new Intent(ACTION_SHOW_LEADERBOARDS));
    }

    /** The screen of one board, with its best score when it has one. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        Long best = bestScores().get(leaderboardId);
        if (best != null) {
            intent.putExtra(EXTRA_SCORE, best.longValue());
        }
        return new Task<>(intent);
    }

    public void submitScore(String leaderboardId, long score) {
        bestScores().merge(leaderboardId, score, Math::max);
    }
}
