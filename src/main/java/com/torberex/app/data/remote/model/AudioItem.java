/*
 * Models an audio media item: both constructors hand MEDIA_TYPE.AUDIO and the URL to MediaItem,
 * the second also stores a thumbnail ImageItem, and twitterName is only set afterwards through its
 * setter.
 */
package com.torberex.app.data.remote.model;

public class AudioItem extends MediaItem {

    private ImageItem thumbIamgeItem;
    private String twitterName;

    public AudioItem(String url) {
        super(MEDIA_TYPE.AUDIO, url);
    }

    public AudioItem(String audioUrl, ImageItem thumbImageItem) {
        super(MEDIA_TYPE.AUDIO, audioUrl);
        // Goes through the setter, so a thumbnail given here is stored exactly as one set later
        // would be.
        setThumbIamgeItem(thumbImageItem);
    }

    public ImageItem getThumbIamgeItem() {
        return thumbIamgeItem;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setThumbIamgeItem(ImageItem thumbIamgeItem) {
        this.thumbIamgeItem = thumbIamgeItem;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

}
