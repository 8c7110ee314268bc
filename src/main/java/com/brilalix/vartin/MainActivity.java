/*
 * Runs a browser-style screen: a WebView with an address bar that loads the typed text either as
 * an address or as a search on the engine named in preferences. onCreate inflates the layout,
 * initialize binds views, opens the preference files and wires every listener, and initializeLogic
 * then hides the browsing controls, fills the spinner menu by language, sends the user on to the
 * consent or home screen, applies the theme and may load a stored address. Each page start writes
 * its URL into the bar, can append it to the histb store, and fires a GET whose listener swaps
 * between the page and the offline panel linear9. The listeners share state through the preference
 * files, the number counter and one Timer, whose delayed tasks post their work back to the UI
 * thread.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	/**
	 * One Timer serves every delayed task; its tasks run on the timer's own thread, so each posts
	 * its view work through runOnUiThread. It is cancelled in onDestroy, after which schedule
	 * would throw IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private double silka = 0;
	private double silkacl = 0;
	private double index = 0;
	private double N = 0;
	private double click = 0;
	/**
	 * Next histb key: set in initialize from the store's entry count and raised by one after each
	 * write in onPageStarted; cast to long when turned into a key.
	 */
	private double number = 0;
	
	/**
	 * Spinner labels: initializeLogic adds exactly three entries, and the spinner adapter wraps
	 * this list.
	 */
	private ArrayList<String> news = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<String> lists = new ArrayList<>();
	
	/**
	 * One Intent is reused for every startActivity; setClass replaces the target each time.
	 */
	private Intent intent = new Intent();
	private Calendar calendar = Calendar.getInstance();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout glpanel;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private WebView webview1;
	private LinearLayout linear9;
	private ImageView home;
	private ImageView homedark;
	private EditText zapr;
	private ImageView imageview4;
	private ImageView clear;
	private ImageView imageview1;
	private Spinner spinner1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview5;
	private TextView textview1;
	private TextView textview2;
	
	private TimerTask time;
	private TimerTask timer;
	/**
	 * Opened from the file named "silka"; read for "silkacl", which picks the search engine, and
	 * for "admin", which gates history writes.
	 */
	private SharedPreferences www;
	private SharedPreferences privet;
	private SharedPreferences language;
	private SharedPreferences tema;
	private SharedPreferences homebatton;
	private SharedPreferences skr;
	private SharedPreferences zap;
	private SharedPreferences obst;
	private SharedPreferences histb;
	private SharedPreferences histt;
	private SharedPreferences act;
	private SharedPreferences slk;
	private SharedPreferences url;
	/**
	 * Used only for the GET sent from onPageStarted.
	 */
	private RequestNetwork request;
	/**
	 * Assigned at the end of initialize, before initializeLogic can load a page, so onPageStarted
	 * always finds it set.
	 */
	private RequestNetwork.RequestListener _request_request_listener;
	private AlertDialog.Builder dialog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		glpanel = (LinearLayout) findViewById(R.id.glpanel);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		webview1 = (WebView)findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		home = (ImageView) findViewById(R.id.home);
		homedark = (ImageView) findViewById(R.id.homedark);
		zapr = (EditText) findViewById(R.id.zapr);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		clear = (ImageView) findViewById(R.id.clear);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		www = getSharedPreferences("silka", Activity.MODE_PRIVATE);
		privet = getSharedPreferences("privet", Activity.MODE_PRIVATE);
		language = getSharedPreferences("language", Activity.MODE_PRIVATE);
		tema = getSharedPreferences("tema", Activity.MODE_PRIVATE);
		homebatton = getSharedPreferences("homebatton", Activity.MODE_PRIVATE);
		skr = getSharedPreferences("skr", Activity.MODE_PRIVATE);
		zap = getSharedPreferences("zap", Activity.MODE_PRIVATE);
		obst = getSharedPreferences("obst", Activity.MODE_PRIVATE);
		histb = getSharedPreferences("histb", Activity.MODE_PRIVATE);
		// Counts every key in histb, whatever its name, so the next key follows all stored
		// entries.
		number = histb.getAll().size();
		histt = getSharedPreferences("histt", Activity.MODE_PRIVATE);
		act = getSharedPreferences("act", Activity.MODE_PRIVATE);
		slk = getSharedPreferences("slk", Activity.MODE_PRIVATE);
		url = getSharedPreferences("url", Activity.MODE_PRIVATE);
		request = new RequestNetwork(this);
		dialog = new AlertDialog.Builder(this);
		
		// Brings the address bar back: shows linear2, the bar, spinner, linear7, linear8,
		// imageview3 and home, and hides linear5 and linear6. It undoes the linear7 click and the
		// hidden-bar state set when skr is "yes".
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear2.setVisibility(View.VISIBLE);
				zapr.setVisibility(View.VISIBLE);
				clear.setVisibility(View.GONE);
				spinner1.setVisibility(View.VISIBLE);
				imageview1.setVisibility(View.GONE);
				imageview2.setVisibility(View.GONE);
				linear5.setVisibility(View.GONE);
				linear6.setVisibility(View.GONE);
				linear7.setVisibility(View.VISIBLE);
				linear8.setVisibility(View.VISIBLE);
				imageview3.setVisibility(View.VISIBLE);
				home.setVisibility(View.VISIBLE);
			}
		});
		
		// Hides the bar and its controls and shows linear5, linear6 and imageview2: the same
		// layout the skr "yes" branch produces after a submission.
		linear7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear2.setVisibility(View.GONE);
				zapr.setVisibility(View.GONE);
				clear.setVisibility(View.GONE);
				spinner1.setVisibility(View.GONE);
				imageview1.setVisibility(View.GONE);
				home.setVisibility(View.GONE);
				imageview2.setVisibility(View.VISIBLE);
				linear5.setVisibility(View.VISIBLE);
				linear6.setVisibility(View.VISIBLE);
				imageview3.setVisibility(View.GONE);
				linear7.setVisibility(View.GONE);
				linear8.setVisibility(View.GONE);
			}
		});
		
		// onPageStarted runs for every navigation, including redirects, so each one repeats the
		// bar update, the history write and the network check.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				
				
				imageview1.setVisibility(View.GONE);
				clear.setVisibility(View.GONE);
				spinner1.setVisibility(View.VISIBLE);
				// With zap set to "zap" the bar is cleared on every load instead of showing the
				// URL. Either setText fires the TextWatcher, but a URL holds no newline, so the
				// watcher only toggles buttons and never resubmits.
				if (zap.getString("zap", "").equals("zap")) {
					zapr.setText("");
				}
				else {
					zapr.setText(webview1.getUrl());
				}
				// Nothing is recorded when the bar is empty, so with zap set to "zap" no history
				// is written, because the bar was just cleared.
				if (!(zapr.getText().toString().equals("")) && www.getString("admin", "").equals("1400813")) {
					// Keys are the running counter as text: "0", "1", and so on. number starts at
					// the count of stored entries, so a later session writes after them.
					histb.edit().putString(String.valueOf((long)(number)), zapr.getText().toString()).commit();
					number++;
				}
				// Undoes what the setText above made the watcher do: it showed imageview1 and
				// clear and hid spinner1, and it hid imageview4, which is shown again here.
				clear.setVisibility(View.GONE);
				imageview1.setVisibility(View.GONE);
				spinner1.setVisibility(View.VISIBLE);
				imageview4.setVisibility(View.VISIBLE);
				// Any theme other than "svet", unset included, shows the dark home icon.
				if (tema.getString("tema", "").equals("svet")) {
					home.setVisibility(View.VISIBLE);
					homedark.setVisibility(View.GONE);
				}
				else {
					homedark.setVisibility(View.VISIBLE);
					home.setVisibility(View.GONE);
				}
				// Connectivity check: the listener toggles between the page and the offline panel
				request.startRequestNetwork("GET", "https://www.google.com/", "0", _request_request_listener);
				super.onPageStarted(_view, _url, _favicon);
			}
			@Override
			public void onPageFinished(WebView _view, String _url) {
				
				
				super.onPageFinished(_view, _url);
			}
		});
		
		// An empty homebatton opens HomeActivity; any other value is loaded as given, with no
		// scheme added.
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (homebatton.getString("homebatton", "").equals("")) {
					intent.setClass(getApplicationContext(), HomeActivity.class);
					startActivity(intent);
				}
				else {
					webview1.loadUrl(homebatton.getString("homebatton", ""));
				}
			}
		});
		
		// Same behavior as home; this icon is the one shown in the dark theme.
		homedark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (homebatton.getString("homebatton", "").equals("")) {
					intent.setClass(getApplicationContext(), HomeActivity.class);
					startActivity(intent);
				}
				else {
					webview1.loadUrl(homebatton.getString("homebatton", ""));
				}
			}
		});
		
		zapr.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _text, int _start, int _before, int _count) {
				// Non-empty text shows imageview1, whose click loads the text, and clear, and
				// hides the spinner and both home icons. Empty text restores the spinner and the
				// theme's home icon.
				if (zapr.getText().toString().length() > 0) {
					imageview1.setVisibility(View.VISIBLE);
					clear.setVisibility(View.VISIBLE);
					spinner1.setVisibility(View.GONE);
					home.setVisibility(View.GONE);
					homedark.setVisibility(View.GONE);
				}
				else {
					imageview1.setVisibility(View.GONE);
					clear.setVisibility(View.GONE);
					spinner1.setVisibility(View.VISIBLE);
					if (!tema.getString("tema", "").equals("svet")) {
						homedark.setVisibility(View.VISIBLE);
						home.setVisibility(View.GONE);
					}
					else {
						home.setVisibility(View.VISIBLE);
						homedark.setVisibility(View.GONE);
					}
				}
				// The reload icon is hidden on any edit; onPageStarted shows it again.
				imageview4.setVisibility(View.GONE);
				// Enter key inserts a newline: treat it as submitting the address bar
				if (zapr.getText().toString().contains("\n")) {
					// Text with no dot is sent as a search, encoded and without the trailing
					// newline. Only "mail", "google" and "yandex" in silkacl
					// load anything; any other or empty value loads nothing.
					if (!(zapr.getText().toString().contains("."))) {
						if (www.getString("silkacl", "").equals("mail")) {
							webview1.loadUrl("https://www.mail.ru/search?q=".concat(Uri.encode(zapr.getText().toString().trim())));
						}
						if (www.getString("silkacl", "").equals("google")) {
							webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(zapr.getText().toString().trim())));
						}
						if (www.getString("silkacl", "").equals("yandex")) {
							webview1.loadUrl("https://www.yandex.ru/search?q=".concat(Uri.encode(zapr.getText().toString().trim())));
						}
					}
					else {
						if (zapr.getText().toString().contains("https://")) {
							webview1.loadUrl(zapr.getText().toString());
						}
						else {
							if (zapr.getText().toString().contains("http://")) {
								webview1.loadUrl(zapr.getText().toString());
							}
							else {
								webview1.loadUrl("https://".concat(zapr.getText().toString()));
							}
						}
					}
					// After 200 ms the bar text is replaced with the WebView's current URL. That
					// drops the newline, so the watcher stops treating the text as a submission.
					time = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									zapr.setText(webview1.getUrl());
								}
							});
						}
					};
					_timer.schedule(time, 200);
					// Switches to the browsing layout: linear6 and imageview2 shown; linear7,
					// linear8 and imageview3 hidden.
					imageview2.setVisibility(View.VISIBLE);
					linear6.setVisibility(View.VISIBLE);
					linear7.setVisibility(View.GONE);
					linear8.setVisibility(View.GONE);
					imageview3.setVisibility(View.GONE);
					// With skr "yes" the whole bar is hidden after a submission, leaving linear5
					// to reopen it.
					if (skr.getString("skr", "").equals("yes")) {
						linear2.setVisibility(View.GONE);
						zapr.setVisibility(View.GONE);
						clear.setVisibility(View.GONE);
						spinner1.setVisibility(View.GONE);
						imageview1.setVisibility(View.GONE);
						home.setVisibility(View.GONE);
						linear5.setVisibility(View.VISIBLE);
					}
					// The first submission with skr unset stores "no", so later reads see a value.
					if (skr.getString("skr", "").equals("")) {
						skr.edit().putString("skr", "no").commit();
					}
					if (skr.getString("skr", "").equals("no")) {
					}
					// Only "svet" and "temn" are handled here; any other value leaves both home
					// icons hidden, as the non-empty branch above set them.
					if (tema.getString("tema", "").equals("svet")) {
						home.setVisibility(View.VISIBLE);
						homedark.setVisibility(View.GONE);
					}
					if (tema.getString("tema", "").equals("temn")) {
						homedark.setVisibility(View.VISIBLE);
						home.setVisibility(View.GONE);
					}
					// Reusing the time field does not cancel the 200 ms task, since the Timer
					// holds it. After 3 s, with obst set to "no", the spinner replaces imageview1
					// and clear.
					time = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (obst.getString("obst", "").equals("no")) {
										imageview1.setVisibility(View.GONE);
										clear.setVisibility(View.GONE);
										spinner1.setVisibility(View.VISIBLE);
									}
								}
							});
						}
					};
					_timer.schedule(time, 3000);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _text, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _text) {
				
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Reloads by loading the current URL again.
				webview1.loadUrl(webview1.getUrl());
			}
		});
		
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Emptying the bar makes the watcher restore the spinner and the theme's home
				// icon.
				zapr.setText("");
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same routing and delayed tasks as an Enter submission, except the search text is
				// encoded without trim, since it has no newline here.
				if (!(zapr.getText().toString().contains("."))) {
					if (www.getString("silkacl", "").equals("mail")) {
						webview1.loadUrl("https://www.mail.ru/search?q=".concat(Uri.encode(zapr.getText().toString())));
					}
					if (www.getString("silkacl", "").equals("google")) {
						webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(zapr.getText().toString())));
					}
					if (www.getString("silkacl", "").equals("yandex")) {
						webview1.loadUrl("https://www.yandex.ru/search?q=".concat(Uri.encode(zapr.getText().toString())));
					}
				}
				else {
					if (zapr.getText().toString().contains("https://")) {
						webview1.loadUrl(zapr.getText().toString());
					}
					else {
						if (zapr.getText().toString().contains("http://")) {
							webview1.loadUrl(zapr.getText().toString());
						}
						else {
							webview1.loadUrl("https://".concat(zapr.getText().toString()));
						}
					}
				}
				// Same two delayed tasks as after an Enter submission: the URL is written back
				// after 200 ms, and the obst check runs after 3 s.
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								zapr.setText(webview1.getUrl());
							}
						});
					}
				};
				_timer.schedule(time, 200);
				imageview2.setVisibility(View.VISIBLE);
				linear6.setVisibility(View.VISIBLE);
				linear7.setVisibility(View.GONE);
				linear8.setVisibility(View.GONE);
				imageview3.setVisibility(View.GONE);
				if (skr.getString("skr", "").equals("yes")) {
					linear2.setVisibility(View.GONE);
					zapr.setVisibility(View.GONE);
					clear.setVisibility(View.GONE);
					spinner1.setVisibility(View.GONE);
					imageview1.setVisibility(View.GONE);
					home.setVisibility(View.GONE);
					linear5.setVisibility(View.VISIBLE);
				}
				if (skr.getString("skr", "").equals("")) {
					skr.edit().putString("skr", "no").commit();
				}
				if (skr.getString("skr", "").equals("no")) {
				}
				if (tema.getString("tema", "").equals("svet")) {
					home.setVisibility(View.VISIBLE);
					homedark.setVisibility(View.GONE);
				}
				if (tema.getString("tema", "").equals("temn")) {
					homedark.setVisibility(View.VISIBLE);
					home.setVisibility(View.GONE);
				}
				time = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (obst.getString("obst", "").equals("no")) {
									imageview1.setVisibility(View.GONE);
									clear.setVisibility(View.GONE);
									spinner1.setVisibility(View.VISIBLE);
								}
							}
						});
					}
				};
				_timer.schedule(time, 3000);
			}
		});
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Position 1 is the settings entry; entries 0 and 2 are empty strings. Spinner
				// reports its initial selection at 0 when it is set up, so position 0 must do
				// nothing. Going back to 0 after opening settings lets the entry be picked again.
				if (_position == 1) {
					intent.setClass(getApplicationContext(), SettingsActivity.class);
					startActivity(intent);
					spinner1.setSelection(0);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _parent) {
				
			}
		});
		
		// Success shows the page and hides linear9; an error does the opposite. Each page start
		// sends a request, so the response that arrives last decides what is shown.
		_request_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				linear9.setVisibility(View.GONE);
				webview1.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				webview1.setVisibility(View.GONE);
				linear9.setVisibility(View.VISIBLE);
			}
		};
	}
	
	/**
	 * Sets the starting layout, then redirects, themes and optionally loads; it runs after
	 * initialize, whose preferences and listeners it depends on.
	 */
	private void initializeLogic() {
		imageview1.setVisibility(View.GONE);
		clear.setVisibility(View.GONE);
		imageview2.setVisibility(View.GONE);
		linear5.setVisibility(View.GONE);
		linear6.setVisibility(View.GONE);
		linear7.setVisibility(View.GONE);
		linear8.setVisibility(View.GONE);
		imageview3.setVisibility(View.GONE);
		linear8.setVisibility(View.GONE);
		linear6.setVisibility(View.GONE);
		// "ru" gets Russian labels and any other value English ones. Both lists keep the settings
		// entry at position 1, which the spinner listener relies on.
		if (language.getString("language", "").equals("ru")) {
			news.add("");
			news.add("Настройки ");
			news.add("");
			spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, news));
			((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
			zapr.setHint("Введите адрес или поисковой запрос ");
		}
		else {
			news.add("");
			news.add("Settings");
			news.add("");
			spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, news));
			((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
			zapr.setHint("Enter an address or search term");
		}
		// Without privet set to "sogl" the consent screen opens instead. With consent, an empty
		// act sends the user to HomeActivity. A non-empty act lets this screen stay once and is
		// then removed, so the next creation without it redirects again. finish does not return
		// early, so the code below still runs.
		if (privet.getString("privet", "").equals("sogl")) {
			if (act.getString("act", "").equals("")) {
				intent.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
				finish();
			}
			else {
				act.edit().remove("act").commit();
			}
		}
		else {
			intent.setClass(getApplicationContext(), PrivetActivity.class);
			startActivity(intent);
			finish();
		}
		// Only "svet" gets the light look here; any other value, unset included, gets the dark
		// one, as in the text watcher's empty-bar branch.
		if (tema.getString("tema", "").equals("svet")) {
			zapr.setHintTextColor(0xFF757575);
			_setCornerRadius(zapr, 70, "#FFEEEEEE");
			home.setVisibility(View.VISIBLE);
			homedark.setVisibility(View.GONE);
			spinner1.setBackgroundResource(R.drawable.menu);
			homedark.setVisibility(View.GONE);
		}
		else {
			// These colors are set first, but _setCornerRadius below replaces the bar's background
			// with a rounded one.
			linear2.setBackgroundColor(0xFF35363A);
			spinner1.setBackgroundColor(0xFF35363A);
			zapr.setBackgroundColor(0xFF757575);
			zapr.setTextColor(0xFFFFFFFF);
			zapr.setHintTextColor(0xFFE0E0E0);
			webview1.setBackgroundColor(0xFF35363A);
			_setCornerRadius(zapr, 70, "#FF757575");
			homedark.setVisibility(View.VISIBLE);
			home.setVisibility(View.GONE);
			spinner1.setBackgroundResource(R.drawable.djdjdjx);
			glpanel.setBackgroundColor(0xFF000000);
		}
		if (slk.getString("slk", "").equals("slk")) {
			if (!(url.getString("url", "").contains("."))) {
				if (www.getString("silkacl", "").equals("mail")) {
					webview1.loadUrl("https://www.mail.ru/search?q=".concat(Uri.encode(url.getString("url", ""))));
				}
				if (www.getString("silkacl", "").equals("google")) {
					webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(url.getString("url", ""))));
				}
				if (www.getString("silkacl", "").equals("yandex")) {
					webview1.loadUrl("https://www.yandex.ru/search?q=".concat(Uri.encode(url.getString("url", ""))));
				}
			}
			else {
				if (url.getString("url", "").contains("http://")) {
					webview1.loadUrl(url.getString("url", ""));
				}
				else {
					if (url.getString("url", "").contains("https://")) {
						webview1.loadUrl(url.getString("url", ""));
					}
					else {
						webview1.loadUrl("http://".concat(url.getString("url", "")));
					}
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only passes through; every startActivity here is a plain start with no result requested.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	
	/**
	 * Builds a GradientDrawable filled with the parsed color and replaces the view's whole
	 * background with it. The radius is cast to int and used as pixels, and Color.parseColor
	 * throws IllegalArgumentException on a string it cannot parse.
	 */
	public void _setCornerRadius(final View _view, final double _radius, final String _color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
	}
	
	
	/**
	 * Shows the offline panel in place of the page, the same as the request listener's error
	 * branch.
	 */
	public void _set_network() {
		webview1.setVisibility(View.GONE);
		linear9.setVisibility(View.VISIBLE);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
		
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
