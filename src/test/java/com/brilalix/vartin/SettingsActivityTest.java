/*
 * Opens SettingsActivity from the browser menu the way a user would, then each row's screen, and
 * checks what the rows store and how the browser and settings follow it. It reuses
 * MainActivityTest's static helpers, so preferences are set with put and read with get, and every
 * browser made here is destroyed in tearDown.
 */
package com.brilalix.vartin;

import static com.brilalix.vartin.MainActivityTest.browser;
import static com.brilalix.vartin.MainActivityTest.destroyBrowsers;
import static com.brilalix.vartin.MainActivityTest.get;
import static com.brilalix.vartin.MainActivityTest.put;
import static com.brilalix.vartin.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@After
	public void tearDown() {
		destroyBrowsers();
	}

	/** Opens settings from the browser's menu, as a user does. */
	private static SettingsActivity settings() {
		MainActivity main = browser();
		Spinner spinner = main.findViewById(R.id.spinner1);
		// Position 1 is the Settings row of the menu; calling the listener directly skips the
		// spinner's change check.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
		return Robolectric.buildActivity(SettingsActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Taps a row and builds the screen it starts. */
	private static Activity open(Activity from, int row) throws Exception {
		from.findViewById(row).performClick();
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		// The class comes from the started intent, so one helper follows any row to whatever
		// screen it opens.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void listFollowsLanguageAndThemeAndGatesHiddenRows() {
		SettingsActivity settings = settings();
		// With no language stored, SettingsActivity shows this toast and uses English labels and
		// the dark background 0xFF35363A.
		assertEquals("You don`t have  language set up.", ShadowToast.getTextOfLatestToast());
		assertEquals("Search engine ", text(settings, R.id.ps));
		assertEquals(0xFF35363A, ((ColorDrawable) settings.findViewById(R.id.linear2).getBackground()).getColor());
		// linear19, linear21 and linear25 are hidden, yet a click still runs their listeners:
		// linear21 shows an empty toast and the other two show a fixed message.
		for (int row : new int[] {R.id.linear19, R.id.linear21, R.id.linear25}) {
			assertEquals(View.GONE, settings.findViewById(row).getVisibility());
			settings.findViewById(row).performClick();
			assertEquals(row == R.id.linear21 ? "" : "Функция еще не доступна!\nВ следующих обновлениях функция будет работать.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(null, started(settings));
		// imageview1 goes back to MainActivity and closes settings.
		settings.findViewById(R.id.imageview1).performClick();
		assertEquals(".MainActivity", started(settings));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void searchEngineRowsDriveTheBrowserSearch() throws Exception {
		// Each engine row stores its value and finishes; a browser built after that turns "cats"
		// into that engine's search URL.
		String[][] rows = {{"google", "https://www.google.com/search?q=cats"}, {"yandex", "https://www.yandex.ru/search?q=cats"}, {"mail", "https://www.mail.ru/search?q=cats"}};
		int[] ids = {R.id.textview2, R.id.textview3, R.id.textview4};
		for (int n = 0; n < 3; n++) {
			// A new settings screen is opened on each pass because the engine screen finishes
			// after a choice.
			Activity engines = open(settings(), R.id.linear17);
			engines.findViewById(ids[n]).performClick();
			assertEquals(rows[n][0], get("silka", "silkacl"));
			assertTrue(engines.isFinishing());
			MainActivity main = browser();
			((EditText) main.findViewById(R.id.zapr)).setText("cats");
			main.findViewById(R.id.imageview1).performClick();
			assertEquals(rows[n][1], Shadows.shadowOf((WebView) main.findViewById(R.id.webview1)).getLastLoadedUrl());
		}
	}

	@Test
	public void themeAndLanguageRowsReopenSettingsAndRestyleBrowser() throws Exception {
		// Theme "svet" reopens settings with a white background; the nested open goes back through
		// linear18 to restore "temn" before the language part.
		Activity theme = open(settings(), R.id.linear18);
		Activity reopened = open(theme, R.id.svetl);
		assertEquals("svet", get("tema", "tema"));
		assertTrue(theme.isFinishing());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) reopened.findViewById(R.id.linear2).getBackground()).getColor());
		open(open(reopened, R.id.linear18), R.id.temn);
		assertEquals("temn", get("tema", "tema"));

		// Language "ru" reopens settings with Russian labels and gives the browser a Russian menu;
		// homedark stays shown because the theme is dark again.
		Activity language = open(settings(), R.id.linear20);
		reopened = open(language, R.id.textview2);
		assertEquals("ru", get("language", "language"));
		assertTrue(language.isFinishing());
		assertEquals("Поисковая система ", text(reopened, R.id.ps));
		MainActivity main = browser();
		assertEquals("Настройки ", ((Spinner) main.findViewById(R.id.spinner1)).getAdapter().getItem(1));
		assertEquals(View.VISIBLE, main.findViewById(R.id.homedark).getVisibility());
		open(open(reopened, R.id.linear20), R.id.textview3);
		assertEquals("en", get("language", "language"));
	}

	@Test
	public void homeAddressIsShownStoredAndFollowedByHomeButton() throws Exception {
		// A stored address is filled in, a saved one is loaded by the home button, and an empty
		// one makes the home button open HomeActivity.
		put("homebatton", "homebatton", "https://old.org");
		Activity home = open(settings(), R.id.linear23);
		EditText address = home.findViewById(R.id.edittext1);
		assertEquals("https://old.org", address.getText().toString());
		address.setText("https://home.org");
		home.findViewById(R.id.button1).performClick();
		assertTrue(home.isFinishing());
		MainActivity main = browser();
		main.findViewById(R.id.homedark).performClick();
		assertEquals("https://home.org", Shadows.shadowOf((WebView) main.findViewById(R.id.webview1)).getLastLoadedUrl());
		home = open(settings(), R.id.linear23);
		((EditText) home.findViewById(R.id.edittext1)).setText("");
		home.findViewById(R.id.button1).performClick();
		main = browser();
		main.findViewById(R.id.homedark).performClick();
		assertEquals(".HomeActivity", started(main));
	}

	@Test
	public void mainPanelTogglesShowAndStoreBrowserOptions() throws Exception {
		// skr "yes" shows switch1 on, an absent zap shows switch2 off, and obst "no" shows switch3
		// on; one click on each then stores "no", "zap" and "yes".
		put("skr", "skr", "yes");
		put("obst", "obst", "no");
		Activity panel = open(settings(), R.id.linear24);
		CompoundButton skr = panel.findViewById(R.id.switch1);
		CompoundButton zap = panel.findViewById(R.id.switch2);
		CompoundButton obst = panel.findViewById(R.id.switch3);
		assertTrue(skr.isChecked() && !zap.isChecked() && obst.isChecked());
		skr.performClick();
		zap.performClick();
		obst.performClick();
		assertEquals("no", get("skr", "skr"));
		assertEquals("zap", get("zap", "zap"));
		assertEquals("yes", get("obst", "obst"));
		// Turning switch2 off stores an empty string, not "no".
		zap.performClick();
		assertEquals("", get("zap", "zap"));
	}

	@Test
	public void aboutShowsNameAndVersionAndGatedScreensOpen() throws Exception {
		// The about screen shows the app name and version; the three layout-only screens just have
		// to start and be shown.
		Activity about = open(settings(), R.id.linear22);
		assertEquals("Browser", text(about, R.id.textview1));
		assertEquals("1.0", text(about, R.id.textview2));
		for (Class<? extends Activity> screen : java.util.List.of(SpcsettingsActivity.class, DfsettingsActivity.class, VpnsettingsActivity.class)) {
			assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView().isShown());
		}
	}
}
