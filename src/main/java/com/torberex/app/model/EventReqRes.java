/*
 * Parses one event reception entry from JSON: its recv_id, the request's id and content, and the
 * response written by the current user (UserProfileModel.userId). Parse errors are printed and
 * leave the remaining fields at their current values.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReqRes {
    private static final String TAG = EventReqRes.class.getSimpleName();
    private DateFormat dateFormat = Util.createDateFormatter();

    private String revId = "";
    private String reqId = "";
    private String reqContent = "";
    private String resId = "";
    /**
     * Unlike the string fields above, this field, trDate and resContentUrl stay null when no
     * matching response is parsed.
     */
    private String resContent;
    private String isSelected = "";
    private Date trDate;
    private String resContentUrl;

    public void setModel(JSONObject jsonObj) {
        revId = jsonObj.optString("recv_id");
        if (!jsonObj.isNull("req_tr")) {
            JSONObject reqTrObj;
            try {
                reqTrObj = jsonObj.getJSONObject("req_tr");

                reqId = reqTrObj.optString("req_id");
                reqContent = reqTrObj.optString("content");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!jsonObj.isNull("req_tr_res")) {
            JSONArray reqTrResArr;
            JSONObject userObj;
            try {
                reqTrResArr = jsonObj.getJSONArray("req_tr_res");
                int resLength = reqTrResArr.length();

                // The loop has no break, so when several responses belong to the current user, the
                // last one wins: for two matching entries with res_id 10 and 11, resId ends as 11.
                for (int i = 0; i < resLength; i++) {
                    userObj = reqTrResArr.getJSONObject(i);
                    if (!userObj.isNull("user")) {
                        // optInt gives 0 for a missing user_id, so such an entry matches only when
                        // the current user id is 0.
                        if (userObj.getJSONObject("user").optInt("user_id") == UserProfileModel.userId) {
                            resId = userObj.optString("res_id");
                            if (!userObj.isNull("tr_content")) {
                                resContent = userObj.optString("tr_content");
                            }
                            isSelected = userObj.optString("selected");
                            // getString throws when tr_date is absent. That exception, or a
                            // ParseException, ends the whole loop, keeps the fields already
                            // assigned from this entry (such as resId) and skips later entries.
                            trDate = dateFormat.parse(userObj.getString("tr_date"));
                            if (!userObj.isNull("tr_content_url")) {
                                resContentUrl = userObj.optString("tr_content_url");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public String getRevId() {
        return revId;
    }

    public String getReqId() {
        return reqId;
    }

    public String getReqContent() {
        return reqContent;
    }

    public String getResId() {
        return resId;
    }

    public String getResContent() {
        return resContent;
    }

    public String isSelected() {
        return isSelected;
    }

    public Date getTrDate() {
        return trDate;
    }

    public String getResContentUrl() {
        return resContentUrl;
    }
}
