/*
 * Handles incoming GCM intents on IntentService's worker thread. Send-error and deleted-message
 * intents are only logged. A data message triggers a short pause and then a notification built
 * from its payload. The payload's "banner" field sets flagBan, and sendNotification reads that
 * field, so the flag has to be set before it is called. Any value other than "0" makes the
 * notification open WebViewActivity with the link; "0" makes it open ViewNotifActivity with every
 * field copied as an extra. Each posted message also raises the shared AppConfig.badge_count,
 * which ViewNotifActivity resets to zero.
 */
package com.app.results.lottoland;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.app.icelotto.results.ViewNotifActivity;
import com.app.icelotto.results.WebViewActivity;

import java.util.Random;

import uv.app.config.AppConfig;
import uv.app.config.BadgeUtils;

public class GcmIntentService extends IntentService {

	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

    public GcmIntentService() {
        // IntentService uses this string to name its worker thread.
        super("YOUR_GCM_SENDER_ID");
    }
    boolean flagBan=false;
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // An intent with empty extras skips all handling but still reaches completeWakefulIntent
        // at the end.
        if (!extras.isEmpty()) { 
            
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                 Log.d("tag12", "Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                 Log.d("tag12", "Deleted messages on server : " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

            	// Two one-second sleeps pause the worker for about two seconds; an interrupt only
            	// cuts the current sleep short.
            	for (int i = 0; i < 2; i++) {
                    Log.d("tag12","Working... " + (i + 1) + "/5 @ " + SystemClock.elapsedRealtime());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
               
              Log.d("tag12","Completed work @ "+extras.toString());
              // Only the exact text "0" clears the flag; every other banner value routes the
              // notification to the web view.
              if(extras.getString("banner").equals("0")){
            	  flagBan=false;}
              else
            	  flagBan=true;
                 // Any exception while building or posting the notification is printed and
                 // swallowed, so the wakeful intent below is still completed.
                 try {
					sendNotification(extras);
					Log.d("tag","Received: ");
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
        
        // Runs for every message type, which releases the wake lock the receiver tied to this
        // intent.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }    

    private void sendNotification(Bundle extras) {
    	 
        mNotificationManager = (NotificationManager) this
                .getSystemService(this.NOTIFICATION_SERVICE);
    Intent	notificationIntent=null;
    if(flagBan)
        { notificationIntent = new Intent(this, WebViewActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target already in the task is
        // reused and the activities above it are cleared, rather than a new copy being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("url", extras.getString("link"));
        }
    else{
    	 notificationIntent = new Intent(this, ViewNotifActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("title", extras.getString("title"));
        notificationIntent.putExtra("date", extras.getString("date"));
        notificationIntent.putExtra("link", extras.getString("link"));
        notificationIntent.putExtra("msg1", extras.getString("msg1"));
        notificationIntent.putExtra("msg2", extras.getString("msg2"));
        notificationIntent.putExtra("banner", extras.getString("banner"));
}
 // A random request code from 0 to 99999 makes each PendingIntent distinct. With flags 0, a
 // matching earlier PendingIntent would otherwise be returned with its old extras.
 int randNo=new Random().nextInt(100000);
        PendingIntent contentIntent = PendingIntent.getActivity(this,randNo, notificationIntent, 0);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(extras.getString("title"))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg1")))
                .setContentText(extras.getString("msg2")).setPriority(10)
                .setVibrate(new long[] { 500, 500, 500, 500, 500, 500, 500, 500, 500 }).setSound(soundUri)
				 .setLights(Color.BLUE, 500, 500);
       
			// A static counter shared across the app; each message adds one and opening
			// ViewNotifActivity with separate extras sets it back to 0.
			AppConfig.badge_count=AppConfig.badge_count+1;
			try{
			BadgeUtils.setBadge(getApplicationContext(), AppConfig.badge_count);
			}catch(Exception e){}
        mBuilder.setContentIntent(contentIntent);
		
        // A fixed id means each new message replaces the previous notification instead of adding
        // another.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        // Turn the screen on for a short while so the notification is seen
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        WakeLock mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        // The timeout releases the lock automatically after 15 seconds, so no explicit release
        // follows.
        mWakeLock.acquire(15000);
        
    }
}
