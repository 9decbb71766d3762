/*
 * Models a curator profile: name, description, follow and post counts, and a profile image and a
 * background image. The profile is filled by setModel, either called directly or through the JSON
 * constructor, and setFollow and setFollowCnt let the UI update follow state locally. getId and
 * getSubId both return the curator id.
 */
package com.torberex.app.network.model;

import k.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class Curator extends BaseFeedItem {

    private static final String TAG = "Curator";
    public static final String CODE = "CU";

    private long id = 0;
    private String name = "";
    private String desc = "";
    private boolean isFollow;
    private int followCnt = 0;
    private int postCnt = 0;

    private final ImageItem profileImgItem = new ImageItem();
    private final ImageItem imageItem = new ImageItem();

    public Curator() { }

    public Curator(JSONObject obj) {
        setModel(obj);
    }

    public String getDesc() {
        return desc;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    @Override
    public long getId() {
        return id;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public String getName() {
        return name;
    }

    public int getPostCnt() {
        return postCnt;
    }

    public ImageItem getProfileImgItem() {
        return profileImgItem;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }

    public void setModel(JSONObject obj) {
        try {
            // Reads curator_id as an int and widens it to long, giving -1 when it is absent; the
            // field's initial 0 only holds before setModel runs.
            this.id = obj.optInt("curator_id", -1);
            this.name = obj.optString("name", "");
            this.desc = obj.optString("description", "");
            this.followCnt = obj.optInt("follow_cnt");
            this.postCnt = obj.optInt("content_cnt");

            // Following is true for "Y" or "TRUE" in any case, so "y" and "true" also count. Any
            // other text is false, including a missing key, which reads as "N".
            String isFollow = obj.optString("following", "N");
            this.isFollow = isFollow.equalsIgnoreCase("Y")
                    || isFollow.equalsIgnoreCase("TRUE");

            // isNull is also true for a missing key, so each image is parsed only when present;
            // getJSONObject still throws if the value is not an object, and the catch logs that.
            if (!obj.isNull("photo"))
                this.profileImgItem.setModel(obj.getJSONObject("photo"));

            if (!obj.isNull("bg"))
                this.imageItem.setModel(obj.getJSONObject("bg"));
        } catch (JSONException e) {
            a.d(e);
        }
    }

    @Override
    public long getSubId() {
        return id;
    }

    @Override
    public String getCode() {
        return CODE;
    }
}
