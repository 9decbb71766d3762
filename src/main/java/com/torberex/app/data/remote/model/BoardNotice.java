/*
 * Represents one board notice, filled from JSON by setModel with its id, board id, top flag,
 * priority, creation date and, when present, the first entry of its news_tr array as a
 * NoticeTranslation. Parse errors are printed, and the fields set before the failure keep their
 * values.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardNotice {

    private long id;
    private long boardId;
    private NoticeTranslation translationItem;
    private boolean isTop;
    private int priority;
    private Date createDate;

    public long getBoardId() {
        return boardId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public long getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public NoticeTranslation getTranslationItem() {
        return translationItem;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setModel(JSONObject model) {
        try {
            setId(model.optInt("bn_id"));
            setBoardId(model.optInt("board_id"));
            // Only "Y", in any letter case, marks the notice as top; a missing key reads as an
            // empty string and so gives false.
            setIsTop(model.optString("is_top").equalsIgnoreCase("Y"));
            setPriority(model.optInt("priority"));
            setCreateDate(createDate = DateFormatter.parseDate(model.optString("create_date")));

            // Only the first translation is used, and an empty array returns early, leaving
            // translationItem as it was.
            if(model.has("news_tr")) {
                JSONArray newsTrArray = model.getJSONArray("news_tr");
                if(newsTrArray.length() <= 0) return;

                translationItem = new NoticeTranslation();
                translationItem.setModel(true, newsTrArray.getJSONObject(0));
                setTranslationItem(translationItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTranslationItem(NoticeTranslation translationItem) {
        this.translationItem = translationItem;
    }
}
