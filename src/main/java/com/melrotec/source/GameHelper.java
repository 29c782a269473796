/*
 * Tracks one sign-in: setup() builds the games client and moves to disconnected, a sign-in moves
 * to connecting and calls connect(), and the client's callbacks settle on connected or
 * disconnected before telling the activity. setup() must come first, as mGamesClient is null until
 * then.
 */
package com.melrotec.source;

import com.google.android.gms.games.GamesClient;

/**
 * Runs the sign-in through the games client and tells the activity the outcome.
 */
public class GameHelper implements GamesClient.ConnectionListener {

	static final int STATE_UNCONFIGURED = 0;
	static final int STATE_DISCONNECTED = 1;
	static final int STATE_CONNECTING = 2;
	static final int STATE_CONNECTED = 3;

	int mState = STATE_UNCONFIGURED;
	GamesClient mGamesClient = null;
	private final BaseGameActivity mActivity;

	public GameHelper(BaseGameActivity activity) {
		mActivity = activity;
	}

	public void setup() {
		mGamesClient = new GamesClient(mActivity, this);
		mState = STATE_DISCONNECTED;
	}

	public void beginUserInitiatedSignIn() {
		mState = STATE_CONNECTING;
		mGamesClient.connect();
	}

	public void onConnected() {
		mState = STATE_CONNECTED;
		mActivity.onSignInSucceeded();
	}

	public void onConnectionFailed() {
		mState = STATE_DISCONNECTED;
		mActivity.onSignInFailed();
	}
}
