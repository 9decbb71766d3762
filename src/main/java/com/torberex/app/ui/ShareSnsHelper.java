/*
 * Lists installed apps that accept plain-text ACTION_SEND and whose package is in the caller's
 * list, then shares "text url" into one of them. The package-manager query runs once and is cached
 * in installedAppItems, which the other methods read. getDistinctAppItems reduces that list to one
 * entry per package. shareSns gathers every matching activity of one package and opens it
 * directly, or through a chooser dialog when there are several. Each launch notifies the Share
 * listener and logs analytics events.
 */
package com.torberex.app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ShareSnsHelper {
	private static final String TAG = ShareSnsHelper.class.getSimpleName();

	private Context context;
	private List<ResolveInfo> installedAppItems;
	private List<String> packageNames;
	private String url, text;
	private Share shareListener;
	
	public ShareSnsHelper(Context context, List<String> packageNames, String url, String text, Share shareListener) {
		this.context = context;
		this.packageNames = packageNames;
		this.url = url;
		this.text = text;
		this.shareListener = shareListener;
	}
	
	// 패키지명이 중복되지 않는 앱 목록
	public List<ResolveInfo> getDistinctAppItems() {
		// The first activity seen for each package is kept and later ones are skipped, so two
		// share targets from the same package yield one entry.
		List<ResolveInfo> distinctAppItems = new ArrayList<ResolveInfo>();
		for(ResolveInfo appItem : getInstalledAppItems()) {
			boolean isExisted = false;
			for(ResolveInfo addedAppItem : distinctAppItems) {
				if(appItem.activityInfo.packageName.equals(addedAppItem.activityInfo.packageName)) {
					isExisted = true;
					break;
				}
			}
			
			if(!isExisted) {
				distinctAppItems.add(appItem);
			}
		}
		return distinctAppItems;
	}
	
	public List<ResolveInfo> getInstalledAppItems() {
		// The result is cached on first use, so apps installed later are not seen by this helper
		// instance.
		if (installedAppItems == null) {
			installedAppItems = new ArrayList<ResolveInfo>();
			
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			List<ResolveInfo> allAppItems = context.getPackageManager().queryIntentActivities( i, 0);

			for(ResolveInfo info : allAppItems){
				if(packageNames.contains(info.activityInfo.packageName)) {
					installedAppItems.add(info);
				}
			}
		}
		return installedAppItems;
	}
		
	public void shareSns(String packageName) {
		final List<ResolveInfo> appItems = new ArrayList<ResolveInfo>();
		final List<String> appNames = new ArrayList<String>();

		// installedAppItems is filled by this first call, which is why the field can be read
		// directly at the label lookup below.
		int li = getInstalledAppItems().size();
		for(int i=0;i<li;i++) {
			ResolveInfo appItem = getInstalledAppItems().get(i);
			if(appItem.activityInfo.packageName.equals(packageName)) {
				appItems.add(getInstalledAppItems().get(i));
				appNames.add(installedAppItems.get(i).loadLabel(context.getPackageManager()).toString());
			}
		}

		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The literal "text" here is a placeholder; openActivity overwrites EXTRA_TEXT with the
		// real text and url before launching.
		intent.putExtra(android.content.Intent.EXTRA_TEXT, "text");
					
		// With zero matches nothing happens: no activity is started and no dialog is shown.
		if(appItems.size() == 1) {
			openActivity(appItems.get(0), intent);
		} else if(appItems.size() >= 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(AppGlobalContainer.getLangSet("share"));
			builder.setItems(appNames.toArray(new CharSequence[appNames.size()])
					, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// The clicked index lines up with appItems because appNames was filled in the
					// same loop and order.
					openActivity(appItems.get(item), intent);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}			
	}
	
	private void openActivity(ResolveInfo appItem, Intent intent) {
		// The listener is called before the activity is started.
		shareListener.onShared();

		intent.setPackage(appItem.activityInfo.packageName);
		// The text and url are joined with one space, for example "Hi" and "u" become "Hi u".
		intent.putExtra(android.content.Intent.EXTRA_TEXT, text + " " + url);
		context.startActivity(intent);

		// Both analytics calls record the share as "Free" and tag it with the store name string
		// resource.
		Util.setGoogleTrackerEvent("Free", "Share", context.getResources().getString(R.string.store_name));

		Answers.getInstance().logShare(new ShareEvent()
				.putMethod("Free")
				.putContentName(text)
				.putContentType(appItem.activityInfo.packageName)
				.putContentId(url)
				.putCustomAttribute("store", context.getResources().getString(R.string.store_name)));
	}

	public interface Share {
		public void onShared();
	}
}
