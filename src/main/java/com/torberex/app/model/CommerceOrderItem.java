/*
 * Holds one commerce order line as parsed from a server JSON object: prices, status, receiver
 * contact details, payment data and the nested coupon, product and option objects. setModel fills
 * the fields from a full order record. setCustomerModel later overwrites only the contact fields
 * for which the JSON supplies usable values. setDefaultModel seeds name, country and email from
 * the static UserProfileModel. The product and option objects are created with the item and filled
 * in place, while coupon stays null unless the JSON carries one. Parsing failures are logged
 * rather than thrown, so callers get a partly filled item instead of an exception.
 */
package com.torberex.app.model;

import android.util.Log;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.Util;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

public class CommerceOrderItem
{
	private static final String TAG = "CommerceOrderItem";
	
	private int orderID = 0;
	private int productID = 0;
	private String billing;
	private CodeBook.BUY_STATUS buyStatus;
	private double price = 0.0d;
	/**
	 * Starts at 1, but setModel replaces it with 0 when the JSON has no quantity key.
	 */
	private int quantity = 1;
	private double shippingCost = 0.0d;
	private double amount = 0.0d;
	private int points = 0;
	private String currencyCode;
	private String customerName;		// receiver name
	private String customerEmail;
	private String customerTel;
	private int customerCountryID = 0;
	private String customerCountryName = "";
	private String customerZipCode = "";
	private String customerAddress = "";
	private String customerMemo = "";
	/**
	 * Stays null until a parseable payment date is read in setModel.
	 */
	private Date paymentDate = null;
	
	private CodeBook.PAYPAL_PAYMENT_TYPE paypalPaymentType;
	private String proofOfPayment;
	private String payKey;
	private String orderCode;
	
	/**
	 * Null means the order has no coupon; only setModel creates one.
	 */
	private Coupon coupon = null;
	private Commerce product = new Commerce();
	
	// product option data
	private boolean hasOption = false;
	/**
	 * Always non-null; hasOption, not this object, tells whether the JSON carried an option.
	 */
	private CommerceItemOption option = new CommerceItemOption();
	
	private boolean deleteFlag = false;
	
	public CommerceOrderItem()
	{
	}
	
	public int getOrderID() { return orderID; }
	public int getProductID() { return productID; }
	public String getBilling() { return billing; }
	public CodeBook.BUY_STATUS getBuyStatus() { return buyStatus; }
	public double getPrice() { return price; }
	public int getQuantity() { return quantity; }
	public double getShippingCost() { return shippingCost; }
	public double getAmount() { return amount; }
	public int getPoints() { return points; }
	public void setPoints(int points) { this.points = points; }
	public String getCurrencyCode() { return currencyCode; }
	public String getCustomerName() { return customerName; }
	public String getCustomerEmail() { return customerEmail; }
	public String getCustomerTel() { return customerTel; }
	public int getCustomerCountryID() { return customerCountryID; }
	public void setCustomerCountryID(int customerCountryID) { this.customerCountryID = customerCountryID; }
	public String getCustomerCountryName() { return customerCountryName; } 
	public void setCustomerCountryName(String name) { this.customerCountryName = name; }
	public String getCustomerZipCode() { return customerZipCode; }
	public String getCustomerAddress() { return customerAddress; }
	public String getCustomerMemo() { return customerMemo; }
	public Date getPaymentDate() { return paymentDate; }
	
	public CodeBook.PAYPAL_PAYMENT_TYPE getPaypalPaymentType() { return paypalPaymentType; }
	public String getProofOfPayment() { return proofOfPayment; }
	public String getPayKey() { return payKey; }
	public Coupon getCoupon() { return coupon; }
	public Commerce getProduct() { return product; }
	public boolean getDeleteFlag() { return deleteFlag; }
	public boolean hasOption() { return hasOption; }
	public CommerceItemOption getOption() { return option; }

	
	public void setDeleteFlag(boolean flag) { this.deleteFlag = flag; }
	
	//*** for custom order ID 
	public String getOrderCode()
	{
		return this.orderCode;
	}
	
