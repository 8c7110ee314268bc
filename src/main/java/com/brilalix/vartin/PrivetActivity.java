/*
 * Shows the consent screen that MainActivity sends the user to while consent is missing; its one
 * button records consent and returns to MainActivity.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class PrivetActivity extends Activity {
	
	private Intent intent = new Intent();
	
	private Button button1;
	
	private SharedPreferences privet;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.privet);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button1 = (Button) findViewById(R.id.button1);
		privet = getSharedPreferences("privet", Activity.MODE_PRIVATE);
		
		// Consent is stored as "sogl", the value MainActivity checks before anything else.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				privet.edit().putString("privet", "sogl").commit();
				// finish closes this screen so Back cannot reach it again; per the start test, the
				// new MainActivity then goes on to HomeActivity on a first run.
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
