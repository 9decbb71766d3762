/*
 * Request body for a speech recognition call, serialized by Gson into a "config" object and an
 * "audio" object. The config holds the encoding, language code and sample rate, and the audio
 * holds the content. Field names follow the SerializedName values, so the sample rate goes out as
 * "sampleRateHertz" while the language goes out as "language_code".
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class GoogleSpeechPayload {
    @SerializedName(value = "config")
    public Config config;
    @SerializedName(value = "audio")
    public Audio audio;

    public GoogleSpeechPayload(Config config, Audio audio) {
        this.config = config;
        this.audio = audio;
    }

    public static class Config {
        @SerializedName(value = "encoding")
        public String encoding;
        @SerializedName(value = "language_code")
        public String languageCode;
        @SerializedName(value = "sampleRateHertz")
        public int sampleRate;

        public Config(String encoding, String languageCode, int sampleRate) {
            this.encoding = encoding;
            this.languageCode = languageCode;
            this.sampleRate = sampleRate;
        }
    }

    public static class Audio {
        @SerializedName(value = "content")
        public String content;

        public Audio(String content) {
            this.content = content;
        }
    }
}
