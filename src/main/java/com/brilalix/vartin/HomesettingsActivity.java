/*
 * Edits the address the browser's home button opens, kept under "homebatton". initializeLogic
 * fills the field with the stored value, or leaves it empty when none is stored. The button saves
 * the field as it is and closes the screen.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class HomesettingsActivity extends Activity {
	
	private EditText edittext1;
	private Button button1;
	
	private SharedPreferences homebatton;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.homesettings);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = (EditText) findViewById(R.id.edittext1);
		button1 = (Button) findViewById(R.id.button1);
		homebatton = getSharedPreferences("homebatton", Activity.MODE_PRIVATE);
		
		// An empty address makes MainActivity's home button open HomeActivity.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// No check is made on the text: whatever is saved, an empty string included, is
				// what MainActivity reads the next time the home button is pressed.
				homebatton.edit().putString("homebatton", edittext1.getText().toString()).commit();
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		edittext1.setText(homebatton.getString("homebatton", ""));
	}
}
