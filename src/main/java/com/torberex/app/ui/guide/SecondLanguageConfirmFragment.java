/*
 * Builds a guide screen that asks whether the user wants to pick second languages, with the whole
 * view tree created in code rather than inflated from layout XML. The "select" control pushes a
 * SecondLanguageFragment onto the hosting AppIntroActivity. The underlined "later" text skips the
 * choice and opens the main tab activity.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.util.Util;

public class SecondLanguageConfirmFragment extends AbsGuideFragment {
	private final static String TAG = SecondLanguageConfirmFragment.class.getSimpleName();
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflater and container are ignored. The tree is built against the application
		// context and becomes the fragment's root view.
		return initViews(getActivity().getApplicationContext());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	private ScrollView initViews(Context context) {
		// Pixel size of the standard padding, used as the unit for every spacing below. If it
		// resolves to 10px, mainPan gets padding 10, 30, 10, 10 (left, top, right, bottom).
		final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Without fillViewport, the MATCH_PARENT children would only be as tall as their content,
		// and bottomPan would not stretch to the bottom of the screen.
		scrollView.setFillViewport(true);
		
		LinearLayout mainPan = new LinearLayout(context);
		mainPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainPan.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.second_select_language_confirm_bg));
		mainPan.setPadding(INNER_PADDING, INNER_PADDING * 3, INNER_PADDING, INNER_PADDING);
		mainPan.setGravity(Gravity.CENTER_HORIZONTAL);
		mainPan.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(mainPan);
		
		int imgSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.icon_big_size);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(imgSize, imgSize);
		iconParams.bottomMargin = INNER_PADDING;
		
		ImageView iconImg = new ImageView(context);
		iconImg.setLayoutParams(iconParams);
		iconImg.setImageResource(R.drawable.sec_lang_icon);
		mainPan.addView(iconImg);
		// A divider drawn in a fixed red color sits between the icon and the two text lines.
		mainPan.addView(makeLine(context, 0xffd45445));
		
		// Title and subtitle strings come from AppGlobalContainer's language set, so they follow
		// the app's current UI language.
		mainPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimension(R.dimen.font_large), AppGlobalContainer.getLangSet("sec_lang_sel_title")));
		mainPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimension(R.dimen.font_normal), AppGlobalContainer.getLangSet("sec_lang_sel_sub")));
		
		FrameLayout bottomPan = new FrameLayout(context);
		bottomPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mainPan.addView(bottomPan);
		
		// The click casts the host to AppIntroActivity, so this fragment must only be shown inside
		// that activity. Otherwise the cast throws.
		LinearLayout submitPan = makeSubmitController(context, AppGlobalContainer.getLangSet("select"), true, new OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppIntroActivity)getActivity()).addFragment(new SecondLanguageFragment());
			}
		});
		bottomPan.addView(submitPan);
		
		TextView laterTxt = new TextView(context);
		laterTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		laterTxt.setTextColor(context.getResources().getColor(R.color.white_strong_alpha));
		laterTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, 0);
		SpannableString skip = new SpannableString(AppGlobalContainer.getLangSet("translator_later"));
		// The underline covers the whole string, from 0 to its length, so the skip option reads as
		// a link.
		skip.setSpan(new UnderlineSpan(), 0, skip.length(), 0);
		laterTxt.setText(skip);
		// The skip text is appended inside submitPan, so it appears directly below the select
		// control.
		submitPan.addView(laterTxt);

		laterTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping saves nothing and goes straight to the main tabs.
				Util.startMainTabActivity(getActivity());
			}
		});
		
		return scrollView;
	}
}
