/*
 * Hosts a ViewPager filled by LotterPagerAdapter beneath three tappable bars: promotions and
 * notifications both open NotificationActivity, told apart by a flag extra of 1 or 2, and chat
 * opens HipmobCore with the user's id, name, email and push token taken from AppConfig. onCreate
 * must inflate the layout before registerViews and initViewPager look up their views. The pager is
 * also published through a static field so other code can reach it, and onDestroy clears that
 * field only if it still belongs to this instance.
 */
package com.app.icelotto.results;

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

import uv.app.config.AppConfig;
import uv.app.config.LotterPagerAdapter;

public class LotterActivity extends AppCompatActivity {
    Context mContext;
    ImageView imvNotif;
    /**
     * Because it is static, each onCreate reassigns it, and it refers to the pager of the most
     * recently created instance until that instance is destroyed.
     */
    public static ViewPager mViewPager;
    LotterPagerAdapter pageAdapter;
    Toolbar toolbar;
    FloatingActionButton  fab;
    LinearLayout llNotifs,llChat,llPromo;

    Button bt1,bt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getSupportActionBar().hide();
        }catch (Exception e){e.printStackTrace();}
        setContentView(R.layout.activity_lotter);
        // The chat listener builds its Intent from mContext, so it has to be set before any
        // listener can fire.
        mContext = this;

        registerViews();
        initViewPager();
    }
    void registerViews(){
        llNotifs = (LinearLayout)findViewById(R.id.llNotifs);
        llChat = (LinearLayout)findViewById(R.id.llChat);
        llPromo = (LinearLayout)findViewById(R.id.llPromo);
        imvNotif = (ImageView)findViewById(R.id.imvNotif);


        llPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(LotterActivity.this,NotificationActivity.class);
                Bundle b = new Bundle();
                b.putInt("flag",1);
                in.putExtras(b);
                startActivity(in);
            }
        });
        llNotifs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification icon is swapped before leaving and stays swapped for the life
                // of this activity instance.
                imvNotif.setImageResource(R.drawable.notific);
                Intent in = new Intent(LotterActivity.this,NotificationActivity.class);
                Bundle b = new Bundle();
                b.putInt("flag",2);
                in.putExtras(b);
                startActivity(in);
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, HipmobCore.class);
                i.putExtra("com.hipmob.android.KEY_APPID", "YOUR_HIPMOB_APP_ID");
                // String.valueOf turns each AppConfig value, including the numeric UID, into text
                // for the extras.
                i.putExtra("com.hipmob.android.KEY_DEVICEID", String.valueOf(AppConfig.UID ));
                i.putExtra("com.hipmob.android.KEY_NAME", String.valueOf(AppConfig.FNAME));
                i.putExtra("com.hipmob.android.KEY_EMAIL",String.valueOf(AppConfig.EMAIL));
                i.putExtra("com.hipmob.android.KEY_PUSH_TOKEN", String.valueOf(AppConfig.REGID));
                i.putExtra("com.hipmob.android.KEY_TITLE", "icelotto: Chat");
                startActivity(i);
            }
        });


    }

    private void initViewPager() {
        pageAdapter = new LotterPagerAdapter(
                getSupportFragmentManager());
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
        // A newer LotterActivity may already have replaced the static pager; comparing against
        // this instance's own view keeps that newer reference and clears only a stale one, so the
        // field does not hold a destroyed activity's view.
        if (mViewPager == findViewById(R.id.lotter_pager))
            mViewPager = null;
        super.onDestroy();
    }
}
