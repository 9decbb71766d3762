/*
 * Gson mapping of a speech recognition response: a list of results, each holding candidate
 * transcripts with a confidence.
 */
package com.torberex.app.network.model;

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
             * Boxed so that it stays null when the response omits it.
             */
            @SerializedName("confidence")
            public Double confidence;
        }
    }

}
