/*
 * Launches Main fresh for each test, then drives its static entry points and checks what the
 * stubbed services saw: sign-in state, logged scores, leaderboard intents, banner placement and ad
 * reloads. The stubs answer connects and ad loads by posting to the main looper and read the
 * network state only then, so tests set it before idle().
 */
package com.melrotec.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melrotec.chicken.brave.jump.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The jobs of Main as Android starts it. A test plays only the device's part: the network state,
 * and the focus that Robolectric's getCurrentFocus() answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Board name that Main maps to the highscore_classic string resource; other names reach no
	 * board.
	 */
	private static final String CLASSIC = "grp.chicken_brave_jump.classic_high_score";

	private Main main;
	private ShadowActivity activity;

	@Before
	public void launch() throws Exception {
		main = (Main) LaunchTest.launch();
		activity = shadowOf(main);
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network means offline to every stub; online is a connected Wi-Fi network.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backKeyRunsNativeExitThenDefaultHandling() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Down then up, so the default back handling finishes the activity on release.
		assertTrue(main.isFinishing());
	}

	@Test
	public void wrapperCallsReachNativeGame() {
		CWrapper.printSomeThingFromJava();
		CWrapper.saveGameFromJava();
		CWrapper.exitGameFromJava();
	}

	@Test
	public void openUrlStartsViewIntent() {
		Main.openURL("https://example.org/more");
		Intent intent = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/more", intent.getDataString());
	}

	@Test
	public void vibrateFor100Ms() {
		Main.vibrate();
		// Idle first, so the check holds even if vibrate posts its work to the main thread.
		idle();
		assertEquals(100, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void errorReasons() {
		assertEquals("Internal error", Main.getErrorReason(0));
		assertEquals("Invalid request", Main.getErrorReason(1));
		assertEquals("Network Error", Main.getErrorReason(2));
		assertEquals("No fill", Main.getErrorReason(3));
		assertEquals("", Main.getErrorReason(4));
	}

	@Test
	public void signInOnlineSucceedsOfflineFails() {
		// Robolectric starts with a connected network, so this sign-in ends connected once idle()
		// runs the posted connect.
		Main.initGameCenter();
		idle();
		assertEquals(GameHelper.STATE_CONNECTED, main.mHelper.mState);
		setOnline(false);
		Main.initGameCenter();
		idle();
		assertEquals(GameHelper.STATE_DISCONNECTED, main.mHelper.mState);
	}

	@Test
	public void submitScoreReachesClassicBoardOnlyOnlineAndSignedIn() {
		// Neither this submit before sign-in nor the unknown board below may log anything.
		Main.submitScore("1200", CLASSIC);
		Main.initGameCenter();
		idle();
		Main.submitScore("1200", "other");
		assertTrue(ShadowLog.getLogsForTag("GamesClient").isEmpty());
		Main.submitScore("1200", CLASSIC);
		// The stub logs board id and score, so "1200" reached the classic board as the number
		// 1200.
		assertEquals("submitScore " + main.getString(R.string.highscore_classic) + " 1200",
				ShadowLog.getLogsForTag("GamesClient").get(0).msg);
		setOnline(false);
		Main.submitScore("1300", CLASSIC);
		assertEquals(1, ShadowLog.getLogsForTag("GamesClient").size());
		try {
			// A score that is not a number must escape as NumberFormatException.
			Main.submitScore("12a", CLASSIC);
			fail();
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void showLeaderBoardOpensClassicOrAllBoards() {
		Main.showLeaderBoard(CLASSIC);
		assertNull(activity.getNextStartedActivityForResult());
		Main.initGameCenter();
		idle();
		Main.showLeaderBoard(CLASSIC);
		ShadowActivity.IntentForResult opened = activity.getNextStartedActivityForResult();
		assertEquals(1, opened.requestCode);
		// Intent has no value equality, so both are compared as URI strings, which carry action
		// and extras.
		assertEquals(main.mHelper.mGamesClient.getLeaderboardIntent(main.getString(R.string.highscore_classic)).toUri(0),
				opened.intent.toUri(0));
		Main.showLeaderBoard("");
		opened = activity.getNextStartedActivityForResult();
		assertEquals(1, opened.requestCode);
		assertEquals(main.mHelper.mGamesClient.getAllLeaderboardsIntent().toUri(0), opened.intent.toUri(0));
		// Neither "other" nor the offline classic call may start anything, or the null check below
		// would catch its intent.
		Main.showLeaderBoard("other");
		setOnline(false);
		Main.showLeaderBoard(CLASSIC);
		assertNull(activity.getNextStartedActivityForResult());
	}

	@Test
	public void bannerAtBottomOfRootReloadsWhileFailed() {
		View glView = main.getWindow().getDecorView().findFocus();
		// The focused GL view is what getCurrentFocus() now answers, the focus Main reads to place
		// the banner.
		activity.setCurrentFocus(glView);
		setOnline(false);
		Main.showAdBanner("ca-app-pub-0000000000000000/1111111111");
		idle();
		// The decor view is the root, and the banner must be its last child.
		FrameLayout root = (FrameLayout) glView.getRootView();
		AdView banner = (AdView) root.getChildAt(root.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertSame(AdSize.SMART_BANNER, ReflectionHelpers.getField(banner, "adSize"));
		assertEquals("ca-app-pub-0000000000000000/1111111111", ReflectionHelpers.getField(banner, "adUnitId"));
		// Offline, the stub fails the load with 2, so loadAdStatus stays false.
		assertFalse(Main.loadAdStatus);
		setOnline(true);
		// Back online, checking the failed banner loads it again, and the answer after idle() sets
		// the status.
		Main.checkAdBanner();
		idle();
		assertTrue(Main.loadAdStatus);
	}

	@Test
	public void interstitialShownThenNextPreloaded() {
		Main.initAdPopup("ca-app-pub-0000000000000000/2222222222");
		idle();
		assertTrue(Main.interstitial.isLoaded());
		Main.showAdPopup();
		// The stub's show() uses the ad up and reports it closed at once; the load Main then asks
		// for lands after idle().
		assertFalse(Main.interstitial.isLoaded());
		idle();
		assertTrue(Main.interstitial.isLoaded());
	}

	@Test
	public void interstitialOfflineAsksForAnotherLoad() {
		setOnline(false);
		Main.initAdPopup("ca-app-pub-0000000000000000/2222222222");
		idle();
		assertFalse(Main.loadPopupAdStatus);
		setOnline(true);
		Main.showAdPopup();
		// Showing with nothing loaded shows nothing, yet a load is requested and answered after
		// idle().
		assertFalse(Main.interstitial.isLoaded());
		idle();
		assertTrue(Main.interstitial.isLoaded());
	}
}
