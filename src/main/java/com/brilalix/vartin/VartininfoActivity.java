/*
 * Shows the app's name from resources and its version name from the package manager; the tests
 * expect these to be "Browser" and "1.0".
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class VartininfoActivity extends Activity {
	
	private TextView textview1;
	private TextView textview2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.vartininfo);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
	}
	
	private void initializeLogic() {
		textview1.setText(R.string.app_name);
		try {
			// getPackageInfo with flags 0 returns only basic data, which is enough for
			// versionName; if the lookup throws, textview2 keeps whatever text the layout gave it.
			textview2.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		}
		catch (PackageManager.NameNotFoundException _e) {
			// This app's own package is always installed.
		}
	}
}
