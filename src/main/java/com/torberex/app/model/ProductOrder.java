/*
 * Holds one product order as a feed item with code "PO", filled from a server JSON object by
 * setModel. setModel reads the order, price and customer fields, then the nested coupon, product
 * and option objects, and last derives the order code from the product just parsed, so that step
 * must stay at the end. Customer fields can later be merged from a separate JSON object by
 * setCustomerModel or seeded from the signed-in profile by setDefaultModel. Parse errors are
 * logged, and any fields already set are kept.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

/** 
 * product order item object 
 */
public class ProductOrder extends BaseFeedItem {
	private static final String TAG = ProductOrder.class.getSimpleName();
	
	public static final String CODE = "PO";

	/**
	 * getCode shifts each ordinal down by one, so UNKNOWN is -1, ORDERED 0, PAID 1 and
	 * BUY_AND_SHOW_LATER 5, and inserting or reordering constants changes every later code.
	 * setModel only ever yields UNKNOWN, ORDERED, PAID, DONE or CANCELED.
	 */
	public enum STATUS {
		UNKNOWN, ORDERED, PAID, DONE, CANCELED, BUY_AND_SHOW,  BUY_AND_SHOW_LATER;

	    private static final int BASE_ORDINAL=-1;

	    public int getCode() {
	        return ordinal()+ BASE_ORDINAL;
	    }  
	};
	
	private long orderId;
	private int productId;
	private String currencyCode;
	private double price;
	private int quantity;
	private double amount;
	private int points;
	private double shippingCost;
	
	private String billing;
	private STATUS buyStatus;
	
	private String customerName;
	private String customerEmail;
	private String customerTel;
	private String customerCountryName;
	private String customerZipCode;
	private String customerAddress;
	private String customerMemo;
	
	private String orderCode;
	
	private int customerCountryID;
	
	private String payKey;
	
	private Coupon coupon;
	private Date paymentDate;
	
	/**
	 * Starts as an empty Product so setModel and the order code fallback can call it without a
	 * null check. If setProduct swaps in another instance, setModel fills that instance in place.
	 */
	private Product product = new Product();
	
	private boolean deleteFlag;
	private String proofOfPayment;
	
	/**
	 * Becomes true only when setModel finds a non-null "option" object and is never reset, so a
	 * later setModel without an option leaves it true.
	 */
	private boolean hasOption = false;
	
	private ProductItemOption option = new ProductItemOption();
	
	@Override
	public String getCode() {
		return CODE;
	}

	@Override
	public long getId() {
		return orderId;
	}

	@Override
	public long getSubId() {
		return productId;
	}

	public long getOrderId() {
		return orderId;
	}

	public int getProductId() {
		return productId;
	}
	
	public String getBilling() {
		return billing;
	}
	
	public STATUS getBuyStatus() {
		return buyStatus;
	}
	
