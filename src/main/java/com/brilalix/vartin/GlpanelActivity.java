/*
 * Lets the user turn three browser options on and off, each kept as a string in its own
 * preferences file so MainActivity can read it. initialize binds the switches and attaches
 * listeners that write on every change. initializeLogic then sets each switch from what is stored.
 * Because the listeners are attached first, a setChecked that changes a switch also fires its
 * listener, which writes back the value just read.
 */
package com.brilalix.vartin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

public class GlpanelActivity extends Activity {
	
	private Switch switch1;
	private Switch switch2;
	private Switch switch3;
	
	private SharedPreferences skr;
	private SharedPreferences zap;
	private SharedPreferences obst;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.glpanel);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		switch1 = (Switch) findViewById(R.id.switch1);
		switch2 = (Switch) findViewById(R.id.switch2);
		switch3 = (Switch) findViewById(R.id.switch3);
		skr = getSharedPreferences("skr", Activity.MODE_PRIVATE);
		zap = getSharedPreferences("zap", Activity.MODE_PRIVATE);
		obst = getSharedPreferences("obst", Activity.MODE_PRIVATE);
		
		// Each switch stores the value MainActivity compares against.
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				skr.edit().putString("skr", _isChecked ? "yes" : "no").commit();
			}
		});
		
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				// Off stores an empty string, the same as an absent value, so both read as off.
				zap.edit().putString("zap", _isChecked ? "zap" : "").commit();
			}
		});
		
		switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				// Inverted: on stores "no" and off stores "yes", so a stored "no" shows as on and
				// an absent value shows as off.
				obst.edit().putString("obst", _isChecked ? "no" : "yes").commit();
			}
		});
	}
	
	private void initializeLogic() {
		switch1.setChecked(skr.getString("skr", "").equals("yes"));
		switch2.setChecked(zap.getString("zap", "").equals("zap"));
		switch3.setChecked(obst.getString("obst", "").equals("no"));
	}
}
