/*
 * Builds a tappable card showing a training icon, a localized title and description, and a
 * shortcut label, and opens the exercise screen when the card is tapped. The constructor lays the
 * views out once, then calls updateViews(null), which only installs the click listener. The
 * listener checks the user's selected languages: if fewer than two are chosen, or either of the
 * first two is unsupported, it shows an alert instead of starting ExActivity. The context must be
 * an Activity, because it is cast to one for both the alerts and startActivityForResult.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.RequestManager;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.training.ExActivity;
import com.torberex.app.util.UIUtil;

@SuppressWarnings("deprecation")
public class GuideTrainingView extends LinearLayout implements iViewUpdate{

	private static final String TAG = GuideTrainingView.class.getSimpleName();
	/**
	 * Inner vertical container holding the icon and text row.
	 */
	private LinearLayout mainPan;
	
	public GuideTrainingView(Context context) {
		super(context);
		initViews(context);
		updateViews(null);
	}
	
	private void initViews(Context context){
		
		// Pixel sizes: the card's left and right margin, and the padding used inside it.
		int OUTER_MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
		int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		LinearLayout panel = UIUtil.makeLinearLayout(context, LinearLayout.VERTICAL);
		// Margins are set on the params object that UIUtil attached to the panel, which is cast to
		// LinearLayout.LayoutParams.
		LinearLayout.LayoutParams lParams =  (LinearLayout.LayoutParams) panel.getLayoutParams();
		lParams.setMargins(OUTER_MARGIN, 0, OUTER_MARGIN, 0);
		
		panel.setBackgroundResource(R.drawable.torberex_btn_white);
		// Overrides the vertical orientation passed to makeLinearLayout.
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setGravity(Gravity.CENTER);
		panel.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		addView(panel);
		
		mainPan = UIUtil.makeLinearLayout(context);
		panel.addView(mainPan);
		
		LinearLayout containerPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		containerPan.setGravity(Gravity.CENTER_VERTICAL);
		mainPan.addView(containerPan);

		ImageView iconImg = new ImageView(context);
		iconImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 50.0), UIUtil.getDpToPix(context, 50.0)));
		iconImg.setImageResource(R.drawable.ic_training);
		containerPan.addView(iconImg);
		
		LinearLayout textPan = UIUtil.makeLinearLayout(context);
		textPan.setPadding(INNER_PADDING, 0, 0, 0);
		containerPan.addView(textPan);
		
		TextView titleTxt = makeTxt(context);
		titleTxt.setText(AppGlobalContainer.getLangSet("guide_trans_title"));
		titleTxt.setTypeface(null, Typeface.BOLD);
		textPan.addView(titleTxt);
		
		TextView subTitleTxt = makeTxt(context);
		subTitleTxt.setTextColor(getResources().getColor(R.color.black_level2));
		subTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		// A quarter of the standard padding above the description; with 16px padding that is 4px,
		// using integer division.
		subTitleTxt.setPadding(0, (INNER_PADDING/4), 0, 0);
		subTitleTxt.setText(AppGlobalContainer.getLangSet("guide_trans_desc"));
		((LinearLayout.LayoutParams) subTitleTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
		textPan.addView(subTitleTxt);
		
		TextView goTxt = new TextView(context);
		goTxt.setTextColor(getResources().getColor(R.color.red));
		goTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		goTxt.setText(AppGlobalContainer.getLangSet("short_cut") + " >>");
		textPan.addView(goTxt);		
	}
	
	/**
	 * Creates a full-width, wrap-height text view with normal font size, so callers can cast its
	 * params to LinearLayout.LayoutParams.
	 */
	private TextView makeTxt(Context context){
		TextView txt = new TextView(context);
		txt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		txt.setTextColor(getResources().getColor(R.color.black_level1));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		txt.setGravity(Gravity.CENTER_VERTICAL);
		
		return txt;
	}
	
	@Override
	public void reqUpdateModel() {
	}

	/**
	 * Ignores model and only installs a new click listener on the whole card, replacing any
	 * earlier one.
	 */
	@Override
	public void updateViews(Object model) {
		
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The training requires at least two selected languages.
				if(UserProfileModel.languageItems.size() < 2) {
					
					RequestManager.showAlertDialog((Activity) getContext(), AppGlobalContainer.getLangSet("sel_two_langs"));
					
				} else {
					//지원이 안되는 언어가 포함되어 있다면, 연습할 수 없다.		
					if(UserProfileModel.languageItems.size() >= 2 && 
							(!AppGlobalContainer.isSupportLangItemById(UserProfileModel.languageItems.get(0).getId())
							||
							!AppGlobalContainer.isSupportLangItemById(UserProfileModel.languageItems.get(1).getId()))) {
						
						RequestManager.showAlertDialog((Activity) getContext(), AppGlobalContainer.getLangSet("not_supported_lang"));
						
					} else {
						// Starts the exercise screen in mode 0; its result returns to the hosting
						// activity under the TRAINING request code.
						Intent intent = new Intent(getContext(), ExActivity.class);
						intent.putExtra("exercise_mode", 0);
						
						((Activity)getContext()).startActivityForResult(intent, CodeBook.ACTIVITY_REQUEST_CODE.TRAINING.getCode());
					}
					
				}
			}
		});
	}
}
