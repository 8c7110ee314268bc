/*
 * Chooses the interface language. Each row stores a code under "language" and reopens
 * SettingsActivity so that its labels are built again in that language. The one Intent field
 * serves both rows, and each row sets the same target on it.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class LanguageActivity extends Activity {
	
	private Intent intent = new Intent();
	
	private TextView textview2;
	private TextView textview3;
	
	private SharedPreferences languagePrefs;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.language);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		languagePrefs = getSharedPreferences("language", Activity.MODE_PRIVATE);
		
		// SettingsActivity sets its labels only in initializeLogic, so it is started again.
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit, not apply, so the code is written before the new SettingsActivity reads
				// it; finish drops this screen so Back skips it.
				languagePrefs.edit().putString("language", "ru").commit();
				intent.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		textview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				languagePrefs.edit().putString("language", "en").commit();
				intent.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
