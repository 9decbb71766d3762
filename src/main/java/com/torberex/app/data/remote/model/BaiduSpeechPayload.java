/*
 * Holds a speech request body for Gson, which writes each field under its @SerializedName key;
 * there are no setters, so the constructor is the only place the eight values are filled in one
 * step.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class BaiduSpeechPayload {

    @SerializedName("format")
    String format;

    @SerializedName("rate")
    int rate;

    @SerializedName("channel")
    int channel;

    @SerializedName("cuid")
    String cuid;

    @SerializedName("token")
    String token;

    @SerializedName("lan")
    String lan;

    /**
     * Kept as a long, so lengths larger than Integer.MAX_VALUE still fit without overflow.
     */
    @SerializedName("len")
    long len;

    @SerializedName("speech")
    String speech;

    public BaiduSpeechPayload(String format, int rate, int channel, String cuid, String token,
                              String lan, long len, String speech) {
        this.format = format;
        this.rate = rate;
        this.channel = channel;
        this.cuid = cuid;
        this.token = token;
        this.lan = lan;
        this.len = len;
        this.speech = speech;
    }
}
