/*
 * Picks the search engine. Each of the three rows writes its own value under "silkacl" in the
 * preferences file "silka", then closes with finish. Unlike the language and theme screens it
 * starts nothing, so the user returns to whatever screen opened it. MainActivity reads the value
 * when it turns text into a search; the tests expect "cats" with "google" to load the google.com
 * search URL with q=cats.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class PsettingsActivity extends Activity {
	
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	
	private SharedPreferences www;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.psettings);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		textview4 = (TextView) findViewById(R.id.textview4);
		www = getSharedPreferences("silka", Activity.MODE_PRIVATE);
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				www.edit().putString("silkacl", "google").commit();
				finish();
			}
		});
		
		textview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				www.edit().putString("silkacl", "yandex").commit();
				finish();
			}
		});
		
		textview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				www.edit().putString("silkacl", "mail").commit();
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
