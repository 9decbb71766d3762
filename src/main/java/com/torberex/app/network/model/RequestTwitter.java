/*
 * Parses a social-media request feed item with code "RT" from a JSONObject in setModel and exposes
 * the values through getters; only vote can change afterwards. Fields are read in a fixed order,
 * and the first required key that fails ends parsing, leaving the later fields at their defaults.
 */
package com.torberex.app.network.model;

import com.torberex.app.types.SnsType;
import com.torberex.app.util.DateUtils;
import com.torberex.app.util.SnsIconManager;

import java.util.Date;

import k.a.a;

import org.json.JSONObject;

public class RequestTwitter extends BaseFeedItem {

    private static final String TAG = RequestTwitter.class.getSimpleName();
    public static final String CODE = "RT";

    private long twReqId;
    private String name;
    private String nameOnSns;
    private String imageUrl;
    private User userSimple;
    private int snsType;
    /**
     * Stays 0 when setModel never reaches the vote key.
     */
    private int vote = 0;
    private boolean join = false;
    private Date registedDate;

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

    public long getTwReqId() {
        return twReqId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public String getCode() {
        return CODE;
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

    public void setModel(JSONObject object) {
        try {
            // A missing tw_req_id becomes -1 rather than throwing, unlike name, which is required.
            twReqId = object.optLong("tw_req_id", -1);
            name = object.getString("name");
            nameOnSns = object.getString("name_on_sns");

            // Adds a leading "@": "abc" becomes "@abc", while a name that already contains "@"
            // anywhere, such as "a@b", is kept as is.
            if(!nameOnSns.contains("@")){
                nameOnSns = "@" + nameOnSns;
            }
            imageUrl = object.getString("profile_image_url");
            vote = object.optInt("vote", 0);
            join = object.getBoolean("join");

            String type = object.getString("type");

            // snsType stays unchanged (0 on a new object) for any other type letter, or when
            // SnsIconManager reports a restriction.
            if(type.equalsIgnoreCase("t") && !SnsIconManager.getInstance().isSnsRestricted()){
                snsType = SnsType.TWITTER.getCode();

            } else if(type.equalsIgnoreCase("i") && !SnsIconManager.getInstance().isSnsRestricted()){
                snsType = SnsType.INSTAGRAM.getCode();
            }

            userSimple = new User();
            userSimple.setModel(object.getJSONObject("user"));

            // A missing or null reg_date falls back to the current time.
            if(!object.isNull("reg_date")){
                registedDate = DateUtils.parseDate(object.optString("reg_date"));
            } else {
                registedDate = new Date();
            }
        } catch (Exception e) {
            a.c(TAG, e);
        }
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
