/*
 * Holds one real-time image translation result that Gson maps from JSON through the serialized
 * name on each field. Gson fills the fields directly, so the setters serve callers that build an
 * instance by hand. The content URL and the translated text pass through StringUtils.normalize
 * when read, while the stored values stay as received; the original content and the numeric fields
 * come back unchanged.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class RealtimeImageTranslation {

    private static final String TAG = "ARTranslate";

    @SerializedName("req_id")
    private long id;

    @SerializedName("content_url")
    private String contentUrl;

    @SerializedName("content_data")
    private String originContent;

    @SerializedName("tr_content")
    private String trContent;

    @SerializedName("rating")
    private double rating;

    /**
     * rud_id has a getter but no setter, so only deserialization sets it.
     */
    @SerializedName("rud_id")
    private long rudId;


    /**
     * Leaves every field at its default (0, 0.0 or null) until Gson or the setters fill it.
     */
    public RealtimeImageTranslation() {
    }

    /**
     * @return req id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id req id
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getContentUrl() {
        // Only the read is normalized; setContentUrl stores its argument as given.
        return StringUtils.normalize(contentUrl);
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * @return 원문
     */
    public String getOriginContent() {
        return originContent;
    }

    /**
     * @param originContent 원문
     */
    public void setOriginContent(String originContent) {
        this.originContent = originContent;
    }

    /**
     * @return 번역문
     */
    public String getTrContent() {
        // Normalized on each read, like getContentUrl; the raw field is never overwritten.
        return StringUtils.normalize(trContent);
    }

    /**
     * @param trContent 번역문
     */
    public void setTrContent(String trContent) {
        this.trContent = trContent;
    }

    public double getRating() {
        return rating;
    }

    /**
     * @param rating 별점
     */
    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * @return rud id
     */
    public long getRudId() {
        return rudId;
    }

}
