/*
 * Holds the four language-pair lists (pro, pro_apply, crowd and crowd_apply) that Gson fills from
 * the JSON keys named in the annotations.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LangPair {
    @SerializedName("pro")
    private ArrayList<ProLangPair> pros;
    @SerializedName("pro_apply")
    private ArrayList<ProApplyLangPair> proApply;
    @SerializedName("crowd")
    private ArrayList<CrowdLangPair> crowds;
    @SerializedName("crowd_apply")
    private ArrayList<CrowdLangPair> crowdApply;

    /**
     * Starts every list empty, so a LangPair built with this constructor returns empty lists
     * rather than null.
     */
    public LangPair() {
        pros = new ArrayList<>();
        proApply = new ArrayList<>();
        crowds = new ArrayList<>();
        crowdApply = new ArrayList<>();
    }

    /**
     * The getters return the live lists, so changes made by callers change this object.
     */
    public ArrayList<ProLangPair> getPros() {
        return pros;
    }

    public ArrayList<ProApplyLangPair> getProApply() {
        return proApply;
    }

    public ArrayList<CrowdLangPair> getCrowds() {
        return crowds;
    }

    public ArrayList<CrowdLangPair> getCrowdApply() {
        return crowdApply;
    }

    /**
     * Appends to crowdApply without checking for duplicates, so adding the same pair twice stores
     * it twice.
     */
    public void addAppliedCrowdLangPair(CrowdLangPair pair) {
        crowdApply.add(pair);
    }
}
