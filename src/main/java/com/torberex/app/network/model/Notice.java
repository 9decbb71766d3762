/*
 * A serializable notice that setModel fills from JSON. It reads the date, id and type, then builds
 * a NoticeTranslation from the first element of the notice_tr array only. Getters and setters let
 * other code read or replace these values.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notice implements Serializable {

    private int notice_id;
    private String type;
    private Date create_date;
    private NoticeTranslation notice_tr;
    private String def;
    private int notice_tr_id;
    private Language language;

    public Notice() {
    }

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

    public void setModel(JSONObject object) {

        try {
            create_date = DateUtil.parse(object.optString("create_date"));
            notice_id = object.optInt("notice_id");
            type = object.optString("type");

            // notice_tr is read only when it is present and non-null. An empty array leaves
            // notice_tr as it was. Only index 0 is used, and it is passed to
            // NoticeTranslation.setModel with false as the first argument.
            if (object.has("notice_tr") && !object.isNull("notice_tr")) {
                // getJSONArray throws if the value is not an array. The catch below then prints
                // the trace, and the date, id and type already read are kept.
                JSONArray trArr = object.getJSONArray("notice_tr");

                if (trArr.length() > 0) {
                    JSONObject trItem = trArr.getJSONObject(0);
                    notice_tr = new NoticeTranslation();
                    notice_tr.setModel(false, trItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
