/*
 * Holds five average ratings read from the "*_avg" keys of a JSON object; a missing or non-numeric
 * value becomes 0. DirectAssignee passes its own top-level object here. The values are read-only
 * after setModel.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class DirectGrade {

    private static final String TAG = DirectGrade.class.getSimpleName();

    private double satisfactionAvg;
    private double deadlineAvg;
    private double communicationAvg;

    private double priceAvg;
    private double accuracyAvg;

    public DirectGrade() {
    }

    public DirectGrade(JSONObject rateModel) {
        setModel(rateModel);
    }

    /**
     * A null object throws inside the try; the exception is logged and all averages stay 0.
     */
    public void setModel(JSONObject jsonObject) {
        try {
            this.satisfactionAvg = jsonObject.optDouble("satisfaction_avg", 0);
            this.deadlineAvg = jsonObject.optDouble("deadline_avg", 0);
            this.communicationAvg = jsonObject.optDouble("communication_avg", 0);
            this.priceAvg = jsonObject.optDouble("price_avg", 0);
            this.accuracyAvg = jsonObject.optDouble("accuracy_avg", 0);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public double getSatisfactionAvg() {
        return satisfactionAvg;
    }

    public double getDeadlineAvg() {
        return deadlineAvg;
    }

    public double getCommunicationAvg() {
        return communicationAvg;
    }

    public double getPriceAvg() {
        return priceAvg;
    }

    public double getAccuracyAvg() {
        return accuracyAvg;
    }
}
