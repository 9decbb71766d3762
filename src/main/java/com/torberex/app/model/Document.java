/*
 * Holds one board document with its author, creation date and list of translations. setModel reads
 * the document fields, then the user and date, then appends a DocumentResponse for each
 * "document_tr" entry. The ownership helpers compare ids with UserProfileModel.userId. Errors are
 * only logged.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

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

    /**
     * Only this constructor creates responseItems; setModel adds to that list.
     */
    public Document() {
        responseItems = new ArrayList<DocumentResponse>();
    }

    @Override
    public void setModel(JSONObject documentJO) {
        try {
            // The ids are read as ints and widened to long; missing ones become -1.
            this.id = documentJO.optInt("doc_id", -1);
            this.boardId = documentJO.optInt("board_id", -1);
            this.content = documentJO.optString("content");
            this.langId = documentJO.optInt("lang_id", 17);

            // user and create_date are required: if either is missing, the exception skips the
            // translations, leaving responseItems as it was.
            this.userSimple = new User(documentJO.getJSONObject("user"));
            this.createDate = TimeUtils.getDate(documentJO.getString("create_date"));

            if (!documentJO.isNull("document_tr")) {
                JSONArray responseJA = documentJO.getJSONArray("document_tr");
                // Entries are appended without clearing, so calling setModel twice on one object
                // keeps the first call's translations as well.
                for (int i = 0, li = responseJA.length(); i < li; i++) {
                    JSONObject trJO = responseJA.getJSONObject(i);
                    DocumentResponse responseItem = new DocumentResponse();
                    responseItem.setModel(trJO);
                    this.responseItems.add(responseItem);
                }
            }
        } catch (Exception err) {
            LogUtil.e(TAG, err);
        }
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public long getId() {
        return this.id;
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
        return this.langId;
    }

    public boolean hasMyTranslation() {
        //내 번역정보를 확인하여 있으면 true, 없으면 false
        for (DocumentResponse responseItem : this.responseItems) {
            if (responseItem.isMyTranslation()) {
                return true;
            }
        }

        return false;
    }

    public boolean isMyDocument() {
        // Needs a user read by setModel; compares the author's id with the signed-in user's id.
        return userSimple.getId() == UserProfileModel.userId;
    }
}
