/*
 * Notice on a board, filled by setModel from JSON: the scalar fields come first, then only the
 * first element of the news_tr array becomes its NoticeTranslation. Exceptions are printed and
 * stop parsing where they occur.
 */
package com.torberex.app.network.model;

import com.torberex.app.a0.DateUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardNotice {
    private static final String TAG = "BoardNotice";

    private long id, boardId;
    private boolean isTop;
    private int priority;
    private Date createDate;
    private NoticeTranslation translationItem;

    public long getBoardId() { return boardId; }

    public Date getCreateDate() { return createDate; }

    public long getId() { return id; }

    public int getPriority() { return priority; }

    public NoticeTranslation getTranslationItem() { return translationItem; }

    public boolean isTop() { return isTop; }

    public void setBoardId(long boardId) { this.boardId = boardId; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public void setId(long id) { this.id = id; }

    public void setIsTop(boolean isTop) { this.isTop = isTop; }

    public void setModel(JSONObject object) {
        try {
            setId(object.optInt("bn_id"));
            setBoardId(object.optInt("board_id"));
            // Only "Y" or "y" marks the notice as top; a missing value gives "" and therefore
            // false.
            setIsTop(object.optString("is_top").equalsIgnoreCase("Y"));
            setPriority(object.optInt("priority"));
            setCreateDate(createDate = DateUtils.parseDate(object.optString("create_date")));

            // has is true even when the value is JSON null, in which case getJSONArray throws and
            // the catch below ends parsing.
            if (object.has("news_tr")) {
                final JSONArray arrTr = object.getJSONArray("news_tr");
                final int size = arrTr.length();

                // An empty array returns early and leaves any earlier translationItem in place.
                if (size <= 0) {
                    return;
                }
                translationItem = new NoticeTranslation();
                // Later elements of news_tr are ignored.
                final JSONObject objTr = arrTr.getJSONObject(0);
                translationItem.setModel(true, objTr);
                setTranslationItem(translationItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPriority(int priority) { this.priority = priority; }

    public void setTranslationItem(NoticeTranslation translationItem) {
        this.translationItem = translationItem;
    }
}
