/*
 * Builds a statistics card with three cells (a translation count, a rate and a grade), each made
 * by makeInfoLayout as a large value above a small title. initView creates the cells once and
 * keeps their value TextViews in fields, and updateViews later rewrites those values from a
 * UserDetail model. The grade cell sits in its own panel together with its leading divider, so the
 * whole panel can be hidden when there is no positive satisfaction average. In the rate and grade
 * values, spans draw the unit suffix smaller and in a lighter color.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectTranslator;
import com.torberex.app.model.UserDetail;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

/**
 * 나의 마이페이지의 User요약정보 View
 */
public class UserSummaryView  extends AbsOverView {

	private final static String TAG = UserSummaryView.class.getSimpleName();

	/***********************************
	 * Views
	 ***********************************/
	private TextView transTxt;
	private TextView rateTxt;
	private TextView gradeTxt;
	/**
	 * Wraps the divider and the grade cell together; updateViews toggles this panel rather than
	 * gradeTxt, so the divider disappears along with the cell.
	 */
	private LinearLayout userGradePanel;
	
	public UserSummaryView(Context context, long userId) {
		super(context, userId);
		initView(context);
	}

	private void initView(Context context){
		setTitleText(AppGlobalContainer.getLangSet("stat"));
		
		LinearLayout infoPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		infoPan.setGravity(Gravity.CENTER);
		setView(infoPan);

		LinearLayout transPan = makeInfoLayout(context, AppGlobalContainer.getLangSet("my_tr_cnt"), (float)0.3);
		// Index 0 is the value TextView because makeInfoLayout adds dataTxt before titleTxt;
		// changing that order would make these casts pick up the title instead.
		transTxt = (TextView) transPan.getChildAt(0);
		transTxt.setText("0");
		infoPan.addView(transPan);
		
		infoPan.addView(UIUtil.makeDivider(context));
		
		LinearLayout ratePan = makeInfoLayout(context, AppGlobalContainer.getLangSet("rate"), (float)0.3);
		rateTxt = (TextView) ratePan.getChildAt(0);
		
		SpannableStringBuilder spsRate = new SpannableStringBuilder("0%");
		// The span covers only the last character, the percent sign: for "0%" that is range 1 to
		// 2, so the digit keeps the large size.
		spsRate.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_small)),  spsRate.length()-1, spsRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spsRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_level3)), spsRate.length()-1, spsRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		rateTxt.setText(spsRate);
		
		infoPan.addView(ratePan);

		userGradePanel = new LinearLayout(context);
		userGradePanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, (float)0.3));
		userGradePanel.setOrientation(LinearLayout.HORIZONTAL);
		userGradePanel.setGravity(Gravity.CENTER);
		
		userGradePanel.addView(UIUtil.makeDivider(context));
		
		LinearLayout requestPan = makeInfoLayout(context, AppGlobalContainer.getLangSet("1to1_grade"), (float)0.3);
		gradeTxt = (TextView) requestPan.getChildAt(0);
		
		SpannableStringBuilder spsGrade = new SpannableStringBuilder("0.0/5");
		// Spans the last two characters, "/5", so "0.0/5" keeps "0.0" large and styles only the
		// scale suffix.
		spsGrade.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_small)),  spsGrade.length()-2, spsGrade.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spsGrade.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_level3)), spsGrade.length()-2, spsGrade.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		gradeTxt.setText(spsGrade);
		
		userGradePanel.addView(requestPan);
		
		infoPan.addView(userGradePanel);

		setPanClickListener(null);
	}
	
	/**
	 * Returns a vertical cell holding the value TextView first and the title second, with the
	 * weight applied to the cell inside its horizontal parent. The value stays on one line and is
	 * ellipsized, while the title may wrap to two lines.
	 */
	private LinearLayout makeInfoLayout(Context context, String title, float weight){
		final int INNER_MICRO_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_micro_padding);

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(INNER_MICRO_PADDING, 0, INNER_MICRO_PADDING, 0);
		layout.setGravity(Gravity.CENTER);
		
		TextView dataTxt = new TextView(context);
		dataTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		dataTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.getDpToPix(context, 36));
		dataTxt.setTextColor(getResources().getColor(R.color.black_level2));
		dataTxt.setEllipsize(TextUtils.TruncateAt.END);
		dataTxt.setSingleLine();
		
		layout.addView(dataTxt);
		
		TextView titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		titleTxt.setTextColor(getResources().getColor(R.color.black_level3));
		titleTxt.setPadding(0, INNER_MICRO_PADDING, 0, 0);
		titleTxt.setEllipsize(TextUtils.TruncateAt.END);
		titleTxt.setGravity(Gravity.CENTER);
		titleTxt.setMaxLines(2);
		titleTxt.setText(title);
		
		layout.addView(titleTxt);
		
		return layout;
	}

	@Override
	public void updateViews(Object model) {
		// Models that are null or not a UserDetail leave the displayed values unchanged.
		if(model == null) return;
		if(!(model instanceof UserDetail)) return;

		UserDetail userDetailItem = (UserDetail) model;
		
		// The rate text is rebuilt on each update; with a rate of 87 the string is "87%" and the
		// span covers index 2 to 3.
		SpannableStringBuilder spsRate = new SpannableStringBuilder(userDetailItem.getReqTrRate()+"%");
		spsRate.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_small)),  spsRate.length()-1, spsRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spsRate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_level3)), spsRate.length()-1, spsRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		rateTxt.setText(spsRate);
		
		transTxt.setText(Util.getFormattedNumberString(userDetailItem.getReqTrResCount()));
		
		DirectTranslator directTranslator = userDetailItem.getDirectTranslatorItem();
		
		// Each link is null-checked in order, so a missing translator or grade hides the panel
		// instead of failing; an average of exactly 0 also hides it.
		boolean isVisibleGradePanel = directTranslator != null && directTranslator.getDirectGrade() != null && directTranslator.getDirectGrade().getSatisfactionAvg() > 0;
		
		
		if(isVisibleGradePanel){
			userGradePanel.setVisibility(View.VISIBLE);
			// Formats to one decimal place, so an average of 3.66 becomes "3.7/5", and only the
			// last two characters "/5" get the smaller, lighter style.
			SpannableStringBuilder spsGrade = new SpannableStringBuilder(String.format("%.1f",directTranslator.getDirectGrade().getSatisfactionAvg()) + "/5");
			spsGrade.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_small)),  spsGrade.length()-2, spsGrade.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spsGrade.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_level3)), spsGrade.length()-2, spsGrade.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gradeTxt.setText(spsGrade);
		}else{
			// gradeTxt is not cleared here, so it keeps its previous value while the panel is
			// hidden.
			userGradePanel.setVisibility(View.GONE);
		}
	}

	@Override
	protected View.OnClickListener getSettingListener() {
		return null;
	}
}
