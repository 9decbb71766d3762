/*
 * Models a document with its translations as a feed item. setModel reads the document fields, the
 * author and the creation date, then appends one DocumentResponse per entry of document_tr.
 * hasMyTranslation and isMyDocument compare stored user ids with the id held by MyProfile, so both
 * depend on setModel having parsed the users.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.AppUtils;
import com.torberex.app.util.Logger;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Document extends BaseFeedItem {
    private static final String TAG = Document.class.getSimpleName();
    private long id;
    private long boardId;
    private String content;
    private int langId;
    private User userSimple;
    private Date createDate;
    private ArrayList<DocumentResponse> responseItems;

    public Document() {
        responseItems = new ArrayList<>();
    }

    /**
     * user and create_date are read with throwing getters before the translations, so if either is
     * missing the exception is logged and no responses are added. Responses are appended to the
     * existing list without clearing it, so a second call keeps the first call's items as well.
     * Missing ids default to -1 and langId to 17.
     */
    public void setModel(JSONObject ori) {
        try {
            id = ori.optInt("doc_id", -1);
            boardId = ori.optInt("board_id", -1);
            content = ori.optString("content");
            langId = ori.optInt("lang_id", 17);
            userSimple = new User(ori.getJSONObject("user"));
            createDate = AppUtils.parseDate(ori.getString("create_date"));
            if (!ori.isNull("document_tr")) {
                JSONArray docuArr = ori.getJSONArray("document_tr");
                int size = docuArr.length();
                for (int index = 0; index < size; index++) {
                    JSONObject docuObj = docuArr.getJSONObject(index);
                    DocumentResponse item = new DocumentResponse();
                    item.setModel(docuObj);
                    responseItems.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public long getId() {
        return id;
    }

    public long getBoardId() {
        return boardId;
    }

    public String getContent() {
        return content;
    }

    public User getUserSimple() {
        return userSimple;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public ArrayList<DocumentResponse> getResponseItems() {
        return responseItems;
    }

    public int getLangId() {
        return langId;
    }

    /**
     * Returns true at the first response written by the current user; an empty list gives false.
     */
    public boolean hasMyTranslation() {
        for(DocumentResponse item : responseItems) {
            if(item.isMyTranslation()) {
                return true;
            }
        }

        return false;
    }

    /**
     * userSimple is null until setModel has parsed a user, and calling this before then throws
     * NullPointerException.
     */
    public boolean isMyDocument() {
        return userSimple.getId() == MyProfile.getInstance().getUserId();
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public long getSubId() {
        return 0;
    }
}
