/*
 * Builds and sets up its GameHelper in onCreate, after the parent's onCreate, so mHelper is null
 * before then; sign-ins go through that helper and end in the two abstract callbacks.
 */
package com.melrotec.source;

import android.os.Bundle;

/**
 * The sign-in base of the game's activity: sets up its GameHelper and hears how a sign-in ended.
 */
public abstract class BaseGameActivity extends CustomActivity {

	protected GameHelper mHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup();
	}

	public void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
