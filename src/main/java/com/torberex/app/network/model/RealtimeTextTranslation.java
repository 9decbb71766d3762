/*
 * Holds one real-time text translation that Gson decodes from req_id, content, tr_content and key,
 * with read-only getters and a toString for logging.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class RealtimeTextTranslation {
    private static final String TAG = "RealtimeTextTranslation";

    @SerializedName("req_id")
    private long reqId;
    @SerializedName("content")
    private String content;
    @SerializedName("tr_content")
    private String trContent;
    @SerializedName("key")
    private String key;

    /**
     * Gives a placeholder with reqId 0 and empty source and translated text, so callers can show
     * it without null checks on those two fields; key is left null.
     */
    public static RealtimeTextTranslation createEmptyTranslation() {
        RealtimeTextTranslation trTalk = new RealtimeTextTranslation();
        trTalk.reqId = 0;
        trTalk.content = "";
        trTalk.trContent = "";

        return trTalk;
    }

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }

    public long getReqId() {
        return reqId;
    }

    public String getTrContent() {
        return trContent;
    }

    @Override
    public String toString() {
        return "RealtimeTextTranslation{" +
                "reqId=" + reqId +
                ", content='" + content + '\'' +
                ", trContent='" + trContent + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
