/*
 * Holds one notice parsed from JSON, keeping its id, type, creation date and the first of its
 * translations.
 */
package com.torberex.app.model;

import com.torberex.app.util.TimeUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notice implements Serializable {
    private int notice_id;
    private String def;
    private Date create_date;
    private NoticeTranslation notice_tr;
    private int notice_tr_id;
    private Language language;
    private String type;

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public NoticeTranslation getNotice_tr() {
        return notice_tr;
    }

    public void setNotice_tr(NoticeTranslation notice_tr) {
        this.notice_tr = notice_tr;
    }

    /**
     * Fills the date, id and type first, then reads notice_tr as an array and parses only its
     * first element into a new NoticeTranslation. An absent, null or empty array leaves notice_tr
     * as it was, and notice_id falls back to 0 when missing. A notice_tr value that is not an
     * array throws; the error is caught and printed after the id, type and date are already set.
     */
    public void setModel(JSONObject jsonObject){
        try {
            this.create_date = TimeUtils.getDate(jsonObject.optString("create_date"));
            this.notice_id = jsonObject.optInt("notice_id");
            this.type = jsonObject.optString("type");

            if(jsonObject.has("notice_tr") && !jsonObject.isNull("notice_tr")) {
                JSONArray jsonArray = jsonObject.getJSONArray("notice_tr");
                if(jsonArray.length() > 0){
                    JSONObject noticeTrJson = jsonArray.getJSONObject(0);
                    this.notice_tr = new NoticeTranslation();
                    notice_tr.setModel(false, noticeTrJson);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
