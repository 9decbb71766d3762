/*
 * Image media with pixel width and height on top of MediaItem. Each constructor fixes the media
 * type to IMAGE. It can be filled by Gson through the SerializedName fields or from a JSONObject
 * by setModel.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import logging.Logger;

import org.json.JSONObject;

public class ImageItem extends MediaItem {
    private static final String TAG = "ImageItem";

    @SerializedName("width")
    private int width = 0;
    @SerializedName("height")
    private int height = 0;

    public ImageItem() {
        super(MEDIA_TYPE.IMAGE);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Deprecated
    public void setModel(JSONObject jObj) {
        try {
            if (!jObj.isNull("url"))
                setMediaUrl(jObj.optString("url"));
            if (!jObj.isNull("width"))
                width = jObj.optInt("width");
            if (!jObj.isNull("height"))
                height = jObj.optInt("height");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public String toString() {
        return " , ImageItem{" +
                "mediaUrl= " + mediaUrl +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public ImageItem(String mediaUrl) {
        super(MEDIA_TYPE.IMAGE);
        setMediaUrl(mediaUrl);
    }

    /**
     * Builds a complete image without JSON, e.g. a URL with 640 and 480 gives a 640 by 480 image.
     */
    public ImageItem(String mediaUrl, int width, int height) {
        super(MEDIA_TYPE.IMAGE);
        setMediaUrl(mediaUrl);
        this.width = width;
        this.height = height;
    }

    public ImageItem(JSONObject jObj) {
        super(MEDIA_TYPE.IMAGE);
        setModel(jObj);
    }
}
