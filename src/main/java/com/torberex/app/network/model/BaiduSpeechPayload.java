/*
 * Gson-mapped request body for a Baidu speech call. Each field is written under the JSON key in
 * its SerializedName, and the constructor copies all eight values as given.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class BaiduSpeechPayload {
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

    // 음성 포맷
    @SerializedName("format")
    String format;
    @SerializedName("rate")
    int rate;
    @SerializedName("channel")
    int channel;
    // 사용자 디바이스 식별명(식별자)
    @SerializedName("cuid")
    String cuid;
    @SerializedName("token")
    String token;
    @SerializedName("lan")
    String lan;

    // 바이트 길이
    @SerializedName("len")
    long len;
    @SerializedName("speech")
    String speech;
}
