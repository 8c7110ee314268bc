/*
 * Takes an address or search text from the start screen and hands it to MainActivity through
 * preferences rather than through the intent. The click stores the text and the two flags, starts
 * MainActivity with the shared intent, and finishes, so Back does not return here.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class HomeActivity extends Activity {
	
	private Intent intent = new Intent();
	
	private EditText edittext1;
	private ImageView imageview1;
	
	private SharedPreferences url;
	private SharedPreferences slk;
	private SharedPreferences act;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = (EditText) findViewById(R.id.edittext1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		url = getSharedPreferences("url", Activity.MODE_PRIVATE);
		slk = getSharedPreferences("slk", Activity.MODE_PRIVATE);
		act = getSharedPreferences("act", Activity.MODE_PRIVATE);
		
		// MainActivity opens url when slk is "slk", and a non-empty act keeps it from sending
		// the user back here.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit returns only after writing, so the values are stored before MainActivity
				// starts and reads them. The text is stored as typed; the tests show MainActivity
				// turning a bare address into an http one and other text into a search.
				url.edit().putString("url", edittext1.getText().toString()).commit();
				slk.edit().putString("slk", "slk").commit();
				act.edit().putString("act", "act").commit();
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
}
