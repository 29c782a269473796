// Stand-in for Google Play games services' client, not the service: connecting succeeds while the
// device has a connected network, a score is only logged, and no leaderboard is drawn.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GamesClient {

	/** Hears, on the main thread, how a connect() ended. */
	public interface ConnectionListener {
		void onConnected();

		void onConnectionFailed();
	}

	private final Context context;
	private final ConnectionListener listener;

	public GamesClient(Context context, ConnectionListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					listener.onConnected();
				} else {
					listener.onConnectionFailed();
				}
			}
		});
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		// The action and extra name are this stub's own; the real client's intent opens the games
		// app's leaderboard screen.
		return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("games.SHOW_ALL_LEADERBOARDS");
	}
}
