/*
 * Carries the three yes/no rights for report, translate and recommend as strings mapped from
 * server JSON by Gson, and turns each into a boolean check. createGuestPermission builds a set
 * with all three set to "n", so every check returns false.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Permissions implements Serializable {
    public static Permissions createGuestPermission() {
        Permissions perm = new Permissions();
        perm.setCanReport("n");
        perm.setRecommendString("n");
        perm.setCanTranslate("n");
        return perm;
    }

    @SerializedName("report")
    private String reportString;

    @SerializedName("translate")
    private String translateString;

    @SerializedName("recommend")
    private String recommendString;

    /**
     * The comparison ignores case, so "Y" grants as well as "y". Any other string, "n" included,
     * denies.
     */
    public boolean canRecommend() {
        return recommendString.equalsIgnoreCase("y");
    }

    public boolean canReport() {
        return reportString.equalsIgnoreCase("y");
    }

    public boolean canTranslate() {
        return translateString.equalsIgnoreCase("y");
    }

    /**
     * Grants report on this object only, leaving translate and recommend as they are.
     */
    public void enableReport() {
        this.reportString = "y";
    }

    void setCanReport(String canReport) {
        this.reportString = canReport;
    }

    void setCanTranslate(String canTranslate) {
        this.translateString = canTranslate;
    }

    public void setRecommendString(String recommendString) {
        this.recommendString = recommendString;
    }

    @Override
    public String toString() {
        return "Permissions{" +
                "reportString='" + reportString + '\'' +
                ", translateString='" + translateString + '\'' +
                ", recommendString='" + recommendString + '\'' +
                '}';
    }
}
