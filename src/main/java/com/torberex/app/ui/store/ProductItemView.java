/*
 * Shows one store product as a vertical list row and opens the product's detail screen when the
 * row is tapped. The constructor inflates the row layout once and keeps references to its child
 * views. updateViews stores the Product and its type, then fills the title, shipping label, image
 * badges and price from that shared state and sets the click handler. The product type chosen in
 * updateViews decides which shipping text and which image badge appear.
 */
package com.torberex.app.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Product;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProductItemView extends LinearLayout implements iViewUpdate {
	private static final String TAG = ProductItemView.class.getSimpleName();
	private View rootView; 
	
	private TextView titleTV, priceTV, payInfoTV, headTV, shippingTV, soldOutTV, imgTitleTV;
	private  ImageView productIV;
	
	private Product productItem;
	private Product.TYPE productType = Product.TYPE.COMMON;
	
	public ProductItemView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		// AbsListView.LayoutParams lets the row sit directly in a list-type adapter view, spanning
		// the full width and sizing its height to its content.
		setLayoutParams(new AbsListView.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as the single child at the end of the
		// constructor, so the row layout is nested inside this LinearLayout.
		rootView = inflater.inflate(R.layout.row_product, null);

		productIV = (ImageView) rootView.findViewById(R.id.dealsItemImg);
		imgTitleTV = (TextView) rootView.findViewById(R.id.dealsItemImgTitle);
		shippingTV = (TextView) rootView.findViewById(R.id.dealsItemShipping);
		titleTV = (TextView) rootView.findViewById(R.id.dealsItemTitle);
		priceTV = (TextView) rootView.findViewById(R.id.dealsItemPrice);
		payInfoTV = (TextView) rootView.findViewById(R.id.dealsItemPayInfo);
		headTV = (TextView) rootView.findViewById(R.id.dealsItemHead);
		soldOutTV = (TextView) rootView.findViewById(R.id.dealsItemSoldOut);
		addView(rootView);
	}
	
	/**
	 * A tap stores the current product in the shared DataCache before the detail fragment is
	 * added, so the fragment can find it there. The listener reads productItem when tapped, so a
	 * reused row opens whichever product was bound to it last.
	 */
	private void setAction() {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DataCache dataCache = DataCache.getInstance();
				dataCache.put(productItem);
				NaviUtil.addFragment(getContext(), new ProductDetailFragment());
			}
		});
	}
	
	@SuppressLint({ "DefaultLocale", "ResourceBackground" }) private void setPricePan() {
		// price converted to points
		int ptPrice = (int) (productItem.getPrice()*2000.0);
		String priceText = Util.getFormattedNumberString(ptPrice) + getContext().getString(R.string.points_unit);
		
		// The secondary label shows either the points-only text or the currency sign, a space and
		// the unconverted price, e.g. " / $ 1.5".
		if (productItem.isPointOnly()) payInfoTV.setText(" / " + AppGlobalContainer.getLangSet("pts_only"));
		else payInfoTV.setText(" / " + productItem.getCurrencySign() + " " + productItem.getPrice());
		priceTV.setText(priceText);
	}
	
	private void setTextPans() {
		titleTV.setText(productItem.getTranslatedTitleIfExists());
		headTV.setText(productItem.getHeadTitle());
	}
	
	@SuppressWarnings("deprecation") @SuppressLint("NewApi") private void setShippingPan() {
		// Starts empty so that a common product without shipping clears any text left from an
		// earlier binding.
		String shippingStr = "";
		if(productType == Product.TYPE.PAYPAL) {
			shippingTV.setVisibility(GONE);
		} else if(productType == Product.TYPE.EVENT) {
			shippingStr = AppGlobalContainer.getLangSet("event_applier_only");
		} else if(productType == Product.TYPE.DONATION) {
			shippingStr = AppGlobalContainer.getLangSet("donation");
		} else if(productType == Product.TYPE.TICKET || productType == Product.TYPE.CULTURELAND || productType == Product.TYPE.GIFTISHOW || productType == Product.TYPE.HAPPYMONEY) {
			shippingStr = AppGlobalContainer.getLangSet("k_shipping");
		} else {
			if(productItem.isShipping()) shippingStr = AppGlobalContainer.getLangSet("i_shipping");
		}
		
		shippingTV.setText(shippingStr);
		
		// Visibility is set on every call, so a reused row that changes from PAYPAL to another
		// type shows the label again.
		shippingTV.setVisibility(productType == Product.TYPE.PAYPAL ? GONE : VISIBLE);
	}
	
	
	
	@SuppressLint("ResourceBackground") private void setProductImgPan() {
		ImageLoader.getInstance().displayImage(productItem.getThumbnail1URL(), productIV, ImageUtil.imgOptions);
		
		// Only EVENT and DONATION products get a category badge over the image; every other type
		// hides it.
		if(productType == Product.TYPE.EVENT) {
			// The alpha byte 0x7F makes the badge background roughly half transparent over the
			// image. The event and donation badges differ only in colour.
			imgTitleTV.setBackgroundColor(0x7FFF3333);
			imgTitleTV.setText(productItem.getCategoryName());
			imgTitleTV.setVisibility(VISIBLE);
		} else if(productType == Product.TYPE.DONATION) {
			imgTitleTV.setBackgroundColor(0x7FFF9600);
			imgTitleTV.setText(productItem.getCategoryName());
			imgTitleTV.setVisibility(VISIBLE);
		} else {
			imgTitleTV.setVisibility(GONE);
		}
		
		// The sold-out overlay is shown or hidden on every binding, so a reused row keeps no stale
		// state.
		if(productItem.isSoldout()) {
			soldOutTV.setVisibility(View.VISIBLE);
			soldOutTV.setText(AppGlobalContainer.getLangSet("sold_out"));
		} else {
			soldOutTV.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateViews(Object newModel) {
		// A null or non-Product model is ignored, and the row keeps showing what it was last bound
		// to. productType must be assigned before the setters run, because setShippingPan and
		// setProductImgPan branch on it.
		if (newModel != null && newModel instanceof Product) {
			productItem = (Product) newModel;
			productType = productItem.getProductType();
			
			setTextPans();
			setShippingPan();
			setProductImgPan();
			setPricePan();
			setAction();
		}
		
	}
	
	/**
	 * Empty: this row only displays data and never writes back to its model.
	 */
	@Override
	public void reqUpdateModel() {
	}
}
