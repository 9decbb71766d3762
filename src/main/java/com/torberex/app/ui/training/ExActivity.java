/*
 * Hosts the training exercise screen: it hides the action bar, reads the exercise mode from the
 * launching intent and lets TrainingMainLayout build the content view. The mode lives in a static
 * field that openPopupToQuit also reads, so the popup text follows the most recently created
 * instance. In training mode the back key opens a quit confirmation popup, and analytics tracking
 * follows onStart and onStop.
 */
package com.torberex.app.ui.training;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.ui.common.FLSherlockActivity;
import com.torberex.app.util.UIUtil;
import com.google.analytics.tracking.android.EasyTracker;

public class ExActivity extends FLSherlockActivity {
	public final static int PRACTICE_MODE = 1;
	public final static int EVENT_MODE = 2;
	public static final String TAG = "ExActivity";
	/**
	 * Static, so it is shared by every instance and by the static popup method; it stays at 0
	 * (TRAINING_MODE) until an instance sets it.
	 */
	private static int mode = 0;
	public final static int TRAINING_MODE = 0;
	private TrainingMainLayout trainingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide(); // 기본 액션바를 제거함.
		FrameLayout layout = getExcercise(getIntent().getExtras());
		setContentView(layout);
	}

	private FrameLayout getExcercise(Bundle bundle) {
		// getExtras() must return a bundle here; a missing "exercise_mode" key yields 0, which
		// selects TRAINING_MODE.
		mode = bundle.getInt("exercise_mode");
		trainingLayout = new TrainingMainLayout(this);
		return trainingLayout.getLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Only training mode asks for confirmation; the total point view exists because
		// getExcercise built the layout in onCreate.
		if (mode == TRAINING_MODE) {
			openPopupToQuit(this, trainingLayout.getTotalPointTxt()); // 종료 팝업 생성.
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	public static void openPopupToQuit(final Activity activity, TextView totalPointTxt) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.exercise_quit_popup, (ViewGroup) activity.findViewById(R.id.popup_element));
		final PopupWindow pwindo;
		final TextView titleTxt = (TextView) layout.findViewById(R.id.training_popup_title_txt);
		TextView subtitleTxt = (TextView) layout.findViewById(R.id.training_popup_subtitle_txt);
		Button yesBtn = (Button) layout.findViewById(R.id.training_popup_yes_btn);
		TextView yesTxt = (TextView) layout.findViewById(R.id.training_quit_yes_txt);
		Button noBtn = (Button) layout.findViewById(R.id.training_popup_no_btn);
		TextView noTxt = (TextView) layout.findViewById(R.id.training_quit_no_txt);

		if (mode == TRAINING_MODE) {
			// The "%%1" placeholder is replaced by the current point text, so a view showing 120
			// puts 120 into the message.
			titleTxt.setText(AppGlobalContainer.getLangSet("train_quit_pointsmsg").replace("%%1", String.valueOf(totalPointTxt.getText())));
		} else {
			titleTxt.setText(AppGlobalContainer.getLangSet("get_practice_pts").replace("%%1", "24"));
		}
		subtitleTxt.setText(AppGlobalContainer.getLangSet("quit"));

		// The popup covers the whole screen and is focusable, so it takes touches and the back key
		// while it is shown.
		pwindo = new PopupWindow(layout, UIUtil.getScreenWidth(activity), UIUtil.getScreenHeight(activity), true);
		yesTxt.setText(AppGlobalContainer.getLangSet("yes"));
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Quitting reports RESULT_CANCELED to the caller before finishing.
				activity.setResult(RESULT_CANCELED, null);
				activity.finish();
				pwindo.dismiss(); // 팝업 닫음.
			}
		});
		noTxt.setText(AppGlobalContainer.getLangSet("no"));
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pwindo.dismiss(); // 팝업 닫음.
			}
		});
		try {
			// A failure to show the popup is only logged, and the activity then stays open.
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
			Log.e(TAG, "error : " + e.getMessage());
		}
	}
}
