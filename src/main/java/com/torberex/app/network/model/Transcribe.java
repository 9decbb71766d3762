/*
 * Holds one timed transcript segment read from JSON: its start and end times, a sequence number,
 * the transcript text, and its translations both as a flat list and as a map from integer keys to
 * lists. There is no logic beyond getters and setters, so the list and the map are stored
 * independently, exactly as given.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Transcribe {

    @SerializedName("from_time")
    private double fromTime;
    @SerializedName("sequential_number")
    private int sequentialNumber;
    @SerializedName("to_time")
    private double toTime;
    /**
     * Unlike the other keys, the JSON key here is the camelCase field name itself.
     */
    @SerializedName("transcribeId")
    private int transcribeId;
    @SerializedName("transcribe_tr_map")
    private Map<Integer, List<TranscribeTr>> transcribeTrMap;
    @SerializedName("transcribe_trs")
    private List<TranscribeTr> transcribeTrs;
    @SerializedName("transcript")
    private String transcript;
    @SerializedName("youtube_info_id")
    private int youtubeInfoId;

    public double getFromTime() {
        return fromTime;
    }

    /**
     * Exposes sequential_number under the name sequence index; setSequenceIndex writes the same
     * field.
     */
    public int getSequenceIndex() {
        return sequentialNumber;
    }

    public double getToTime() {
        return toTime;
    }

    public int getTranscribeId() {
        return transcribeId;
    }

    public List<TranscribeTr> getTranscribeTrList() {
        return transcribeTrs;
    }

    public Map<Integer, List<TranscribeTr>> getTranscribeTrMap() {
        // Gson turns the JSON object's keys into Integer, so keys that are not numeric text make
        // parsing fail.
        return transcribeTrMap;
    }

    public String getTranscript() {
        return transcript;
    }

    public int getYoutubeInfoId() {
        return youtubeInfoId;
    }

    public void setFromTime(double fromTime) {
        this.fromTime = fromTime;
    }

    public void setSequenceIndex(int sequenceIndex) {
        this.sequentialNumber = sequenceIndex;
    }

    public void setToTime(double toTime) {
        this.toTime = toTime;
    }

    public void setTranscribeId(int transcribeId) {
        this.transcribeId = transcribeId;
    }

    public void setTranscribeTrList(List<TranscribeTr> transcribeTrs) {
        this.transcribeTrs = transcribeTrs;
    }

    public void setTranscribeTrMap(Map<Integer, List<TranscribeTr>> transcribeTrMap) {
        this.transcribeTrMap = transcribeTrMap;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    public void setYoutubeInfoId(int youtubeInfoId) {
        this.youtubeInfoId = youtubeInfoId;
    }
}
