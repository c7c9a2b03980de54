/*
 * Acts as the launch screen and picks a path from AppConfig.VERIFIED on first creation. An
 * unverified user (any value but 1) gets Screen2Fragment in the container. A verified user has the
 * profile values held in AppConfig written to the "LOTRNTER_PREF" preferences and is sent straight
 * on to LotterActivity.
 */
package com.app.results.lottoland;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import lottoland.fragments.Screen2Fragment;

import uv.app.config.AppConfig;

public class HomeActivity extends AppCompatActivity {
	Context mContext;
	LinearLayout llNotifs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			getSupportActionBar().hide();
			}catch(Exception e){}
		setContentView(R.layout.activity_home);
		// On re-creation the fragment manager restores the fragment itself, so adding it again
		// would stack a duplicate.
		if (savedInstanceState == null) {
			if(AppConfig.VERIFIED!=1){
			try{
			getSupportFragmentManager().beginTransaction()
					.add(R.id.containerHome, new Screen2Fragment()).commit();
				}catch(Exception e){e.printStackTrace();}}
			else
			{
				savePref();
			// Finishing before the launch keeps this screen off the back stack, so Back from
			// LotterActivity leaves the app.
			finish();
			startActivity(new Intent(HomeActivity.this, LotterActivity.class));
			}
		}
	}
	/**
	 * Copies the static AppConfig profile fields into preferences and always stores "flag" as 1.
	 * commit writes synchronously before finish runs.
	 */
	private void savePref() {
		SharedPreferences sharedPref = getSharedPreferences("LOTRNTER_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(AppConfig.KEY_FNAME, AppConfig.FNAME);
		editor.putString(AppConfig.KEY_LNAME, AppConfig.LNAME);
		editor.putString(AppConfig.KEY_EMAIL, AppConfig.EMAIL);
		editor.putString(AppConfig.KEY_COUNTRY,AppConfig.COUNTRY);
		editor.putInt(AppConfig.KEY_VERIFIED, AppConfig.VERIFIED);
		editor.putInt("flag", 1);
		editor.putInt("flagus", AppConfig.FLAGUS);
		editor.putInt("uid",AppConfig.UID);
		editor.commit();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from appearing.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
