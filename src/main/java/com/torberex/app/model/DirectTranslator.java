/*
 * Holds a direct translator's profile: payment account, currency, terms agreement, validity,
 * grade, acceptance rate, language pairs and whether the current user follows them. setModel fills
 * it from one JSON object, with fixed fallbacks for missing values, and hands that same whole
 * object to DirectGrade. Errors are only logged, leaving the fields read up to that point.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectTranslator extends BaseFeedItem {
    private static final String TAG = DirectTranslator.class.getSimpleName();

    public enum VALID {YES, NO}

    private long directUserId;
    private String payAccountId;
    private String payAccountType;
    private String payAccountName;
    private int currencyId;
    private String currencyCode;
    private String currencySign;

    private boolean istermsAgree;
    private DirectGrade directGrade;
    private double ackRate;
    private VALID valid;

    /**
     * Created at declaration so the no-arg constructor also gives an empty list; setModel replaces
     * it with a new one.
     */
    private ArrayList<DirectLangPair> langPairListItems = new ArrayList<DirectLangPair>();

    private boolean isFollow;

    /**
     * Leaves all fields at their Java defaults apart from the empty language pair list; valid
     * stays null until setValid or setModel runs.
     */
    public DirectTranslator() {
    }

    public DirectTranslator(JSONObject jo) {
        this.setModel(jo);
    }

    @Override
    public void setModel(JSONObject jo) {
        try {
            this.directUserId = jo.optLong("dt_user_id", -1);
            // payAccountId is null when absent, while the account name falls back to an empty
            // string.
            this.payAccountId = jo.optString("pay_account_id", null);
            this.payAccountType = jo.optString("pay_account_type", "P");
            this.payAccountName = jo.optString("pay_account_name", "");
            // The three currency values fall back together to 5, "USD" and "$".
            this.currencyId = jo.optInt("currency_id", 5);
            this.currencyCode = jo.optString("currency_code", "USD");
            this.currencySign = jo.optString("currency_sign", "$");
            // Only an exact upper-case "Y" counts as agreement, whereas valid is compared
            // case-insensitively in setValid.
            this.istermsAgree = jo.optString("terms_agreement", "N").equals("Y");

            String strValid = jo.optString("valid", "N");
            this.setValid(strValid);
            // DirectGrade reads from the same top-level object, not from a nested one.
            this.directGrade = new DirectGrade(jo);
            this.ackRate = jo.optDouble("ack_rate", 0);

            this.langPairListItems = new ArrayList<DirectLangPair>();
            if (!jo.isNull("lang_pair_list")) {
                JSONArray langJA = jo.getJSONArray("lang_pair_list");
                for (int i = 0, li = langJA.length(); i < li; i++) {
                    // A non-object entry throws and ends parsing here, so following stays false.
                    this.langPairListItems.add(new DirectLangPair(langJA.getJSONObject(i)));
                }
            }

            this.isFollow = jo.optBoolean("following", false);
        } catch (Exception err) {
            LogUtil.e(TAG, err);
        }
    }

    @Override
    public String getCode() {
        // Returns an empty string, since translators have no code; getSubId likewise returns 0.
        return "";
    }

    @Override
    public long getId() {
        return this.directUserId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public long getDirectUserId() {
        return directUserId;
    }

    public String getPayAccountId() {
        return payAccountId;
    }

    public String getPayAccountType() {
        return payAccountType;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public boolean istermsAgree() {
        return istermsAgree;
    }

    public DirectGrade getDirectGrade() {
        return directGrade;
    }

    public double getAckRate() {
        return ackRate;
    }

    public ArrayList<DirectLangPair> getLangPairListItems() {
        return langPairListItems;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public VALID getValid() {
        return valid;
    }

    public void setValid(String strValid) {
        // Example: "Y" or "y" gives YES; "n", an empty value or any other text gives NO.
        switch (strValid.toLowerCase()) {
            case "y":
                this.valid = VALID.YES;
                break;
            case "n":
            default:
                this.valid = VALID.NO;
                break;
        }
    }
}
