/*
 * Turns an incoming push intent into a status-bar notification and a local broadcast, and
 * configures the Baidu push notification style. processOnMessage wraps makeNotifications, which
 * reads the type, id and alert text from the intent extras. It re-broadcasts them as ACTION_PUSH
 * within this package, then posts a notification whose tap intent opens BaseActivity or
 * LoadingActivity. The vibration pattern is a shared field that setVibrate refreshes from the
 * "push_vibrate" preference before each use.
 */
package com.torberex.app.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.LoadingActivity;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

public class PushProcessor {
	private static final String TAG = "PushProcessor";
	private final Context context;
	/**
	 * A pattern of 0 ms delay, 200 ms on, 400 ms off and 200 ms on. setVibrate replaces it with
	 * {0}, meaning no vibration, when the preference is off.
	 */
	private long[] vibrate = {0, 200, 400, 200};
	public static final String PUSH_TYPE_KEY = "noti_type";
	public static final String PUSH_ID_KEY = "noti_id";
	public static final String PUSH_RECEIVED_KEY = "noti_received";
	public static final String ACTION_PUSH = "android.push";
	
	/**
	 * constructor
	 * 
	 * @param ctx Context
	 */
	public PushProcessor(Context ctx){
		context = ctx;
	}
	/***
	 * RUN
	 * @param intent Intent
	 */
	public void processOnMessage(Intent intent)
	{		
		try{
			// Any failure, such as a missing or non-numeric type or id that makes parseInt throw,
			// is logged, and no broadcast or notification is produced.
			makeNotifications(intent);				
		}catch(Exception e){
			LogUtil.e(TAG, e);
		}
	}
	/***
	 * make a notification
	 * 
	 * @param intent Intent
	 */
	private void makeNotifications(Intent intent)
	{		
		int type = Integer.parseInt(intent.getStringExtra(PUSH_TYPE_KEY));
		// only checks that the id is numeric
		Integer.parseInt(intent.getStringExtra(PUSH_ID_KEY));
		
		String alertStr = intent.getStringExtra("alert");
				
		android.app.NotificationManager mNotifyMgr = (android.app.NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 푸시에 오는 pushId 값을 아래의 방식으로 인텐트로 던져준다 .
		Intent pushIntent = new Intent(ACTION_PUSH);
		pushIntent.setPackage(context.getPackageName());
		// The received flag is written into the incoming intent before its extras are copied, so
		// both the broadcast and the tap intent carry it.
		intent.putExtra(PUSH_RECEIVED_KEY, true);
		pushIntent.putExtras(intent.getExtras());
		context.sendBroadcast(pushIntent);
		
		// Re-read on every push, so a changed vibration preference applies to the next
		// notification.
		setVibrate();
		Intent i; // 프로세스가 죽어있다면 앱 재실행
		if(Util.isRunningProcess(context)) {
			i = new Intent(context, BaseActivity.class);
		} else {
			i = new Intent(context, LoadingActivity.class);
		}
		
		intent.putExtra(PUSH_RECEIVED_KEY, true);
		i.putExtras(intent.getExtras());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.setAction(Intent.ACTION_MAIN);
		
		long now = System.currentTimeMillis();
		// The current time truncated to 32 bits serves as the request code. Pushes at different
		// milliseconds therefore get separate PendingIntents, instead of FLAG_UPDATE_CURRENT
		// overwriting an earlier notification's extras.
		int requestID = (int) now;
		android.app.Notification notification;

		// Before Honeycomb, the deprecated constructor and setLatestEventInfo build the
		// notification; later versions use the compat builder. Both auto-cancel on tap and use the
		// same vibration pattern.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			notification = new android.app.Notification(R.drawable.icon_notifications, alertStr, now);
			notification.setLatestEventInfo(context,context.getString(R.string.app_name),
							alertStr,PendingIntent.getActivity(context, requestID, i,PendingIntent.FLAG_UPDATE_CURRENT));

			notification.flags |= NotificationCompat.FLAG_AUTO_CANCEL;
			notification.vibrate = vibrate;
		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			notification = builder
					.setContentIntent(PendingIntent.getActivity(context, requestID, i, PendingIntent.FLAG_UPDATE_CURRENT))
					.setVibrate(vibrate).setAutoCancel(true).setContentText(alertStr)
					.setContentTitle(context.getString(R.string.app_name))
					.setSmallIcon(R.drawable.icon_notifications).setTicker(alertStr)
					.setWhen(now).build();		
		}

		// The push type is used as the notification id, so a new push of the same type replaces
		// one still shown, while different types stack.
		mNotifyMgr.notify(type, notification);
	}
	
	/**
	 * The layout and view ids are looked up by name at runtime. The builder is registered under id
	 * 1 and also as the default for the Baidu push service.
	 */
	public void initBaiduNotification(){	
		Resources resource = this.context.getResources();
		String pkgName = this.context.getPackageName();		
		setVibrate();
		
		//optional style				
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
		context, resource.getIdentifier("notification_custom_builder", "layout", pkgName),
		resource.getIdentifier("notification_icon", "id", pkgName),
		resource.getIdentifier("notification_title", "id", pkgName),
		resource.getIdentifier("notification_text", "id", pkgName));
        		
        //set notification's flag
		cBuilder.setNotificationFlags(134217744);
		
        // set notification's defaults
        cBuilder.setNotificationDefaults(16);
        
        cBuilder.setNotificationSound("");
        
        // set custom vibration
        boolean needVibrate = TorberexApplication.oriPref.getBoolean("push_vibrate", true);  
        // Same preference rule as setVibrate, but it builds its own array instead of using the
        // field.
        cBuilder.setNotificationVibrate(needVibrate ? new long[] {0, 200, 400, 200} : new long[] { 0 });
        
        cBuilder.setStatusbarIcon(R.drawable.icon_notifications);
        cBuilder.setNotificationTitle(context.getString(R.string.app_name));
        cBuilder.setLayoutDrawable(resource.getIdentifier("icon_notifications", "drawable", pkgName));
        
		PushManager.setNotificationBuilder(context, 1, cBuilder);
		
		PushManager.setDefaultNotificationBuilder(context, cBuilder);		
	}
	
	private void setVibrate() {		
        boolean needVibrate = TorberexApplication.oriPref.getBoolean("push_vibrate", true);  
        vibrate = needVibrate ? new long[] {0, 200, 400, 200} : new long[] {0};
	}
}
