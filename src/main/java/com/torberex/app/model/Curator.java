/*
 * Holds a curator profile read from JSON: name, description, follower and post counts, a following
 * flag, and profile and background images. The JSON constructor parses at once, and the
 * no-argument constructor leaves the field defaults. getId and getSubId both return the curator
 * id. setFollow and setFollowCnt let the follow state be changed locally after parsing.
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Curator extends BaseFeedItem {
    private static String TAG = "Curator";
    public static final String CODE = "CU";

    /**
     * Stays 0 on a default-constructed curator, but setModel writes -1 when "curator_id" is
     * missing.
     */
    private long id = 0;
    private String name = "", desc = "";
    private int followCnt = 0, postCnt = 0;
    private boolean isFollow;

    private ImageItem profileImgItem = new ImageItem(), imageItem = new ImageItem();

    public Curator() {
    }

    public Curator(JSONObject jsonObject) {
        setModel(jsonObject);
    }

    @Override
    public void setModel(JSONObject curatorJO) {
        try {
            // The id is read as an int and widened to long.
            id = curatorJO.optInt("curator_id", -1);
            name = curatorJO.optString("name", "");
            desc = curatorJO.optString("description", "");
            // Missing counts read as 0, and a missing "following" reads as false.
            followCnt = curatorJO.optInt("follow_cnt");
            postCnt = curatorJO.optInt("content_cnt");
            isFollow = curatorJO.optBoolean("following");
            // "photo" fills the profile image and "bg" fills the background imageItem.
            if (!curatorJO.isNull("photo")) {
                profileImgItem.setModel(curatorJO.getJSONObject("photo"));
            }
            if (!curatorJO.isNull("bg")) {
                imageItem.setModel(curatorJO.getJSONObject("bg"));
            }
        } catch (JSONException e) {
           LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public ImageItem getProfileImgItem() {
        return profileImgItem;
    }

    public int getPostCnt() {
        return postCnt;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Does not change followCnt; setFollowCnt updates the count on its own.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }
}
