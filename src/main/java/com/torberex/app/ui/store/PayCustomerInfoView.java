/*
 * Builds the buyer-details section of the payment screen for one Product and exposes the entered
 * values through getters. The constructor stores the product, StoreManager and product type,
 * inflates the layout in initViews, then runs updateViews, which sets localized labels and shows
 * or wires panels by type: a different email label for PAYPAL, the memo panel for COMMON, the
 * account switch for DONATION, and the shipping panel when the product ships. setAddrssInfo can
 * prefill the fields from an earlier ProductOrder. Only twitterID and userCountryID are kept
 * outside the widgets; the switch and account dialog keep twitterID in step with the name field,
 * and the country list updates userCountryID and calls StoreManager.resetPayInfo.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Country;
import com.torberex.app.model.Product;
import com.torberex.app.model.ProductOrder;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.SelectCountryDialog;

public class PayCustomerInfoView extends LinearLayout implements iViewUpdate<Product> {
	private final String TAG = PayCustomerInfoView.class.getSimpleName();
	private Context context;
	private StoreManager storeManager;
	
	private TextView customerInfoTextTV;
	private TextView donateTwitterTextTV;
	private AutoScaleTextView telTextTV;
	private AutoScaleTextView emailTextTV;
	private AutoScaleTextView countryTextTV;
	private AutoScaleTextView zipCodeTextTV;
	private AutoScaleTextView addrTextTV;
	private TextView memoTextTV;
	private AutoScaleTextView nameTextTV;
	
	private LinearLayout shippingInfoLL;
	private LinearLayout memoLL;
	private LinearLayout countryRL;
	
	private SwitchCompat donateAccountChk;
	private EditText nameTV;
	private EditText telTV;
	private EditText emailTV;
	private TextView countryTV;
	private EditText zipTV;
	private EditText addrTV;
	private EditText memoTV;
	
	private AccountSelectDialog accountSelectDialog;
	
	private Product productItem;
	private Product.TYPE productType;
	/**
	 * -1 means no account is chosen; the switch listener treats any value above 0 as chosen.
	 */
	private long twitterID = -1;
	/**
	 * Starts from UserProfileModel.countryID when the view is built and is replaced by
	 * setAddrssInfo or the country list.
	 */
	private int userCountryID = UserProfileModel.countryID;
	
	public PayCustomerInfoView(Context context, Product productItem, StoreManager storeManager) {
		super(context);
		
		this.context = context;
		this.productItem = productItem;
		this.storeManager = storeManager;
		
		// Captured once here; updateViews branches on this field, not on the model passed to it.
		this.productType = productItem.getProductType();
		
		initViews();
		
		// Must follow initViews, since updateViews writes to the widgets it looks up.
		updateViews(productItem);
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_product_pay_customer_info, this, true);
		
		customerInfoTextTV = (TextView)findViewById(R.id.dealsBuyCustomInfo);
		donateTwitterTextTV = (TextView)findViewById(R.id.dealsBuyDonateTwitterTxt);
		memoTextTV = (TextView)findViewById(R.id.buy_memo_label);
		
		telTextTV = (AutoScaleTextView)findViewById(R.id.customer_tel_label);
		emailTextTV = (AutoScaleTextView)findViewById(R.id.customer_email_label);
		countryTextTV = (AutoScaleTextView)findViewById(R.id.customer_country_label);
		zipCodeTextTV = (AutoScaleTextView)findViewById(R.id.customer_zip_label);
		addrTextTV = (AutoScaleTextView)findViewById(R.id.buy_address_label);
		nameTextTV = (AutoScaleTextView)findViewById(R.id.customer_name_label);
		
		shippingInfoLL = (LinearLayout)findViewById(R.id.buy_shipping_pan);
		memoLL = (LinearLayout)findViewById(R.id.buy_memo_pan);
		countryRL = (LinearLayout)findViewById(R.id.buy_country_pan);
		
		donateAccountChk = (SwitchCompat)findViewById(R.id.dealsBuyDonateTwitterImg);
		
		nameTV = (EditText)findViewById(R.id.customer_name_edit);
		telTV = (EditText)findViewById(R.id.customer_tel_edit);
		emailTV = (EditText)findViewById(R.id.customer_email_edit);
		countryTV = (TextView)findViewById(R.id.buy_country_txt);
		zipTV = (EditText)findViewById(R.id.customer_zip_edit);
		addrTV = (EditText)findViewById(R.id.buy_address_edit);
		memoTV = (EditText)findViewById(R.id.dealsBuyMemo);
	}
	
	@Override
	public void updateViews(Product model) {
		productItem = model;
		customerInfoTextTV.setText(AppGlobalContainer.getLangSet("cust_info"));
		donateTwitterTextTV.setText(AppGlobalContainer.getLangSet("donate_starname"));
		telTextTV.setText(AppGlobalContainer.getLangSet("tel"));
		countryTextTV.setText(AppGlobalContainer.getLangSet("country"));
		zipCodeTextTV.setText(AppGlobalContainer.getLangSet("zip"));
		addrTextTV.setText(AppGlobalContainer.getLangSet("address"));
		memoTextTV.setText(AppGlobalContainer.getLangSet("memo"));
		nameTextTV.setText(AppGlobalContainer.getLangSet("name"));
		
		if(productType == Product.TYPE.PAYPAL) {
			emailTV.setHint(AppGlobalContainer.getLangSet("plz_type_paypal_id"));
			emailTextTV.setText("Paypal ID");
		} else {
			emailTextTV.setText(AppGlobalContainer.getLangSet("email"));
		}
		
		// Panels are only ever made visible here, never hidden, so calling updateViews again does
		// not collapse them.
		if(productType == Product.TYPE.COMMON) {
			memoLL.setVisibility(View.VISIBLE);
		}

		if(productType == Product.TYPE.DONATION) {
			// A tap with an account chosen clears it, unlocks the name field and unchecks the
			// switch; a tap without one opens the account dialog, whose handlers set the switch
			// state.
			donateAccountChk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(twitterID > 0) {
						twitterID = -1;
						nameTV.setText("");
						nameTV.setEnabled(true);
						nameTextTV.setText(AppGlobalContainer.getLangSet("name"));
						donateAccountChk.setChecked(false);
					} else {
						showAccountSelectDialog();
					}
				}
			});
		}
		
		storeManager.setUserAddr();
		
		if(productItem.isShipping()) {
			shippingInfoLL.setVisibility(View.VISIBLE);
		}
		
		countryRL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectCountry();
			}
		});
	}

	@Override
	public void reqUpdateModel() {}
	
	/**
	 * A null order changes nothing. Name is copied only if non-blank; email only if non-blank, the
	 * type is not PAYPAL and it lacks "torberex.sns"; country only if its name is non-blank and
	 * its id is above 0, which also updates userCountryID. Tel, zip and address are copied as
	 * given, even when empty.
	 */
	public void setAddrssInfo(ProductOrder dealsOrder) {
		if(dealsOrder != null) {
			if(dealsOrder.getCustomerName() != null && dealsOrder.getCustomerName().trim().length() > 0) {
				nameTV.setText(dealsOrder.getCustomerName());
			}
			
			if(dealsOrder.getCustomerEmail() != null && dealsOrder.getCustomerEmail().trim().length() > 0
					&& productType != Product.TYPE.PAYPAL && !dealsOrder.getCustomerEmail().contains("torberex.sns")) {
				emailTV.setText(dealsOrder.getCustomerEmail());
			}
			
			if(dealsOrder.getCustomerCountryName() != null && dealsOrder.getCustomerCountryName().trim().length() > 0
					&& dealsOrder.getCustomerCountryID() > 0) {
				userCountryID = dealsOrder.getCustomerCountryID();
				countryTV.setText(dealsOrder.getCustomerCountryName());
			}
			
			telTV.setText(dealsOrder.getCustomerTel());
			zipTV.setText(dealsOrder.getCustomerZipCode());
			addrTV.setText(dealsOrder.getCustomerAddress());
		}
	}
	
	private void showAccountSelectDialog() {
		// The dialog is built once and reused, so its listeners are attached only on the first
		// call.
		if (accountSelectDialog == null) {
			accountSelectDialog = new AccountSelectDialog(context);
			
			accountSelectDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					Twitter twitter = accountSelectDialog.getTwitter(position);
					// Picking an account stores its id, relabels the name field as star_name and
					// locks it to the account's name.
					twitterID = twitter.getTwitterId();
					
					accountSelectDialog.dismiss();
					
					nameTextTV.setText(AppGlobalContainer.getLangSet("star_name"));
					nameTV.setText(twitter.getName(context));
					nameTV.setEnabled(false);
					donateAccountChk.setChecked(true);
				}
			});
			
			accountSelectDialog.setOnCancelListener(new AccountSelectDialog.OnCancelListener() {
				@Override
				public void OnCancel() {
					// Cancelling undoes a choice the same way the switch does: id back to -1, name
					// cleared and editable, switch unchecked.
					twitterID = -1;
					nameTV.setText("");
					nameTV.setEnabled(true);
					nameTextTV.setText(AppGlobalContainer.getLangSet("name"));
					donateAccountChk.setChecked(false);
				}
			});
		}
		
		accountSelectDialog.show();
	}
	
	private void setSelectCountry() {
		// A new dialog is made on each call; its item handler sets userCountryID and the country
		// text before calling resetPayInfo, then dismisses.
		final SelectCountryDialog selectCountryDialog = new SelectCountryDialog(context);
		selectCountryDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Country country = selectCountryDialog.getCountryAdapter().getItem(position);
				String countryName = country.getName();
				
				userCountryID = country.getId();
				
				countryTV.setText(countryName);
				
				storeManager.resetPayInfo();
				
				selectCountryDialog.dismiss();
			}
		});
	}
	
	/**
	 * The getters read widget text at call time, so they include any edits made after prefill.
	 */
	public String getUserName() {
		return nameTV.getText().toString();
	}
	
	public String getUserTel() {
		return telTV.getText().toString();
	}
	
	public String getUserEmail() {
		return emailTV.getText().toString();
	}
	
	public String getUserCountryName() {
		return countryTV.getText().toString();
	}
	
	public String getUserZip() {
		return zipTV.getText().toString();
	}
	
	public String getUserAddr() {
		return addrTV.getText().toString();
	}
	
	public String getUserMemo() {
		return memoTV.getText().toString();
	}
	
	/**
	 * Returned from the field, not from the country text, so it tracks only setAddrssInfo and the
	 * country list.
	 */
	public int getUserCountryID() {
		return userCountryID;
	}
	
	public long getTwitterID() {
		return twitterID;
	}
}
