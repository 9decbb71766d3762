/*
 * Audio media item: both constructors fix the media type to AUDIO and pass the URL to MediaItem.
 * The thumbnail image and twitterName are optional extras that stay null until set.
 */
package com.torberex.app.network.model;

public class AudioItem extends MediaItem
{
    private ImageItem thumbIamgeItem;
    private String twitterName;

    public AudioItem(String audioUrl)
    {
        super(MEDIA_TYPE.AUDIO, audioUrl);
    }

    public AudioItem(String audioUrl, ImageItem thumbIamgeItem)
    {
        super(MEDIA_TYPE.AUDIO, audioUrl);
        setThumbIamgeItem(thumbIamgeItem);
    }

    public ImageItem getThumbIamgeItem()
    {
        return thumbIamgeItem;
    }

    public String getTwitterName()
    {
        return twitterName;
    }

    public void setThumbIamgeItem(ImageItem thumbIamgeItem)
    {
        this.thumbIamgeItem = thumbIamgeItem;
    }

    public void setTwitterName(String twitterName)
    {
        this.twitterName = twitterName;
    }
}
