/*
 * Parses a board from a JSON object into two language lists, a board type, an optional parent
 * link, and lists of notices and rankings; each notice and rank entry is handed to BoardNotice and
 * BoardRank to parse itself. setModel is the single entry point and runs its steps in order inside
 * one try block. A failure logs the error and leaves every later field as it was before the call.
 * Getters return the live lists, so callers that change them change the board.
 */
package com.torberex.app.model;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Board extends BaseFeedItem {
    private static final String TAG = Board.class.getSimpleName();

    private TYPE type;

    private long id;
    private String boardName;
    private String linkDesc;
    private String parentType, parentTypeDetail;
    private long parentId = 0L;

    private int minLength, maxLength;
    private ArrayList<Language> fromLangItems = new ArrayList<>();
    private ArrayList<Language> toLangItems = new ArrayList<>();
    private ArrayList<BoardNotice> noticeItems = new ArrayList<>();
    private ArrayList<BoardRank> rankItems = new ArrayList<>();
    /**
     * Declared as a String, this hides the int CODE inherited from BaseFeedItem; setModel never
     * assigns it, so it stays null until setCode is called.
     */
    private String CODE;

    @Override
    public void setModel(JSONObject boardJO) {
        try {
            // set board info
            setId(boardJO.optInt("board_id", -1));
            setBoardName(boardJO.optString("board_name"));

            // length
            setMinLength(boardJO.optInt("min_len"));
            setMaxLength(boardJO.optInt("max_len"));

            // set language items
            String fromLangIdStr = boardJO.optString("src_lang_ids");
            // Each side is rebuilt from a comma-separated id string, replacing the previous list;
            // a bad id throws out of here and skips every step below.
            fromLangItems = getLangIdFromStr(fromLangIdStr);
            String toLangIdStr = boardJO.optString("dst_lang_ids");
            toLangItems = getLangIdFromStr(toLangIdStr);

            // type
            String boardType = boardJO.optString("board_type");
            // A missing board_type gives an empty string, which, like any unknown value, falls to
            // the default and yields NORMAL.
            switch (boardType) {
                case "normal":
                    setType(TYPE.NORMAL);
                    break;

                case "tr":
                    setType(TYPE.TR);
                    break;

                default:
                    setType(TYPE.NORMAL);
            }

            // set parent item
            setLinkDesc(boardJO.optString("link_desc"));
            if (!boardJO.isNull("parent")) {
                JSONObject jsonParent = boardJO.getJSONObject("parent");
                setParentType(jsonParent.optString("type"));
                setParentTypeDetail(jsonParent.optString("type_detail"));

                // optString returns an empty string for a missing type, so this compare cannot
                // throw; parentId is only set for an SO parent and otherwise keeps its earlier
                // value, 0 on a fresh board.
                if (getParentType().equalsIgnoreCase("SO")) {
                    setParentId(jsonParent.optLong("twitter_id"));
                }
            }

            // get notice items
            if (!boardJO.isNull("board_news")) {
                // The list is cleared only when board_news is present, so re-parsing JSON without
                // that key keeps the notices from the earlier parse.
                noticeItems.clear();
                JSONArray noticeJA = boardJO.getJSONArray("board_news");
                int count = noticeJA.length();
                for (int index = 0; index < count; index++) {
                    BoardNotice noticeItem = new BoardNotice();
                    noticeItem.setModel(noticeJA.getJSONObject(index));
                    noticeItems.add(noticeItem);
                }
            }

            // get rank items
            if (!boardJO.isNull("board_ranking")) {
                // Same rule as for notices: with board_ranking absent, the old rank list is kept.
                rankItems.clear();
                JSONArray noticeJA = boardJO.getJSONArray("board_ranking");
                int count = noticeJA.length();
                for (int index = 0; index < count; index++) {
                    BoardRank rankItem = new BoardRank();
                    rankItem.setModel(noticeJA.getJSONObject(index));
                    rankItems.add(rankItem);
                }
            }
        } catch (Exception e) {
            // Any failure, including one a nested setModel lets through, ends parsing here after
            // logging; fields already set keep their new values.
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Turns a string such as "1,3" into the Language entries AppGlobalContainer returns for ids 1
     * and 3, in that order. The loop stops at the first piece CharUtil.isValidString rejects,
     * dropping every piece after it. Integer.parseInt throws on any piece that is not a plain
     * integer, so "1, 3" fails because of the space.
     */
    private ArrayList<Language> getLangIdFromStr(String idsStr) {
        String[] idArr = idsStr.split(",");
        ArrayList<Language> langItems = new ArrayList<>();
        for (String number : idArr) {
            if (!CharUtil.isValidString(number)) break;
            langItems.add(AppGlobalContainer.getLangItemById(Integer.parseInt(number)));
        }
        return langItems;
    }

    @Override
    public long getSubId() {
        // Boards carry no secondary id, so this is always 0.
        return 0;
    }

    public enum TYPE {
        NORMAL, TR
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getParentTypeDetail() {
        return parentTypeDetail;
    }

    public void setParentTypeDetail(String parentTypeDetail) {
        this.parentTypeDetail = parentTypeDetail;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public ArrayList<Language> getFromLangItems() {
        return fromLangItems;
    }

    public void setFromLangItems(ArrayList<Language> fromLangItems) {
        this.fromLangItems = fromLangItems;
    }

    public ArrayList<Language> getToLangItems() {
        return toLangItems;
    }

    public void setToLangItems(ArrayList<Language> toLangItems) {
        this.toLangItems = toLangItems;
    }

    public boolean isTrEvent() {
        // True only when setModel saw board_type "tr" or setType was given TR.
        return (type == TYPE.TR) ? true : false;
    }

    public ArrayList<BoardNotice> getNoticeItems() {
        return noticeItems;
    }

    public void setNoticeItems(ArrayList<BoardNotice> noticeItems) {
        this.noticeItems = noticeItems;
    }

    public ArrayList<BoardRank> getRankItems() {
        return rankItems;
    }

    public String getLinkDesc() {
        // Falls back to the board name whenever CharUtil.isValidString rejects the stored link
        // text.
        if (CharUtil.isValidString(linkDesc)) return linkDesc;
        return boardName;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    @Override
    public String getCode() {
        // Defaults to "SO" while no code has been set.
        return (CODE != null) ? CODE : "SO";
    }

    public void setCode(String CODE) {
        this.CODE = CODE;
    }
}
