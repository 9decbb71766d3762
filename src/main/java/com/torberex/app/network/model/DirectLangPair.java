/*
 * Describes one source-to-target language pair with a unit price. It is either parsed from JSON or
 * assembled with the setters on an instance made by the empty constructor.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import org.json.JSONObject;

public class DirectLangPair {

	private static final String TAG = "DirectLangPair";
	/**
	 * Field initializers give 0 for every value when the empty constructor is used. setModel
	 * instead falls back to -1 for the id and 17 for both language ids.
	 */
	private long directLangId = 0;
	private int fromLangId = 0;
	private int toLangId = 0;
	private int unitPrice = 0;
	
	public DirectLangPair() {
	}
	
	public DirectLangPair(JSONObject jsonObject) {
		setModel(jsonObject);
	}
	
	public void setModel(JSONObject jsonObject) {
		try {
			directLangId = jsonObject.optLong("dt_lang_id", -1);
			fromLangId = jsonObject.optInt("src_lang_id", 17);
			toLangId = jsonObject.optInt("dst_lang_id", 17);
			unitPrice = jsonObject.optInt("unit_price", 0);

		} catch (Exception e) {
			Logger.error(TAG, e);
		}
	}
	
	public void setUnitPrice(int price) {
		this.unitPrice = price;
	}
	
	public int getUnitPrice() {
		return this.unitPrice;
	}

	public int getToLangId() {
		return toLangId;
	}

	public int getFromLangId() {
		return fromLangId;
	}

	public long getDirectLangId() {
		return directLangId;
	}

	public void setDirectLangId(long directLangId) {
		this.directLangId = directLangId;
	}

	public void setFromLangId(int fromLangId) {
		this.fromLangId = fromLangId;
	}

	public void setToLangId(int toLangId) {
		this.toLangId = toLangId;
	}
}
