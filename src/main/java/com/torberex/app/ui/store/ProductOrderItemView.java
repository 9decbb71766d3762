/*
 * Shows one product order as a list row: the image and name, the total charged, the chosen option,
 * the quantity, and a status label or pay prompt. The constructor inflates the row layout into
 * this view and sets the fixed captions from the language set. updateViews stores the order, its
 * product and the product type, and each pane setter then reads those shared fields. The option,
 * quantity and status setters set visibility on every path, so a reused row shows nothing left
 * over from its previous order.
 */
package com.torberex.app.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Product;
import com.torberex.app.model.ProductOrder;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScaleTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProductOrderItemView extends LinearLayout implements
		iViewUpdate<ProductOrder> {
	private static String TAG = ProductOrderItemView.class.getSimpleName();
	
	private Product productItem;
	private Product.TYPE productType;
	private ProductOrder orderItem;
	private Context context;
	
	private ImageView itemIV, arrowIV;
	private TextView itemNameTV, optionTV, quantitiyTV, statusTV, payTV;
	private AutoScaleTextView totalPriceTV;
	private LinearLayout optionLL, quantityLL, statusLL;
	
	public ProductOrderItemView(Context context) {
		super(context);
		this.context = context;

		LayoutInflater vi = (LayoutInflater) context.getSystemService(
		            Context.LAYOUT_INFLATER_SERVICE);
		// Passing this with true attaches the inflated layout as children of this LinearLayout, so
		// the findViewById calls below search this view directly.
		vi.inflate(R.layout.row_product_order, this, true);
		
		// Find views
		TextView optionTxtTV = (TextView) findViewById(R.id.orderItemOptionTxt);
		TextView quantitiyTxtTV = (TextView) findViewById(R.id.orderItemQuantityTxt);
		TextView statusTxtTV = (TextView) findViewById(R.id.orderItemStatusTxt);
		TextView totalPriceTxtTV = (TextView) findViewById(R.id.orderItemTotalTxt);
		optionLL = (LinearLayout) findViewById(R.id.orderItemOptionPan);
		quantityLL = (LinearLayout) findViewById(R.id.orderItemQuantityPan);
		statusLL = (LinearLayout) findViewById(R.id.orderItemStatusPan);
		itemIV = (ImageView) findViewById(R.id.orderItemImg);
		arrowIV = (ImageView) findViewById(R.id.orderItemArrow);
		payTV = (TextView) findViewById(R.id.orderItemPay);
		itemNameTV = (TextView) findViewById(R.id.orderItemName);
		optionTV = (TextView) findViewById(R.id.orderItemOptionVal);
		quantitiyTV = (TextView) findViewById(R.id.orderItemQuantityVal);
		statusTV = (TextView) findViewById(R.id.orderItemStatusVal);
		totalPriceTV = (AutoScaleTextView) findViewById(R.id.orderItemTotalVal);
		
		// Set Titles
		payTV.setText(AppGlobalContainer.getLangSet("complete_order"));
		optionTxtTV.setText(AppGlobalContainer.getLangSet("option"));
		quantitiyTxtTV.setText(AppGlobalContainer.getLangSet("quantity"));
		statusTxtTV.setText(AppGlobalContainer.getLangSet("status"));
		totalPriceTxtTV.setText(AppGlobalContainer.getLangSet("total"));
	}
	
	@Override
	public void updateViews(ProductOrder newModel) {
		// newModel and its product must be non-null, because both are dereferenced without a
		// check. productType is read before the setters run, since setQuantityPan and setStatusPan
		// branch on it.
		orderItem = newModel;
		productItem = orderItem.getProduct();
		productType = productItem.getProductType();
		
		setProductPan();
		setTotalPricePan();
		setOptionPan();
		setQuantityPan();
		setStatusPan();
	}

	/**
	 * Empty: the row is display-only and never pushes changes back to the order.
	 */
	@Override
	public void reqUpdateModel() {
	}
	
	/**
	 * ORDERED shows the pay prompt and arrow, CANCELED hides both, and other statuses show only
	 * the arrow. The status panel starts hidden and is shown only by a branch that sets its
	 * text.
	 */
	@SuppressLint("NewApi") @SuppressWarnings("deprecation") private void setStatusPan() {
		ProductOrder.STATUS status = orderItem.getBuyStatus();
		// Hidden first, so any path that sets no status text leaves it hidden. One such path is a
		// PAYPAL order whose status is neither PAID nor DONE.
		statusLL.setVisibility(View.GONE);
		
		if(status == ProductOrder.STATUS.ORDERED) {
			payTV.setVisibility(View.VISIBLE);
			arrowIV.setVisibility(View.VISIBLE);
		}
		else if(status == ProductOrder.STATUS.CANCELED) {
			payTV.setVisibility(View.GONE);
			arrowIV.setVisibility(View.GONE);
			statusLL.setVisibility(View.VISIBLE);
			statusTV.setText(AppGlobalContainer.getLangSet("cancel"));
		} else {
			payTV.setVisibility(View.GONE);
			arrowIV.setVisibility(View.VISIBLE);
			// For PAYPAL, PAID shows the review text and DONE shows the done text.
			if(productType == Product.TYPE.PAYPAL) {
				if(status == ProductOrder.STATUS.PAID) {
					statusLL.setVisibility(View.VISIBLE);
					statusTV.setText(AppGlobalContainer.getLangSet("paypal_review"));
				}
				else if(status == ProductOrder.STATUS.DONE) {
					statusLL.setVisibility(View.VISIBLE);
					statusTV.setText(AppGlobalContainer.getLangSet("done"));
				}
			} else if(productType == Product.TYPE.OTO_COUPON ||
						productType == Product.TYPE.GIFTISHOW ||
						productType == Product.TYPE.HAPPYMONEY ||
						productType == Product.TYPE.NUMBER_COUPON) {
				if(status == ProductOrder.STATUS.PAID) {
					statusLL.setVisibility(View.VISIBLE);
					statusTV.setText(AppGlobalContainer.getLangSet("paypal_review"));
				}
				else if(productType == Product.TYPE.NUMBER_COUPON && status == ProductOrder.STATUS.DONE) {
					statusLL.setVisibility(View.VISIBLE);
					statusTV.setText(AppGlobalContainer.getLangSet("completed"));
				}
				else if(status == ProductOrder.STATUS.DONE) {
					statusLL.setVisibility(View.VISIBLE);
					statusTV.setText(AppGlobalContainer.getLangSet("sent"));
				}
			} else statusLL.setVisibility(View.GONE);
		}
	}
	
	private void setQuantityPan() {
		quantitiyTV.setText(String.valueOf(orderItem.getQuantity()));
		// The quantity text is still set for DONATION and EVENT orders, but its panel is hidden.
		if(productType == Product.TYPE.DONATION || productType == Product.TYPE.EVENT) quantityLL.setVisibility(View.GONE);
		else quantityLL.setVisibility(View.VISIBLE);
	}
	
	@SuppressLint("NewApi") @SuppressWarnings("deprecation") private void setProductPan() {
		itemNameTV.setText(productItem.getTranslatedTitleIfExists());
		ImageLoader.getInstance().displayImage(productItem.getThumbnail1URL(), itemIV, ImageUtil.simpleOptions);
	}
	
	private void setOptionPan() {
		// The option name is read only when hasOption is true, so getOption is never called for
		// orders without an option.
		if(orderItem.hasOption()) {
			optionLL.setVisibility(View.VISIBLE);
			optionTV.setText(orderItem.getOption().getOptionName());
		} else optionLL.setVisibility(View.GONE);
	}
	
	private void setTotalPricePan() {
		final String currencyCode = productItem.getCurrencySign();
		// Points-only products always show the formatted points, even when the points are zero.
		// The mixed branch below drops zero values instead.
		if(productItem.isPointOnly()) totalPriceTV.setText(Util.getFormattedNumberString(orderItem.getPoints()) + context.getString(R.string.points_unit));
		else {
			String combinedStr = "";
			// Points come first when they are positive, and the amount follows after " / " only if
			// it is also positive. Example with sign "$": 1500 points and 12.5 gives the formatted
			// 1500, the points unit, then " / $12.5". 0 points and 12.5 gives "$12.5". If both are
			// zero, the label is left empty.
			if(orderItem.getPoints() > 0) {
				combinedStr = Util.getFormattedNumberString(orderItem.getPoints()) + context.getString(R.string.points_unit);
				if(orderItem.getAmount() > 0.0) {
					combinedStr += " / " + currencyCode + String.valueOf(orderItem.getAmount());
				}
			} else {
				if(orderItem.getAmount() > 0.0) {
					combinedStr += currencyCode + String.valueOf(orderItem.getAmount());
				}
			}
			totalPriceTV.setText(combinedStr);
		}
	}
}
