/*
 * Holds a curator's profile as read from a server JSON object, either through the JSONObject
 * constructor or a later setModel call. The follow flag and follower count also have setters, so
 * code can change them locally without re-reading JSON.
 */
package com.torberex.app.data.remote.model;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Curator extends BaseFeedItem {
    public static final String CODE = "CU";

    private static final String TAG = "Curator";
    private long id = 0;
    private String name = "";
    private String desc = "";
    private int followCnt = 0;
    private int postCnt = 0;
    private boolean isFollow;
    private final ImageItem profileImgItem = new ImageItem();
    private final ImageItem imageItem = new ImageItem();

    public Curator() {

    }

    public Curator(JSONObject jObj) {
        setModel(jObj);
    }

    public ImageItem getProfileImgItem() {
        return profileImgItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(int val) {
        followCnt = val;
    }

    public int getPostCnt() {
        return postCnt;
    }

    public void setModel(JSONObject jObj) {
        try {
            // Read with optInt and widened to long; a missing id becomes -1.
            id = jObj.optInt("curator_id", -1);
            name = jObj.optString("name", "");
            desc = jObj.optString("description", "");
            followCnt = jObj.optInt("follow_cnt");
            postCnt = jObj.optInt("content_cnt");
            String following = jObj.optString("following", "N");
            // Following is true for "Y" or "TRUE" in any letter case; "N", a missing key or any
            // other text gives false.
            isFollow = (following.equalsIgnoreCase("Y") || following.equalsIgnoreCase("TRUE"));

            // Images are filled only when their keys hold non-null values; otherwise the existing
            // empty ImageItem stays.
            if (!jObj.isNull("photo"))
                profileImgItem.setModel(jObj.getJSONObject("photo"));
            if (!jObj.isNull("bg"))
                imageItem.setModel(jObj.getJSONObject("bg"));

        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getSubId() {
        // Returns the same value as getId.
        return id;
    }
}
