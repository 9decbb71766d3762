/*
 * Holds a user's translation and quality-check statistics, which Gson maps from JSON through the
 * serialized names. Each field can also be read or written on its own. set copies all six counters
 * from another UserStats. A single long-lived object can therefore take in fresh numbers, and
 * anyone holding a reference to it sees the update.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * 사용자 통계 모델
 */
public class UserStats {

    private static final String TAG = "UserStats";

    @SerializedName("tr_total")
    private int translationTotal;

    @SerializedName("qc_wait_cnt")
    private int qualityCheckWaitingCount;

    @SerializedName("points")
    private int points;

    @SerializedName("qc_pass_cnt")
    private int qualityCheckPassCount;

    @SerializedName("qc_incorrect_cnt")
    private int qualityCheckIncorrectCount;

    /**
     * The accuracy is kept as a whole number as received; nothing here derives it from the pass
     * and incorrect counts.
     */
    @SerializedName("qc_accuracy")
    private int qualityAccuracy;

    public UserStats() {
    }

    /**
     * Copies field by field instead of replacing the reference. A null argument throws a
     * NullPointerException on the first getter call, before any field changes.
     */
    public void set(UserStats stats) {
        this.translationTotal = stats.getTranslationTotal();
        this.qualityCheckWaitingCount = stats.getQualityCheckWaitingCount();
        this.points = stats.getPoints();
        this.qualityCheckPassCount = stats.getQualityCheckPassCount();
        this.qualityCheckIncorrectCount = stats.getQualityCheckIncorrectCount();
        this.qualityAccuracy = stats.getQualityAccuracy();
    }

    public int getTranslationTotal() {
        return translationTotal;
    }

    public int getQualityCheckWaitingCount() {
        return qualityCheckWaitingCount;
    }

    public int getPoints() {
        return points;
    }

    public int getQualityCheckPassCount() {
        return qualityCheckPassCount;
    }

    public int getQualityCheckIncorrectCount() {
        return qualityCheckIncorrectCount;
    }

    public int getQualityAccuracy() {
        return qualityAccuracy;
    }

    /**
     * Each setter changes one field and nothing else; set is the way to copy a whole snapshot at
     * once.
     */
    public void setTranslationTotal(int translationTotal) {
        this.translationTotal = translationTotal;
    }

    public void setQualityCheckWaitingCount(int qualityCheckWaitingCount) {
        this.qualityCheckWaitingCount = qualityCheckWaitingCount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setQualityCheckPassCount(int qualityCheckPassCount) {
        this.qualityCheckPassCount = qualityCheckPassCount;
    }

    public void setQualityCheckIncorrectCount(int qualityCheckIncorrectCount) {
        this.qualityCheckIncorrectCount = qualityCheckIncorrectCount;
    }

    public void setQualityAccuracy(int qualityAccuracy) {
        this.qualityAccuracy = qualityAccuracy;
    }

    @Override
    public String toString() {
        return "UserStats{" +
                "translationTotal=" + translationTotal +
                ", qualityCheckWaitingCount=" + qualityCheckWaitingCount +
                ", points=" + points +
                ", qualityCheckPassCount=" + qualityCheckPassCount +
                ", qualityCheckIncorrectCount=" + qualityCheckIncorrectCount +
                ", qualityAccuracy=" + qualityAccuracy +
                '}';
    }
}
