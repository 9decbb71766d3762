/*
 * A weighted tab cell for the request screen's top bar: a bold auto-scaling label, optionally
 * followed by a small down-arrow marking a filterable tab. The constructors store the tab and
 * filter codes and build the views once. enableTab and disableTab then restyle the text,
 * background and arrow through update. A filter code of -1, the default of the two-argument
 * constructor, means the event tab, which has no arrow.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScaleTextView;

public class TabView extends LinearLayout {
	private LinearLayout namePan;
	private TextView nameTxt;
	private ImageView arrowDownImg;
	private int tabType = -1;
	private int filterType = -1;
	
	public TabView(Context context, int tabType) {
		super(context);
		this.tabType = tabType;
		updateViews(context);
	}
	
	public TabView(Context context, int tabType, int filterType) {
		super(context);
		this.tabType = tabType;
		this.filterType = filterType;
		updateViews(context);
	}

	private void updateViews(Context context) {
		setGravity(Gravity.CENTER);
		// Width 0 with weight 1 gives every tab an equal share of the parent row; the height is
		// fixed at 37dp.
		setLayoutParams(new LinearLayout.LayoutParams(
				0, UIUtil.getDpToPix(context, 37),
				1));
		setPadding(UIUtil.getDpToPix(context, 5), (int) this.getResources()
				.getDimension(R.dimen.basic_inner_padding) / 2, UIUtil.getDpToPix(context, 5),
				(int) this.getResources().getDimension(
						R.dimen.basic_inner_padding) / 2);
		
		// namePan keeps the label and anything added through addTextRightView centered together as
		// one group.
		namePan = new LinearLayout(context);
		namePan.setLayoutParams(new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1));
		namePan.setOrientation(LinearLayout.HORIZONTAL);
		namePan.setGravity(Gravity.CENTER);
		addView(namePan);

		nameTxt = new AutoScaleTextView(context);
		nameTxt.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		nameTxt.setGravity(Gravity.CENTER);
		nameTxt.setTypeface(null, Typeface.BOLD);
		nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources()
				.getDimension(R.dimen.font_normal));
		namePan.addView(nameTxt);
		
		LinearLayout imgPan = new LinearLayout(context);
		imgPan.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		imgPan.setGravity(Gravity.BOTTOM);
		
		// The arrow exists only when a filter code was given at construction. Its container is
		// attached only above Gingerbread, so on older devices the arrow is built but never on
		// screen.
		if (filterType != -1) { // filter 생성시
			arrowDownImg = new ImageView(context);
			arrowDownImg.setLayoutParams(new ViewGroup.LayoutParams(UIUtil
					.getDpToPix(context, 10), UIUtil.getDpToPix(context,
					10)));
			arrowDownImg.setBackgroundResource(R.drawable.filter_triangle);
			
			imgPan.addView(arrowDownImg);
			
			if(!Util.isGingerbreadAndLower()) {
				addView(imgPan);
			}
		}
	}
	
	public void addTextRightView(View v) {
		namePan.addView(v);
	}
	
	public void setVisibilityDownImg(int visibility) {
		if(arrowDownImg != null) {
			arrowDownImg.setVisibility(visibility);
		}
	}
	
	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}
	
	/**
	 * The branch follows the argument, while update tests the stored filterType field. An enabled
	 * filter tab shows its arrow; the event label never gets one.
	 */
	public void enableTab(int filterType) {
		if (filterType != -1) {
			update(TrRequestType.tabTypeToString(tabType),
					R.color.white,
					R.drawable.torberex_btn_torberex_rect,
					View.VISIBLE);
		} else { // event
			update(AppGlobalContainer.getLangSet("event"),
					R.color.white,
					R.drawable.torberex_btn_torberex_rect,
					View.GONE);
		}
	}

	public void disableTab() {
		if (filterType != -1) {
			update(TrRequestType.tabTypeToString(tabType),
					R.color.black_level4,
					R.drawable.tab_disable,
					View.GONE);
		} else { // event
			update(AppGlobalContainer.getLangSet("event"),
					R.color.black_level4,
					R.drawable.tab_disable,
					View.GONE);
		}
	}

	private void update(String tabName, int textColorResId, int tabBgResId, int visible) {
		nameTxt.setText(tabName);
		nameTxt.setTextColor(getResources().getColor(textColorResId));
		setBackgroundResource(tabBgResId);
		
		// The arrow is changed only for filter tabs, and never for the LONG filter, whose arrow
		// keeps its current visibility.
		if (filterType != -1) {
			if (filterType != TrRequestType.FILTER.LONG.getCode()) {
				arrowDownImg.setVisibility(visible);
			}
		}
	}
	
	public int getTabType() {
		return tabType;
	}
	
	public int getFilterType() {
		return filterType;
	}
	
}
