/*
 * Image media item that adds width and height to MediaItem. Every constructor fixes the media type
 * to IMAGE, and the url ends up in MediaItem's mediaUrl whether it comes from Gson or from
 * setModel.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import k.a.a;

import org.json.JSONObject;

public class ImageItem extends MediaItem implements Serializable {
    private static final String TAG = "ImageItem";
    @SerializedName("width")
    private int width = 0;
    @SerializedName("height")
    private int height = 0;

    public ImageItem() {
        super(MEDIA_TYPE.IMAGE);
    }

    public ImageItem(String mediaUrl) {
        super(MEDIA_TYPE.IMAGE);
        setMediaUrl(mediaUrl);
    }

    public ImageItem(String mediaUrl, int width, int height) {
        super(MEDIA_TYPE.IMAGE);
        setMediaUrl(mediaUrl);

        this.width = width;
        this.height = height;
    }

    public ImageItem(JSONObject obj) {
        super(MEDIA_TYPE.IMAGE);
        setModel(obj);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Deprecated
    public void setModel(JSONObject obj) {
        try {
            if (!obj.isNull("url")) {
                setMediaUrl(obj.optString("url"));
            }
            if (!obj.isNull("width")) {
                this.width = obj.optInt("width");
            }
            if (!obj.isNull("height")) {
                this.height = obj.optInt("height");
            }
        } catch (Exception e) {
            a.d(e);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Starts with " , " so the text reads as a continuation when appended after another
        // object's text.
        return " , ImageItem{" +
                "mediaUrl= " + mediaUrl +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
