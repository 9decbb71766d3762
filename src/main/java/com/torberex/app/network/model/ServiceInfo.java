/*
 * Holds service settings that Gson parses, shared through one static instance. getInstance creates
 * a default instance lazily, using double-checked locking on a volatile field. setServiceInfo
 * replaces that instance, and later getInstance calls return the replacement. The constructor
 * fills timeStamp and reqTr with fresh objects and sets isNewPaypal to true, so a default instance
 * has no null parts.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class ServiceInfo {

    private static volatile ServiceInfo instance;

    public static ServiceInfo getInstance() {
        // The outer check skips locking once the instance is set; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ServiceInfo.class) {
                if (instance == null) {
                    instance = new ServiceInfo();
                }
            }
        }

        return instance;
    }

    /**
     * Though an instance method, it writes the static field, so it changes what every getInstance
     * caller sees.
     */
    public void setServiceInfo(ServiceInfo instance) {
        ServiceInfo.instance = instance;
    }

    @SerializedName("timestamp")
    private TimeStamp timeStamp;

    /**
     * This field has no serialized name and no setter, so it keeps the constructor's true unless
     * Gson finds a key named isNewPaypal.
     */
    private boolean isNewPaypal;

    @SerializedName("req_tr")
    private ReqTr reqTr;

    public static final String UPDATE_FORCE = "force";

    public ServiceInfo() {
        this.timeStamp = new TimeStamp();
        this.reqTr = new ReqTr();
        isNewPaypal = true;
    }

    public boolean isNewPaypal() {
        return isNewPaypal;
    }

    public TimeStamp getTimeStamp() {
        return timeStamp;
    }

    public ReqTr getReqTr() {
        return reqTr;
    }

    public class ReqTr {

        private static final int DEFAULT_MAX_LENGTH = 50;

        @SerializedName("max_memo_req")
        private int maxMemoReq;

        @SerializedName("max_memo_res")
        private int maxMemoRes;

        public int getMaxMemoReq() {
            // A zero or negative value, including a missing key, falls back to 50; for example, 0
            // gives 50 and 120 gives 120.
            return maxMemoReq > 0 ? maxMemoReq : DEFAULT_MAX_LENGTH;
        }

        public int getMaxMemoRes() {
            return maxMemoRes > 0 ? maxMemoRes : DEFAULT_MAX_LENGTH;
        }

        @Override
        public String toString() {
            return "Req{" +
                    "maxMemoReq=" + maxMemoReq +
                    ", maxMemoRes=" + maxMemoRes +
                    '}';
        }
    }

    public class TimeStamp {
        @SerializedName("board")
        private long board;
        @SerializedName("lang_set")
        private long langSet;
        @SerializedName("langList")
        private long langList;

        /**
         * Return the stored values as parsed, which is 0 when a key was absent.
         */
        public long getBoardUpdatedTime() {
            return board;
        }

        public long getLangsetUpdatedTime() {
            return langSet;
        }

        public long getLanglistUpdatedTime() {
            return langList;
        }

        @Override
        public String toString() {
            return "TimeStamp{" +
                    "board=" + board +
                    ", langSet=" + langSet +
                    ", langList=" + langList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ServiceInfo{, " +
                "timeStamp=" + timeStamp.toString() +
                ", isNewPaypal=" + isNewPaypal +
                '}';
    }
}
