/*
 * Request body for a speech recognition call. Gson turns it into a config object with encoding,
 * language_code and sampleRateHertz, plus an audio object holding content.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class GoogleSpeechPayload {

    @SerializedName("config")
    public Config config;
    @SerializedName("audio")
    public Audio audio;

    public GoogleSpeechPayload(Config config, Audio audio) {
        this.config = config;
        this.audio = audio;
    }

    public static class Config {
        @SerializedName("encoding")
        public String encoding;
        @SerializedName("language_code")
        public String languageCode;
        /**
         * The JSON key is sampleRateHertz, although the Java field is sampleRate and the sibling
         * key uses snake case.
         */
        @SerializedName("sampleRateHertz")
        public int sampleRate;

        public Config(String encoding, String languageCode, int sampleRate) {
            this.encoding = encoding;
            this.languageCode = languageCode;
            this.sampleRate = sampleRate;
        }
    }

    public static class Audio {
        @SerializedName("content")
        public String content;

        public Audio(String content) {
            this.content = content;
        }
    }
}
