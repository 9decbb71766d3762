/*
 * Models a translator profile built from a JSON object and used as a feed item. setModel reads
 * payment, currency, terms, validity, rating and language-pair data, and builds a DirectGrade from
 * the same object. It also reads the follow flag, which callers can later change through
 * setIsFollow. getId reports the translator's user id, while getCode and getSubId return an empty
 * string and zero.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectTranslator extends BaseFeedItem {
    public enum VALID {YES, NO}

    private static final String TAG = DirectTranslator.class.getSimpleName();
    private long directUserId;
    private boolean isFollow;
    private String payAccountId;
    private String payAccountType;
    private String payAccountName;
    private int currencyId;
    private String currencySign;
    private String currencyCode;
    private boolean istermsAgree;
    private double ackRate;
    /**
     * Initialised here so an instance made with the no-argument constructor still returns an empty
     * list; setModel replaces it with a new list on each call.
     */
    private ArrayList<DirectLangPair> langPairListItems = new ArrayList<>();
    private VALID valid;
    private DirectGrade directGrade;

    public DirectTranslator() {
    }

    public DirectTranslator(JSONObject ori) {
        setModel(ori);
    }

    /**
     * Defaults for missing keys are user id -1, pay account id null, account type "P", currency id
     * 5 with code "USD" and sign "$", and validity "N". An exception is logged and stops parsing,
     * leaving later fields such as the language pairs or the follow flag unset.
     */
    public void setModel(JSONObject ori) {
        try {
            directUserId = ori.optLong("dt_user_id", -1);
            payAccountId = ori.optString("pay_account_id", null);
            payAccountType = ori.optString("pay_account_type", "P");
            payAccountName = ori.optString("pay_account_name", "");
            currencyId = ori.optInt("currency_id", 5);
            currencyCode = ori.optString("currency_code", "USD");
            currencySign = ori.optString("currency_sign", "$");
            // Only an exact uppercase "Y" counts as agreement; "y" or any other value gives false.
            istermsAgree = ori.optString("terms_agreement", "N").equals("Y");
            setValid(ori.optString("valid", "N"));

            // DirectGrade reads from the whole translator object, not from a nested one.
            directGrade = new DirectGrade(ori);
            ackRate = ori.optDouble("ack_rate", 0);

            langPairListItems = new ArrayList<>();
            if (!ori.isNull("lang_pair_list")) {
                JSONArray jArr = ori.getJSONArray("lang_pair_list");
                for (int index = 0; index < jArr.length(); index++) {
                    langPairListItems.add(new DirectLangPair(jArr.getJSONObject(index)));
                }
            }
            isFollow = ori.optBoolean("following", false);

        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public long getId() {
        return directUserId;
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
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public VALID getValid() {
        return valid;
    }

    /**
     * Matching is case-insensitive. "y" or "Y" gives YES, and every other value, including "n",
     * gives NO. For example, "Y" lowercases to "y" and gives YES, while "x" gives NO.
     */
    public void setValid(String isValid) {
        switch (isValid.toLowerCase()) {
            case "y":
                this.valid = VALID.YES;
                break;
            case "n":
                this.valid = VALID.NO;
                break;
            default:
                this.valid = VALID.NO;
        }

    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public long getSubId() {
        return 0;
    }
}
