/*
 * Represents a request tied to a social-network account, shown in the feed under the code "RT".
 * setModel reads the account name, image, vote count, join flag, network type, the related user
 * and the registration date from an org.json object. If any required key is missing, the error is
 * logged and parsing stops there.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.RegionPolicy;
import com.torberex.app.util.DateFormatter;

import java.util.Date;

import log.Logger;

import org.json.JSONObject;

import sns.SnsProvider;

public class RequestTwitter extends BaseFeedItem {

    public final static String CODE = "RT";
    private final static String TAG = "RequestTwitter";
    private long twReqId;
    private String name;
    private String nameOnSns;
    private String imageUrl;
    /**
     * Set only for types "t" and "i" outside China; any other case leaves the previous value,
     * which is 0 on a new object.
     */
    private int snsType;
    private int vote = 0;
    private boolean join = false;
    private User userSimple;
    private Date registedDate;

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return twReqId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNameOnSns() {
        return nameOnSns;
    }

    public Date getRegistedDate() {
        return registedDate;
    }

    public int getSnsType() {
        return snsType;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public long getTwReqId() {
        return twReqId;
    }

    public User getUserSimple() {
        return userSimple;
    }

    public int getVote() {
        return vote;
    }

    public boolean isJoin() {
        return join;
    }

    /**
     * Required keys use getString/getBoolean/getJSONObject and throw when missing. tw_req_id falls
     * back to -1 and vote to 0.
     */
    public void setModel(JSONObject json) {
        try {
            this.twReqId = json.optLong("tw_req_id", -1);
            this.name = json.getString("name");
            this.nameOnSns = json.getString("name_on_sns");
            // Adds a leading "@" only when the name contains none; for example "abc" becomes
            // "@abc", while "@abc" stays unchanged.
            if (!nameOnSns.contains("@")) {
                nameOnSns = "@" + nameOnSns;
            }
            this.imageUrl = json.getString("profile_image_url");
            this.vote = json.optInt("vote", 0);
            this.join = json.getBoolean("join");

            String type = json.getString("type");
            // The type letter is compared ignoring case, so "T" and "t" both map to Twitter; in
            // China neither branch runs.
            if(type.equalsIgnoreCase("t") && !RegionPolicy.getInstance().isChina()) {
                snsType = SnsProvider.TWITTER.getCode();
            }
            else if (type.equalsIgnoreCase("i") && !RegionPolicy.getInstance().isChina()) {
                snsType = SnsProvider.INSTAGRAM.getCode();
            }

            // The User object is assigned before its JSON is read, so if "user" is missing,
            // userSimple is left as an empty User.
            userSimple = new User();
            JSONObject userSimpleJson = json.getJSONObject("user");
            userSimple.setModel(userSimpleJson);

            // A missing or null "reg_date" falls back to the current time instead of leaving the
            // date null.
            if(!json.isNull("reg_date")) {
                String strRegDate = json.optString("reg_date");

                registedDate = DateFormatter.parse(strRegDate);
            }
            else {
                registedDate = new Date();
            }

        } catch (Exception ex) {
            // Parsing stops at the failing key; fields assigned earlier keep their values.
            Logger.e(TAG, ex);
        }
    }

    public void setVote (int vote) {
        this.vote = vote;
    }
}
