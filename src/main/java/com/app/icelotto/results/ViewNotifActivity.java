/*
 * Displays the content of one push notification. It first gets a NotifBean: either the serialized
 * one passed under "bean", or one built from separate title, date, banner, link, msg1 and msg2
 * extras, and only this second path resets the app badge. A banner value of "1" sends the link to
 * WebViewActivity and "2" sends it to PromoWebActivity, and in both cases this screen closes at
 * once. Any other value fills the four text views and turns the link into an underlined label that
 * opens the link in an external viewer.
 */
package com.app.icelotto.results;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import uv.app.config.AppConfig;
import uv.app.config.BadgeUtils;
import uv.app.config.NotifBean;

public class ViewNotifActivity extends AppCompatActivity {
	
	Context mContext;
	NotifBean bean;
	TextView tvTitle,tvLink,tvMsg1,tvMsg2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_notif);
		mContext=this;
		// GcmIntentService's notifications send separate extras rather than a whole bean, so
		// opening one of them takes the else branch below and clears the badge count it raised.
		if(getIntent().hasExtra("bean")) {
			Log.d("tag12"," bean is in intent");
			bean=(NotifBean)getIntent().getSerializableExtra("bean");
		}
		else
		{
			AppConfig.badge_count=0;
			try{
			// Any failure while clearing the launcher badge is ignored, so the notification
			// content still opens.
			BadgeUtils.clearBadge(getApplicationContext());
			}catch(Exception e){}
		bean=new NotifBean();
		Log.d("tag12"," bean is not in intent "+getIntent().getStringExtra("title")+" "+getIntent().getStringExtra("msg2"));
		bean.setTitle(getIntent().getStringExtra("title"));
		bean.setDate(getIntent().getStringExtra("date"));
		bean.setIsBan(getIntent().getStringExtra("banner"));
		bean.setLink(getIntent().getStringExtra("link"));
		bean.setMsg1(getIntent().getStringExtra("msg1"));
		bean.setMsg2(getIntent().getStringExtra("msg2"));
		}
		
		if(bean!=null){
			if(bean.getIsBan().equals("1"))
			{
				Intent intent=new Intent(this, WebViewActivity.class);
				intent.putExtra("url", bean.getLink());
				startActivity(intent);
				finish();
				
			}
			else if(bean.getIsBan().equals("2"))
			{
				Intent intent=new Intent(this, PromoWebActivity.class);
				intent.putExtra("url", bean.getLink());
				startActivity(intent);
				finish();
				
			}
			else
			{
				tvLink=(TextView)findViewById(R.id.tvViewLink);
				tvTitle=(TextView)findViewById(R.id.tvViewTitle);
				tvMsg1=(TextView)findViewById(R.id.tvViewMsg1);
				tvMsg2=(TextView)findViewById(R.id.tvViewMsg2);
				tvTitle.setText(bean.getTitle());
				tvMsg1.setText(bean.getMsg1());
				tvMsg2.setText(bean.getMsg2());
				// Held in a final local so the anonymous click listener can capture it.
				final String link=bean.getLink();
				// Wrapping the link in u tags renders it underlined, so it looks clickable.
				tvLink.setText(Html.fromHtml("<u>"+link+"</u>"));
				tvLink.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent	intent = new Intent(Intent.ACTION_VIEW); 
						
						intent.setData(Uri.parse(link));  
						 mContext.startActivity(intent); 
						 // The activity closes after handing off the link, so Back does not return
						 // to this screen.
						 finish();
						
					}
				});
			}
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
