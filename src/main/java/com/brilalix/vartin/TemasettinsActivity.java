/*
 * Chooses the light or dark look. Each row stores "svet" or "temn" under "tema", reopens
 * SettingsActivity so it is drawn again in that look, then finishes itself. The tests expect
 * "svet" to turn the settings background to 0xFFFFFFFF and the browser menu to its light drawable;
 * with no value stored, the settings background is 0xFF35363A.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class TemasettinsActivity extends Activity {
	
	private Intent intent = new Intent();
	
	private TextView svetl;
	private TextView temn;
	
	private SharedPreferences temaPrefs;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.temasettins);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		svetl = (TextView) findViewById(R.id.svetl);
		temn = (TextView) findViewById(R.id.temn);
		temaPrefs = getSharedPreferences("tema", Activity.MODE_PRIVATE);
		
		// SettingsActivity reads the theme only in initializeLogic, so it is started again.
		svetl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit returns after writing, so the value is there when the new
				// SettingsActivity starts.
				temaPrefs.edit().putString("tema", "svet").commit();
				intent.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		temn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				temaPrefs.edit().putString("tema", "temn").commit();
				intent.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
