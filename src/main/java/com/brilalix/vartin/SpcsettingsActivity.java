/*
 * Shows the spcsettings layout only; it reads and stores nothing.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.os.Bundle;

public class SpcsettingsActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.spcsettings);
	}
}
