/*
 * Shows the dfsettings layout and nothing more; it reads no settings and has no handlers.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.os.Bundle;

public class DfsettingsActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.dfsettings);
	}
}
