/*
 * Home-screen widget that wires five image buttons to broadcasts and turns each tap into a launch
 * of IntroActivity. onUpdate gives every widget instance the same layout with one broadcast
 * PendingIntent per button. A tap sends that button's action back to onReceive, which starts
 * IntroActivity in a new task and puts the action in the "widget" extra. Any other action goes to
 * the standard provider handling, which dispatches the update and lifecycle callbacks.
 */
package com.torberex.app.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.torberex.app.R;
import com.torberex.app.main.IntroActivity;

public class WidgetProvider extends AppWidgetProvider{

    //widget Logo btn click
    public static final String APP_WIDGET_TAP_ACTION_LOGO = "com.torberex.app.widgets.WidgetProvider.LOGO";

    //widget Text btn click
    public static final String APP_WIDGET_TAP_ACTION_TEXT = "com.torberex.app.widgets.WidgetProvider.TEXT";

    //widget Camera btn click
    public static final String APP_WIDGET_TAP_ACTION_CAMERA = "com.torberex.app.widgets.WidgetProvider.CAMERA";

    //widget QR btn click
    public static final String APP_WIDGET_TAP_ACTION_QR = "com.torberex.app.widgets.WidgetProvider.QR";

    //widget Translation btn click
    public static final String APP_WIDGET_TAP_ACTION_TRANSLATION = "com.torberex.app.widgets.WidgetProvider.TRANSLATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these five actions launch the app, and they are exactly the ones attached to the
        // buttons in onUpdate.
        if(    APP_WIDGET_TAP_ACTION_LOGO.equals(intent.getAction())
            || APP_WIDGET_TAP_ACTION_TEXT.equals(intent.getAction())
            || APP_WIDGET_TAP_ACTION_CAMERA.equals(intent.getAction())
            || APP_WIDGET_TAP_ACTION_QR.equals(intent.getAction())
            || APP_WIDGET_TAP_ACTION_TRANSLATION.equals(intent.getAction())){
            //앱 실행 요청
            Intent newIntent = new Intent(context, IntroActivity.class);
            newIntent.putExtra("widget", intent.getAction());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is required because this context is not an activity. Adding MULTIPLE_TASK
            // makes each tap start another task instead of bringing an existing one forward.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(newIntent);
        }else{
            // Passing other actions on keeps the built-in APPWIDGET_UPDATE routing to onUpdate
            // working.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        //리스트에 추가된 각각의 위젯(App Widget)에 대해
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];

            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_view);
            // Each button gets its own action string, so the five PendingIntents stay distinct.
            views.setOnClickPendingIntent(R.id.widget_logo_img, createActionPendingIntent(context, APP_WIDGET_TAP_ACTION_LOGO));
            views.setOnClickPendingIntent(R.id.widget_text_img, createActionPendingIntent(context, APP_WIDGET_TAP_ACTION_TEXT));
            views.setOnClickPendingIntent(R.id.widget_camera_img, createActionPendingIntent(context, APP_WIDGET_TAP_ACTION_CAMERA));
            views.setOnClickPendingIntent(R.id.widget_qr_img, createActionPendingIntent(context, APP_WIDGET_TAP_ACTION_QR));
            views.setOnClickPendingIntent(R.id.widget_trans_img, createActionPendingIntent(context, APP_WIDGET_TAP_ACTION_TRANSLATION));

            appWidgetManager.updateAppWidget(appWidgetId, views); //위젯정보를 매니저에게 업데이트를 한다.
        }
    }

    private PendingIntent createActionPendingIntent(Context context,String redirectStrActivity) {
        Intent intent = new Intent(redirectStrActivity);
        intent.setAction(redirectStrActivity);
        // PendingIntent matching compares the action, so the shared request code 0 still yields
        // five separate intents. FLAG_UPDATE_CURRENT reuses a matching one rather than creating
        // another.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
