/*
 * Holds one price option for a point package, set only through setModel from JSON.
 */
package com.torberex.app.model;

import org.json.JSONObject;

/**
 * ProductPoint object
 * 
 */
public class ProductPoint {

	@SuppressWarnings("unused")
	private final static String TAG = Product.class.getSimpleName();
	
	private long pointId;
	private int points;
	private int currencyId;
	private String currencySign;
	private double price;
	
	public long getPointId() {
		return pointId;
	}
	public int getPoints() {
		return points;
	}
	public int getCurrencyId() {
		return currencyId;
	}
	public String getCurrencySign() {
		return currencySign;
	}
	public double getPrice() {
		return price;
	}
	
	public void setModel(JSONObject point) {
		this.pointId = point.optInt("point_id", -1);
		this.points = point.optInt("points", 0);
		this.currencyId = point.optInt("currency_id", 0);
		this.currencySign = point.optString("currency_sign");
		// optDouble with no fallback gives NaN when price is missing, while the other fields fall
		// back to -1, 0 or an empty string.
		this.price = point.optDouble("price");
	}
}
