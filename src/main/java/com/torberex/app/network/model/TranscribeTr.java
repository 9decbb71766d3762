/*
 * Holds one translation of a transcript segment as read from JSON: a language id, the translated
 * text, its own id, and the id of the segment it belongs to, which links it back to a Transcribe's
 * transcribeId.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class TranscribeTr {

    @SerializedName("lang_id")
    private int langId;
    /**
     * Translated text in the language given by langId.
     */
    @SerializedName("tr_content")
    private String trContent;
    @SerializedName("transcribe_id")
    private int transcribeId;
    @SerializedName("transcribe_tr_id")
    private int transcribeTrId;

    public int getLangId() {
        return langId;
    }

    public String getTrContent() {
        return trContent;
    }

    public int getTranscribeId() {
        return transcribeId;
    }

    public int getTranscribeTrId() {
        return transcribeTrId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setTrContent(String trContent) {
        this.trContent = trContent;
    }

    public void setTranscribeId(int transcribeId) {
        this.transcribeId = transcribeId;
    }

    public void setTranscribeTrId(int transcribeTrId) {
        this.transcribeTrId = transcribeTrId;
    }
}
