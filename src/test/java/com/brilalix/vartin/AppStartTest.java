/*
 * Walks through the first run of the app with empty preferences: the launcher's activity, the
 * consent screen, and the screen after it. Each step takes the intent the previous activity
 * started and builds the next activity from it, the way the system would.
 */
package com.brilalix.vartin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** Starts the app as the launcher does and accepts the consent screen it lands on. */
	@Test
	public void firstStartAsksForConsentThenGoesHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.brilalix.vartin");
		// The class comes from the manifest's launch intent, so the test also fails if another
		// activity becomes the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(MainActivity.class, main.getClass());
		// With no consent stored, MainActivity finishes at once and starts PrivetActivity.
		assertTrue(main.isFinishing());
		Intent next = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(PrivetActivity.class.getName(), next.getComponent().getClassName());

		PrivetActivity privet = Robolectric.buildActivity(PrivetActivity.class, next).setup().get();
		privet.findViewById(R.id.button1).performClick();
		assertEquals("sogl", app.getSharedPreferences("privet", Activity.MODE_PRIVATE).getString("privet", ""));
		assertTrue(privet.isFinishing());
		next = Shadows.shadowOf(privet).getNextStartedActivity();
		main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// act is still unset, so this MainActivity goes on to HomeActivity.
		next = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}
}
