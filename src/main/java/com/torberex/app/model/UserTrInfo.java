/*
 * Holds a user's activity counters, read from JSON by setModel, which also derives rt_rate. Every
 * counter defaults to 0 when its key is missing or not numeric. The getters only return the stored
 * values.
 */
package com.torberex.app.model;

import org.json.JSONObject;

public class UserTrInfo {

    private int total_trs;
    private int tweet_trs;
    private int cartoon_trs;
    private int commerce_trs;
    private int req_trs;
    private int likes;
    private int dislikes;
    private int rt_sel;
    private int rt_not_sel;
    private int requests;
    /**
     * Derived by setModel as a whole percent of rt_sel over req_trs. toString leaves it out.
     */
    private int rt_rate;

	@Override
	public String toString() {
		return "TRInfo{ " +
				"total_trs=" + total_trs +
				", tweet_trs=" + tweet_trs +
                ", cartoon_trs=" + cartoon_trs +
                ", commerce_trs=" + commerce_trs +
                ", req_trs=" + req_trs +
				", likes=" + likes +
				", dislikes=" + dislikes +
                ", rt_sel=" + rt_sel +
                ", rt_not_sel=" + rt_not_sel +
				", requests=" + requests +
				'}';
	}

    public void setModel(JSONObject jsonObject){
        total_trs = jsonObject.optInt("total_trs");
        tweet_trs = jsonObject.optInt("tweet_trs");
        cartoon_trs = jsonObject.optInt("cartoon_trs");
        commerce_trs = jsonObject.optInt("commerce_trs");
        req_trs = jsonObject.optInt("req_trs");
        likes = jsonObject.optInt("likes");
        dislikes = jsonObject.optInt("dislikes");
        rt_sel = jsonObject.optInt("rt_sel");
        rt_not_sel = jsonObject.optInt("rt_not_sel");
        requests = jsonObject.optInt("requests");

        // Guarding req_trs against 0 keeps the double division from giving Infinity, which the int
        // cast would turn into Integer.MAX_VALUE. The result is truncated: rt_sel 3 and req_trs 8
        // give 0.375 × 100 = 37.5, stored as 37.
        if ( rt_sel != 0 && req_trs != 0 ){
            rt_rate = (int) (((double)rt_sel / (double)req_trs) * 100);
        }else{
            rt_rate = 0;
        }
    }

    public int getTotal_trs(){
        return total_trs;
    }

    public int getTweet_trs(){
        return tweet_trs;
    }

    public int getCartoon_trs(){
        return cartoon_trs;
    }

    public int getCommerce_trs(){
        return commerce_trs;
    }

    public int getReq_trs(){
        return req_trs;
    }

    public int getLikes(){
        return likes;
    }

    public int getDislikes(){
        return dislikes;
    }

    public int getRt_sel(){
        return rt_sel;
    }

    public int getRt_not_sel(){
        return rt_not_sel;
    }

    public int getRequests(){
        return requests;
    }

    public int getRt_rate(){ return rt_rate; }
}
