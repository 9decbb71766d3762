/*
 * Shows the user's available points and a server-fetched list of point packages, lets the user
 * pick one with radio images, and buys it through PayPal. The buy button calls order(), which asks
 * the server for an order and launches the PayPal payment screen. onActivityResult passes the
 * returned pay key to verify(). verify() credits the points and finishes with RESULT_OK when the
 * response carries a positive points value; on a non-positive value or a request error it cancels
 * the order and shows an error dialog. The selected currentPointID and the pending pointOrder
 * carry state between these steps, and one progressDialog field is shown before each request and
 * dismissed in its callbacks.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.PointsController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.CommercePoint;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.PointOrder;
import com.torberex.app.ui.commerce.PayWithPaypal;
import com.torberex.app.ui.commerce.ResultDelegate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyPointsActivity extends Activity {

	/**
	 * Used both as the log tag and as the tag of the loading dialog.
	 */
	private final String TAG = "BuyPointsActivity";
	/**
	 * Keys into the map stored as each radio image's tag: TAG_KEY holds the row index and
	 * POINT_ID_KEY holds the package's point ID, both as Long.
	 */
	private final String TAG_KEY = "TAG";
	private final String POINT_ID_KEY = "POINT_ID";

	/**
	 * Screen width in pixels, read in onCreate before drawBaseView writes it into the window
	 * attributes.
	 */
	private int width = 0;
	private int innerPadding = 0;
	/**
	 * 42dp in pixels. It is the side of the square radio and points-unit views, the height of each
	 * package row, and the right margin that keeps row text clear of those squares.
	 */
	private int rightBtnSize = 0;
	/**
	 * Written when a radio image is tapped and read by the buy button; it stays 0 until a row is
	 * chosen.
	 */
	private long currentPointID;

	/**
	 * Radio images in the order their rows were added, so position i matches the TAG_KEY index i
	 * stored on each image.
	 */
	private List<ImageView> radiosList = new ArrayList<ImageView>();

	/**
	 * Vertical container inside the ScrollView. drawBaseView adds the headers, and the
	 * package-list response later appends the rows and the buy button below them.
	 */
	private LinearLayout scrollPan;
	
	private Button buyBtn;
	/**
	 * Set from the order response and read again by verify() and cancel() after PayPal returns.
	 */
	private PointOrder pointOrder;
	private PayWithPaypal paypal;
	
	/**
	 * Replaced on every showProgressDialog call, so dismissProgressDialog only affects the most
	 * recent dialog.
	 */
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Shown before the package request; both listeners in setPointsList dismiss it.
		showProgressDialog(LangSet.getLoading());

		paypal = new PayWithPaypal(this);
		
		// Must come before drawBaseView, which copies this value into the window's layout width.
		width = UIUtil.getScreenWidth(this);
		
		drawBaseView();
		
		// Asynchronous: the package rows and the buy button are appended later, below the headers
		// built above.
		setPointsList();
		
	}
	
	private void drawBaseView() {
		innerPadding = (int) getResources().getDimension(R.dimen.padding_small_size);
		// 42dp converted to pixels for the current screen density.
		rightBtnSize = UIUtil.getDpToPix(this, 42.0);
		
		LayoutParams mainPanParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		
		ScrollView scroll = new ScrollView(this);
		scroll.setLayoutParams(mainPanParams);
		
		setContentView(scroll);
		
		scrollPan = new LinearLayout(this);
		scrollPan.setLayoutParams(mainPanParams);
		scrollPan.setOrientation(LinearLayout.VERTICAL);
		scrollPan.setBackgroundResource(R.color.gray_light);
		scrollPan.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		
		scroll.addView(scrollPan);
		
		scrollPan.addView(getItemTitleView(AppGlobalContainer.getLangSet("avail_points")));
		scrollPan.addView(getMyPointsView());
		scrollPan.addView(getItemTitleView(AppGlobalContainer.getLangSet("buy_points")));
		
		// Sets the window's layout width to the screen width by changing the attributes object in
		// place.
		getWindow().getAttributes().width = width; 
		
	}
	
	private void setPointsList() {
		
		Listener<String> listener = new Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				// Dismissed before parsing, so the dialog closes even when the JSON is malformed.
				dismissProgressDialog();
				try {
					// The response is expected to be a JSON array of package objects; each element
					// is parsed by CommercePoint.setModel.
					JSONArray jsonArray = new JSONArray(response);
					List<CommercePoint> pointList = new ArrayList<CommercePoint>();
					for (int i = 0; i<jsonArray.length(); i++) {
						JSONObject jsonPointObject = jsonArray.getJSONObject(i);
						CommercePoint point = new CommercePoint();
						point.setModel(jsonPointObject);
						pointList.add(point);
					}
					
					// Passing i as the index keeps each radio's TAG_KEY equal to its position in
					// radiosList.
					for (int i = 0, li = pointList.size(); i<li; i++) {
						scrollPan.addView(getPointsPan(i, pointList.get(i)));
					}
					
					// Kept in a field so radio clicks can enable it. It is appended only after
					// every row, and only when the whole array parsed.
					buyBtn = getBuyButton();
					scrollPan.addView(buyBtn);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		ErrorListener errorListener = new ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				// The failure is only logged; the page keeps its headers with no rows and no buy
				// button.
				dismissProgressDialog();
				TorberexException exception = new TorberexException(error);
				Log.e(TAG, "error setPointsList: " + exception.getCode() + " , " + exception.getMessage());
			}
		};
		
		try {
			PointsController.getPointList(this, listener, errorListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * pointID comes from currentPointID, the package chosen with the radio images.
	 */
	private void order(long pointID) {
		
		showProgressDialog(LangSet.getProgressing());

		Listener<String> listener = new Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissProgressDialog();
				try {
					JSONObject jsonObject = new JSONObject(response);
					// Stored in the field because verify() and cancel() need its order ID, amount
					// and currency after the PayPal screen returns.
					pointOrder = new PointOrder();
					pointOrder.setModel(jsonObject);
					
					// Charges exactly the currency and amount the server put in the order.
					showPaymentDialog(pointOrder.getCurrencyCode(), pointOrder.getAmount());
					
				} catch (JSONException e) {
					e.printStackTrace();
					showErrorDialog();
				}
			}
		};
		
		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				showErrorDialog();
				TorberexException exception = new TorberexException(error);
				Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
			}
		};
		
		try {
			PointsController.buyPoints(this, listener, errorListener, pointID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Called from onActivityResult with the PayPal pay key once the payment screen reports
	 * RESULT_OK.
	 */
	public void verify(String payKey) {
		
		showProgressDialog(LangSet.getProgressing());

		Listener<String> listener = new Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissProgressDialog();
				try {
					JSONObject jsonObject = new JSONObject(response);
					// A missing or non-numeric "points" value gives -1 and is treated as failure.
					// For example, {"points":100} adds 100 to UserProfileModel.points, while
					// {"points":0} cancels the order.
					int newPoints = jsonObject.optInt("points", -1);
					if (newPoints > 0) {
						UserProfileModel.points += newPoints;
						Intent intentResult = new Intent();
						// The caller receives only RESULT_OK with an empty intent; the new balance
						// is already in UserProfileModel.points.
						setResult(RESULT_OK, intentResult);
						finish();

					}else {
						// The cancel request is sent without waiting for its result, and the error
						// dialog appears at once.
						cancel(pointOrder.getOrderID());
						showErrorDialog();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					showErrorDialog();
				}
			}
		};
		
		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				cancel(pointOrder.getOrderID());
				showErrorDialog();
				TorberexException exception = new TorberexException(error);
				Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
			}
		};

		try {
			// Sends the order ID, payment method "paypal", the order's amount and currency,
			// payment type "adaptive_payment" and the pay key.
			PointsController.verifyBuyPoints(this, listener, errorListener, pointOrder.getOrderID(), "paypal", pointOrder.getAmount(), pointOrder.getCurrencyCode(), "adaptive_payment", payKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sends the cancel request without a progress dialog; success is ignored and only a failure is
	 * logged.
	 */
	private void cancel(long orderID) {
		Listener<String> listener = new Listener<String>() {
			@Override
			public void onResponse(String response) {
				
			}
		};
		
		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
				Log.e(TAG, "error : " + exception.getCode() + " , " + exception.getMessage());
			}
		};
		
		try {
			PointsController.cancelBuyPoints(this, listener, errorListener, orderID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showProgressDialog(String text) {
		progressDialog = CustomDialog.makeLoadingDialog(this, TAG, text);
		progressDialog.show();
	}
	
	private void dismissProgressDialog() {
		// The isShowing guard makes repeated dismiss calls from several callbacks harmless.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Sorry, error occurred! Please contact to help@support.example");
		builder.setNeutralButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	/**
	 * The PayPal helper builds the intent with a new ResultDelegate; the outcome arrives in
	 * onActivityResult under the REQUEST_BUY_POINTS code.
	 */
	private void showPaymentDialog(String currencyCode, double amount) {
		Intent paymentIntent = 
				paypal.getPaymentIndent(
						this, 
						currencyCode, 
						amount, 
						new ResultDelegate());
		
		startActivityForResult(paymentIntent, CodeBook.ACTIVITY_REQUEST_CODE.REQUEST_BUY_POINTS.getCode());
	}
	
	
	/**
	 * 	VIEW GENERATIONS
	 */
	
	private LinearLayout.LayoutParams getScrollPanParams() {
		// Returns a new instance on each call, so callers can set margins without affecting other
		// views.
		return new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
	}
	
	private RelativeLayout.LayoutParams getPointsTextParams() {
		RelativeLayout.LayoutParams pointsTextParams = 
				new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 
						LayoutParams.MATCH_PARENT);
		
		// The right margin equals the square size, leaving room for the right-aligned radio or
		// unit view.
		pointsTextParams.rightMargin = rightBtnSize;
		
		return pointsTextParams;
	}
	
	private TextView getItemTitleView(String text) {
		TextView titleText = new TextView(this);
		titleText.setLayoutParams(getScrollPanParams());
		titleText.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		titleText.setGravity(Gravity.CENTER_VERTICAL);
		titleText.setText(UIUtil.makeBold(text));
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleText.setTextColor(getResources().getColor(R.color.black_level2));
		
		return titleText;
	}
	
	private View getMyPointsView() {
		LinearLayout.LayoutParams myPointsParams = getScrollPanParams();
		myPointsParams.bottomMargin = innerPadding;
		
		RelativeLayout myPointsPan = new RelativeLayout(this);
		myPointsPan.setLayoutParams(myPointsParams);
		myPointsPan.setPadding(0, innerPadding, innerPadding, innerPadding);
		
		TextView textviewPoints = new TextView(this);
		textviewPoints.setLayoutParams(getPointsTextParams());
		textviewPoints.setGravity(Gravity.CENTER_VERTICAL);
		textviewPoints.setBackgroundColor(getResources().getColor(R.color.white));
		textviewPoints.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		// Shows the spendable balance, points minus usedPoints: with 500 earned and 120 used it
		// shows 380, formatted by Util.
		textviewPoints.setText(Util.getFormattedNumber(UserProfileModel.points - UserProfileModel.usedPoints));
		textviewPoints.setTextColor(getResources().getColor(R.color.black_level3));
		textviewPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		
		myPointsPan.addView(textviewPoints);
		
		RelativeLayout.LayoutParams pParams = 
				new RelativeLayout.LayoutParams(rightBtnSize, rightBtnSize);
		pParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pParams.addRule(RelativeLayout.CENTER_VERTICAL);

		
		TextView textviewP = new TextView(this);
		textviewP.setGravity(Gravity.CENTER);
		textviewP.setLayoutParams(pParams);
		textviewP.setPadding(innerPadding, 0, 0, 0);
		textviewP.setText(UIUtil.makeBold(getString(R.string.points_unit)));
		textviewP.setTextColor(getResources().getColor(R.color.black_level3));
		
		myPointsPan.addView(textviewP);
		
		return myPointsPan;
	}
	
	/**
	 * Builds one fixed-height row: a gray box with the package's points and price on the left, and
	 * a square radio image aligned right.
	 */
	private RelativeLayout getPointsPan(int index, CommercePoint point) {
		
		LinearLayout.LayoutParams pointsParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				rightBtnSize);
		pointsParams.topMargin = innerPadding;
		
		RelativeLayout pointsPan = new RelativeLayout(this);
		pointsPan.setLayoutParams(pointsParams);
		pointsPan.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout pointsAndPricePan = new LinearLayout(this);
		pointsAndPricePan.setLayoutParams(getPointsTextParams());
		pointsAndPricePan.setPadding(innerPadding, 0, innerPadding, 0);
		pointsAndPricePan.setBackgroundColor(getResources().getColor(R.color.gray));
		pointsAndPricePan.setOrientation(LinearLayout.HORIZONTAL);
		pointsAndPricePan.setGravity(Gravity.CENTER);
		
		TextView textviewPoints = new TextView(this);
		textviewPoints.setGravity(Gravity.CENTER_VERTICAL);
		textviewPoints.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The formatted point count followed directly by the points_unit string.
		textviewPoints.setText(Util.getFormattedNumber(point.getPoints()) + getString(R.string.points_unit));
		textviewPoints.setTextColor(getResources().getColor(R.color.black_level3));
		textviewPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		
		pointsAndPricePan.addView(textviewPoints);
		
		TextView textviewPrice = new TextView(this);
		textviewPrice.setGravity(Gravity.RIGHT);
		textviewPrice.setLayoutParams(getScrollPanParams());
		// The currency sign, a space, then the price, for example a sign followed by " 9.99".
		textviewPrice.setText(point.getCurrencySign() + " " + point.getPrice());
		textviewPrice.setTextColor(getResources().getColor(R.color.black_level3));
		textviewPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		
		pointsAndPricePan.addView(textviewPrice);
		
		pointsPan.addView(pointsAndPricePan);
		
		RelativeLayout.LayoutParams pParams = 
				new RelativeLayout.LayoutParams(rightBtnSize, rightBtnSize);
		pParams.addRule(RelativeLayout.CENTER_VERTICAL);
		pParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		ImageView imageviewRadio = new ImageView(this);
		HashMap<String, Long> tags = new HashMap<String, Long>();
		// The index is boxed as Long because the map holds only Long values.
		tags.put(TAG_KEY, Long.valueOf(index));
		tags.put(POINT_ID_KEY, point.getPointID());
		
		imageviewRadio.setImageResource(R.drawable.ic_radio_empty);
		imageviewRadio.setLayoutParams(pParams);
		imageviewRadio.setTag(tags);
		imageviewRadio.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Enables buying. buyBtn is assigned in the same response callback that adds the
				// rows, before any row can be tapped.
				buyBtn.setClickable(true);
				
				// Reads the row index back from the tag map by converting the Long to a String and
				// parsing it.
				int currentIndex = Integer.parseInt(((Long) ((HashMap<?, ?>) v.getTag()).get(TAG_KEY)).toString());
				
				// Redraws every radio and marks only the one whose position equals the tapped
				// index, so exactly one appears selected.
				for (int i = 0, li = radiosList.size(); i<li; i++) {
					ImageView imageview = radiosList.get(i);
					imageview.setImageResource(i == currentIndex ? 
							R.drawable.ic_radio_selected : 
								R.drawable.ic_radio_empty);
				}
				
				currentPointID = Long.parseLong(((Long) ((HashMap<?, ?>) v.getTag()).get(POINT_ID_KEY)).toString());
			}
		});
		
		pointsPan.addView(imageviewRadio);
		
		// Appended right after creation, so its list position equals the index stored in its tag.
		radiosList.add(imageviewRadio);
		
		return pointsPan;
	}
	
	/**
	 * Builds a full-width red button 48dp high with a large top margin; tapping it orders the
	 * package in currentPointID.
	 */
	private Button getBuyButton() {

		LinearLayout.LayoutParams buttonParams = 
				new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 
						UIUtil.getDpToPix(this, 48.0));
		
		buttonParams.topMargin = (int) getResources().getDimension(R.dimen.padding_big_size);
		
		Button button = new Button(this);
		button.setLayoutParams(buttonParams);
		button.setPadding(innerPadding, 0, innerPadding, 0);
		button.setBackgroundResource(R.drawable.torberex_btn_fill_red);
		button.setGravity(Gravity.CENTER);
		button.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("buy")));
		button.setTextColor(getResources().getColor(R.color.white));
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				order(currentPointID);
			}
		});
		
		// Must follow setOnClickListener, because that call makes a view clickable. The button
		// stays inert until a radio tap enables it.
		button.setClickable(false);
		
		return button;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful payment result for the buy-points request leads to verify(); any other
		// result is ignored here.
		if (requestCode == CodeBook.ACTIVITY_REQUEST_CODE.REQUEST_BUY_POINTS.getCode() && resultCode == Activity.RESULT_OK) {
			// The pay key is read from the result intent's "com.paypal.android.PAY_KEY" extra.
			verify(data.getStringExtra("com.paypal.android.PAY_KEY"));
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics see when this screen starts and stops.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
}
