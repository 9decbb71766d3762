/*
 * Base type for media: a media type, a url mapped to the JSON key url, and a background url that
 * only the three-argument constructor sets.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaItem implements Serializable {
    /**
     * Null after the no-argument constructor; subclasses such as ImageItem pass their type to the
     * super constructor.
     */
    protected MEDIA_TYPE mediaType;
    @SerializedName("url")
    protected String mediaUrl;
    protected String bgUrl;

    public MediaItem() {}

    public MediaItem(MEDIA_TYPE mediaType) {
        this.mediaType = mediaType;
    }

    public MediaItem(MediaItem.MEDIA_TYPE mediaType, String mediaUrl) {
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

    public MediaItem(MediaItem.MEDIA_TYPE mediaType, String mediaUrl, String bgUrl) {
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.bgUrl = bgUrl;
    }

    public MEDIA_TYPE getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        // Callers get "" instead of null when no url is set.
        return mediaUrl == null ? "" : mediaUrl;
    }

    public void setMediaType(MEDIA_TYPE mediaType) {
        this.mediaType = mediaType;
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

    public enum MEDIA_TYPE {AUDIO, VIDEO, MOVIE, IMAGE}
}
