/*
 * Renders one row of the points history: an optional month header, the transaction date, and a
 * line pairing a description or category with a signed point amount. initView builds the view tree
 * once in the constructor and keeps direct references to the text views. updateViews fills those
 * views from a Point each time the list binds or recycles this view. The header panel starts
 * hidden and is shown only for items flagged as the first of their month.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.model.Point;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class PointItemView extends LinearLayout implements iViewUpdate<Point> {
	
	private static final String TAG = PointItemView.class.getSimpleName();
	
	/**
	 * titlePan holds the month header and its divider; border is the bottom divider under each
	 * row.
	 */
	private LinearLayout titlePan, border;
	private TextView titleTxt, dateTxt, categoryTxt, pointTxt, totalTxt;
	
	public PointItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context){
		final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		
		titlePan = UIUtil.makeLinearLayout(context);
		
		titleTxt = new TextView(context);
		titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		titleTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		titleTxt.setTextColor(getResources().getColor(R.color.black_level2));
		// Stays hidden until updateViews sees an item flagged as a group title.
		titlePan.setVisibility(View.GONE);
		titlePan.addView(titleTxt);
		titlePan.addView(UIUtil.makeBorder(context));
		addView(titlePan);
		
		LinearLayout mainRow = UIUtil.makeLinearLayout(context);
		mainRow.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		addView(mainRow);
		
		dateTxt = makeText(context);
		dateTxt.setTextColor(getResources().getColor(R.color.black_level4));
		dateTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
		((LinearLayout.LayoutParams)dateTxt.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		mainRow.addView(dateTxt);
		
		LinearLayout rowPan = makeRow(context);
		// Child indexes 0 and 1 depend on makeRow adding the category view before the amount view.
		categoryTxt = (TextView)rowPan.getChildAt(0);
		pointTxt = (TextView)rowPan.getChildAt(1);
		mainRow.addView(rowPan);
		
		// The cast on the next line relies on makeBorder giving the border
		// LinearLayout.LayoutParams; the side margins inset the divider by the standard padding.
		border = UIUtil.makeBorder(context);
		((LinearLayout.LayoutParams)border.getLayoutParams()).setMargins(INNER_PADDING, 0, INNER_PADDING, 0);
		addView(border);
	}

	private LinearLayout makeRow(Context context){
		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		row.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView tv1 = makeText(context);
		// Zero width with weight 1 lets the category text take all the width the amount does not
		// use, which keeps the amounts right-aligned.
		tv1.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tv1.setTextColor(getResources().getColor(R.color.black_level1));
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
		row.addView(tv1);
		
		TextView tv2 = makeText(context);
		tv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tv2.setGravity(Gravity.RIGHT);
		tv2.setTextColor(getResources().getColor(R.color.black_level2));
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
		row.addView(tv2);
		
		return row;
	}
	
	/**
	 * Gives every text view LinearLayout.LayoutParams, which later casts, such as the one for the
	 * date's bottom margin, rely on.
	 */
	private TextView makeText(Context context){
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return textView;
	}

	@Override
	public void reqUpdateModel() {}

	@Override
	public void updateViews(Point pointItem) {
		// Visibility is set in both branches because a recycled view may still carry the previous
		// item's state.
		if(pointItem.isTitle()){
			titlePan.setVisibility(View.VISIBLE);
		}else{
			titlePan.setVisibility(View.GONE);
		}
		
		// The header text is set even while the header is hidden, formatted as year and month from
		// the request date.
		titleTxt.setText(TimeUtils.getTimeByType(TimeUtils.FORMAT_YEAR_MONTH, pointItem.getReqDate()));
		dateTxt.setText(TimeUtils.getLocalizedDateFormat(pointItem.getReqDate()));
		// An empty description falls back to the category name.
		categoryTxt.setText(pointItem.getDescription().length() > 0 ? pointItem.getDescription() : pointItem.getCategory());
		// Only positive amounts get an explicit plus sign; zero and negative amounts are shown
		// exactly as formatted.
		pointTxt.setText(pointItem.getAmount() > 0 ? "+" + Util.getFormattedPointsString(getContext(), pointItem.getAmount()) : Util.getFormattedPointsString(getContext(), pointItem.getAmount()));
	}
}
