/*
 * An abstract Android screen for buying points: it fetches the point packages from the server,
 * shows them as a single-choice list with prices, and lets subclasses add payment buttons through
 * makeBuyButton. A click on such a button creates an order on the server (orderProduct) and hands
 * the resulting PointOrder to the subclass's onPurchased. The subclass or the PayPal flow then
 * calls one of the verify overloads, which confirms the payment, adds the granted points to
 * UserProfileModel and finishes the screen with RESULT_OK. The isProgressPay flag and the shared
 * pointOrder field tie these steps together across network callbacks, activity results and
 * permission results.
 */
package com.torberex.app.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.torberex.app.R;
import com.torberex.app.api.PointsController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.BaseTrackingManager;
import com.torberex.app.manager.TrackingManager;
import com.torberex.app.model.LangSet;
import com.torberex.app.model.PointOrder;
import com.torberex.app.model.ProductPoint;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.payment.ClassicPaypalBillingHelper;
import com.torberex.app.util.payment.PaypalBillingHelper;
import com.torberex.app.util.payment.paypal.ResultDelegate;
import com.torberex.app.widgets.DialogFactory;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsPointBuyActivity extends Activity {
	private final String TAG = AbsPointBuyActivity.class.getSimpleName();
	
	private static final int CURRENCY_CODE_RMB = 45;
	private static final int CURRENCY_CODE_USD = 5;
	
	/**
	 * Payment methods offered by the subclass buttons; the constant order fixes the codes, so
	 * GOOGLE is 0, PAPAL is 1 and ALIPAY is 2.
	 */
	public enum PAY_TYPE {
		GOOGLE, PAPAL, ALIPAY;
		
		// Also used as the permission request code
		public int getCode() {
			return ordinal();
		}
	}
	
	
	/**
	 * Vertical container inside the ScrollView that holds every section of the screen; protected
	 * so subclasses can add their own views.
	 */
	protected LinearLayout rootView;
	
	/**
	 * Pixel sizes read from resources in onCreate; they must be set before any view builder below
	 * runs, because makeTitleView and makePointItemView read them.
	 */
	private int PADDING;
	private int HALF_PADDING;
	
	/**
	 * Packages parsed from the server, in response order; index i here matches index i in
	 * radioBtns, which makeBuyButton relies on to find the chosen package.
	 */
	private List<ProductPoint> pointList = new ArrayList<ProductPoint>();
	protected LinearLayout pointPan;
	
	/**
	 * Row for the payment buttons; it stays disabled until the package list has loaded in
	 * reqPointItems.
	 */
	protected LinearLayout buyPan;
	
	private List<RadioButton> radioBtns = new ArrayList<RadioButton>();
	
	/**
	 * True from the moment an order is created until verification ends, the payment is cancelled
	 * or ordering fails; while true, buy-button clicks are ignored so a second order cannot start.
	 */
	protected boolean isProgressPay;
	
	private ProgressDialog loadingDialog;
	
	/**
	 * The order returned by the last successful orderProduct call; the three-argument verify, the
	 * PayPal dialog and the permission callback all read it.
	 */
	private PointOrder pointOrder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		isProgressPay = false;
		
		PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
		HALF_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
		
		ScrollView scrollView = new ScrollView(this);
		setContentView(scrollView);
		
		rootView = new LinearLayout(this);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.color.tab_bg);
		rootView.setPadding(PADDING, PADDING, PADDING, PADDING);
		scrollView.addView(rootView);
		
		rootView.addView(makeTitleView(AppGlobalContainer.getLangSet("avail_points")));
		
		TextView availPointTxt = new TextView(this);
		availPointTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		((LinearLayout.LayoutParams)availPointTxt.getLayoutParams()).bottomMargin = PADDING;
		availPointTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		availPointTxt.setPadding(PADDING, 0, PADDING, 0);
		availPointTxt.setText(Util.getFormattedPointsString(this, UserProfileModel.availablePoints));
		availPointTxt.setTextColor(getResources().getColor(R.color.black_level2));
		availPointTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
		rootView.addView(availPointTxt);
		
		
		
		LinearLayout buyPointTitlePan = new LinearLayout(this);
		buyPointTitlePan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		buyPointTitlePan.setOrientation(LinearLayout.HORIZONTAL);
		buyPointTitlePan.setGravity(Gravity.CENTER_VERTICAL);
		((LinearLayout.LayoutParams)buyPointTitlePan.getLayoutParams()).bottomMargin = PADDING;
		rootView.addView(buyPointTitlePan);
		
		TextView buyPointTxt = makeTitleView(AppGlobalContainer.getLangSet("buy_points"));
		// Clears the bottom padding makeTitleView adds, because this title sits inside a row that
		// already supplies the bottom margin.
		buyPointTxt.setPadding(0, 0, 0, 0);
		buyPointTitlePan.addView(buyPointTxt);
		
		pointPan = UIUtil.makeLinearLayout(this);
		rootView.addView(pointPan);

		if (!Util.isChinaRelease()) {
			TextView pointAlertTxt = new TextView(this);
			pointAlertTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			pointAlertTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
			pointAlertTxt.setTextColor(getResources().getColor(R.color.black_level4));
			pointAlertTxt.setGravity(Gravity.CENTER_HORIZONTAL);
			pointAlertTxt.setText(AppGlobalContainer.getLangSet("alert_exchange_rate"));
			rootView.addView(pointAlertTxt);
		}
		
		TextView payTitleTxt = makeTitleView(AppGlobalContainer.getLangSet("pay_choice"));
		((LinearLayout.LayoutParams)payTitleTxt.getLayoutParams()).topMargin = PADDING;
		rootView.addView(payTitleTxt);

		TextView buyInfoTxt = new TextView(this);
		buyInfoTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		buyInfoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
		buyInfoTxt.setTextColor(getResources().getColor(R.color.black_level4));
		buyInfoTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		buyInfoTxt.setPadding(0, 0, 0, PADDING);
		buyInfoTxt.setText(Html.fromHtml(AppGlobalContainer.getLangSet("limited_pts_for_req")));
		rootView.addView(buyInfoTxt);

		buyPan = UIUtil.makeLinearLayout(this, LinearLayout.HORIZONTAL);
		buyPan.setBackgroundResource(R.drawable.custom_btn_white_round_shadow);
		buyPan.setGravity(Gravity.CENTER);
		buyPan.setEnabled(false);
		rootView.addView(buyPan);
		
		
		// Widens the window to the full screen width.
		getWindow().getAttributes().width = UIUtil.getScreenWidth(this);

		
		// Runs last so pointPan and buyPan exist before the response handler fills and enables
		// them.
		reqPointItems();

		Util.setGoogleTrakerScreen("PT_Purchase");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	/**
	 * Loads the packages asynchronously behind a loading dialog; on failure only the generic error
	 * dialog is shown and the list stays empty.
	 */
	private void reqPointItems() {
        showLoadingDialog(LangSet.getLoading());
		FLNetwork.ResponseListener<JSONArray> listener = new FLNetwork.ResponseListener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				buyPan.setEnabled(true);
				hideLoadingDialog();
				// If one entry fails to parse, the exception ends the loop, but the packages
				// parsed before it are kept and still displayed.
				try {
					for (int i = 0; i < response.length(); i++) {
						JSONObject pointJO = response.getJSONObject(i);
						ProductPoint pointItem = new ProductPoint();
						pointItem.setModel(pointJO);
						pointList.add(pointItem);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Views are built only after all items are in pointList, so makePointItemView sees
				// the final size when it picks the bottom margin of the last item.
				for (int i = 0, li = pointList.size(); i < li; i++) {
					pointPan.addView(makePointItemView(i, pointList.get(i)));
				}
			}
		};
		
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException error) {
				hideLoadingDialog();
				showErrorDialog();
			}
		};
		
		PointsController.getPointItems(this, listener, errorListener);
	}
	
	/**
	 * Asks the server to create an order for the chosen package; on success it stores the order,
	 * marks a payment in progress and lets the subclass start the payment for payType.
	 */
	private void orderProduct(long pointId, final PAY_TYPE payType) {
		showLoadingDialog(LangSet.getProgressing());
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				hideLoadingDialog();
				pointOrder = new PointOrder();
				pointOrder.setModel(response);
				isProgressPay = true;
				onPurchased(payType, pointOrder);
			}
		};
		
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException error) {
				hideLoadingDialog();
				showErrorDialog();
				isProgressPay = false;

				// The failed purchase is logged to Crashlytics and reported to Answers; the catch
				// keeps any failure while reading the order or building the event from escaping
				// the error handler.
				try {
					Crashlytics.logException(error);
					Answers.getInstance().logPurchase(new PurchaseEvent()
						.putItemPrice(BigDecimal.valueOf(pointOrder.getAmount()))
						.putCurrency(Currency.getInstance(pointOrder.getCurrencyCode()))
						.putItemName("Points")
						.putSuccess(false));
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}

			}
		};
		
		PointsController.getBuyPointItem(this, listener, errorListener, pointId);
	}
	
	/**
	 * Called on the UI thread after a successful order, with the new order; subclasses start the
	 * actual payment for the given method here.
	 */
	protected abstract void onPurchased(PAY_TYPE payType, PointOrder pointOrder);
	
	
	
	/**
	 * Convenience form for flows that only have a pay key and proof: order id, amount and currency
	 * come from pointOrder, so it needs a successful orderProduct first. Note the argument order:
	 * payKey comes second here but last in the six-argument form.
	 */
	public void verify(String billing, String payKey, String proofOfPayment) {
		verify(billing, Long.toString(pointOrder.getOrderId()), Double.toString(pointOrder.getAmount()), pointOrder.getCurrencyCode(), proofOfPayment, payKey);
	}
	
	/**
	 * Passes empty strings for the sign type, sign and verify-sign fields, for payment methods
	 * that do not use them.
	 */
	public void verify(String billing, String orderId, String amount, String currency, String proofOfPayment, String payKey) {
		verify(billing, orderId, amount, currency, proofOfPayment, payKey, "", "", "");
	}
	
	/**
	 * Sends the payment proof to the server; only a positive "points" value in the reply counts as
	 * success. For example, a reply with points 500 adds 500 to both totalPoints and giftPoints
	 * and closes the screen, while a missing value (read as -1) or 0 shows the error dialog.
	 */
	public void verify(final String billing, String orderId, String amount, String currency, String proofOfPayment, String payKey, String signType, String sign, String verifySign) {
		showLoadingDialog(LangSet.getProgressing());
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				hideLoadingDialog();
				isProgressPay = false;
				
				int newPoints = response.optInt("points", -1);
				if (newPoints > 0) {
					
					UserProfileModel.totalPoints += newPoints;
					UserProfileModel.giftPoints += newPoints;
					
					Intent intentResult = new Intent();
					setResult(RESULT_OK, intentResult);
					finish();
				}
				else {
					showErrorDialog();
				}

				// Each tracker call has its own try block, so a failure in one does not skip the
				// others; all three run whether verification succeeded or not.
				try {
					TrackingManager.getInstance().trackPurchasePoints(AbsPointBuyActivity.this, BaseTrackingManager.TYPE.FABRIC, String.valueOf(pointOrder.getAmount()), pointOrder.getCurrencyCode(), String.valueOf(pointOrder.getPoints()));
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}

				try {
					TrackingManager.getInstance().trackPurchasePoints(AbsPointBuyActivity.this, BaseTrackingManager.TYPE.GA, billing, String.valueOf(pointOrder.getPoints()));
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}

				try {
					TrackingManager.getInstance().trackPurchasePoints(AbsPointBuyActivity.this, BaseTrackingManager.TYPE.FACEBOOK, String.valueOf(pointOrder.getAmount()), pointOrder.getCurrencyCode());
				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}
		};
		
		FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException error) {
				hideLoadingDialog();
				showErrorDialog();
				isProgressPay = false;
				error.printError(AbsPointBuyActivity.this, error.getMessage());
			}
		};
		
		PointsController.verifyBuyPoints(this, listener, errorListener, orderId, billing, amount, currency, proofOfPayment, payKey, signType, sign, verifySign);
	}
	
	private void cancel(long orderId) {
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
			}
		};
		
		PointsController.cancelBuyPoints(this, listener, errorListener, orderId);
	}
	
	

	/**
	 * Creates a new dialog on every call and replaces the field, so hideLoadingDialog dismisses
	 * only the dialog created most recently.
	 */
	private void showLoadingDialog(String text) {
		loadingDialog = DialogFactory.makeLoadingDialog(this, text);
		loadingDialog.show();
	}
	
	private void hideLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Used for every failure on this screen, including a failed package load; the message is the
	 * receipt-failure text passed through CharUtil.getHelpMailText.
	 */
	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(CharUtil.getHelpMailText(this, AppGlobalContainer.getLangSet("verify_receipt_fail")));
		builder.setNeutralButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.show();
	}

	/**
	 * Starts a PayPal payment once READ_PHONE_STATE is granted, using PAPAL's code as the request
	 * code so onRequestPermissionsResult can resume here. UserProfileModel.isNewPaypal chooses the
	 * PayPal SDK helper; otherwise the classic helper builds a payment intent that is started for
	 * a result.
	 */
	protected void showPaymentDialog(final String currencyCode, final double amount) {
		try {
			Util.checkPermission(this, Manifest.permission.READ_PHONE_STATE, PAY_TYPE.PAPAL.getCode(), new OnPermssionCallBackListener() {
				@Override
				public void OnGrantPermission() {
					showLoadingDialog(LangSet.getProgressing());
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							if (UserProfileModel.isNewPaypal) {
								PaypalBillingHelper paypal = new PaypalBillingHelper(AbsPointBuyActivity.this);
								paypal.payment(currencyCode, amount, Util.getFormattedPointsString(AbsPointBuyActivity.this, pointOrder.getPoints()), CodeBook.REQUEST_CODE.BUY_POINTS.getCode());
							}
							else {
								ClassicPaypalBillingHelper paypal = new ClassicPaypalBillingHelper(AbsPointBuyActivity.this);
								Intent paymentIntent = paypal.getPaymentIndent(AbsPointBuyActivity.this, currencyCode, amount, new ResultDelegate());
								startActivityForResult(paymentIntent, CodeBook.REQUEST_CODE.BUY_POINTS.getCode());
							}
							hideLoadingDialog();
						}
					}).start();
				}
			});
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}
	
	
	/**
	 * Handles the PayPal result: with the new SDK the payment id is read from the confirmation's
	 * "response" object and verified as "rest_api_app"; otherwise the PAY_KEY extra is verified as
	 * "adaptive_payment". Any result other than RESULT_OK clears isProgressPay so the user can try
	 * again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == CodeBook.REQUEST_CODE.BUY_POINTS.getCode()) {
			if (resultCode == Activity.RESULT_OK) {
				if (UserProfileModel.isNewPaypal) {
					PaymentConfirmation confirm = intent
							.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
					if (confirm != null) {
						try {
							verify("paypal", confirm.toJSONObject().getJSONObject("response").getString("id"), "rest_api_app");
						} catch (JSONException e) {
							LogUtil.e(TAG, e);
						}
					}
				}
				else {
					String payKey = intent.getStringExtra("com.paypal.android.PAY_KEY");
					verify("paypal", payKey, "adaptive_payment");
				}
			}
			else {
				isProgressPay = false;
			}
		}
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Resumes the PayPal flow after a permission prompt, but only for PAPAL's request code
		// (1), only when Util.verifyPermissions accepts the grant results, and only if an order
		// already exists to supply the currency and amount.
		if (Util.verifyPermissions(this, rootView, grantResults) && (requestCode == PAY_TYPE.PAPAL.getCode()) && pointOrder != null) {
			showPaymentDialog(pointOrder.getCurrencyCode(), pointOrder.getAmount());
		}
	}
	
	
	/**
	 * Section header; it adds PADDING below the text, which callers can override.
	 */
	private TextView makeTitleView(String text) {
		TextView titleText = new TextView(getApplicationContext());
		titleText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleText.setPadding(0, 0, 0, PADDING);
		titleText.setGravity(Gravity.CENTER_VERTICAL);
		titleText.setText(text);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
		titleText.setTextColor(getResources().getColor(R.color.black_level3));
		return titleText;
	}
	
	/**
	 * Builds one selectable row per package: a radio button, then a rounded panel with the
	 * formatted points on the left and the price on the right. The last row gets a full PADDING
	 * bottom margin and the others HALF_PADDING, so with 3 packages only index 2 gets PADDING.
	 */
	private LinearLayout makePointItemView(final int index, final ProductPoint point) {
		LinearLayout pointsPan = new LinearLayout(this);
		pointsPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pointsPan.setGravity(Gravity.CENTER_VERTICAL);
		pointsPan.setOrientation(LinearLayout.HORIZONTAL);
		((LinearLayout.LayoutParams)pointsPan.getLayoutParams()).bottomMargin = (index == pointList.size() - 1) ? PADDING : HALF_PADDING;
		
		LinearLayout horiView = new LinearLayout(this);
		horiView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		horiView.setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING);
		horiView.setBackgroundResource(R.drawable.custom_view_white_round);
		horiView.setOrientation(LinearLayout.HORIZONTAL);
		horiView.setGravity(Gravity.CENTER_VERTICAL);
		((LinearLayout.LayoutParams)horiView.getLayoutParams()).leftMargin = HALF_PADDING;
		
		
		
		final RadioButton pointRadioBtn = new RadioButton(this);
		pointRadioBtn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Keeps a single radio button checked across all point items
		View.OnClickListener radioClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pointRadioBtn.setChecked(true);
				for (RadioButton radioBtn : radioBtns) {
					if (pointRadioBtn != radioBtn) {
						radioBtn.setChecked(false);
					}
				}
			}
		};
		
		// Appending here, in the same order as pointList, keeps radioBtns aligned with pointList
		// by index.
		radioBtns.add(pointRadioBtn);
		pointRadioBtn.setOnClickListener(radioClickListener);
		// The first package starts selected, and the click listener only ever moves the selection,
		// so once packages exist exactly one is checked.
		if (index == 0) {
			pointRadioBtn.setChecked(true);
		}
		pointsPan.addView(pointRadioBtn);
		
		
		
		TextView pointTxt = new TextView(this);
		pointTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		pointTxt.setGravity(Gravity.CENTER_VERTICAL);
		pointTxt.setText(Util.getFormattedPointsString(this, point.getPoints()));
		pointTxt.setTextColor(getResources().getColor(R.color.black_level2));
		pointTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
		horiView.addView(pointTxt);
		
		TextView priceTxt = new TextView(this);
		priceTxt.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		priceTxt.setText("(" + point.getCurrencySign() + " " + String.valueOf(point.getPrice()) + ")");
		priceTxt.setTextColor(getResources().getColor(R.color.black_level3));
		priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
		priceTxt.setGravity(Gravity.END);
		horiView.addView(priceTxt);
		
		pointsPan.addView(horiView);
		// The same listener is attached to the whole row, so tapping the text also selects the
		// package.
		pointsPan.setOnClickListener(radioClickListener);
		
		return pointsPan;
	}

	/**
	 * Thin border-coloured separator, 0.5dp wide and 70dp tall, for placing between buy buttons.
	 */
	protected View makeVerticalDivider(Context context) {
		View view = new View(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 0.5), UIUtil.getDpToPix(context, 70.0)));
		view.setBackgroundColor(context.getResources().getColor(R.color.border));
		return view;
	}

	/**
	 * Builds an icon-over-label payment button; weight 1 lets several buttons share the row
	 * equally. A click while no payment is in progress orders the checked package with payType.
	 */
	protected LinearLayout makeBuyButton(final PAY_TYPE payType, int iconRes, String btnName) {
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		buttonParams.topMargin = PADDING / 2;

		LinearLayout pan = new LinearLayout(getApplicationContext());
		pan.setLayoutParams(buttonParams);
		pan.setPadding(PADDING / 2, 0, PADDING / 2, PADDING);
		pan.setOrientation(LinearLayout.VERTICAL);
		pan.setGravity(Gravity.CENTER);
		pan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isProgressPay) {
					// Orders the first checked package. The toast below appears only when no radio
					// is checked; since the first package is checked by default, that happens when
					// the list is empty, for example after the load failed.
					for (int i = 0, li = pointList.size(); i < li; i++) {
						if (radioBtns.get(i).isChecked()) {
							orderProduct(pointList.get(i).getPointId(), payType);
							return;
						}
					}

					Toast.makeText(AbsPointBuyActivity.this, AppGlobalContainer.getLangSet("select_product"), Toast.LENGTH_LONG).show();
				}
			}
		});

		ImageView icon = new ImageView(this);
		icon.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(this, 48.0), UIUtil.getDpToPix(this, 48.0)));
		pan.addView(icon);

		TextView title = new TextView(this);
		title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
		title.setTextColor(getResources().getColor(R.color.black_level2));
		title.setPadding(0, HALF_PADDING, 0, 0);
		title.setGravity(Gravity.CENTER);
		pan.addView(title);

		icon.setImageResource(iconRes);
		title.setText(btnName);

		return pan;
	}
	
}
