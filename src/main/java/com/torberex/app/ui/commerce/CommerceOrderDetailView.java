/*
 * Shows one commerce order as a screen: purchase summary, a coupon or shipping section, seller
 * contact details, and the buyer's details. The order comes either as a ready CommerceOrderItem or
 * as an order ID that DealsController fetches; the fetched path runs start() itself once the JSON
 * is parsed. drawView() inflates the layout and caches every widget first, so the panel setters
 * only fill and show views. start() fills the panels in a fixed order because later steps read
 * shared fields set by earlier ones: productType, and the device location that gpsInit() stores
 * for the navigation buttons.
 */
package com.torberex.app.ui.commerce;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.store.DealsDetailView;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScaleTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen view for one order, pushed onto the NaviController stack and holding shared state (order,
 * product, product type, location) that the panel setters read in turn.
 */
public class CommerceOrderDetailView extends FrameLayout implements
		iActionBar {

    private static final String TAG = CommerceOrderDetailView.class.getSimpleName();
	private Context context;
	private Activity activity;
	/**
	 * Stays null unless gpsInit() runs, which happens only for TICKET products without shipping;
	 * gpsInit() then always leaves a non-null value, at worst a 0,0 placeholder.
	 */
	private Location location = null;
	/**
	 * Provider chosen by gpsInit(); non-null only after it ran and found one, and it decides
	 * whether attach and detach register and remove location updates.
	 */
	private String gpsProvider;
	private NaviController navigationController;
	/**
	 * Starts as an empty item so the order-ID path can call setModel() on it when the response
	 * arrives.
	 */
	private CommerceOrderItem orderItem = new CommerceOrderItem();
	private Commerce product;
	/**
	 * Empty until a product is known; the action bar reads it through getPageName().
	 */
	private String pageName = "";
	/**
	 * Stays COMMON until setOrderInfo() copies the product's type, so the panel setters must run
	 * after it.
	 */
	private CodeBook.PRODUCT_TYPE productType = CodeBook.PRODUCT_TYPE.COMMON;

	private TextView couponNumTV;
	private LinearLayout couponLL; // coupon panel
	private LinearLayout statusLL;
	private TextView statusTV;
	private TextView expirationTV;
    /**
     * Shared by every instance and given to LocationManager with a 3000 ms and 10 m threshold; its
     * callbacks are empty, so the location shown is the one gpsInit() read as last known.
     */
    public static LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	private FrameLayout productFL; // product panel
	private TextView productNameTV;

	private Button callBtn;
	private Button walkNaviBtn;
	private Button carNaviBtn;
	private LinearLayout companyInfoLL;
	private LinearLayout companyTelLL;
	private LinearLayout companyEmailLL;
	private LinearLayout companyAddrLL;
	private TextView companyTelTV;
	private TextView companyEmailTV;
	private TextView companyAddrTV;
	private TextView optionTV;

	private TextView orderNumTV;
	private TextView payDateTV;
	private TextView priceTV;
	private TextView quantityTV;

	private LinearLayout shippingInfoLL;
	private TextView nameTV;
	private TextView telTV;
	private TextView emailTV;
	private TextView countryTV;
	private TextView zipTV;
	private TextView addrTV;
	private TextView memoTV;

	private ImageView productIV;
	private LinearLayout optionLL;
	private LinearLayout priceLL;
	private LinearLayout quantityLL;
	private LinearLayout memoLL;
	private LinearLayout expirationLL;

	/**
	 * Builds the screen from an order already in memory; product and page name are set at once,
	 * and start() runs later through showPage().
	 */
	public CommerceOrderDetailView(Context context,
			NaviController navigationController, CommerceOrderItem orderItem) {
		super(context);
		this.context = context;
		this.activity = (Activity) context;
		this.navigationController = navigationController;
		this.orderItem = orderItem;
        this.product = this.orderItem.getProduct();
        this.pageName = this.product.getTranslatedTitleIfExists();
		drawView();
	}

	/**
	 * Builds the screen from an order ID: widgets are ready at once, but product stays null until
	 * the fetch in setOrderItem() succeeds and calls start().
	 */
	public CommerceOrderDetailView(Context context,
			NaviController navigationController, int orderID) {
		super(context);
		this.context = context;
		this.activity = (Activity) context;
		this.navigationController = navigationController;

		drawView();
		setOrderItem(context, navigationController, orderID);
	}

	/**
	 * Pushes this view onto the navigation stack, then fills the panels after 600 ms on the
	 * calling thread's looper; the view must already have its product when the delay ends.
	 */
	public void showPage(boolean bToRight) {
		this.navigationController.push(this, bToRight);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				CommerceOrderDetailView.this.start();
			}
		}, 600L);
	}

	/**
	 * setOrderInfo() must come first: it sets productType and, for tickets, reads the location
	 * that setCompanyPanel() uses to decide on the navigation buttons.
	 */
	private void start() {
		setOrderInfo();
		setPurchasePanel();
		setCompanyPanel();
		setConsumerPanel();
	}

	/**
	 * Inflates order_detail_layout into this frame and caches its widgets; all captions come from
	 * AppGlobalContainer.getLangSet() keys, so changing the language table relabels this screen.
	 */
	private void drawView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.order_detail_layout, this, true);

		TextView payInfoTextTV = (TextView) findViewById(R.id.orderDetailPurchase);
		TextView orderNumTextTV = (TextView) findViewById(R.id.orderDetailOrderNumText);
		TextView payDateTextTV = (TextView) findViewById(R.id.orderDetailPayDateText);
		TextView optionTextTV = (TextView) findViewById(R.id.orderDetailOptionText);
		TextView priceTextTV = (TextView) findViewById(R.id.orderDetailPriceText);
		TextView quantityTextTV = (TextView) findViewById(R.id.orderDetailQuantityText);
		TextView expirationTextTV = (TextView) findViewById(R.id.orderDetailExpirationText);
		TextView statusTextTV = (TextView) findViewById(R.id.orderDetailStatusText);

		TextView companyInfoTextTV = (TextView) findViewById(R.id.orderDetailCompanyText);
		TextView couponTextTV = (TextView) findViewById(R.id.orderDetailCouponText);

		TextView customerInfoTextTV = (TextView) findViewById(R.id.orderDetailCustomText);

		TextView nameTextTV = (TextView) findViewById(R.id.orderDetailNameText);
		TextView telTextTV = (TextView) findViewById(R.id.orderDetailTelText);
		TextView emailTextTV = (TextView) findViewById(R.id.orderDetailEmailText);
		TextView countryTextTV = (TextView) findViewById(R.id.orderDetailCountryText);
		TextView zipCodeTextTV = (TextView) findViewById(R.id.orderDetailZipText);
		TextView addrTextTV = (TextView) findViewById(R.id.orderDetailAddrText);
		TextView memoTextTV = (TextView) findViewById(R.id.orderDetailMemoText);

		// The seller's tel, email and address captions are AutoScaleTextView widgets, so they need
		// this cast and not a plain TextView one.
		AutoScaleTextView companyTel = (AutoScaleTextView) findViewById(R.id.orderDetailCompanyTelTxt);
		AutoScaleTextView companyEmail = (AutoScaleTextView) findViewById(R.id.orderDetailCompanyEmailTxt);
		AutoScaleTextView companyAddr = (AutoScaleTextView) findViewById(R.id.orderDetailCompanyAddrTxt);

		payInfoTextTV.setText(AppGlobalContainer.getLangSet("pay_info"));
		orderNumTextTV.setText(AppGlobalContainer.getLangSet("order_num"));
		payDateTextTV.setText(AppGlobalContainer.getLangSet("date_purchase"));
		optionTextTV.setText(AppGlobalContainer.getLangSet("option"));
		priceTextTV.setText(AppGlobalContainer.getLangSet("price"));
		quantityTextTV.setText(AppGlobalContainer.getLangSet("quantity"));
		expirationTextTV.setText(AppGlobalContainer
				.getLangSet("expiration_date"));
		statusTextTV.setText(AppGlobalContainer.getLangSet("status"));
		couponTextTV.setText(AppGlobalContainer.getLangSet("coupon"));
		companyInfoTextTV.setText(AppGlobalContainer.getLangSet("seller_info"));
		customerInfoTextTV.setText(AppGlobalContainer.getLangSet("cust_info"));
		nameTextTV.setText(AppGlobalContainer.getLangSet("name"));
		telTextTV.setText(AppGlobalContainer.getLangSet("tel"));
		emailTextTV.setText(AppGlobalContainer.getLangSet("email"));
		countryTextTV.setText(AppGlobalContainer.getLangSet("country"));
		zipCodeTextTV.setText(AppGlobalContainer.getLangSet("zip"));
		addrTextTV.setText(AppGlobalContainer.getLangSet("address"));
		memoTextTV.setText(AppGlobalContainer.getLangSet("memo"));

		companyTel.setText(AppGlobalContainer.getLangSet("tel"));
		companyEmail.setText(AppGlobalContainer.getLangSet("email"));
		companyAddr.setText(AppGlobalContainer.getLangSet("address"));

		// Panels shown or hidden later by the setters; which ones start hidden is set in the
		// layout.
		this.couponLL = ((LinearLayout) findViewById(R.id.orderDetailCouponPan));
		this.expirationLL = ((LinearLayout) findViewById(R.id.orderDetailExpirationPan));
		this.statusLL = ((LinearLayout) findViewById(R.id.orderDetailStatusPan));

		this.priceLL = ((LinearLayout) findViewById(R.id.orderDetailPricePan));
		this.quantityLL = ((LinearLayout) findViewById(R.id.orderDetailQuantityPan));

		this.companyInfoLL = ((LinearLayout) findViewById(R.id.orderDetailCompanyPan));
		this.companyTelLL = ((LinearLayout) findViewById(R.id.orderDetailCompanyTelPan));
		this.companyEmailLL = ((LinearLayout) findViewById(R.id.orderDetailCompanyEmailPan));
		this.companyAddrLL = ((LinearLayout) findViewById(R.id.orderDetailCompanyAddrPan));

		this.shippingInfoLL = ((LinearLayout) findViewById(R.id.orderDetailShipping));

		this.optionLL = ((LinearLayout) findViewById(R.id.orderDetailOptionPan));
		this.memoLL = ((LinearLayout) findViewById(R.id.orderDetailMemoPan));
		this.productFL = ((FrameLayout) findViewById(R.id.orderDetailProductPan));
		this.productIV = ((ImageView) findViewById(R.id.orderDetailProductImg));
		this.callBtn = ((Button) findViewById(R.id.orderDetailCall));
		this.walkNaviBtn = ((Button) findViewById(R.id.orderDetailNaviWalk));
		this.carNaviBtn = ((Button) findViewById(R.id.orderDetailNaviCar));

		this.productNameTV = ((TextView) findViewById(R.id.orderDetailProductName));
		this.couponNumTV = ((TextView) findViewById(R.id.orderDetailCoupon));
		this.orderNumTV = ((TextView) findViewById(R.id.orderDetailOrderNum));
		this.payDateTV = ((TextView) findViewById(R.id.orderDetailPatDate));
		this.optionTV = ((TextView) findViewById(R.id.orderDetailOption));
		this.priceTV = ((TextView) findViewById(R.id.orderDetailPrice));
		this.quantityTV = ((TextView) findViewById(R.id.orderDetailQuantity));
		this.expirationTV = ((TextView) findViewById(R.id.orderDetailExpiration));
		this.statusTV = ((TextView) findViewById(R.id.orderDetailStatus));

		this.companyTelTV = ((TextView) findViewById(R.id.orderDetailCompanyTel));
		this.companyEmailTV = ((TextView) findViewById(R.id.orderDetailCompanyEmail));
		this.companyAddrTV = ((TextView) findViewById(R.id.orderDetailCompanyAddr));

		this.nameTV = ((TextView) findViewById(R.id.orderDetailName));
		this.telTV = ((TextView) findViewById(R.id.orderDetailTel));
		this.emailTV = ((TextView) findViewById(R.id.orderDetailEmail));
		this.countryTV = ((TextView) findViewById(R.id.orderDetailCountry));
		this.zipTV = ((TextView) findViewById(R.id.orderDetailZip));
		this.addrTV = ((TextView) findViewById(R.id.orderDetailAddr));
		this.memoTV = ((TextView) findViewById(R.id.orderDetailMemo));
	}

	/**
	 * Shipped products show the shipping panel and disable both navigation buttons; other products
	 * go through setCouponPanel(), which may look up the location.
	 */
	private void setOrderInfo() {
		this.productType = this.product.getProductType();

		if (this.product.isShipping()) {
			this.shippingInfoLL.setVisibility(View.VISIBLE);
			this.carNaviBtn.setEnabled(false);
			this.walkNaviBtn.setEnabled(false);
		} else {
			setCouponPanel();
		}
		// Loads the first thumbnail asynchronously through the shared ImageLoader with the
		// app-wide image options.
		ImageLoader.getInstance().displayImage(
				this.product.getThumbnail1URL(), this.productIV,
				ImageUtil.imgOptions);
		// Tapping the product opens its deal page on the same navigation stack; the action bar is
		// refreshed with this order's page name only when the activity is an
		// AbsActionBarFragmentActivity.
		this.productFL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DealsDetailView dealsDetailView = new DealsDetailView(
						activity, navigationController,
                        product.getProductId());
				navigationController.push(dealsDetailView);
				if (activity instanceof AbsActionBarFragmentActivity) {
					((AbsActionBarFragmentActivity) activity)
							.refreshActionbar(pageName);
				}
			}
		});
	}

	/**
	 * Status text depends on product type and buy status: for PAYPAL and OCOUPON, PAID shows
	 * "paypal_review", while DONE shows "done" for PAYPAL and "sent" for OCOUPON; other statuses
	 * leave the status panel hidden.
	 */
	private void setCouponPanel() {
		// Types are enum constants, so == comparison is exact here.
		if (this.productType == CodeBook.PRODUCT_TYPE.PAYPAL) {
			// Statuses are compared by numeric code, not by enum identity, so the item's status
			// only needs a matching code.
			if (this.orderItem.getBuyStatus().getCode() == CodeBook.BUY_STATUS.PAID
					.getCode()) {
				this.statusLL.setVisibility(View.VISIBLE);
				this.statusTV.setText(AppGlobalContainer
						.getLangSet("paypal_review"));
			} else if (this.orderItem.getBuyStatus().getCode() == CodeBook.BUY_STATUS.DONE
					.getCode()) {
				this.statusLL.setVisibility(View.VISIBLE);
				this.statusTV.setText(AppGlobalContainer.getLangSet("done"));
			}

		} else if (this.productType == CodeBook.PRODUCT_TYPE.OCOUPON) {
			if (this.orderItem.getBuyStatus().getCode() == CodeBook.BUY_STATUS.PAID
					.getCode()) {
				this.statusLL.setVisibility(View.VISIBLE);
				this.statusTV.setText(AppGlobalContainer
						.getLangSet("paypal_review"));
			} else if (this.orderItem.getBuyStatus().getCode() == CodeBook.BUY_STATUS.DONE
					.getCode()) {
				this.statusLL.setVisibility(View.VISIBLE);
				this.statusTV.setText(AppGlobalContainer.getLangSet("sent"));
			}
		}

		// Only TICKET orders get the coupon code, validity range and a location lookup; the order
		// item must have a coupon here.
		if (this.productType == CodeBook.PRODUCT_TYPE.TICKET) {
			this.couponLL.setVisibility(View.VISIBLE);
			this.couponNumTV.setText(this.orderItem.getCoupon().getCode());

			Date validFrom = this.orderItem.getProduct().getValidFrom();
			Date validTo = this.orderItem.getProduct().getValidTo();

			// The range is shown only when both dates exist; one missing date leaves the
			// expiration panel hidden.
			if ((validFrom != null) && (validTo != null)) {
				this.expirationLL.setVisibility(View.VISIBLE);

				// Gives text such as "03/01/2024 ~ 03/31/2024": month/day/four-digit year on each
				// side of " ~ ".
				String valid = DateFormat.format("MM/dd/yyyy", this.orderItem
						.getProduct().getValidFrom().getTime()) + " ~ "
						+ DateFormat.format("MM/dd/yyyy", this.orderItem
								.getProduct().getValidTo().getTime());
				this.expirationTV.setText(UIUtil.makeBold(valid));
			}
			// Runs during setOrderInfo(), before setCompanyPanel() checks the location for the
			// navigation buttons.
			gpsInit();
		}
	}

	/**
	 * Fills product name, order code, option, price, quantity and payment date; only optionLL and
	 * quantityLL change visibility here.
	 */
	private void setPurchasePanel() {
		this.productNameTV.setText(this.product.getTranslatedTitleIfExists());
		this.orderNumTV.setText(this.orderItem.getOrderCode());

		if (this.orderItem.hasOption()) {
			this.optionLL.setVisibility(View.VISIBLE);
			this.optionTV.setText(this.orderItem.getOption().getOptionName());
		}
		// Points always lead; non point-only products add " / ", the currency sign, a space and
		// the amount, e.g. formatted points plus unit, then " / $ 25".
		String priceStr = Util.getFormattedNumber(this.orderItem.getPoints())
				+ this.context.getString(R.string.points_unit);
		if (!this.product.isPointOnly()) {
			priceStr = priceStr + " / " + this.product.getCurrencySign() + " "
					+ this.orderItem.getAmount();
		}
		this.priceTV.setText(priceStr);

		// Quantity is hidden for DONATION and EVENT, but the text is still set so the view holds a
		// value if shown later.
		if ((this.productType == CodeBook.PRODUCT_TYPE.DONATION)
				|| (this.productType == CodeBook.PRODUCT_TYPE.EVENT)) {
			this.quantityLL.setVisibility(View.GONE);
		}
		this.quantityTV.setText(String.valueOf(this.orderItem.getQuantity()));

		// A missing payment date leaves the field as the layout defines it; otherwise it uses a
		// 12-hour clock with an AM/PM marker.
		Date payment = this.orderItem.getPaymentDate();
		if (payment != null) {
			this.payDateTV.setText(DateFormat.format("MM/dd/yyyy hh:mm a",
					payment.getTime()).toString());
		}
	}

	/**
	 * The seller panel appears if any of tel, address or email has text after trimming, and each
	 * row shows only when its own value does; all three getters must return non-null strings or
	 * trim() throws.
	 */
	private void setCompanyPanel() {
		String teltext = this.product.getTel();
		String addresstext = this.product.getAddress();
		String emailtext = this.product.getEmail();

		if ((teltext.trim().length() > 0) || (addresstext.trim().length() > 0)
				|| (emailtext.trim().toString().length() > 0)) {
			this.companyInfoLL.setVisibility(View.VISIBLE);

			if (teltext.trim().length() > 0) {
				this.companyTelLL.setVisibility(View.VISIBLE);
				this.companyTelTV.setText(UIUtil.makeBold(teltext));

				// The call button exists only when a phone number is shown; it reads the tel again
				// at tap time.
				this.callBtn.setVisibility(View.VISIBLE);
				this.callBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						callDial(product.getTel());
					}
				});
			}

			if (addresstext.trim().length() > 0) {
				this.companyAddrLL.setVisibility(View.VISIBLE);
				this.companyAddrTV.setText(UIUtil.makeBold(addresstext));
			}
			if (emailtext.trim().length() > 0) {
				this.companyEmailLL.setVisibility(View.VISIBLE);
				this.companyEmailTV.setText(UIUtil.makeBold(emailtext));
			}

			// The 0,0 placeholder from gpsInit() fails this test, so navigation buttons appear
			// only with a real fix; a null location, as for non-ticket products, also fails it.
			if ((this.location != null)
					&& (this.location.getLatitude() != 0.0D)
					&& (this.location.getLongitude() != 0.0D)) {
				this.carNaviBtn.setVisibility(View.VISIBLE);
				this.carNaviBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openNavi("driving");
					}
				});

				this.walkNaviBtn.setVisibility(View.VISIBLE);
				this.walkNaviBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openNavi("walking");
					}
				});
			} else if (Build.VERSION.SDK_INT >= 11) {
				this.carNaviBtn.setAlpha(50.0F);
			}
		}
	}

	/**
	 * Uses the dial action, which opens the dialer with the number filled in and places no call;
	 * any failure to start it is only printed.
	 */
	public void callDial(String telNumber) {
		try {
			this.context.startActivity(new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + telNumber)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buyer fields are always filled; the memo row shows only for COMMON products with a non-empty
	 * memo, and getCustomerMemo() must not return null.
	 */
	private void setConsumerPanel() {
		this.nameTV.setText(this.orderItem.getCustomerName());
		this.telTV.setText(this.orderItem.getCustomerTel());
		this.emailTV.setText(this.orderItem.getCustomerEmail());
		this.countryTV.setText(this.orderItem.getCustomerCountryName());
		this.zipTV.setText(this.orderItem.getCustomerZipCode());
		this.addrTV.setText(this.orderItem.getCustomerAddress());

		if ((this.productType == CodeBook.PRODUCT_TYPE.COMMON)
				&& (this.orderItem.getCustomerMemo().length() > 0)) {
			this.memoLL.setVisibility(View.VISIBLE);
			this.memoTV.setText(this.orderItem.getCustomerMemo());
		}
	}

	/**
	 * Builds a Google Maps directions URL from the device location to the product coordinates,
	 * e.g. saddr=37.5,127.0&daddr=<product lat>,<product lng>&directionsmode=walking; only reached
	 * from buttons that exist when location is a real fix.
	 */
	private void openNavi(String dirMode) {
        String uri = "http://maps.google.com/maps?&saddr=" +
                Double.toString(this.location.getLatitude()) +
                "," + Double.toString(this.location.getLongitude()) +
                "&daddr=" + this.product.getLatitude() + "," +
                this.product.getLongitude() + "&directionsmode=" + dirMode;
        Uri gmmIntentUri = Uri.parse(uri);

		// using map application
		Intent it = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		// An explicit component targets the Maps app alone, so with that app missing the start
		// fails and the toast is shown.
		it.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		try {
			activity.startActivity(it);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this.context, "no search Map", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Registers location updates only if gpsInit() picked a provider before attach; as the
	 * listener is static, registering it again replaces its earlier request.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (this.gpsProvider != null) {
			((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE))
					.requestLocationUpdates(this.gpsProvider, 3000L, 10.0F, locationListener);
		}
	}

	/**
	 * Removes the shared listener before detaching so LocationManager drops its request for this
	 * screen.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if (this.gpsProvider != null) {
			((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE))
					.removeUpdates(locationListener);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Empty string until the product is known, whether from the constructor or from the fetch.
	 */
	public String getPageName() {
		return pageName;
	}

	/**
	 * Picks the best enabled provider by fine accuracy (1) and low power (1); if that provider is
	 * off or has no last fix, it retries with coarse accuracy (2). The chosen provider is saved
	 * for attach and detach.
	 */
	private void gpsInit() {
		String location_context = Context.LOCATION_SERVICE;
		LocationManager locationManager = (LocationManager) this.context
				.getSystemService(location_context);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(1);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(1);

		String provider = locationManager.getBestProvider(criteria, true);

		if (provider != null) {
			// The fine provider is used only when it is enabled and already has a last fix, so
			// getLastKnownLocation() is called twice on this path.
			if ((locationManager.isProviderEnabled(provider))
					&& (locationManager.getLastKnownLocation(provider) != null)) {
				this.location = locationManager.getLastKnownLocation(provider);
				locationManager.requestLocationUpdates(provider, 3000L, 10.0F,
						locationListener);
			} else {
				criteria.setAccuracy(2);
				provider = locationManager.getBestProvider(criteria, true);
				this.location = locationManager.getLastKnownLocation(provider);
				locationManager.requestLocationUpdates(provider, 3000L, 10.0F,
						locationListener);
			}
			this.gpsProvider = provider;
		}

		// A placeholder at 0,0 keeps location non-null; setCompanyPanel() treats zero coordinates
		// as no fix.
		if (this.location == null) {
			this.location = new Location("dummyprovider");
			this.location.setLatitude(0.0D);
			this.location.setLongitude(0.0D);
		}

		// Reverse-geocodes up to one address for the current coordinates; an IOException, such as
		// a failed lookup, is only printed.
		Geocoder geoCoder = new Geocoder(getContext());
		try {
			geoCoder.getFromLocation(
					this.location.getLatitude(), this.location.getLongitude(),
					1);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    /**
     * Fetches the order through DealsController; only a parsed response fills the model and calls
     * start(), so a parse error or request error leaves the panels empty.
     */
    private void setOrderItem(Context context,
                              NaviController navigationController, int orderID) {
        final Response.Listener<String> commerceOrderResponseListener =
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Fills the item created with the field, then derives product and page name
                    // from it as the first constructor does.
                    orderItem.setModel(json);
                    product = orderItem.getProduct();
                    pageName = product.getTranslatedTitleIfExists();

                    // This path expects the hosting activity to be a BaseActivity; the action bar
                    // is refreshed before the panels fill so it can read the new page name.
                    BaseActivity activity = (BaseActivity) CommerceOrderDetailView.this.activity;
                    activity.refreshActionBar();
                    start();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        };

        Response.ErrorListener commerceOrderErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Wraps the Volley error so its code and message can be logged; the screen is not
                // updated.
                TorberexException e = new TorberexException(error);
                Log.e(TAG, "error : " + e.getCode() + " , " + e.getMessage());
            }
        };

		// Exceptions thrown while starting the request are printed and the view stays unfilled.
		try {
			DealsController.getCommerceOrder(context,
                    commerceOrderResponseListener,
                    commerceOrderErrorListener, orderID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
