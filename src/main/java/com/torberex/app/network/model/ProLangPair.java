/*
 * Statistics for one language pair: the language ids, translation count, unit price and average
 * ratings, filled by Gson through the annotated keys. setModel does nothing, so building one from
 * a JSONObject leaves every field at its default (0 or 0.0f). The feed code is null, the id is the
 * direct language id, and the sub id is 0.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ProLangPair extends BaseFeedItem {
    @SerializedName("dt_lang_id")
    private long directLangId;
    @SerializedName("src_lang_id")
    private int fromLangId;
    @SerializedName("dst_lang_id")
    private int toLangId;
    @SerializedName("tr_cnt")
    private int trCnt;
    @SerializedName("unit_price")
    private int unitPrice;
    @SerializedName("satisfaction_avg")
    private float satisfactionAvg;
    @SerializedName("deadline_avg")
    private float deadlineAvg;
    @SerializedName("communication_avg")
    private float communicationAvg;
    @SerializedName("price_avg")
    private float priceAvg;
    @SerializedName("accuracy_avg")
    private float accuracyAvg;

    @Override
    public String getCode() {
        return null;
    }

    /**
     * Uses the direct language id as the item id, so two pairs with the same dt_lang_id share an
     * id.
     */
    @Override
    public long getId() {
        return directLangId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    /**
     * Has no body; data reaches this class only through Gson's field mapping.
     */
    public void setModel(JSONObject jObj) {

    }

    public long getDirectLangId() {
        return directLangId;
    }

    public int getFromLangId() {
        return fromLangId;
    }

    public int getToLangId() {
        return toLangId;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getTrCnt() {
        return trCnt;
    }

    public float getSatisfactionAvg() {
        return satisfactionAvg;
    }

    public float getDeadlineAvg() {
        return deadlineAvg;
    }

    public float getCommunicationAvg() {
        return communicationAvg;
    }

    public float getPriceAvg() {
        return priceAvg;
    }

    public float getAccuracyAvg() {
        return accuracyAvg;
    }
}
