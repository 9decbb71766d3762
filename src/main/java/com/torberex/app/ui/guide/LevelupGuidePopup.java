/*
 * Builds a level-up popup on top of AbsGuidePopup with a bold title and a localized message that
 * has the user's level substituted in. From level 5 upward, a user who is not a direct translator
 * gets a second message and a button that dismisses the popup and opens the registration fragment.
 * The close control only dismisses it, and building the popup stores the current level in
 * preferences.
 */
package com.torberex.app.ui.guide;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.ui.direct.RegisterDirectFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsGuidePopup;

public class LevelupGuidePopup extends AbsGuidePopup {
	
	public LevelupGuidePopup(View anchor, int logo) {
		super(anchor, logo);
		
		// Applies 30 dp of padding around the popup content; context and INNER_PADDING are
		// inherited from the base popup.
		final int INNER_PARENT_PADDING = UIUtil.getDpToPix(context, 30);
		setPaddingToPopup(INNER_PARENT_PADDING);
		
		TextView titleTxt =  new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		((LinearLayout.LayoutParams) titleTxt.getLayoutParams()).bottomMargin = INNER_PADDING;
		titleTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
		titleTxt.setTextColor(getContext().getResources().getColor(R.color.black_level2));
		titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
		titleTxt.setText("Level Up!");
		addView(titleTxt);
		
		TextView contentTxt =  new TextView(context);
		contentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		contentTxt.setPadding(0, 0, 0, INNER_PADDING);
		contentTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
		contentTxt.setTextColor(getContext().getResources().getColor(R.color.black_level3));
		addView(contentTxt);
		
		String content;
		
		// 한국어일 경우 "%%1이"에서 "이"를 붙여줌.
		content = CharUtil.getTextWithNewline(AppGlobalContainer.getLangSet(UserProfileModel.level < 5 ? "levelup" : "levelup_to_1to1tr_1"))
				.replace("%%1", (UserProfileModel.getMyLangId() == 33 ? addPostPosition(UserProfileModel.level) : String.valueOf(UserProfileModel.level)));
		// Below level 5 the text comes from the levelup key, from level 5 on from
		// levelup_to_1to1tr_1. When language id 33 is selected, %%1 becomes the level with its
		// particle from addPostPosition, otherwise the bare number. The extra message and button
		// are added only at level 5 or more for a non-direct translator.
		if(UserProfileModel.level >= 5 && UserProfileModel.isDirectTranslator == false) {
			content += "\n"+CharUtil.getTextWithNewline(AppGlobalContainer.getLangSet("levelup_to_1to1tr_2"));	
			contentTxt.setText(content);
			
			TextView bottomTxt =  new TextView(context);
			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.floating_bottom_btn_height));
			bottomTxt.setLayoutParams(bottomParams);
			bottomTxt.setBackgroundResource(R.drawable.custom_btn_torberex_round);
			bottomTxt.setTextColor(Color.WHITE);
			bottomTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
			bottomTxt.setText(AppGlobalContainer.getLangSet("1to1_regist"));	
			bottomTxt.setGravity(Gravity.CENTER);
			bottomTxt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
					NaviUtil.addFragment(getContext(), new RegisterDirectFragment());
				}
			});
			addView(bottomTxt);
		} else  {
			contentTxt.setText(content);
		}
		
		setCloseListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// The level is saved as soon as the popup is built, whether or not the user later taps
		// anything.
		PrefHelper.getInstance().setUserLevel(UserProfileModel.level);
	}
	
	/**
	 * Appends a Korean subject particle to the level: 1 and 3 take one form, other levels the
	 * other, e.g. level 2 gives "2가". Level 6 is shown as "MVP" with its particle instead of a
	 * number.
	 */
	private String addPostPosition(int level) {
		String str;
		
		switch(level) {
			case 1:
			case 3: {
				str = level+"이";
				break;
			}
			case 6: {
				str = "MVP가";
				break;
			}
			default:{
				str = level+"가";
				break;
			}
		}
		
		return str;
	}
}
