/*
 * Holds one real-time text translation result read by Gson. It carries the request id, source and
 * translated text with their romanized forms, and a key. createEmptyTranslation builds a blank
 * placeholder without going through JSON.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class RealtimeTextTranslation {
    @SerializedName("req_id")
    private long reqId;

    @SerializedName("content")
    private String content;

    /**
     * Starts as an empty string so it stays "" when the JSON omits the key; the same holds for
     * trContentRomanize.
     */
    @SerializedName("content_romanized")
    private String contentRomanize = "";

    @SerializedName("tr_content")
    private String trContent;

    @SerializedName("tr_content_romanized")
    private String trContentRomanize = "";

    @SerializedName("key")
    private String key;

    public long getReqId() {
        return reqId;
    }

    public String getContent() {
        return content;
    }

    public String getContentRomanize() {
        return contentRomanize;
    }

    public String getTrContent() {
        return trContent;
    }

    public String getTrContentRomanize() {
        return trContentRomanize;
    }

    public String getKey() {
        return key;
    }

    /**
     * Sets reqId to 0 and both texts to "". The romanized fields keep their "" defaults, and key
     * stays null.
     */
    public static RealtimeTextTranslation createEmptyTranslation() {
        RealtimeTextTranslation translation = new RealtimeTextTranslation();
        translation.reqId = 0;
        translation.content = "";
        translation.trContent = "";

        return translation;
    }

    @Override
    public String toString() {
        return "RealtimeTextTranslation{" +
                "reqId=" + reqId +
                ", content='" + content + '\'' +
                ", contentRomanize='" + contentRomanize + '\'' +
                ", trContent='" + trContent + '\'' +
                ", trContentRomanize='" + trContentRomanize + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
