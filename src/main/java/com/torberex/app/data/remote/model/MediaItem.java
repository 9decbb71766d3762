/*
 * Base for media attachments, made of a media type, a URL serialized under "url" and a background
 * URL. It is Serializable, so instances and subclasses such as ImageItem can be written out as a
 * whole.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaItem implements Serializable
{
    @SuppressWarnings("unused")
    public enum MEDIA_TYPE {
        AUDIO, VIDEO, MOVIE, IMAGE
    }

    protected MEDIA_TYPE mediaType;
    @SerializedName("url")
    protected String	mediaUrl;
    /**
     * Has no SerializedName and no setter; only the three-argument constructor sets it.
     */
    protected String bgUrl;

    public MediaItem() {

    }

    public MediaItem(MEDIA_TYPE mediaType) {

        this.mediaType = mediaType;
    }

    public MediaItem(MEDIA_TYPE mediaType, String mediaUrl) {
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

    public MediaItem(MEDIA_TYPE mediaType, String mediaUrl, String bgUrl) {
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.bgUrl = bgUrl;
    }

    public MEDIA_TYPE getMediaType() {
        return mediaType;
    }

    public void setMediaType(MEDIA_TYPE mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        // Returns "" instead of null, so callers can use the URL without a null check, while the
        // field itself stays null.
        return mediaUrl == null ? "" : mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public String toString() {
        return "MediaItem{" +
                "mediaType=" + mediaType +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", bgUrl='" + bgUrl + '\'' +
                '}';
    }
}
