/*
 * Holds a language pair with a unit price for direct work, either parsed from JSON or built with
 * the setters. The no-argument constructor leaves every field at 0.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class DirectLangPair {

    private static final String TAG = DirectLangPair.class.getSimpleName();

    private long directLangId = 0;
    private int fromLangId = 0;
    private int toLangId = 0;
    private int unitPrice = 0;

    public DirectLangPair() {
    }

    public DirectLangPair(JSONObject langModel) {
        setModel(langModel);
    }

    /**
     * Missing keys give id -1, language ids 17 and price 0, which differs from the all-zero
     * defaults of the no-argument constructor.
     */
    public void setModel(JSONObject jsonObject) {
        try {
            this.directLangId = jsonObject.optLong("dt_lang_id", -1);
            this.fromLangId = jsonObject.optInt("src_lang_id", 17);
            this.toLangId = jsonObject.optInt("dst_lang_id", 17);
            this.unitPrice = jsonObject.optInt("unit_price", 0);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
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
