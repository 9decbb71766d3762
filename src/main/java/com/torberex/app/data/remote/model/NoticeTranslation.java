/*
 * Holds one translated title and body for a notice, filled either by the plain setters or from a
 * server JSON object in setModel.
 */
package com.torberex.app.data.remote.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NoticeTranslation implements Serializable {

    private int id;
    private int noticeId;
    private String def;
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDef() {
        return def;
    }

    public int getId() {
        return id;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isBoard picks the id keys: "bn_tr_id"/"bn_id" when true, "ntr_id"/"notice_id" otherwise.
     * def, title and content use the same keys in both cases. A missing key gives 0 for an id and
     * "" for a string, the fallbacks of optInt and optString.
     */
    public void setModel(boolean isBoard, JSONObject o) {
        if (isBoard) {
            id = o.optInt("bn_tr_id");
            noticeId = o.optInt("bn_id");
        } else {
            id = o.optInt("ntr_id");
            noticeId = o.optInt("notice_id");
        }

        def = o.optString("def");
        title = o.optString("title");
        content = o.optString("content");
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
