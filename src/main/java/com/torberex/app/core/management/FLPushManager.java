/*
 * Turns an incoming push intent into an in-app broadcast and a system notification. onnPushMessage
 * reads the "alert" text and the numeric "noti_type", chooses the activity to open from whether
 * the app process is running, briefly wakes the screen, and raises the stored notification and
 * badge counters. It then broadcasts the extras inside the app's own package with push_open false
 * and posts a notification whose tap intent carries the same extras with push_open true. The
 * vibrate field is refreshed from preferences before each notification is built.
 */
package com.torberex.app.core.management;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.ui.direct.DirectChatDetailFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

public class FLPushManager {
	private static final String TAG = FLPushManager.class.getSimpleName();
	public static final String NOTI_TYPE_KEY = "noti_type";
	public static final String NOTI_ID_KEY = "noti_id";
	public static final String PUSH_OPEN_KEY = "push_open";
	public static final String ACTION_PUSH = "android.push";
	
	private final Context context;
	/**
	 * Android vibration pattern of alternating off/on durations in milliseconds: wait 0, vibrate
	 * 200, pause 400, vibrate 200.
	 */
	private long vibrate[] = {0, 200, 400, 200};

    public FLPushManager(Context ctx) {
		this.context = ctx;
	}

	public void onnPushMessage(Intent intent) {
		try {
			if (context != null) {
				String message = intent.getStringExtra("alert");
				// parseInt throws NumberFormatException when the extra is missing or not numeric;
				// the catch below swallows it, so no broadcast or notification is produced.
				int pushType = Integer.parseInt(intent.getStringExtra("noti_type"));
				
				Intent pushIntent = null;
				
				if (Util.isRunningProcess(context)) {
					// 8 equals CodeBook.PUSH_TYPE.TYPE8_MOVE_PAGE.getCode(); when the chat detail
					// page is showing, the method returns here without counters, broadcast or
					// notification.
					if (pushType == 8) {
				        //move to direct page
				    	context.sendBroadcast(new Intent("com.torberex.broadcastreceiver.DIRECT"));
						
						if (DirectChatDetailFragment.showPage) {
							return;
						}
					}
					pushIntent = new Intent(context, AppBaseActivity.class);
				} else {
					pushIntent = new Intent(context, AppIntroActivity.class);
				}
				
				PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
				// ACQUIRE_CAUSES_WAKEUP turns the screen on, and acquire(100) releases the lock on
				// its own after 100 ms.
				PowerManager.WakeLock wl = pm.newWakeLock (PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK , "TAG");
				wl.acquire (100);

				//noti_cnt setting (99: email validation push)
				if (pushType != 99) {
					// Each counter is read, incremented and written back with commit(), which
					// writes synchronously, before the badge is redrawn with the new value.
					int notiCnt = BaseApplication.oriPref.getInt("noti_cnt", 0);			
					BaseApplication.oriPref.edit().putInt("noti_cnt", ++notiCnt).commit();	
					
					//icon badge counter setting
					int iconBadge = BaseApplication.oriPref.getInt("icon_badge", 0);
					BaseApplication.oriPref.edit().putInt("icon_badge", ++iconBadge).commit();
					Util.updateIconBadge(context, iconBadge);					
				}
				intent.putExtra(PUSH_OPEN_KEY, false);
				Intent pushBroadIntent = new Intent(ACTION_PUSH);
				pushBroadIntent.setPackage(context.getPackageName());
				// getExtras returns a copy, so this broadcast keeps push_open false even though
				// the same key is switched to true below; setPackage limits delivery to receivers
				// in this app.
				pushBroadIntent.putExtras(intent.getExtras());
				context.sendBroadcast(pushBroadIntent);
				NotificationManager notificationManager = (NotificationManager) context	.getSystemService(Context.NOTIFICATION_SERVICE);
				
				setVibrate();
				intent.putExtra(PUSH_OPEN_KEY, true);
				pushIntent.putExtras(intent.getExtras());				
				// If the target activity is already in the task, the activities above it are
				// cleared and the running instance receives the intent instead of a new one being
				// created.
				pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				pushIntent.setAction(Intent.ACTION_MAIN);
				long when = System.currentTimeMillis();
				// The millisecond clock truncated to int gives each push its own PendingIntent, so
				// FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
				int requestCode = (int) System.currentTimeMillis();
				NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context);
				Notification noti = notiBuilder 
						.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT))
						.setVibrate(vibrate)
						.setAutoCancel(true)
						.setContentText(message)
						.setContentTitle(context.getString(R.string.app_name))
						.setSmallIcon(R.drawable.icon_notifications)
						.setTicker(message)
						.setWhen(when)
						.build();				
				// The push type is the notification id, so a new push of the same type replaces
				// the one already shown.
				notificationManager.notify(pushType, noti);														
			}
		}catch(Exception e){
			LogUtil.e(TAG, e);
		}
	}

	private void setVibrate() {
		// Vibration defaults to on; when turned off the pattern {0} waits zero milliseconds and
		// never vibrates.
		if (BaseApplication.oriPref.getBoolean("push_vibrate", true)) {
			this.vibrate = new long[]{0, 200, 400, 200};
		} else {
			this.vibrate = new long[]{0};
		}
	}
	
	public static void cancelAllNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}

}
