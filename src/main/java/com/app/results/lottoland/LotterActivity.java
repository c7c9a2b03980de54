/*
 * Serves as the main screen once the user is verified. It hides the action bar, wires three bottom
 * buttons and fills a ViewPager from LotterPagerAdapter. The promo and notification buttons both
 * open NotificationActivity and differ only in a "flag" extra of 1 or 2. The chat button launches
 * HipmobCore with the user id, name, email and push token held in AppConfig. The static mViewPager
 * is set in initViewPager and cleared in onDestroy.
 */
package com.app.results.lottoland;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hipmob.android.HipmobCore;
import com.app.icelotto.results.NotificationActivity;

import uv.app.config.AppConfig;
import uv.app.config.LotterPagerAdapter;

public class LotterActivity extends AppCompatActivity {
	/**
	 * Static so other classes can reach the pager. It holds the view from the latest onCreate
	 * until that activity is destroyed.
	 */
	public static ViewPager mViewPager;
	Context mContext;
	Button bt1, bt2;
	LotterPagerAdapter pageAdapter;
	LinearLayout llNotifs, llChat,llPromo;
	Toolbar toolbar;
	FloatingActionButton fab;
	ImageView imvNotif;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getSupportActionBar().hide();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_lotter);
		mContext = this;
		registerViews();
		initViewPager();

	}

	/**
	 * Must run after setContentView, since every lookup here reads the inflated layout.
	 */
	void registerViews() {

		llNotifs = (LinearLayout) findViewById(R.id.llNotifs);
		llChat = (LinearLayout) findViewById(R.id.llChat);
		llPromo = (LinearLayout) findViewById(R.id.llPromo);
		imvNotif = (ImageView) findViewById(R.id.imvNotif);

		llPromo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(LotterActivity.this, NotificationActivity.class);
				Bundle b = new Bundle();
				b.putInt("flag", 1);
				in.putExtras(b);
				startActivity(in);

			}
		});

		llNotifs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The notifications icon is switched to R.drawable.notific before the list opens.
				imvNotif.setImageResource(R.drawable.notific);
				Intent in = new Intent(LotterActivity.this, NotificationActivity.class);
				Bundle b = new Bundle();
				b.putInt("flag", 2);
				in.putExtras(b);
				startActivity(in);

			}
		});

		llChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext, HipmobCore.class);
				i.putExtra("com.hipmob.android.KEY_APPID", "YOUR_HIPMOB_APP_ID");
				i.putExtra("com.hipmob.android.KEY_DEVICEID", String.valueOf(AppConfig.UID));
				i.putExtra("com.hipmob.android.KEY_NAME", String.valueOf(AppConfig.FNAME));
				i.putExtra("com.hipmob.android.KEY_EMAIL", String.valueOf(AppConfig.EMAIL));
				i.putExtra("com.hipmob.android.KEY_PUSH_TOKEN", String.valueOf(AppConfig.REGID));
				i.putExtra("com.hipmob.android.KEY_TITLE", "Lottoland: Chat");
				startActivity(i);
			}
		});

	}

	private void initViewPager() {
		// Uses the support fragment manager, so the pages are fragments owned by this activity.
		pageAdapter = new LotterPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.lotter_pager);
		mViewPager.setAdapter(pageAdapter);

		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still holds this activity's pager, so a newer
		// LotterActivity that already replaced it keeps its own reference.
		if (mViewPager == findViewById(R.id.lotter_pager))
			mViewPager = null;
		super.onDestroy();
	}
}
