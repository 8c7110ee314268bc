/*
 * Builds the browser's settings screen. onCreate inflates the layout and initialize looks up the
 * views, opens five private preference files and wires each row to launch its own settings screen
 * through one shared Intent. initializeLogic then applies the stored language and theme to the
 * labels and backgrounds. Three rows (linear19, linear21, linear25) are hidden at the end of
 * setup; when clicked they open their screen only if the "silka" preferences hold a matching
 * "admin" value, and otherwise show a message. The back icon returns to MainActivity and closes
 * this screen, and the trailing helpers are standalone deprecated utilities.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class SettingsActivity extends Activity {
	
	
	private double silkacl = 0;
	
	/**
	 * One Intent is shared by every click handler; each handler calls setClass to retarget it
	 * before startActivity, so the last click decides the destination component.
	 */
	private Intent intent = new Intent();
	
	private LinearLayout linear2;
	private LinearLayout linear15;
	private TextView textview2;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear23;
	private LinearLayout linear24;
	private TextView textview7;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private LinearLayout linear25;
	private ImageView imageview1;
	private TextView textview1;
	private LinearLayout linear16;
	private TextView ps;
	private TextView tema1;
	private TextView home;
	private TextView glpanel;
	private TextView spc;
	private TextView languag;
	private TextView downf;
	private TextView ovartin;
	private TextView vpn;
	private SharedPreferences temaPrefs;
	private SharedPreferences languagePrefs;
	private SharedPreferences silkaPrefs;
	private SharedPreferences temaactPrefs;
	private SharedPreferences lanactPrefs;
	
	private AlertDialog.Builder dialog;
	
	/**
	 * The order matters: setContentView must run before initialize, or findViewById finds no
	 * views, and initializeLogic needs the views and preferences that initialize assigns.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		textview2 = (TextView) findViewById(R.id.textview2);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		textview7 = (TextView) findViewById(R.id.textview7);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		ps = (TextView) findViewById(R.id.ps);
		tema1 = (TextView) findViewById(R.id.tema1);
		home = (TextView) findViewById(R.id.home);
		glpanel = (TextView) findViewById(R.id.glpanel);
		spc = (TextView) findViewById(R.id.spc);
		languag = (TextView) findViewById(R.id.languag);
		downf = (TextView) findViewById(R.id.downf);
		ovartin = (TextView) findViewById(R.id.ovartin);
		vpn = (TextView) findViewById(R.id.vpn);
		dialog = new AlertDialog.Builder(this);
		// Each name opens a separate private preference file; the key read from each later happens
		// to match the file name.
		silkaPrefs = getSharedPreferences("silka", Activity.MODE_PRIVATE);
		languagePrefs = getSharedPreferences("language", Activity.MODE_PRIVATE);
		temaPrefs = getSharedPreferences("tema", Activity.MODE_PRIVATE);
		temaactPrefs = getSharedPreferences("temaact", Activity.MODE_PRIVATE);
		lanactPrefs = getSharedPreferences("lanact", Activity.MODE_PRIVATE);
		
		linear17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), PsettingsActivity.class);
				startActivity(intent);
			}
		});
		
		linear18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), TemasettinsActivity.class);
				startActivity(intent);
				// The "temaact" flag is written after startActivity is called, but commit stores
				// it synchronously on the main thread, before the started screen's lifecycle
				// callbacks run on that same thread.
				temaactPrefs.edit().putString("temaact", "temaact").commit();
			}
		});
		
		linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), HomesettingsActivity.class);
				startActivity(intent);
			}
		});
		
		linear24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), GlpanelActivity.class);
				startActivity(intent);
			}
		});
		
		linear19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The settings screen opens only when the stored "admin" string equals this fixed
				// value; a missing key yields the default "" and falls through to the message.
				if (silkaPrefs.getString("admin", "").equals("1400813")) {
					intent.setClass(getApplicationContext(), SpcsettingsActivity.class);
					startActivity(intent);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Функция еще не доступна!\nВ следующих обновлениях функция будет работать.");
				}
			}
		});
		
		linear20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Here the "lanact" flag is committed before the language screen is started.
				lanactPrefs.edit().putString("lanact", "lanact").commit();
				intent.setClass(getApplicationContext(), LanguageActivity.class);
				startActivity(intent);
			}
		});
		
		linear21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This uses the same gate as the other hidden rows but compares against a
				// different fixed string; a missing key yields "", so the else branch runs and
				// shows a message with empty text.
				if (silkaPrefs.getString("admin", "").equals("Функция еще не доступна!\nВ следующих обновлениях функция будет работать.")) {
					intent.setClass(getApplicationContext(), DfsettingsActivity.class);
					startActivity(intent);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "");
				}
			}
		});
		
		linear22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), VartininfoActivity.class);
				startActivity(intent);
			}
		});
		
		linear25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (silkaPrefs.getString("admin", "").equals("1400813")) {
					intent.setClass(getApplicationContext(), VpnsettingsActivity.class);
					startActivity(intent);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Функция еще не доступна!\nВ следующих обновлениях функция будет работать.");
				}
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				// finish removes settings from the back stack, so pressing back in MainActivity
				// does not return here.
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// The three checks are independent ifs on the same key. "ru" gives Russian labels and "en"
		// gives English ones. An unset key reads as "" and gets English plus a notice. Any other
		// stored value matches none of them and leaves the layout's own texts in place.
		if (languagePrefs.getString("language", "").equals("ru")) {
			textview1.setText("Настройки");
			textview2.setText("Основное ");
			textview7.setText("Дополнительно ");
			ps.setText("Поисковая система ");
			tema1.setText("Тема");
			home.setText("Домой");
			glpanel.setText("Главная панель ");
			spc.setText("Спец. возможности ");
			languag.setText("Язык");
			downf.setText("Скаченные файлы");
			ovartin.setText("О браузере");
		}
		if (languagePrefs.getString("language", "").equals("en")) {
			textview1.setText("Settings");
			textview2.setText("Basic");
			textview7.setText("Additional");
			ps.setText("Search engine ");
			tema1.setText("Topic");
			home.setText("Home");
			glpanel.setText("Main Panel");
			spc.setText("Special features");
			languag.setText("Language");
			downf.setText("Downloaded files");
			ovartin.setText("About the browser");
		}
		if (languagePrefs.getString("language", "").equals("")) {
			SketchwareUtil.showMessage(getApplicationContext(), "You don`t have  language set up.");
			textview1.setText("Settings");
			textview2.setText("Basic");
			textview7.setText("Additional");
			ps.setText("Search engine ");
			tema1.setText("Topic");
			home.setText("Home");
			glpanel.setText("Main Panel");
			spc.setText("Special features");
			languag.setText("Language");
			downf.setText("Downloaded files");
			ovartin.setText("About the browser");
		}
		// Only the exact value "svet" selects white backgrounds with black text. Any other value,
		// including an unset key, gets the dark 0xFF35363A background with white text. The section
		// headers textview2 and textview7 and the vpn label are not recolored here.
		if (temaPrefs.getString("tema", "").equals("svet")) {
			linear2.setBackgroundColor(0xFFFFFFFF);
			linear15.setBackgroundColor(0xFFFFFFFF);
			textview1.setTextColor(0xFF000000);
			ps.setTextColor(0xFF000000);
			tema1.setTextColor(0xFF000000);
			home.setTextColor(0xFF000000);
			glpanel.setTextColor(0xFF000000);
			spc.setTextColor(0xFF000000);
			languag.setTextColor(0xFF000000);
			downf.setTextColor(0xFF000000);
			ovartin.setTextColor(0xFF000000);
		}
		else {
			linear2.setBackgroundColor(0xFF35363A);
			linear15.setBackgroundColor(0xFF35363A);
			textview1.setTextColor(0xFFFFFFFF);
			ps.setTextColor(0xFFFFFFFF);
			tema1.setTextColor(0xFFFFFFFF);
			home.setTextColor(0xFFFFFFFF);
			glpanel.setTextColor(0xFFFFFFFF);
			spc.setTextColor(0xFFFFFFFF);
			languag.setTextColor(0xFFFFFFFF);
			downf.setTextColor(0xFFFFFFFF);
			ovartin.setTextColor(0xFFFFFFFF);
		}
		// Hiding happens last, so these rows are already translated and colored but not shown.
		// Their click handlers only run if something makes them visible again.
		linear19.setVisibility(View.GONE);
		linear21.setVisibility(View.GONE);
		linear25.setVisibility(View.GONE);
	}
	
	/**
	 * This only delegates to the superclass, because no screen here is started for a result.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * getLocationInWindow fills [x, y] relative to the window, not the screen; index 0 is x, and
	 * getLocationY reads index 1.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * The range is inclusive at both ends. For example, min 3 and max 5 gives nextInt(3) in 0..2,
	 * shifted to 3..5. If max is below min, the bound is not positive and Random.nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * The sparse array can hold positions that were checked and later unchecked, stored as false,
	 * so only entries whose value is true are kept. Keys come out in ascending position order and
	 * are converted to double.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * The conversion scales density-independent pixels by the display density, so 10 on a density
	 * of 2.0 returns 20.0f pixels.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * The width and height helpers report the current display metrics in pixels, which change with
	 * orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