	/**
	 * Reads a full order record. Missing ids become -1 and missing numbers become 0. billing is
	 * read with getString, so a missing billing key throws into the outer catch and every field
	 * after it keeps its earlier value.
	 */
	public void setModel(JSONObject jsonObject)
	{
		try 
		{
			DateFormat dateFormat = Util.createDateFormatter();
		
			orderID = jsonObject.optInt("order_id", -1);
			productID = jsonObject.optInt("product_id", -1);
			billing = jsonObject.getString("billing");
			
			// The status text is matched case-insensitively, so "Paid" or "PAID" both give PAID.
			// Any other text, including a missing status read as an empty string, gives UNKNOWN.
			String _status = jsonObject.optString("status");
			if (_status.equalsIgnoreCase("order"))
			{
				buyStatus = CodeBook.BUY_STATUS.ORDERED;
			}
			else if (_status.equalsIgnoreCase("paid"))
			{
				buyStatus = CodeBook.BUY_STATUS.PAID;
			}
			else if (_status.equalsIgnoreCase("done"))
			{
				buyStatus = CodeBook.BUY_STATUS.DONE;
			}
			else if (_status.equalsIgnoreCase("canceled"))
			{
				buyStatus = CodeBook.BUY_STATUS.CANCELED;
			}
			else
			{
				buyStatus = CodeBook.BUY_STATUS.UNKNOWN;
			}
			
			price = jsonObject.optDouble("price", 0.d);
			quantity = jsonObject.optInt("quantity", 0);
			shippingCost = jsonObject.optDouble("shipping_cost", 0.d);
			amount = jsonObject.optDouble("amount", 0.d);
			points = jsonObject.optInt("points", 0);
			currencyCode = jsonObject.optString("currency_code");
			customerName = jsonObject.optString("name");
			customerEmail = jsonObject.optString("email");
			customerTel = jsonObject.optString("phone");
			customerCountryID = jsonObject.optInt("country_id", -1);
			customerCountryName = jsonObject.optString("country");
			customerZipCode = jsonObject.optString("zip");
			customerAddress = jsonObject.optString("address");
			customerMemo = jsonObject.optString("memo");
			
			try 
			{
				// Empty text and the literal text "null" are skipped, so paymentDate keeps its
				// value. A parse failure is caught here, so the coupon, product and option below
				// are still read.
				String _paymentDate = jsonObject.optString("payment_date");
				if (_paymentDate == null || _paymentDate.length() <= 0 || _paymentDate.equals("null"))
				{
				}
				else
				{
					this.paymentDate = dateFormat.parse(_paymentDate);
				}
			}
			catch (Exception e)
			{
				Log.e("torberex", TAG + ", setModel, paymentDate / Exception: " + e);
			}
			
			// Checking has plus isNull keeps an explicit JSON null away from getJSONObject, which
			// would throw and abort the rest of setModel.
			if (jsonObject.has("coupon") && !jsonObject.isNull("coupon"))
			{
				coupon = new Coupon();
				coupon.setModel(jsonObject.getJSONObject("coupon"));
			}
			
			if (jsonObject.has("product") && !jsonObject.isNull("product"))
			{
				product.setModel(jsonObject.getJSONObject("product"));
			}
			
			if (jsonObject.has("option") && !jsonObject.isNull("option"))
			{
				// hasOption is only ever set to true, so calling setModel again on the same item
				// never clears an earlier option.
				hasOption = true;
				option.setModel(jsonObject.getJSONObject("option"));
			}
			
			// server order code, or product type + order ID when missing
			orderCode = jsonObject.optString("order_code", product.getType() + orderID);
			
		}
		catch (Exception e) {
			Log.e(TAG, TAG + ", setModel / Exception: " + e);
		}
	}
	
	/**
	 * Overlays contact details on an existing item. Each field changes only when its JSON value
	 * passes its check, so absent or invalid keys leave what setModel or setDefaultModel put
	 * there. Email is accepted on any non-empty text rather than through CharUtil.isValidString. A
	 * country id counts only when it is above zero, so the -1 fallback is ignored. The receiver
	 * memo is never touched.
	 */
	public void setCustomerModel(JSONObject jsonObject)
	{
		try
		{
			String name = jsonObject.optString("name");
			if (CharUtil.isValidString(name))
			{
				customerName = name;
			}
			
			String email = jsonObject.optString("email");
			if (email.length() > 0)
			{
				customerEmail = email;
			}
			
			String tel = jsonObject.optString("phone");
			if (CharUtil.isValidString(tel))
			{
				customerTel = tel;
			}
				
			int countryID = jsonObject.optInt("country_id", -1);
			if (countryID > 0)
			{
				customerCountryID = countryID;
			}
				
			String country = jsonObject.optString("country");
			if (CharUtil.isValidString(country))
			{
				customerCountryName = country;
			}
				
			String zip = jsonObject.optString("zip");
			if (CharUtil.isValidString(zip))
			{
				customerZipCode = zip;
			}
			
			String address = jsonObject.optString("address");
			if (CharUtil.isValidString(address))
			{
				customerAddress = address;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, TAG + ", setCustomerModel / Exception: " + e);
		}
	}
	
	/**
	 * Copies name, country id, country name and email from the static UserProfileModel; phone, zip
	 * code, address and memo are left as they are.
	 */
	public void setDefaultModel()
	{
		customerName = UserProfileModel.username;
		
		customerCountryID = UserProfileModel.countryID;
		customerCountryName = UserProfileModel.countryName;
		customerEmail = UserProfileModel.email;
	}
}
