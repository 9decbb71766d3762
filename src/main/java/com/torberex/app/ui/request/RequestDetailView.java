/*
 * Builds the detail screen for the user's own request: the request itself, a pane for responses,
 * and a resend panel where extra points are picked from a cover-flow before requesting again.
 * `updateViews` hides the resend panel once the request is completed and otherwise enables or
 * disables the button from the resended flag. A resend click disables the button and calls
 * `TRRequestController.requestAgain` with the selected `addPoint`. On success it adds the points
 * to the local model, marks it resended and re-renders; on error it re-enables the button and
 * shows the message. `pop` unregisters from `obManager` and shows a rating prompt only when
 * `setShouldShow(true)` was called.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.PointsCoverFlowAdapter;
import com.torberex.app.api.controller.TRRequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.RateOurAppView;
import com.torberex.app.widgets.cover.FancyCoverFlow;

public class RequestDetailView extends AbsTrDetailView {
	public static final String TAG = RequestDetailView.class.getSimpleName();

	/**
	 * Read only in `pop`, to decide whether to show the rating prompt.
	 */
	private boolean shouldShow = false;
	
	private FancyCoverFlow pointsScroll;
	private PointsCoverFlowAdapter pointsScrollAdapter;
	private LinearLayout pointPan;
	private Button resendBtn;
	/**
	 * The point value at the cover-flow's current selection; it stays 0 until a selection event
	 * fires.
	 */
	private int addPoint = 0;

	public RequestDetailView(Context context,
			final NaviController navigation,
			TrObManager obManager,
			AbsTrRequest trItem,
			OPEN_TYPE openType) {
		super(context, navigation, obManager, trItem, openType);

		// 내가 요청한 글 
		requesterInfoView = new RequestView(context, navigation, (TrRequest)trItem, true);
		mainPan.addView(requesterInfoView);

		// 번역 작업들이 쌓이는 곳
		responsePan = UIUtil.makeLinearLayout(context); 
		mainPan.addView(responsePan);

		// 재요청 관련
		initResendBtn();

		// update model
		if(trItem.getReqState() != null) {
			// A known state is rendered at once, and a refresh is then requested in every case,
			// unlike the received-item screen.
			updateViews(trItem);
		}

		// UpdateModel
		reqUpdateModel();
	}

	@Override
	public void updateViews(Object model) {
		if (model == null || !(model instanceof AbsTrRequest)) return;
		trItem = (AbsTrRequest)model;

		// update 
		updateParent(trItem);

		// resend panel state
		if (pointPan != null) {
			// A completed request hides the whole resend panel; otherwise the button is enabled
			// only while the item is not yet marked resended.
			if(trItem.isReqCompleted()) {
				pointPan.setVisibility(View.GONE);
			} else {
				pointPan.setVisibility(View.VISIBLE);
				if(trItem.isResended()) {
					disableResendBtn();
				} else {
					enableResendBtn();
				}
			}
		}
	}

	private void initResendBtn(){
		// Pixel size, used for both padding and margins.
		final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding); 

		// main layout
		pointPan = UIUtil.makeLinearLayout(getContext());
		// The panel stacks a border, title, point picker, description and button in that order.
		pointPan.addView(UIUtil.makeBoarder(getContext(), false));
		mainPan.addView(pointPan);

		// title
		TextView resendTitle = new TextView(getContext());
		resendTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		resendTitle.setGravity(Gravity.CENTER);
		resendTitle.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		resendTitle.setTextColor(getResources().getColor(R.color.torberex));
		resendTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
		resendTitle.setText(AppGlobalContainer.getLangSet("rq_add_pt"));
		pointPan.addView(resendTitle);

		// image
		FrameLayout pointScrollPan = new FrameLayout(getContext());
		pointScrollPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		pointPan.addView(pointScrollPan);

		pointsScroll = new FancyCoverFlow(getContext());
		// A fixed height of 80 dp, converted to pixels.
		pointsScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(getContext(), 80)));
		((LinearLayout.LayoutParams)pointsScroll.getLayoutParams()).gravity = Gravity.BOTTOM;
		pointScrollPan.addView(pointsScroll);

		ImageView pointCircle = new ImageView(getContext());
		pointCircle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		pointCircle.setScaleType(ImageView.ScaleType.CENTER);
		pointCircle.setImageResource(R.drawable.circle_points);
		pointScrollPan.addView(pointCircle);

		// adjust point scroll
		setPointsScroll();

		// sub title
		TextView resendSubTitle = new TextView(getContext());
		resendSubTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		resendSubTitle.setGravity(Gravity.CENTER);
		resendSubTitle.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
		resendSubTitle.setTextColor(getResources().getColor(R.color.black_level3));
		resendSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		resendSubTitle.setText(AppGlobalContainer.getLangSet("tr_resend_desc1") + "\n" +AppGlobalContainer.getLangSet("tr_resend_desc2"));
		pointPan.addView(resendSubTitle);

		// button
		resendBtn = new Button(getContext());
		resendBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		resendBtn.setBackgroundResource(R.drawable.btn_custom_torberex_round);
		resendBtn.setText(AppGlobalContainer.getLangSet("request_again"));
		resendBtn.setTextColor(getResources().getColor(R.color.torberex));
		resendBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
		resendBtn.setOnClickListener(getResendListener());
		((LinearLayout.LayoutParams)resendBtn.getLayoutParams()).setMargins(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);
		pointPan.addView(resendBtn);
	}

	private void setPointsScroll(){
		// Available points are total minus used, e.g. 500 - 120 = 380, and that value is handed to
		// the adapter.
		int availablePoints = UserProfileModel.points - UserProfileModel.usedPoints;
		pointsScrollAdapter = new PointsCoverFlowAdapter(availablePoints, true);
		pointsScroll.setRequestConfig();
		pointsScroll.setAdapter(pointsScrollAdapter);
		pointsScroll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps `addPoint` in step with the selection; the resend click sends whatever
				// value it holds at that moment.
				addPoint = pointsScrollAdapter.getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}

	private OnClickListener getResendListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// listener
				Response.Listener<String> success = new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if(trItem != null) {
							// Mirrors the server change locally, then `updateViews` re-evaluates
							// the button against the resended flag.
							trItem.setPoints(trItem.getPoints() + addPoint);
							trItem.setResended();
							updateViews(trItem);
						}
						Toast.makeText(getContext(), AppGlobalContainer.getLangSet("req_again"), Toast.LENGTH_LONG).show();
					}
				};
				Response.ErrorListener error = new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// enable btn
						enableResendBtn();

						// exception
						TorberexException exception = new TorberexException(error);
						Log.e(TAG, "requestAgain / Exception: " + exception.getLocalizedMessage());
						Toast.makeText(getContext(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
					}
				};

				// re-request
				try {
					// The button is disabled before the request is sent, so repeated taps cannot
					// send it twice while it is pending.
					disableResendBtn();
					TRRequestController.requestAgain(
							getContext(), 
							success, 
							error, 
							trItem.getReqId(), 
							addPoint);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	private void disableResendBtn(){
		if(resendBtn != null) {
			resendBtn.setEnabled(false);
			// Both enabled and clickable are cleared, and the text takes the disabled color so the
			// button looks inactive.
			resendBtn.setClickable(false);
			resendBtn.setTextColor(getResources().getColor(R.color.btn_disable));
		}
	}
	
	private void enableResendBtn(){
		if(resendBtn != null) {
			resendBtn.setEnabled(true);
			resendBtn.setClickable(true);
			resendBtn.setTextColor(getResources().getColor(R.color.torberex));
		}
	}

	public void setShouldShow(boolean shouldShow) {
		this.shouldShow = shouldShow;
	}

	@Override
	public int getResCount() {
		return trItem.getResCount();
	}

	@Override
	public void pop() {
		obManager.removeObserver(this);

		// The rating prompt appears only when `shouldShow` was set through `setShouldShow`.
		if(shouldShow) {
			RateOurAppView rateAppView = new RateOurAppView(this);
			rateAppView.show();
		}
	}

	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("my_requests");
	}
}
