/*
 * Drives MainActivity under Robolectric through its address bar, buttons, menu and delayed steps,
 * setting preference values first to pick each behaviour. The static helpers read and write the
 * same preference files the settings screens use, pop started intents and wait out delays.
 * SettingsActivityTest imports them, so both classes share the browsers list and its cleanup.
 */
package com.brilalix.vartin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * commit finishes the write before returning, so an activity built right after sees the value.
	 */
	static void put(String file, String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(file, Activity.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	static String get(String file, String key) {
		// The null default tells an absent key apart from a stored empty string.
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Activity.MODE_PRIVATE).getString(key, null);
	}

	static String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each started intent is seen
		// once, and a later call returns null if nothing else was started.
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	static void waitMs(long ms) throws InterruptedException {
		// A real sleep gives timer threads time to post their work; idling the main looper then
		// runs what they posted.
		Thread.sleep(ms);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private static final List<ActivityController<MainActivity>> browsers = new ArrayList<>();

	/** MainActivity as it opens after the home screen: consent given, act set. */
	static MainActivity browser() {
		// Consent "sogl" keeps MainActivity from sending the user to the consent screen, and a
		// non-empty act keeps it from sending the user home, so the browser stays open.
		put("privet", "privet", "sogl");
		put("act", "act", "act");
		ActivityController<MainActivity> browser = Robolectric.buildActivity(MainActivity.class).setup();
		browsers.add(browser);
		return browser.get();
	}

	/** Destroys the browsers, which cancels their timers, so no step runs into the next test. */
	static void destroyBrowsers() {
		for (ActivityController<MainActivity> browser : browsers) {
			browser.destroy();
		}
		browsers.clear();
	}

	@After
	public void tearDown() {
		destroyBrowsers();
	}

	private MainActivity main;
	private EditText zapr;
	private ShadowWebView web;

	@Before
	public void setUp() {
		main = browser();
		zapr = main.findViewById(R.id.zapr);
		web = Shadows.shadowOf((WebView) main.findViewById(R.id.webview1));
	}

	private int visibility(int id) {
		return main.findViewById(id).getVisibility();
	}

	/**
	 * Returns the last loaded URL, which is still the previous one if this submit loaded nothing.
	 */
	private String go(String text) {
		zapr.setText(text);
		main.findViewById(R.id.imageview1).performClick();
		return web.getLastLoadedUrl();
	}

	@Test
	public void homeScreenOpensAddressOrSearchInBrowser() {
		// An empty act makes MainActivity start HomeActivity and finish.
		put("act", "act", "");
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(first.isFinishing());
		Intent intent = Shadows.shadowOf(first).getNextStartedActivity();
		assertEquals(".HomeActivity", intent.getComponent().getShortClassName());
		put("silka", "silkacl", "google");
		String[][] cases = {{"example.com", "http://example.com"}, {"cats", "https://www.google.com/search?q=cats"}, {"a&b", "https://www.google.com/search?q=a%26b"}};
		for (String[] c : cases) {
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
			((EditText) home.findViewById(R.id.edittext1)).setText(c[0]);
			home.findViewById(R.id.imageview1).performClick();
			assertTrue(home.isFinishing());
			MainActivity opened = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
			assertTrue(!opened.isFinishing());
			assertEquals(c[1], Shadows.shadowOf((WebView) opened.findViewById(R.id.webview1)).getLastLoadedUrl());
			// act is emptied again after use, so the plain start at the end goes home too.
			assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("act", Activity.MODE_PRIVATE).getString("act", ""));
		}
		assertEquals(".HomeActivity", started(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	@Test
	public void submitOpensAddressesAndSearchesByEngine() throws Exception {
		assertEquals("https://example.com", go("example.com"));
		assertEquals("http://a.org/x", go("http://a.org/x"));
		assertEquals("https://b.org", go("https://b.org"));
		put("silka", "silkacl", "google");
		assertEquals("https://www.google.com/search?q=cats", go("cats"));
		// Text ending in a line break is submitted on setText with no click; the search drops the
		// line break and encodes space, #, + and % as %20, %23, %2B and %25.
		zapr.setText("a&b #1+2%\n");
		assertEquals("https://www.google.com/search?q=a%26b%20%231%2B2%25", web.getLastLoadedUrl());
		put("silka", "silkacl", "yandex");
		assertEquals("https://www.yandex.ru/search?q=cats", go("cats"));
		assertEquals("https://www.yandex.ru/search?q=1%2B1", go("1+1"));
		put("silka", "silkacl", "mail");
		assertEquals("https://www.mail.ru/search?q=cats", go("cats"));
		// An empty engine value loads nothing, so the last URL is still the earlier search for
		// cats.
		put("silka", "silkacl", "");
		assertEquals("https://www.mail.ru/search?q=cats", go("dogs"));
		zapr.setText("example.org\n");
		assertEquals("https://example.org\n", web.getLastLoadedUrl());
	}

	@Test
	public void submitUpdatesBarThenToolbarThenButtons() throws Exception {
		put("obst", "obst", "no");
		go("example.com");
		// With skr unset, the submit stores "no" and keeps the toolbar linear2 shown.
		assertEquals("no", get("skr", "skr"));
		assertEquals(View.VISIBLE, visibility(R.id.linear2));
		assertEquals(View.GONE, visibility(R.id.linear7));
		assertEquals(View.VISIBLE, visibility(R.id.linear6));
		// By 600 ms the bar shows the completed address and its clear button; by 3.5 s in all, the
		// submit and clear buttons are gone and the menu spinner is back.
		waitMs(600);
		assertEquals("https://example.com", zapr.getText().toString());
		assertEquals(View.VISIBLE, visibility(R.id.clear));
		waitMs(2900);
		assertEquals(View.GONE, visibility(R.id.imageview1));
		assertEquals(View.GONE, visibility(R.id.clear));
		assertEquals(View.VISIBLE, visibility(R.id.spinner1));
		// skr "yes" makes the submit collapse the toolbar: linear2 hides and linear5 shows.
		put("skr", "skr", "yes");
		go("example.com");
		assertEquals(View.GONE, visibility(R.id.linear2));
		assertEquals(View.VISIBLE, visibility(R.id.linear5));
	}

	@Test
	public void pageStartShowsUrlAndOfflinePanelOnNetworkError() throws Exception {
		web.performSuccessfulPageLoadClientCallbacks();
		main.<WebView>findViewById(R.id.webview1).loadUrl("https://example.com");
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://example.com", zapr.getText().toString());
		assertEquals(View.VISIBLE, visibility(R.id.imageview4));
		assertEquals(View.VISIBLE, visibility(R.id.homedark));
		assertEquals(View.GONE, visibility(R.id.home));
		// The offline panel appears asynchronously, so this polls up to 200 times 25 ms, five
		// seconds, before asserting.
		for (int n = 0; n < 200 && visibility(R.id.linear9) != View.VISIBLE; n++) {
			waitMs(25);
		}
		assertEquals(View.VISIBLE, visibility(R.id.linear9));
		assertEquals(View.GONE, visibility(R.id.webview1));
		// zap "zap", the value the panel's second switch stores when on, keeps page start from
		// writing the URL into the bar.
		put("zap", "zap", "zap");
		main.<WebView>findViewById(R.id.webview1).loadUrl("https://example.org");
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", zapr.getText().toString());
	}

	@Test
	public void homeButtonOpensHomeScreenOrStoredAddress() {
		// With no homebatton address the home button opens HomeActivity; with one it loads that
		// address and starts nothing.
		main.findViewById(R.id.homedark).performClick();
		assertEquals(".HomeActivity", started(main));
		put("homebatton", "homebatton", "https://home.org");
		main.findViewById(R.id.homedark).performClick();
		assertEquals("https://home.org", web.getLastLoadedUrl());
		assertNull(started(main));
	}

	@Test
	public void reloadLoadsCurrentUrlAndClearEmptiesBar() {
		go("https://a.org");
		// Moves the web view to another URL, so the reload must use the web view's current URL,
		// not the bar or the last submit.
		web.pushEntryToHistory("https://b.org");
		main.findViewById(R.id.imageview4).performClick();
		assertEquals("https://b.org", web.getLastLoadedUrl());
		zapr.setText("abc");
		main.findViewById(R.id.clear).performClick();
		assertEquals("", zapr.getText().toString());
		assertEquals(View.VISIBLE, visibility(R.id.spinner1));
		assertEquals(View.GONE, visibility(R.id.imageview1));
	}

	@Test
	public void toolbarCollapsesAndComesBack() {
		main.findViewById(R.id.linear7).performClick();
		assertEquals(View.GONE, visibility(R.id.linear2));
		assertEquals(View.VISIBLE, visibility(R.id.linear5));
		main.findViewById(R.id.linear5).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.linear2));
		assertEquals(View.VISIBLE, visibility(R.id.linear7));
		assertEquals(View.GONE, visibility(R.id.linear5));
	}

	@Test
	public void menuAndLookFollowLanguageAndTheme() {
		Spinner spinner = main.findViewById(R.id.spinner1);
		// These are the defaults with no language or theme stored: English labels and the djdjdjx
		// menu drawable.
		assertEquals("Settings", spinner.getAdapter().getItem(1));
		assertEquals(R.drawable.djdjdjx, Shadows.shadowOf(spinner.getBackground()).getCreatedFromResId());
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
		assertNull(started(main));
		// Row 1 must start settings both times; a spinner reports a selection only when it
		// changes, so the menu has to move off row 1 after each choice.
		for (int n = 0; n < 2; n++) {
			spinner.setSelection(1, false);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			assertEquals(".SettingsActivity", started(main));
		}
		// A browser built after these values shows Russian labels and hint, the menu drawable, and
		// the home view instead of homedark.
		put("language", "language", "ru");
		put("tema", "tema", "svet");
		main = browser();
		spinner = main.findViewById(R.id.spinner1);
		assertEquals("Настройки ", spinner.getAdapter().getItem(1));
		assertEquals("Введите адрес или поисковой запрос ", ((EditText) main.findViewById(R.id.zapr)).getHint().toString());
		assertEquals(R.drawable.menu, Shadows.shadowOf(spinner.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, visibility(R.id.home));
	}
}
