/*
 * On first creation the activity either places Screen2Fragment in containerHome or, once the
 * shared AppConfig fields show the user as verified, writes those fields to the ICELOTTO_PREF
 * preferences and hands over to LotterActivity. savePref runs before the hand-off and writes
 * synchronously, so the stored values are in place by the time LotterActivity starts.
 */
package com.app.icelotto.results;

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

/**
 * Shows Screen2Fragment until AppConfig.VERIFIED is 1, then saves the profile and moves on to
 * LotterActivity.
 */
public class HomeActivity extends AppCompatActivity {

    Context mContext;
    LinearLayout llNotifs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar; the catch absorbs the
        // resulting exception so the screen still loads.
        try {
            getSupportActionBar().hide();
        }catch (Exception e){}
        setContentView(R.layout.activity_home);


        // A restored instance skips both branches: the fragment manager re-adds Screen2Fragment by
        // itself, so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            if (AppConfig.VERIFIED != 1) {
                try {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.containerHome, new Screen2Fragment())
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                savePref();
                // finish only marks this activity for removal, so starting LotterActivity
                // afterwards still works, and Back from there will not return here.
                finish();
                startActivity(new Intent(this, LotterActivity.class));
            }
        }
    }
    private void savePref()
    {
        SharedPreferences pref;
        SharedPreferences.Editor edit;
        pref = getSharedPreferences("ICELOTTO_PREF", Context.MODE_PRIVATE);
        edit = pref.edit();

        edit.putString(AppConfig.KEY_FNAME, AppConfig.FNAME);
        edit.putString(AppConfig.KEY_LNAME, AppConfig.LNAME);
        edit.putString(AppConfig.KEY_EMAIL, AppConfig.EMAIL);
        edit.putString(AppConfig.KEY_COUNTRY, AppConfig.COUNTRY);
        edit.putInt(AppConfig.KEY_VERIFIED,AppConfig.VERIFIED);
        // flag is always stored as 1, whatever the other values are.
        edit.putInt("flag",1);
        edit.putInt("flagus",AppConfig.FLAGUS);
        edit.putInt("uid",AppConfig.UID);

        edit.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
