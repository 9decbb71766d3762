/*
 * Holds one purchasable points package read from JSON, with its point count, currency and price.
 */
package com.torberex.app.model;

import android.util.Log;

import org.json.JSONObject;

public class CommercePoint
{
	private long pointID = 0;
	private int points = 0;
	private int currencyID = 0;
	private String currencySign;
	private double price = 0.0d;
	
	public CommercePoint()
	{
	}
	
	public long getPointID() { return pointID; }
	public int getPoints() { return points; }
	public int getCurrencyID() { return currencyID; }
	public String getCurrencySign() { return currencySign; }
	public double getPrice() { return price; }
	
	public void setModel(JSONObject jsonObject)
	{
		try
		{
			// pointID is a long but is read with optInt, so it stays within int range; a missing
			// id becomes -1.
			pointID = jsonObject.optInt("point_id", -1);
			points = jsonObject.optInt("points", 0);
			currencyID = jsonObject.optInt("currency_id", 0);
			// getString throws when currency_sign is missing, and price then keeps 0.0. optDouble
			// without a fallback yields NaN for a missing price.
			currencySign = jsonObject.getString("currency_sign");
			price = jsonObject.optDouble("price");
		}
		catch (Exception e)
		{
			Log.e("torberex", "CommercePoint, setModel / Exception: " + e);
		}
	}
}
