/*
 * Holds one translation record parsed from a JSON object. setModel copies the ids, text, language
 * id, selected flag, author and creation date into fields. isMyTranslation compares the author's
 * id with the signed-in user's id held in UserProfileModel. Fields are filled in source order, so
 * a JSONException from the nested user object leaves the date unset while earlier fields keep
 * their values.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentResponse {

    private static final String TAG = DocumentResponse.class.getSimpleName();

    private long id;
    private long docuId;
    private String trContent;
    private int langId;
    private User userItem;
    private Date createdDate;
    private boolean isSelected = false;

    /**
     * The ids and language use optInt, so a missing or non-numeric key yields 0. The selected flag
     * is true only for "Y" in any case; a missing key gives "" and so false.
     */
    public void setModel(JSONObject docuResponseJO) {

        try {
            setId(docuResponseJO.optInt("doc_tr_id"));
            setDocuId(docuResponseJO.optInt("doc_id"));
            setTrContent(docuResponseJO.optString("tr_content"));
            setLangId(docuResponseJO.optInt("lang_id"));
            setIsSelected(docuResponseJO.optString("selected").
                    equalsIgnoreCase("Y"));

            userItem = new User(docuResponseJO.getJSONObject("user"));
            createdDate = TimeUtils.getDate(docuResponseJO.optString("tr_date"));
            setCreatedDate(createdDate);

        } catch (JSONException e) {
            LogUtil.e(TAG, e);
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

    public boolean isMyTranslation() {
        // userItem must already be set, by setModel or setUserItem, before this is called.
        return userItem.getId() == UserProfileModel.userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
