/*
 * Gson model of a speech recognition reply, with each snake_case JSON key bound to a camelCase
 * field through SerializedName. Every field is public and also has a plain getter and setter.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keys missing from the JSON keep Java defaults after parsing: null for the strings and the list,
 * 0 for errNo.
 */
public class SpeechForBaidu {
    @SerializedName("corpus_no")
    public String corpusNo;
    @SerializedName("err_msg")
    public String errMsg;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("result")
    public List<String> results;
    @SerializedName("sn")
    public String sn;

    public String getCorpusNo() {
        return corpusNo;
    }

    public void setCorpusNo(String corpusNo) {
        this.corpusNo = corpusNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public List<String> getResults() {
        return results;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
