/*
 * Maps a Google speech-recognition JSON response: each result carries a list of alternatives, each
 * with a transcript and a confidence.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeechForGoogle {
    @SerializedName("results")
    public List<SpeechResult> results;

    public static class SpeechResult {
        @SerializedName("alternatives")
        public List<Alternative> alternatives;

        public static class Alternative {
            @SerializedName("transcript")
            public String transcript;
            /**
             * Boxed Double, so it is null when the response has no confidence value.
             */
            @SerializedName("confidence")
            public Double confidence;
        }
    }
}
