/*
 * Builds one row of the deals list from a Commerce. It inflates the row layout, fills the title,
 * head, shipping note, thumbnail, price and sold-out label, and opens a detail page when tapped.
 * The product type is read in the constructor before the fill steps run, because it decides the
 * shipping text and the image caption.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook.PRODUCT_TYPE;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Commerce;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DealsListItemView extends LinearLayout {
	private NaviController navigationController;
	private Context context;
	
	private Commerce commerceItem;
	private PRODUCT_TYPE productType = PRODUCT_TYPE.COMMON;
	
	private ImageView productIV;
	private TextView imgTitleTV;
	private TextView shippingTV;
	private TextView titleTV;
	private TextView priceTV;
	private TextView payInfoTV;
	private TextView headTV;
	private TextView soldOutTV;

	public DealsListItemView(Context _context, NaviController _navigationController, Commerce _commerceItem) {
		super(_context);
		context = _context;
		navigationController = _navigationController;
		commerceItem = _commerceItem;
		productType = commerceItem.getProductType();
		
		drawView();
		setViewAttrs();
	}
	
	private void drawView() {
		LayoutInflater inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inf.inflate(R.layout.deals_list_item, this);
		
		productIV = (ImageView) findViewById(R.id.dealsItemImg);
		imgTitleTV = (TextView) findViewById(R.id.dealsItemImgTitle);
		shippingTV = (TextView) findViewById(R.id.dealsItemShipping);
		titleTV = (TextView) findViewById(R.id.dealsItemTitle);
		priceTV = (TextView) findViewById(R.id.dealsItemPrice);
		payInfoTV = (TextView) findViewById(R.id.dealsItemPayInfo);
		headTV = (TextView) findViewById(R.id.dealsItemHead);
		soldOutTV = (TextView) findViewById(R.id.dealsItemSoldOut);
	}

	private void setViewAttrs() {
		setTextPans();
		setShippingPan();
		setProductImgPan();
		setPricePan();
		setAction();
	}

	/**
	 * Each tap creates a new DealsDetailView for this item and shows it through the navigation
	 * controller.
	 */
	private void setAction() {
		OnClickListener goListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				DealsDetailView dealsDetailView = new DealsDetailView(navigationController, context, commerceItem);
				dealsDetailView.showPage(true);
			}
		};
		this.setOnClickListener(goListener);
	}
	
	private void setPricePan() {
		String priceStr;
		
		// Points are the price times 2000, truncated to an int, so a price of 1.5 shows 3000
		// points and 2.25 shows 4500.
		int ptPrice = (int) (commerceItem.getPrice() * 2000.0);
		priceStr = Util.getFormattedNumber(ptPrice)+context.getString(R.string.points_unit);
		
		// Point-only items show the localized points-only note; all others show the currency sign
		// and raw price, for example " / $ 1.5".
		if(commerceItem.isPointOnly()) {
			payInfoTV.setText(" / "+AppGlobalContainer.getLangSet("pts_only"));
		} else {
			payInfoTV.setText(" / "+commerceItem.getCurrencySign()+" "+commerceItem.getPrice());
		}
		
		priceTV.setText(priceStr);
	}

	private void setTextPans() {
		titleTV.setText(commerceItem.getTranslatedTitleIfExists());
		headTV.setText(commerceItem.getHeadTitle());
	}
	
	private void setShippingPan() {
		String shippingStr; 
		
		// Event and donation items each get their own note, and the group of four types below
		// shares one note. Any other item shows the shipping note only when isShipping is true,
		// otherwise nothing.
		if(productType == PRODUCT_TYPE.EVENT) {
			shippingStr = AppGlobalContainer.getLangSet("event_applier_only");
		} else if(productType == PRODUCT_TYPE.DONATION) {
			shippingStr = AppGlobalContainer.getLangSet("donation");
		} else if(productType == PRODUCT_TYPE.TICKET || productType == PRODUCT_TYPE.CULTURELAND 
				|| productType == PRODUCT_TYPE.GIFTISHOW || productType == PRODUCT_TYPE.HAPPYMONEY) {
			shippingStr = AppGlobalContainer.getLangSet("k_shipping");
		} else {
			shippingStr = (commerceItem.isShipping()) ? AppGlobalContainer.getLangSet("i_shipping") : "";
		}
		
		shippingTV.setText(shippingStr);
	}
	
	private void setProductImgPan() {
		ImageLoader.getInstance().displayImage(commerceItem.getThumbnail1URL(), productIV, ImageUtil.simpleOptions);
		
		// Only event and donation items keep the caption, which shows the category name over the
		// image on a half-transparent background (alpha 0x7F); every other type hides it.
		if(productType == PRODUCT_TYPE.EVENT) {
			imgTitleTV.setBackgroundColor(Color.parseColor("#7FFF3333"));
			imgTitleTV.setText(commerceItem.getCategoryName());
		} else if(productType == PRODUCT_TYPE.DONATION) {
			imgTitleTV.setBackgroundColor(Color.parseColor("#7FFF9600"));
			imgTitleTV.setText(commerceItem.getCategoryName());
		} else {
			imgTitleTV.setVisibility(View.GONE);
		}
		
		// The sold-out label is only ever made visible here and never hidden, so its default
		// visibility comes from the layout.
		if(commerceItem.isSoldout()) {
			soldOutTV.setVisibility(View.VISIBLE);
			soldOutTV.setText(AppGlobalContainer.getLangSet("sold_out"));
		}
	}
}
