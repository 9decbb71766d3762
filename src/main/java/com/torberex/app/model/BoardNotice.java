/*
 * Holds one board notice parsed from JSON: its ids, top flag, priority and creation date, plus the
 * first entry of its news_tr array as a NoticeTranslation when there is one. Board.setModel
 * creates one notice for each board_news element and calls setModel on it.
 */
package com.torberex.app.model;

import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardNotice {
    private static final String TAG = BoardNotice.class.getSimpleName();

    private long id;
    private long boardId;
    private boolean isTop;

    private NoticeTranslation translationItem;

    private int priority;
    private Date createDate;

    public BoardNotice() {
    }

    public void setModel(JSONObject boardNoticeJO) {
        try {
            setId(boardNoticeJO.optInt("bn_id"));
            setBoardId(boardNoticeJO.optInt("board_id"));
            // Only "Y", in any case, marks the notice as top; a missing key gives an empty string
            // and so false.
            setIsTop((boardNoticeJO.optString("is_top").equalsIgnoreCase("Y")) ? true : false);
            setPriority(boardNoticeJO.optInt("priority"));
            createDate = TimeUtils.getDate(boardNoticeJO.optString("create_date"));
            setCreateDate(createDate);

            // has is true even for a JSON null value, in which case getJSONArray throws and the
            // catch below ends parsing.
            if (boardNoticeJO.has("news_tr")) {
                JSONArray noticeTrJA = boardNoticeJO.getJSONArray("news_tr");
                // Only the first translation is kept; with none, translationItem stays null, so
                // callers must check for null.
                if (noticeTrJA.length() > 0) {
                    translationItem = new NoticeTranslation();
                    translationItem.setModel(true, noticeTrJA.getJSONObject(0));
                    setTranslationItem(translationItem);
                }
            }
        } catch (Exception e) {
            // Failures are printed rather than passed on, so Board keeps parsing its other
            // notices.
            e.printStackTrace();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public NoticeTranslation getTranslationItem() {
        return translationItem;
    }

    public void setTranslationItem(NoticeTranslation translationItem) {
        this.translationItem = translationItem;
    }
}
