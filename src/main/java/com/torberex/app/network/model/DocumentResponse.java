/*
 * Holds one translation of a document, filled by setModel from a JSON object through its setters;
 * Document creates one for each document_tr entry. isMyTranslation tells whether the translator is
 * the current MyProfile user.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.AppUtils;
import com.torberex.app.util.Logger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentResponse {
    private static final String TAG = DocumentResponse.class.getSimpleName();

    private long id;
    private long docuId;
    private String trContent;
    private int langId;
    private boolean isSelected = false;
    private User userItem;
    private Date createdDate;

    /**
     * Only JSONException is caught here. Ids and language default to 0 when missing, and selected
     * is true for "Y" in any case. A missing user object throws at getJSONObject, leaving userItem
     * null and createdDate unchanged.
     */
    public void setModel(JSONObject ori) {
        try {
            setId(ori.optInt("doc_tr_id"));
            setDocuId(ori.optInt("doc_id"));
            setTrContent(ori.optString("tr_content"));
            setLangId(ori.optInt("lang_id"));
            setIsSelected(ori.optString("selected").equalsIgnoreCase("Y"));
            userItem = new User(ori.getJSONObject("user"));
            createdDate = AppUtils.parseDate(ori.optString("tr_date"));
            setCreatedDate(createdDate);
        } catch (JSONException e) {
            Logger.error(TAG, e);
        }
        setUserItem(userItem);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDocuId() {
        return docuId;
    }

    public void setDocuId(long docuId) {
        this.docuId = docuId;
    }

    public String getTrContent() {
        return trContent;
    }

    public void setTrContent(String trContent) {
        this.trContent = trContent;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public User getUserItem() {
        return userItem;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Requires a parsed user; with userItem null this throws NullPointerException.
     */
    public boolean isMyTranslation() {
        return userItem.getId() == MyProfile.getInstance().getUserId();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
