/*
 * Shows the user's point history under a header that sums up available and marketing points and
 * offers rows to buy points or open coupons. Loading goes through the pull-to-refresh base class.
 * requestListItemsToServer asks UserController for history before a given id, and addListItems
 * turns the returned JSON array into Point models for PointListAdapter. The header reads balances
 * from the static UserProfileModel. updatePoint refetches the total after a purchase or a coupon
 * change, recomputes the available figure, rewrites the header and reloads the list.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Point;
import com.torberex.app.ui.PointBuyActivity;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointListFragment extends AbsPullToRefreshFragment{

	private static final String TAG = PointListFragment.class.getSimpleName();
	
	/**
	 * Header value texts, kept so that updatePoint can rewrite them after the balance changes.
	 */
	private TextView availableTxt, marketingTxt;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getHeaderView creates availableTxt and marketingTxt, so the two setText calls below must
		// come after it.
		listView.addHeaderView(getHeaderView(getActivity()));
		availableTxt.setText(Util.getFormattedPointsString(getActivity(), UserProfileModel.availablePoints));
		// Marketing points are shown as granted gift points minus used ones; for example, 500
		// granted and 120 used shows 380.
		marketingTxt.setText(Util.getFormattedPointsString(getActivity(), UserProfileModel.giftPoints-UserProfileModel.giftUsedPoints));
	}

	@Override
	public void initAdapter() {
		adapter = new PointListAdapter(getActivity());
		setListAdapter(adapter);
	}

	@Override
	protected void requestListItemsToServer(String beforeId) {
		UserController.getPointsHistory(getActivity(), getResponseListener(), beforeId);
	}

	@Override
	protected void addListItems(ACTION action, JSONArray listJA) {
		// An empty page adds nothing, so neither a refresh nor a load-more changes the list.
		if(listJA.length()>0){
			ArrayList<Point> pointItems=new ArrayList<Point>();
			
			// On a JSONException parsing stops, but the items parsed before the bad entry are
			// still passed to the adapter.
			try{
				for(int i=0; i<listJA.length(); i++){
					Point pointItem=new Point();
					pointItem.setModel(listJA.getJSONObject(i));
					pointItems.add(pointItem);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			
			// The adapter appends for LOAD_MORE and replaces for REFRESH_ALL, computing running
			// totals as it goes.
			adapter.addItemsByAction(action, pointItems);
		}
	}

	@Override
	public String getTitle() {
		return AppGlobalContainer.getLangSet("points");
	}
	
	@Override
	protected String getScreenName(){
		return "PT_History";
	}
	
	/**
	 * Builds the header from top to bottom: the available-points row, an inset divider on a white
	 * strip, the marketing-points row, the buy-points row, a divider and the coupon row. The two
	 * balance rows are disabled and get a null click listener, so only the buy and coupon rows
	 * react to taps.
	 */
	private View getHeaderView(Context context){
		LinearLayout headerView = new LinearLayout(context);
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		headerView.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout availablePan = getRow(context, AppGlobalContainer.getLangSet("avail_points"), false, R.dimen.font_normal);
		availablePan.setBackgroundResource(R.drawable.custom_btn_white_rect_top_line);
		availablePan.setEnabled(false);
		availablePan.setOnClickListener(null);
		headerView.addView(availablePan);
		
		availableTxt = new TextView(context);
		availableTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		availableTxt.setTextColor(getResources().getColor(R.color.black_level2));
		availableTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
		((LinearLayout.LayoutParams)availableTxt.getLayoutParams()).rightMargin = INNER_PADDING;
		// Added after the label, whose weight of 1 pushes this value to the right end of the row.
		availablePan.addView(availableTxt);
		
		// The white wrapper fills the side margins around the inset border, so the divider sits on
		// the same white as the rows above and below.
		LinearLayout borderView = new LinearLayout(context);
		borderView.setBackgroundColor(Color.WHITE);
		LinearLayout border = UIUtil.makeBorder(context);
		((LinearLayout.LayoutParams)border.getLayoutParams()).setMargins(INNER_PADDING, 0, INNER_PADDING, 0);
		borderView.addView(border);
		headerView.addView(borderView);
		
		LinearLayout marketingPan = getRow(context, AppGlobalContainer.getLangSet("makting_point"), false, false, R.dimen.font_small, R.color.black_level3);
		marketingPan.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
		marketingPan.setEnabled(false);
		marketingPan.setOnClickListener(null);
		headerView.addView(marketingPan);
		
		marketingTxt = new TextView(context);
		marketingTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		marketingTxt.setTextColor(getResources().getColor(R.color.black_level3));
		marketingTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
		((LinearLayout.LayoutParams)marketingTxt.getLayoutParams()).rightMargin = INNER_PADDING;
		marketingPan.addView(marketingTxt);
		
		LinearLayout buyPointPan = getRow(context, AppGlobalContainer.getLangSet("buy_points"), true, true, R.dimen.font_normal, R.color.black_level2);
		buyPointPan.setBackgroundResource(R.drawable.custom_btn_white_rect_top_line);
		// The request is started through the hosting activity, so its result reaches the
		// activity's onActivityResult, and this fragment sees it only if the activity passes it
		// on.
		buyPointPan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PointBuyActivity.class);
				getActivity().startActivityForResult(intent, CodeBook.REQUEST_CODE.BUY_POINTS.getCode());
			}
		});
		headerView.addView(buyPointPan);
		
		headerView.addView(UIUtil.makeBorder(context));
		
		LinearLayout marketingPointPan = getRow(context, AppGlobalContainer.getLangSet("coupon"), false, true, R.dimen.font_normal, R.color.black_level2);
		marketingPointPan.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
		((LinearLayout.LayoutParams)marketingPointPan.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		headerView.addView(marketingPointPan);
		
		// The coupon screen is pushed with a listener, so any change it reports triggers
		// updatePoint and the balances here are fetched again.
		marketingPointPan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				CouponFragment fragment = new CouponFragment();
				fragment.setOnDataChangeListener(new OnDataChangeListener() {
					
					@Override
					public void onChanged(Object data) {
						updatePoint();
					}
				});
				
				NaviUtil.addFragment(getActivity(), fragment);
				
			}
		});
		
		return headerView;
	}
	
	/**
	 * Shorthand for a row with no arrow and black_level2 text.
	 */
	private LinearLayout getRow(Context context, String text, boolean isTopMargin, int fontSize){
		return getRow(context, text, isTopMargin, false, fontSize, R.color.black_level2);
	}
	
	/**
	 * Builds a fixed-height horizontal row whose label has weight 1, so anything added afterwards,
	 * such as a value text or the arrow, sits at the right edge. isTopMargin adds the standard
	 * padding above the row.
	 */
	private LinearLayout getRow(Context context, String text, boolean isTopMargin, boolean isArrowImg, int fontSize, int fontColor){
		final int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);
		
		LinearLayout rowPan = new LinearLayout(context);
		rowPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.action_default_height)));
		rowPan.setOrientation(LinearLayout.HORIZONTAL);
		rowPan.setGravity(Gravity.CENTER_VERTICAL);
		if(isTopMargin){
			((LinearLayout.LayoutParams)rowPan.getLayoutParams()).topMargin = INNER_PADDING;
		}
		
		TextView label = new TextView(context);
		label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		label.setTextColor(getResources().getColor(fontColor));
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(fontSize));
		label.setText(text);
		((LinearLayout.LayoutParams)label.getLayoutParams()).leftMargin = INNER_PADDING;
		rowPan.addView(label);
		
		if(isArrowImg){
			ImageView arrowImg = new ImageView(context);
			arrowImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 14), UIUtil.getDpToPix(context, 21)));
			arrowImg.setImageResource(R.drawable.ic_rightarrow_gray);
			((LinearLayout.LayoutParams)arrowImg.getLayoutParams()).rightMargin = INNER_PADDING;
			rowPan.addView(arrowImg);
		}
		
		return rowPan;
	}
	
	/**
	 * Refetches the total, derives available as total minus used (for example 1200 - 300 = 900),
	 * refreshes the header texts, notifies the listener and reloads the list. The static
	 * totalPoints is written before refreshListView because PointListAdapter.removeAll restarts
	 * its running totals from it.
	 */
	private void updatePoint(){
		//update point
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				try {
					UserProfileModel.totalPoints = response.getInt("points");
					UserProfileModel.availablePoints = UserProfileModel.totalPoints - UserProfileModel.usedPoints;
					
					availableTxt.setText(Util.getFormattedPointsString(getActivity(), UserProfileModel.availablePoints));
					marketingTxt.setText(Util.getFormattedPointsString(getActivity(), UserProfileModel.giftPoints-UserProfileModel.giftUsedPoints));
					
					// The inherited listener may be unset; when it is set, it is told that the
					// balance changed.
					if(onDataChangeListener != null){
						onDataChangeListener.onChanged(null);
					}
					
					refreshListView();
				} catch (JSONException e) {
					LogUtil.e(TAG, e);
				}
			}
		};
		
		UserController.getPoints(getActivity(), listener);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful purchase triggers the toast and the balance refresh; a cancelled or
		// other result is ignored.
		if(requestCode == CodeBook.REQUEST_CODE.BUY_POINTS.getCode()){
			if(resultCode == Activity.RESULT_OK){
				Toast.makeText(getContext(), AppGlobalContainer.getLangSet("pay_success"), Toast.LENGTH_SHORT).show();
				updatePoint();
			}
		}
	}
}
