/*
 * Shows the training start or end badge panel and drives the switch from badge to training pager.
 * The three-argument constructor builds the start panel, whose button requests training items,
 * turns each item not already answered correctly into a TranslationFragment and opens them in the
 * exercise pager inside parentView. The two-argument constructor builds the end panel, whose
 * button sets the training result code and finishes the activity, so it never reads parentView,
 * which stays null in that mode. getLayout hands the inflated panel to the caller to attach.
 */
package com.torberex.app.ui.training;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.TrainingPagerAdapter;
import com.torberex.app.api.controller.ExerciseController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RewardsList;
import com.torberex.app.model.Training;
import com.torberex.app.ui.common.FLSherlockActivity;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeView {
	private static final String TAG = "BadgeView";

	/**
	 * Chooses which image, texts and button action setContentToView wires up.
	 */
	private enum VIEW_TYPE {
		START_VIEW, END_VIEW;
	}

	private FLSherlockActivity activity;

	/**
	 * Set only in start mode; searched for the mid panel and the pager once training data arrives.
	 */
	private LinearLayout parentView;
	private LinearLayout badgeLayout;
	private TextView totalPointTxt;
	private TextView bottomAlertTxt;
	private ImageView coinImg;
	
	private ProgressBar progressCenter;

	/**
	 * Assigned in the success callback before the fragments are built, so each TranslationFragment
	 * receives the pager instead of null.
	 */
	private CustomExViewPager viewPager;

	public BadgeView(FLSherlockActivity act, LinearLayout parent, ProgressBar progressCenter) {
		this.activity = act;
		this.parentView = parent;
		
		// init add coin
		this.totalPointTxt = (TextView) parent.findViewById(R.id.training_total_point_txt);
		this.bottomAlertTxt = (TextView) parent.findViewById(R.id.training_bottom_txt);
		this.coinImg = (ImageView) parent.findViewById(R.id.training_coin_img);
		this.progressCenter = progressCenter;
		
		setContentToView(VIEW_TYPE.START_VIEW);
	}

	public BadgeView(FLSherlockActivity act, TextView totalPointTxt) {
		this.activity = act;
		this.totalPointTxt = totalPointTxt;

		setContentToView(VIEW_TYPE.END_VIEW);
	}
	
	public LinearLayout getLayout() {
		return this.badgeLayout;
	}
	
	private void setContentToView(VIEW_TYPE viewType) {
		// A new layout is inflated with no parent and left unattached; getLayout returns it.
		badgeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.training_badge_view, null);
		ImageView badgeIv = (ImageView) badgeLayout.findViewById(R.id.iv_training_badge);
		TextView topTxt = (TextView) badgeLayout.findViewById(R.id.txt_training_top);
		TextView middleTxt1 = (TextView) badgeLayout.findViewById(R.id.txt_training_middle1);
		TextView actionBtn = (TextView) badgeLayout.findViewById(R.id.btn_training_start);
		final ProgressBar progressStart = (ProgressBar) badgeLayout.findViewById(R.id.progress_training);

		// Button visible and spinner hidden is the idle state; requestAPILoadTrainingData swaps
		// them while the request is pending.
		actionBtn.setVisibility(View.VISIBLE);
		progressStart.setVisibility(View.GONE);

		if (viewType == VIEW_TYPE.START_VIEW) {
			badgeIv.setImageResource(R.drawable.badge_hellownewbie);
			topTxt.setText(AppGlobalContainer.getLangSet("training_text1"));
			middleTxt1.setText(AppGlobalContainer.getLangSet("training_text2"));
			actionBtn.setText(AppGlobalContainer.getLangSet("start").toUpperCase());
		} else {
			// badge-view:end
			badgeIv.setImageResource(R.drawable.badge_levelupbeginner);
			topTxt.setText(Util.getTextByTZ(activity, AppGlobalContainer.getLangSet("training_end_text1")));
			middleTxt1.setText(AppGlobalContainer.getLangSet("training_end_text2"));
			actionBtn.setText(AppGlobalContainer.getLangSet("done").toUpperCase());
		}

		actionBtn.setOnClickListener(getStartEndBtnListener(
				viewType,
				actionBtn,
				progressStart));
	}
	
	private void openTrainingPager(CustomExViewPager vp, List<Fragment> fragments) {
		Animation translateLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in_linear);
		vp.postInitViewPager();

		TrainingPagerAdapter tempAdapter = new TrainingPagerAdapter(activity, activity.getSupportFragmentManager(),fragments);
		// 20dp side padding with clipping turned off lets the edges of neighbouring pages show,
		// separated by the 15dp page margin.
		vp.setPadding(UIUtil.getDpToPix(activity, 20), 0, UIUtil.getDpToPix(activity, 20), 0);
		vp.setScrollDurationFactor(4.0);
		vp.setClipToPadding(false);
		vp.setSwipeable(false); // swipe guard
		vp.setPageMargin(UIUtil.getDpToPix(activity, 15));
		vp.setAdapter(tempAdapter);
		vp.setVisibility(View.VISIBLE);
		vp.startAnimation(translateLeftAnim);
	}

	private void requestAPILoadTrainingData(final View actionBtn, final ProgressBar progressStart) {
		// The button stays hidden and the spinner shown until a response; both are restored on a
		// network error or when building the pager throws.
		actionBtn.setVisibility(View.GONE);
		progressStart.setVisibility(View.VISIBLE);

		Response.Listener<String> callbackListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String resObj) {
				try {
					LinearLayout midPan = (LinearLayout) parentView.findViewById(R.id.training_mid_pan);
					midPan.setPadding(0, 0, 0, 0);
					
					Animation animTranslate = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
					badgeLayout.startAnimation(animTranslate);
					badgeLayout.setVisibility(View.GONE);

					// Must be assigned before makeFragmentByTrainingModel runs, because each
					// fragment is handed this field.
					viewPager = (CustomExViewPager) parentView.findViewById(R.id.exercise_viewpager);
					viewPager.setMode(0);
					List<Fragment> fragments = makeFragmentByTrainingModel(new JSONArray(resObj), progressCenter);
					
					openTrainingPager(viewPager, fragments);
				} catch (Exception e) {
					e.printStackTrace();
					badgeLayout.clearAnimation();
					badgeLayout.setVisibility(View.VISIBLE);
					actionBtn.setVisibility(View.VISIBLE);
					progressStart.setVisibility(View.GONE);
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.e(TAG, error);
				// Only the button and spinner are reset; the badge panel is still visible on this
				// path.
				actionBtn.setVisibility(View.VISIBLE);
				progressStart.setVisibility(View.GONE);
			}
		};

		ExerciseController.getTrainingItems(activity, callbackListener, errorListener);
	}

	// make fragment by problem
	private List<Fragment> makeFragmentByTrainingModel(JSONArray resArray, ProgressBar progressCenter) {
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		LinearLayout midPan = (LinearLayout) parentView.findViewById(R.id.training_mid_pan);

		// Items that fail to parse or are already correct are skipped, so the list can be shorter
		// than the response, or empty.
		for (int i = 0; i < resArray.length(); i++)
			makeTrainingProblem(resArray, fragmentList, midPan, i, progressCenter);

		return fragmentList;
	}

	private void makeTrainingProblem(JSONArray resArray, List<Fragment> fragmentList, LinearLayout midPan, int i, ProgressBar progressCenter) {			
		try {
			JSONObject trainingObj = resArray.getJSONObject(i);
			Training model = new Training();
			model.setModel(trainingObj);

			// Only items not yet answered correctly become pager pages.
			if (!model.isCorrect()) {
				TranslationFragment traingFragment = new TranslationFragment();
				// Each fragment receives the shared views and the practice reward looked up from
				// RewardsList.
				traingFragment.initViews(activity, midPan, viewPager, coinImg, totalPointTxt, bottomAlertTxt, progressCenter, model, RewardsList.getReward(CodeBook.NEWSFEED.PRACTICE.getCode()));
				fragmentList.add(traingFragment);
			}
		} 
		catch (JSONException e) {e.printStackTrace();}
	}
		
	// action event -> btn click, response
	private View.OnClickListener getStartEndBtnListener(final VIEW_TYPE viewType, final View actionBtn, final ProgressBar progressBarStart) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewType == VIEW_TYPE.START_VIEW) {
					requestAPILoadTrainingData(actionBtn, progressBarStart);
				} else {
					// Returns the training update code with no data intent, then closes the
					// activity.
					activity.setResult(CodeBook.UPDATE_CODE.TRAINING.getCode(), null);
					activity.finish();
				}
			}
		};
	}
	
}
