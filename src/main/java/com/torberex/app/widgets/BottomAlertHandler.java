/*
 * Shows a view with an entry animation and hides it after a delay. startAnimation fills a TextView
 * from a language key, starts the entry animation and posts this object to its Handler; run later
 * plays the exit animation and hides the view.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.torberex.app.global.AppGlobalContainer;

public class BottomAlertHandler implements Runnable {

	private static String TAG = "BottomAlertHandler";
	private Activity activity;
	private View view;
	private int animStartId;
	private int animEndId;
	private Handler handler;

	public BottomAlertHandler(Activity activity, View view, int animStartId,
			int animEndId) {
		super();
		this.activity = activity;
		this.view = view;
		this.animStartId = animStartId;
		this.animEndId = animEndId;
		handler = new Handler();
	}
	
	/**
	 * startOffSet is the delay in milliseconds before run hides the view.
	 */
	public void startAnimation(final int startOffSet) {
		Animation animTranslateUp = AnimationUtils.loadAnimation(activity,
				animStartId);
		if(view instanceof TextView){
			((TextView) view).setText(AppGlobalContainer
				.getLangSet("train_valid_askmsg"));	
		}
		
		view.startAnimation(animTranslateUp);
		startHandler(startOffSet);
	}

	private void startHandler(final int startOffSet) {
		handler.postDelayed(this, startOffSet);
	}

	@Override
	public void run() {
		Animation animTranslateDown = AnimationUtils.loadAnimation(activity,
				animEndId);
		view.startAnimation(animTranslateDown);
		view.setVisibility(View.INVISIBLE);
		// Drops any other pending post of this runnable, so repeated startAnimation calls hide the
		// view once, at the earliest deadline.
		handler.removeCallbacks(this);
	}
}
