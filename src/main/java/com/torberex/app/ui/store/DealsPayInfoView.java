/*
 * Builds the payment-details panel for buying a deal, either in money with optional points or in
 * points only, and records the buyer's option, quantity and points to spend. The constructor
 * inflates the layout and then fills the currency, option, quantity, price and points sections in
 * that order, because later steps read fields set by earlier ones. Click listeners open selection
 * dialogs, and after a quantity or points change they reset or set usePoints and call
 * dealsManager.calculatePaymentInfo. updateProductInfo takes new totals and shipping costs and
 * rebuilds the point amounts offered, while currency conversions are fetched asynchronously
 * through DealsController.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceItemOption;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealsPayInfoView extends LinearLayout {

	private final String TAG = "DealsPayInfoView";
	private TextView priceTV, quantityTV, shippCostTV, optionTV, myPriceTV;
	private TextView totalTV, pointsOnlyPtTV, pointAvailableTV, pointReqTV, pointUseTv;
	private TextView myTotalTV;
	private LinearLayout myPtLL, optionLL, shipCostLL, pointsInfoLL;
	/**
	 * Starts as a new empty option, so getOptionID reports that object's default until the user
	 * picks from the option dialog.
	 */
	private CommerceItemOption currentOption = new CommerceItemOption();
	private ImageView pointUseAllCheckIV;

	private String productCurrencySign, myCurrencySign;
	private boolean pointsOnly = false, useAllPtChecked = false;
	/**
	 * usePoints is what getUsePoints reports; maxUsablePoints is recomputed by setUsablePointsList
	 * and caps both the point list and the use-all choice.
	 */
	private int quantity = 1, usePoints = 0, maxUsablePoints = 0;
	/**
	 * Points per one unit of the deal's price. The deal's own rate replaces 2000 only in
	 * setPointsPan's non-points-only branch, so in points-only mode every conversion uses 2000.
	 */
	private int userUsablePoints = 0, pointsPerUnitPrice = 2000;
	/**
	 * price is per unit, in points when pointsOnly and in the deal's currency otherwise;
	 * shippingCost holds the latest value passed to updateProductInfo.
	 */
	private double price = 0, shippingCost = 0;
	private Context context;
	private Commerce deals;
	private DealsManager dealsManager;

	/**
	 * Point amounts offered by the points dialog; setUsablePointsList refills it and
	 * pointUseListener reads it at click time, so the dialog always shows the latest list.
	 */
	private List<String> selectPtList = new ArrayList<String>();

	public DealsPayInfoView(Context context, Commerce deals,
			DealsManager manager) {
		super(context);

		this.context = context;
		this.deals = deals;
		this.dealsManager = manager;
		this.pointsOnly = deals.isPointOnly();

		// drawView must run first because every later step writes to the views it looks up;
		// setCurrencySign precedes setPricePan, which prints the sign, and setPricePan precedes
		// setPointsPan, which compares price with the user's points.
		drawView();
		setCurrencySign();
		setOptionPan();
		setQuantityPan();
		setPricePan();
		setPointsPan();
	}

	private void setCurrencySign() {
		if (!pointsOnly) {
			// Each symbol falls back to the currency code when no valid sign is set. In
			// points-only mode both stay null, and they are read only on non-points-only paths.
			productCurrencySign = CharUtil.isValidString(deals
					.getCurrencySign()) ? deals.getCurrencySign() : deals
					.getCurrencyCode();
			myCurrencySign = CharUtil
					.isValidString(UserProfileModel.currencySign) ? UserProfileModel.currencySign
					: UserProfileModel.currencyCode;
		}
	}

	private void setOptionPan() {
		if (deals.hasOptions()) {

			optionLL.setVisibility(View.VISIBLE);
			optionTV.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					List<CommerceItemOption> optionList = deals.getOptionList();
					ArrayList<CommerceItemOption> selectableOptionList = new ArrayList<CommerceItemOption>();
					ArrayList<String> nameList = new ArrayList<String>();
					// Only valid options are offered, and both lists are filled in the same pass,
					// so an index chosen in the dialog maps to the same option in each.
					int li = optionList.size();
					for (int i = 0; i < li; i++) {
						if (optionList.get(i).isValid()) {
							selectableOptionList.add(optionList.get(i));
							nameList.add(optionList.get(i).getOptionName());
						}
					}
					showOptionSelectDialog(selectableOptionList, nameList);
				}
			});
		}

	}

	private void setQuantityPan() {
		quantityTV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int maxQuantity = Math.min(deals.getAvailableCount(),
						deals.getMaxPerOrder());
				// The count is never below 1, so outside points-only mode the list always has at
				// least one entry.
				if (maxQuantity <= 0)
					maxQuantity = 1;

				List<String> quantityList = new ArrayList<String>();
				for (int i = 1; i <= maxQuantity; i++) {
					// In points-only mode a count i is listed only while the user's points cover
					// price * i. The loop stops at the first count that is too
					// costly, so the list can be empty. Example: 5000 points at 2000 per unit
					// lists 1 and 2.
					if (pointsOnly) {
						if (userUsablePoints >= (price * i)) {
							quantityList.add(String.valueOf(i));
						} else {
							break;
						}
					} else {
						quantityList.add(String.valueOf(i));
					}
				}
				showQuantitySelectDialog(quantityList);
			}
		});
	}

	private void setPricePan() {

		if (pointsOnly) {
			// Example: a deal price of 3 becomes 6000 points at the default rate of 2000.
			price = deals.getPrice() * pointsPerUnitPrice;
			priceTV.setText(Util.getFormattedNumber((int) price)
					+ context.getString(R.string.points_unit));
		} else {
			price = deals.getPrice();
			priceTV.setText(productCurrencySign + " " + price);
			// The converted price arrives asynchronously and is written into myPriceTV when the
			// reply comes.
			setCurrencyExchange(price, myPriceTV);
		}
	}

	private void setPointsPan() {
		String userPtStr = "0" + context.getString(R.string.points_unit);
		// Usable points are the balance minus points already used; a result of zero or less is
		// shown as 0.
		userUsablePoints = UserProfileModel.points
				- UserProfileModel.usedPoints;
		if (userUsablePoints > 0) {
			userPtStr = Util.getFormattedNumber(userUsablePoints)
					+ context.getString(R.string.points_unit);
		}

		if (pointsOnly) {
			pointsInfoLL.setVisibility(View.GONE);
			myPtLL.setVisibility(View.VISIBLE);
			pointsOnlyPtTV.setText(userPtStr);

			// This is only a warning: the view is still built, and the quantity dialog will then
			// list no counts, since even one unit costs more than the user has.
			if (price > userUsablePoints) {
				dealsManager
						.showInvalidDialog(context, AppGlobalContainer
								.getLangSet("not_enough_pts"),
								AppGlobalContainer.getLangSet("ok"));
			}

		} else {
			pointsPerUnitPrice = deals.getPointsPerUnitPrice();
			String minUsePtStr = AppGlobalContainer.getLangSet("min_use_pts");
			// The placeholder %%1 in the localized text is replaced by the deal's rate, and the
			// whole text is underlined.
			SpannableString content = new SpannableString(
					minUsePtStr.replace("%%1", String.valueOf(pointsPerUnitPrice)));
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			pointReqTV.setText(content);

			// With fewer points than one rate step, both point controls only show the not-enough
			// message instead of offering a choice.
			if (userUsablePoints >= pointsPerUnitPrice) {
				pointAvailableTV.setText(Util.getFormattedNumber(userUsablePoints)
						+ context.getString(R.string.points_unit));
				pointsOnlyPtTV.setText(Util.getFormattedNumber(userUsablePoints)
						+ context.getString(R.string.points_unit));
				pointUseTv.setOnClickListener(pointUseListener);
				pointUseAllCheckIV.setOnClickListener(pointUseAllListener);
			} else {
				pointUseTv.setOnClickListener(pointsNotEnough);
				pointUseAllCheckIV.setOnClickListener(pointsNotEnough);
			}
		}
	}

	public void updateProductInfo(double totalPrice, double shippingCost) {
		// Order matters: in points-only mode setShippingPan converts shippingCost to points in
		// place, while setUsablePointsList, which runs only in the other mode, reads the
		// unconverted value.
		this.shippingCost = shippingCost;
		setTotalPricePan(totalPrice);
		setShippingPan();
		setUsablePointsList();
	}

	private void setTotalPricePan(double totalPrice) {
		if (pointsOnly) {
			// Example: a total of 3 at 2000 points per unit gives 6000. usePoints takes this value
			// only when the user has that many points; otherwise it keeps its previous value.
			int totalPricePt = (int) (totalPrice * pointsPerUnitPrice);
			totalTV.setText(Util.getFormattedNumber(totalPricePt)
					+ context.getString(R.string.points_unit));
			
			if(totalPricePt <= userUsablePoints)
				usePoints = totalPricePt;
		} else {
			totalTV.setText(productCurrencySign + " " + totalPrice);
			setCurrencyExchange(totalPrice, myTotalTV);
		}
	}

	private void setShippingPan() {
		if (deals.isShipping()) {
			shipCostLL.setVisibility(View.VISIBLE);
			if (pointsOnly) {
				// The field is overwritten, so it holds points from here until the next
				// updateProductInfo call supplies a fresh cost.
				shippingCost = shippingCost * pointsPerUnitPrice;
				shippCostTV.setText(shippingCost
						+ context.getString(R.string.points_unit));
			} else {
				shippCostTV.setText(productCurrencySign + " " + shippingCost);
			}
		}
	}

	private void setUsablePointsList() {
		if (!pointsOnly) {
			// shipping cost is converted at the deal's rate of pointsPerUnitPrice points per unit
			maxUsablePoints = (int) (deals.getMaxUsablePoints() * quantity + (shippingCost * pointsPerUnitPrice));
			selectPtList.clear();
			String usePtStr = "";
			int usePt = 0;
			int cnt = 0;
			// Steps start at 0 and rise by the rate while within both the cap and the user's
			// points. Example: rate 1000, cap 2500 and 10000 points give 0, 1000, 2000; with 1500
			// points the loop stops after 0, 1000.
			while (usePt <= maxUsablePoints) {
				if (usePt <= userUsablePoints) {
					usePtStr = String.valueOf(usePt);
				} else {
					break;
				}
				selectPtList.add(usePtStr);
				usePt += pointsPerUnitPrice;
				cnt++;
			}

			// When the last step falls short of the cap, the cap itself or the user's whole
			// balance is appended. Continuing the example: 10000 points adds 2500, while 1500
			// points adds 1500.
			if (selectPtList.size() > 0) {
				int lastSelectPt = Integer.parseInt(selectPtList.get(selectPtList.size() - 1));
				if (lastSelectPt < maxUsablePoints) {
					if (userUsablePoints >= maxUsablePoints) {
						selectPtList.add(String.valueOf(maxUsablePoints));
					} else if (userUsablePoints > lastSelectPt) {
						selectPtList.add(String.valueOf(userUsablePoints));
					}
				}
			}
		}
	}

	View.OnClickListener pointUseListener = new OnClickListener() {
		public void onClick(View v) {
			CustomDialog.makeSimpleSelectDialog(context, AppGlobalContainer
					.getLangSet("select"), selectPtList,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// Resetting first unticks the use-all checkbox, so it does not stay on
							// beside a hand-picked amount.
							clearUsePt();

							String usePtStr = selectPtList.get(which);
							usePoints = Integer.parseInt(usePtStr);
							pointUseTv.setText(Util.getFormattedNumber(usePoints));
							dealsManager.calculatePaymentInfo();

						}
					}).show();
		}
	};

	/**
	 * Also called after each quantity change, because maxUsablePoints grows with quantity and an
	 * earlier choice may no longer match the offered amounts.
	 */
	public void clearUsePt() {
		usePoints = 0;
		pointUseTv.setText("" + usePoints);
		useAllPtChecked = false;
		pointUseAllCheckIV
				.setImageResource(R.drawable.btn_checkbox_u);
	}

	View.OnClickListener pointUseAllListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A tap while checked sets the points back to 0; otherwise it spends as much as both
			// the balance and the cap allow, e.g. 10000 usable with a cap of 2500 gives 2500.
			if (useAllPtChecked) {
				usePoints = 0;
				pointUseAllCheckIV
						.setImageResource(R.drawable.btn_checkbox_u);
			} else {
				usePoints = Math.min(userUsablePoints, maxUsablePoints);
				pointUseAllCheckIV
						.setImageResource(R.drawable.btn_checkbox_c);
			}
			pointUseTv.setText(Util.getFormattedNumber(usePoints));
			useAllPtChecked = !useAllPtChecked;
			dealsManager.calculatePaymentInfo();
		}
	};

	OnClickListener pointsNotEnough = new OnClickListener() {
		@Override
		public void onClick(View v) {
			dealsManager.showInvalidDialog(context, AppGlobalContainer
					.getLangSet("not_enough_pts"), AppGlobalContainer
					.getLangSet("ok"));
		}
	};

	/**
	 * The request is asynchronous, so textView is filled in later. On error it is logged and the
	 * view is cleared.
	 */
	private void setCurrencyExchange(double amount, final TextView textView) {
		Response.Listener<String> onLoad = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);
					String exchangedPrice = jsonObj.getString("rhs");
					int dotIndex = exchangedPrice.indexOf(".");
					// Keeps one digit after the decimal point without rounding: "123.456" becomes
					// "123.4", and a string without a dot is kept whole.
					if (dotIndex >= 0)
						exchangedPrice = exchangedPrice.substring(0,
								Math.min(dotIndex + 2, exchangedPrice.length()));
					String price = "(" + myCurrencySign + " " + exchangedPrice
							+ ")";
					textView.setText(price);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		Response.ErrorListener onErr = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				TorberexException ex = new TorberexException(error);
				Log.e(TAG, "error : " + ex.getCode() + " , " + ex.getMessage());
				textView.setText("");
			}
		};

		try {
			// Converts from the deal's currency to the user's; myCurrencySign is already set
			// because this method is reached only from non-points-only branches.
			DealsController.getCurrencyExchange(context, onLoad, onErr,
					deals.getCurrencyId(), UserProfileModel.currencyID, amount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showOptionSelectDialog(
			final ArrayList<CommerceItemOption> selectableOptionList,
			final ArrayList<String> nameList) {
		CustomDialog.makeSimpleSelectDialog(context, AppGlobalContainer
				.getLangSet("option"), nameList,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// selectableOptionList and nameList share indices, so the chosen entry's
						// name and option always belong together.
						currentOption = selectableOptionList.get(which);
						optionTV.setText(nameList.get(which));
					}
				}).show();
	}

	private void showQuantitySelectDialog(final List<String> quantityList) {
		CustomDialog.makeSimpleSelectDialog(context, AppGlobalContainer
				.getLangSet("quantity"), quantityList,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String quantityStr = quantityList.get(which);
						quantity = Integer.parseInt(quantityStr);
						quantityTV.setText(quantityStr);

						// The chosen points are reset because the cap in setUsablePointsList
						// scales with quantity; then the manager recalculates the payment.
						clearUsePt();
						dealsManager.calculatePaymentInfo();
					}
				}).show();
	}

	private void drawView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching the layout to this view lets the findViewById calls below find its children.
		inflater.inflate(R.layout.deals_pay_info_layout, this, true);

		TextView payDetailTextTV = (TextView) this
				.findViewById(R.id.dealsBuyPayment);
		TextView priceTextTV = (TextView) this
				.findViewById(R.id.dealsBuyPriceText);
		TextView shipCostTextTV = (TextView) this
				.findViewById(R.id.dealsBuyShipCostText);
		TextView optionTextTV = (TextView) this
				.findViewById(R.id.dealsBuyOptionText);
		TextView quantityTextTV = (TextView) this
				.findViewById(R.id.dealsBuyQuantityText);
		TextView myPtTextTV = (TextView) this
				.findViewById(R.id.dealsBuyMyPtText);
		TextView totalAmountTextTV = (TextView) this
				.findViewById(R.id.dealsBuyTotalText);
		TextView pointInfoTextTV = (TextView) this
				.findViewById(R.id.dealsBuyPointInfo);
		TextView pointCurTextTV = (TextView) this
				.findViewById(R.id.dealsBuyCurPtText);
		TextView pointUseTextTV = (TextView) this
				.findViewById(R.id.dealsBuyUsePtText);
		TextView pointUseAllTextTV = (TextView) this
				.findViewById(R.id.dealsBuyUseAllPtText);

		optionLL = (LinearLayout) this.findViewById(R.id.dealsBuyOptionPan);
		shipCostLL = (LinearLayout) this
				.findViewById(R.id.dealsBuyShipCostPan);
		myPtLL = (LinearLayout) this.findViewById(R.id.dealsBuyMyPtPan);
		pointsInfoLL = (LinearLayout) this.findViewById(R.id.dealsBuyPointPan);

		priceTV = (TextView) this.findViewById(R.id.dealsBuyPrice);
		myPriceTV = (TextView) this.findViewById(R.id.dealsBuyMyPrice);
		shippCostTV = (TextView) this.findViewById(R.id.dealsBuyShipCost);
		optionTV = (TextView) this.findViewById(R.id.dealsBuyOption);
		quantityTV = (TextView) this.findViewById(R.id.dealsBuyQuantity);
		pointsOnlyPtTV = (TextView) this.findViewById(R.id.dealsBuyMyPt);
		totalTV = (TextView) this.findViewById(R.id.dealsBuyTotal);
		myTotalTV = (TextView) this.findViewById(R.id.dealsBuyMyTotal);
		pointAvailableTV = (TextView) this.findViewById(R.id.dealsBuyCurPt);
		pointReqTV = (TextView) this.findViewById(R.id.dealsBuyReqPt);
		pointUseTv = (TextView) this.findViewById(R.id.dealsBuyUsePt);
		pointUseAllCheckIV = (ImageView) this
				.findViewById(R.id.dealsBuyUseAllPtCheck);

		// Labels come from the app's localized string set rather than Android resources, except
		// the points unit.
		payDetailTextTV.setText(AppGlobalContainer.getLangSet("pay_info"));
		priceTextTV.setText(AppGlobalContainer.getLangSet("price"));
		shipCostTextTV.setText(AppGlobalContainer.getLangSet("shipping_cost"));
		optionTextTV.setText(AppGlobalContainer.getLangSet("option"));
		quantityTextTV.setText(AppGlobalContainer.getLangSet("quantity"));
		myPtTextTV.setText(AppGlobalContainer.getLangSet("avail_points"));
		totalAmountTextTV.setText(AppGlobalContainer.getLangSet("total"));
		pointInfoTextTV.setText(AppGlobalContainer.getLangSet("point_info"));
		pointCurTextTV.setText(AppGlobalContainer.getLangSet("avail_points"));
		pointUseTextTV.setText(AppGlobalContainer.getLangSet("use_points"));
		pointUseAllTextTV.setText(AppGlobalContainer
				.getLangSet("use_all_points"));
		optionTV.setText(AppGlobalContainer.getLangSet("select"));
	}

	/**
	 * In points-only mode this is the point total set by setTotalPricePan; otherwise it is the
	 * amount picked in a points control, or 0.
	 */
	public int getUsePoints() {
		return usePoints;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getOptionID() {
		return currentOption.getOptionID();
	}

	/**
	 * Per-unit price: in points when pointsOnly, otherwise in the deal's currency.
	 */
	public double getPrice() {
		return price;
	}

	public int getUserUsablePoints() {
		return userUsablePoints;
	}
}
