/*
 * Builds the exercise screen's view tree for an activity: it inflates the exercise layout, hides
 * the bottom text, progress bar and view pager, slides the middle panel in from the left and adds
 * a BadgeView to it. The back button opens the same quit popup as ExActivity, using the total
 * point view found here.
 */
package com.torberex.app.ui.training;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.ui.common.FLSherlockActivity;

public class TrainingMainLayout {
	public static final String TAG = "TrainingMainLayout";
	private FLSherlockActivity activity;
	/**
	 * Set only by getLayout and null until it runs; the popup reads its text in training mode.
	 */
	private TextView totalPointTxt;

	public TrainingMainLayout(FLSherlockActivity activity) {
		this.activity = activity;
	}

	public TextView getTotalPointTxt() {
		return totalPointTxt;
	}

	public FrameLayout getLayout() {
		FrameLayout exLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.exercise_layout, null, true);
		totalPointTxt = (TextView) exLayout.findViewById(R.id.training_total_point_txt);
		exLayout.findViewById(R.id.training_back_btn).setOnClickListener(getBackBtnListener());
		// INVISIBLE keeps the space of these views in the layout, while the view pager is removed
		// from it with GONE.
		exLayout.findViewById(R.id.training_bottom_txt).setVisibility(View.INVISIBLE);
		exLayout.findViewById(R.id.exercise_progress).setVisibility(View.INVISIBLE);
		exLayout.findViewById(R.id.exercise_viewpager).setVisibility(View.GONE);
		Animation leftTransAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in);
		LinearLayout mainPan = (LinearLayout) exLayout.findViewById(R.id.training_layout);
		LinearLayout midPan = (LinearLayout) exLayout.findViewById(R.id.training_mid_pan);
		midPan.startAnimation(leftTransAnim);

		midPan.addView(makeBadgeView(exLayout, mainPan));
		return exLayout;
	}

	private LinearLayout makeBadgeView(FrameLayout exPan, LinearLayout cardPan) {
		// The progress bar is hidden in getLayout but is still handed to BadgeView.
		ProgressBar progress = (ProgressBar) exPan.findViewById(R.id.exercise_progress);
		return new BadgeView(activity, cardPan, progress).getLayout();
	}

	private View.OnClickListener getBackBtnListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExActivity.openPopupToQuit(activity, totalPointTxt);
			}
		};
	}
}