	public double getPrice() {
		return price;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public double getShippingCost() {
		return shippingCost;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public int getPoints() {
		return points;
	}
	
	public void setPoints(int points) {
		this.points = points;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	

	public String getCustomerEmail() {
		return customerEmail;
	}

	

	public String getCustomerTel() {
		return customerTel;
	}

	

	public int getCustomerCountryID() {
		return customerCountryID;
	}
	
	public void setCustomerCountryID(int countryID) {
		this.customerCountryID = countryID;
	}
	
	public String getCustomerCountryName() {
		return customerCountryName;
	}
	
	public void setCustomerCountryName(String countryName) {
		this.customerCountryName = countryName;
	}

	

	public String getCustomerZipCode() {
		return customerZipCode;
	}

	

	public String getCustomerAddress() {
		return customerAddress;
	}

	

	public String getCustomerMemo() {
		return customerMemo;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}
	
	public String getProofOfPayment() {
		return proofOfPayment;
	}
	
	public String getPayKey() {
		return payKey;
	}

	public Coupon getCoupon() {
		return coupon;
	}
	
	public Product getProduct() {
		return product;
	}

	

	public boolean getDeleteFlag() {
		return deleteFlag;
	}
	
	public boolean hasOption() {
		return hasOption;
	}
	
	public ProductItemOption getOption() {
		return option;
	}
	
	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	
	public String getOrderCode() {
		return orderCode;
	}
	
	@Override
	public void setModel(JSONObject _jo) {

		try {
			// Missing ids default to -1. "billing" uses getString, which throws when the key is
			// absent, so the outer catch then skips every field after it; those stay unset or keep
			// earlier values.
			this.orderId = _jo.optLong("order_id", -1);
			this.productId = _jo.optInt("product_id", -1);
			this.billing = _jo.getString("billing");
			
			String _status = _jo.optString("status");
			
			// Status text is matched case-insensitively; an empty, missing or unrecognised value
			// gives UNKNOWN.
			if (_status.equalsIgnoreCase("order")) {
				this.buyStatus = STATUS.ORDERED;
			} else if (_status.equalsIgnoreCase("paid")) {
				this.buyStatus = STATUS.PAID;
			} else if (_status.equalsIgnoreCase("done")) {
				this.buyStatus = STATUS.DONE;
			} else if (_status.equalsIgnoreCase("canceled")) {
				this.buyStatus = STATUS.CANCELED;
			} else {
				this.buyStatus = STATUS.UNKNOWN;
			}
			
			this.price = _jo.optDouble("price", 0);
			// A missing quantity counts as 1, missing money and point fields as 0, and a missing
			// country id as -1.
			this.quantity = _jo.optInt("quantity", 1);
			this.shippingCost = _jo.optDouble("shipping_cost", 0);
			this.amount = _jo.optDouble("amount", 0);
			this.points = _jo.optInt("points", 0);
			this.currencyCode = _jo.optString("currency_code");
			this.customerName = _jo.optString("name");
			this.customerEmail = _jo.optString("email");
			this.customerTel = _jo.optString("phone");
			this.customerCountryID = _jo.optInt("country_id", -1);
			this.customerCountryName = _jo.optString("country");
			this.customerZipCode = _jo.optString("zip");
			this.customerAddress = _jo.optString("address");
			this.customerMemo = _jo.optString("memo");
			
			// Kept in its own try block so a date that fails to parse is only logged and the
			// coupon, product and option below are still read.
			try {
				String _paymentDate = _jo.optString("payment_date");
				// optString turns a JSON null into the text "null", which is screened out here
				// along with an empty string; the earlier paymentDate then stays.
				if (_paymentDate != null && _paymentDate.length() > 0 && !_paymentDate.equals("null")) {
					this.paymentDate = TimeUtils.getDate(_paymentDate);
				}
			} catch (Exception e) {
				LogUtil.e(TAG, e);
			}
			
			// A new Coupon is made only when the key holds an object; otherwise a coupon from an
			// earlier call stays.
			if (_jo.has("coupon") && !_jo.isNull("coupon")) {
				JSONObject coupon = _jo.getJSONObject("coupon");
				this.coupon = new Coupon();
				this.coupon.setModel(coupon);
			}
			
			if (_jo.has("product") && !_jo.isNull("product")) {
				JSONObject productModel = _jo.getJSONObject("product");
				this.product.setModel(productModel);
			}
			
			if (_jo.has("option") && !_jo.isNull("option")) {
				JSONObject optionModel = _jo.getJSONObject("option");
				this.hasOption = true;
				this.option.setModel(optionModel);
			}
			
			// The fallback is the product type followed by the order id, e.g. type "T" and id 42
			// give "T42". It reads the product filled just above, so it must run after that block.
			this.orderCode = _jo.optString("order_code", this.product.getType()+this.orderId);
			
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}
	
	/**
	 * Merges customer data. A field is overwritten only when the new value passes its check,
	 * otherwise the old value stays. Email only needs to be non-empty and not null, and country_id must be
	 * above 0. The memo is never touched.
	 */
	public void setCustomerModel(JSONObject customerJO) {
		try {
			// setting customer information
			String name = customerJO.optString("name");
			if (CharUtil.isValidString(name)) {
				this.customerName = name;
			}
			
			String email = customerJO.optString("email");
			// The isNull check also rules out a JSON null, whose optString text "null" is
			// non-empty and would otherwise be copied.
			if (email.length() > 0 && !customerJO.isNull("email")) {
				this.customerEmail = email;
			}
			
			String tel = customerJO.optString("phone");
			if (CharUtil.isValidString(tel)) {
				this.customerTel = tel;
			}

			int countryID = customerJO.optInt("country_id", -1);
			if (countryID > 0) {
				this.customerCountryID = countryID;
			}

			String countryName = customerJO.optString("country");
			if (CharUtil.isValidString(countryName)) {
				this.customerCountryName = countryName;
			}

			String zipCode = customerJO.optString("zip");
			if (CharUtil.isValidString(zipCode)) {
				this.customerZipCode = zipCode;
			}

			String address = customerJO.optString("address");
			if (CharUtil.isValidString(address)) {
				this.customerAddress = address;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}
	
	public void setProduct(Product product) {
		this.product = product;
	}

	/**
	 * Overwrites name, country id, country name and email with the static profile values; phone,
	 * zip, address and memo are left as they are.
	 */
	public void setDefaultModel () {
		this.customerName    = UserProfileModel.username;
		this.customerCountryID = UserProfileModel.countryID;
		this.customerCountryName = UserProfileModel.countryName;
		this.customerEmail    = UserProfileModel.email;
	}
}
