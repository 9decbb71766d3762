/*
 * Shows a guide card that leads the user toward translating, in one of two modes chosen by
 * guideType: SELECT_LANG_GUIDE opens the language settings and TRAINING_GUIDE opens the training
 * activity. The constructor builds the layout once and calls updateViews(null). updateViews
 * ignores its argument and sets the icon, texts and whole-card click listener from guideType;
 * changeGuideType switches mode by running it again. A change made in the language settings is
 * reported to onDataChangeListener as true.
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
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Language;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.mypage.LanguageSettingFragment;
import com.torberex.app.ui.request.training.TrainingActivity;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class TranslatorGuideView extends LinearLayout implements iViewUpdate {

	/**
	 * Values for guideType; any other value makes updateViews change nothing, so a new card stays
	 * blank and without a click listener.
	 */
	public static final int SELECT_LANG_GUIDE = 0;
	public static final int TRAINING_GUIDE = 1;

	@SuppressWarnings("unused")
	private static final String TAG = TranslatorGuideView.class.getSimpleName();
	private int guideType;

	private LinearLayout mainPan;

	private TextView goTxt;

	private ImageView iconImg;
	private TextView titleTxt;
	private TextView subTitleTxt;
	private TextView thirdTxt;

	/**
	 * Called without a null check when the language settings report a change, so it must be set
	 * before the SELECT_LANG_GUIDE card is tapped.
	 */
	private OnDataChangeListener<Boolean> onDataChangeListener;

	public TranslatorGuideView(Context context, int guideType) {
		super(context);
		this.guideType = guideType;
		// One padding value is used for the card's inner padding, its bottom margin, the text
		// indent and the gaps between texts.
		final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

		LinearLayout rootView = UIUtil.makeLinearLayout(context, 0);
		rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
		rootView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		rootView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		((LayoutParams) rootView.getLayoutParams()).setMargins(0, 0, 0, INNER_PADDING);
		addView(rootView);

		mainPan = UIUtil.makeLinearLayout(context);
		rootView.addView(mainPan);

		LinearLayout containerPan = UIUtil.makeLinearLayout(context, 0);
		containerPan.setGravity(Gravity.TOP);
		mainPan.addView(containerPan);

		iconImg = new ImageView(context);
		iconImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 25), UIUtil
				.getDpToPix(context, 25)));
		containerPan.addView(iconImg);

		LinearLayout textPan = UIUtil.makeLinearLayout(context);
		textPan.setPadding(INNER_PADDING, 0, 0, 0);
		containerPan.addView(textPan);

		titleTxt = makeTxt(context);
		titleTxt.setTypeface(null, Typeface.BOLD);
		textPan.addView(titleTxt);

		subTitleTxt = makeTxt(context);
		subTitleTxt.setTextColor(getResources().getColor(R.color.black_level2));
		subTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		subTitleTxt.setPadding(0, INNER_PADDING / 2, 0, 0);
		((LinearLayout.LayoutParams) subTitleTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
		textPan.addView(subTitleTxt);

		thirdTxt = makeTxt(context);
		thirdTxt.setTextColor(getResources().getColor(R.color.black_level2));
		thirdTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		((LinearLayout.LayoutParams) thirdTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
		textPan.addView(thirdTxt);

		goTxt = new TextView(context);
		goTxt.setTextColor(getResources().getColor(R.color.red));
		goTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		textPan.addView(goTxt);
		
		// Fills the freshly built views for the initial guideType.
		updateViews(null);
	}

	private TextView makeTxt(Context context) {
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		textView.setTextColor(getResources().getColor(R.color.black_level1));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		return textView;
	}

	/**
	 * Each call replaces the card's click listener, so after changeGuideType only the new mode's
	 * action remains.
	 */
	@Override
	public void updateViews(Object model) {
		if (guideType == SELECT_LANG_GUIDE) {
			iconImg.setImageResource(R.drawable.ic_circle_translate);
			titleTxt.setText(AppGlobalContainer.getLangSet("translator_be"));
			subTitleTxt.setText(AppGlobalContainer.getLangSet("sec_lang_sel_mode"));

			// The language guide shows only a title and a subtitle; the training branch makes
			// thirdTxt visible again.
			thirdTxt.setVisibility(View.GONE);
			goTxt.setText(AppGlobalContainer.getLangSet("lang_settings") + " >>");

			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LanguageSettingFragment fragment = new LanguageSettingFragment();
					// Any change, whatever its data, is passed on as true.
					fragment.setOnDataChangeListener(new OnDataChangeListener() {
						@Override
						public void onChanged(Object data) {
							onDataChangeListener.onChanged(true);
						}
					});

					NaviUtil.addFragment(getContext(), fragment);
				}
			});

		} else if (guideType == TRAINING_GUIDE) {
			iconImg.setImageResource(R.drawable.ic_training);
			titleTxt.setText(AppGlobalContainer.getLangSet("guide_trans2_title"));
			subTitleTxt.setText(AppGlobalContainer.getLangSet("home_d02"));
			thirdTxt.setVisibility(View.VISIBLE);
			thirdTxt.setText(AppGlobalContainer.getLangSet("guide_translator_1"));
			goTxt.setText(AppGlobalContainer.getLangSet("guide_trans_title") + " >>");

			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					openTraining();
				}
			});
		}
	}

	private void openTraining() {
		// Training needs at least two supported languages in the profile. Example: three languages
		// with one supported filter down to a list of size 1, so the toast is shown.
		if (getValidSupportLangItems(UserProfileModel.langItems).size() >= 2) {
			Intent intent = new Intent(getContext(), TrainingActivity.class);
			// The result goes to the hosting Activity's onActivityResult with the TRAINING request
			// code; the cast requires the view's context to be an Activity.
			intent.putExtra("exercise_mode", 0);
			((Activity) getContext()).startActivityForResult(intent, CodeBook.REQUEST_CODE.TRAINING.getCode());
		} else {
			Toast.makeText(getContext(), AppGlobalContainer.getLangSet("not_supported_lang"), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Returns a new list holding only the supported languages, in their original order; an empty
	 * input gives an empty list.
	 */
	private ArrayList<Language> getValidSupportLangItems(List<Language> langItems) {
		ArrayList<Language> vaildLangItems = new ArrayList<Language>();
		for (int i = 0; i < langItems.size(); i++) {
			if (langItems.get(i).isSupported()) {
				vaildLangItems.add(langItems.get(i));
			}
		}
		return vaildLangItems;
	}

	@Override
	public void reqUpdateModel() {

	}

	public int getGuideType() {
		return guideType;
	}

	public void setOnDataChangeListener(OnDataChangeListener<Boolean> onDataChangeListener) {
		this.onDataChangeListener = onDataChangeListener;
	}
	
	/**
	 * Switches the card to another mode in place without rebuilding its views.
	 */
	public void changeGuideType(int guideType) {
		this.guideType = guideType;
		updateViews(null);
	}

}
