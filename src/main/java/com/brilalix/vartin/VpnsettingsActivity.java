/*
 * Shows the vpnsettings layout only, with no handlers and no stored state.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.os.Bundle;

public class VpnsettingsActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.vpnsettings);
	}
}
