package com.app.icelotto.results;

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
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

import uv.app.config.AppConfig;
import uv.app.config.BadgeUtils;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a partial wake lock for
 * this service while the service does its work. When the service is finished, it calls
 * {@code completeWakefulIntent()} to release the wake lock.
 */
public class GcmIntentService extends IntentService {
    /**
     * Every notification is posted under this id, so a new message replaces the previous one in
     * the shade instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    /**
     * Set for each message in onHandleIntent before sendNotification reads it. It chooses which
     * activity the notification opens.
     */
    boolean flagBan = false;


    public GcmIntentService() {
        // The string only names the IntentService worker thread. It is not sent anywhere.
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // An empty extras bundle skips all handling, but the wake lock below is still released.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
        /*
         * Filter messages based on message type; message types that are not
         * recognized are ignored.
        */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                Log.d("tag12", "Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                Log.d("tag12", "Deleted messages on server : " + extras.toString());
            // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            // This loop represents the service doing some work.
                for (int i = 0; i < 2; i++) {
                    // The loop runs twice and sleeps one second each pass, so each message waits
                    // about two seconds before its notification.
                    Log.d("tag12", "Working... " + (i + 1)
                            + "/5 @ " + SystemClock.elapsedRealtime());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
                Log.d("tag12", "Completed work @ " + extras.toString());
                // Post notification of received message.

                if(extras.getString("banner").equals("0"))
                {
                    // A "banner" of "0" opens the message screen. Any other value opens the "link"
                    // extra in the web view.
                    flagBan = false;
                }else{
                    flagBan = true;
                }
                // Failures while building or posting are only logged, so the wake lock release
                // below is always reached.
                try{
                    sendNotification(extras);
                    Log.d("tag","Received: ");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(Bundle extras) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent in;
        if(flagBan){
            in = new Intent(this,WebViewActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("url",extras.getString("link"));
        }else{
             in = new Intent(this, ViewNotifActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("title",extras.getString("title"));
            in.putExtra("date",extras.getString("date"));
            in.putExtra("link",extras.getString("link"));
            in.putExtra("msg1",extras.getString("msg1"));
            in.putExtra("msg2",extras.getString("msg2"));
            in.putExtra("banner",extras.getString("banner"));
        }

        // A random request code gives each notification its own PendingIntent. With flags 0, an
        // existing match would otherwise be reused with its old extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, new Random().nextInt(100000),
                in, 0);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(extras.getString("title"))
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg1")))
                        .setContentText(extras.getString("msg2"))
                        .setPriority(10)
                        .setVibrate(new long[] { 500, 500, 500, 500, 500,500,500,500,500 })
                .setSound(alarmSound)
               .setLights(Color.BLUE, 500, 500);
        // The badge count only grows here. Badge errors are swallowed so they never stop the
        // notification from posting.
        AppConfig.badge_count++;
        try{
            BadgeUtils.setBadge(getApplicationContext(),AppConfig.badge_count);
        }catch (Exception e){}
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        // This turns the screen on. The 15000 ms timeout is the only thing that releases the lock.
        wakeLock.acquire(15000);
    }
}
