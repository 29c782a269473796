/*
 * Starts the app as the launcher would, resolving the package's launch intent to its activity
 * class, and checks for Main with its MainSurfaceView focused; MainTest launches through launch()
 * too.
 */
package com.melrotec.source;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program in Robolectric as Android would, and prints what came up:
 * mvn -q test -Dtest=LaunchTest
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** Starts the activity that the manifest names for MAIN/LAUNCHER, through its launch intent. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The component names the launcher activity; asSubclass throws ClassCastException if that
		// class is not an Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so views and focus are settled when it
		// returns.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void startsMainWithItsGlViewFocused() throws Exception {
		Activity activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The engine stub wraps the GL view in a FrameLayout set as content, so the GL view sits
		// two levels down.
		View glView = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		View focused = activity.getWindow().getDecorView().findFocus();
		System.out.println("Started " + activity.getClass().getName() + ", GL view "
				+ glView.getClass().getSimpleName() + ", focused " + focused.getClass().getSimpleName());
		assertTrue(activity instanceof Main);
		assertTrue(glView instanceof MainSurfaceView);
		assertSame(glView, focused);
	}
}
