/*
 * Holds a discussion board's settings, which setModel parses from a JSON object: length limits,
 * source and target languages resolved through LanguageCache, board type, an optional parent,
 * notices and rankings. setModel overwrites the scalar fields and rebuilds the language lists. It
 * clears and refills the notice and rank lists only when their arrays are present. Any parse
 * failure is logged and leaves the fields assigned so far in place. getCode falls back to "SO" and
 * getLinkDesc to the board name when their own values are missing.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.StringUtils;
import com.torberex.core.cache.LanguageCache;
import com.torberex.core.domain.model.Language;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Board extends BaseFeedItem {

    public enum TYPE {
        NORMAL, TR
    }

    /**
     * Null until setCode is called, and getCode reports "SO" in that case.
     */
    private String CODE;

    // 이 게시판의 DB pk
    private long id;
    /**
     * Stays 0 unless setParentId is called or setModel finds a parent whose type is SO.
     */
    private long parentId = 0;
    private String boardName;
    private TYPE type;
    private int minLength;
    private int maxLength;
    private ArrayList<Language> fromLangItems = new ArrayList<Language>();
    private ArrayList<Language> toLangItems = new ArrayList<Language>();
    private String parentType, parentTypeDetail;
    private String linkDesc;

    // BoardNoticeItems
    private ArrayList<BoardNotice> noticeItems = new ArrayList<BoardNotice>();

    /**
     * Final, so setModel refreshes it in place with clear and add, and a list already obtained
     * from getRankItems shows the new ranks.
     */
    private final ArrayList<BoardRank> rankItems = new ArrayList<BoardRank>();

    public Board() {
    }

    /**
     * Turns a comma-separated id string into Language objects from LanguageCache; for example
     * "3,5" gives the languages for ids 3 and 5. An empty input splits into one empty token, so
     * the result is an empty list, and the loop also stops at the first empty token. A non-numeric
     * token makes parseInt throw NumberFormatException, which reaches the caller.
     */
    private ArrayList<Language> getLangIdFromStr(String arrayStr) {
        String[] splitStr = arrayStr.split(",");
        ArrayList<Language> langItems = new ArrayList<Language>();
        for (String str : splitStr) {
            if (StringUtils.isEmpty(str)) return langItems;
            int langId = Integer.parseInt(str);
            langItems.add(LanguageCache.INSTANCE.getCache().getLanguage(langId));
        }
        return langItems;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getCode() {
        if (CODE == null)
            return "SO";
        else
            return CODE;
    }

    public ArrayList<Language> getFromLangItems() {
        return fromLangItems;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getLinkDesc() {
        return !StringUtils.isEmpty(linkDesc) ? linkDesc : boardName;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public ArrayList<BoardNotice> getNoticeItems() {
        return noticeItems;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentType() {
        return parentType;
    }

    public String getParentTypeDetail() {
        return parentTypeDetail;
    }

    public ArrayList<BoardRank> getRankItems() {
        return rankItems;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public ArrayList<Language> getToLangItems() {
        return toLangItems;
    }

    public TYPE getType() {
        return type;
    }

    /**
     * True only for boards parsed with board_type "tr"; a null type, before setModel or setType,
     * gives false.
     */
    public boolean isTrEvent() {
        return type == TYPE.TR;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCode(String pCODE) {
        CODE = pCODE;
    }

    public void setFromLangItems(ArrayList<Language> fromLangItems) {
        this.fromLangItems = fromLangItems;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setModel(JSONObject model) {
        try {
            // A missing board_id yields -1 rather than 0.
            id = model.optInt("board_id", -1);
            boardName = model.optString("board_name");
            minLength = model.optInt("min_len");
            maxLength = model.optInt("max_len");
            // optString returns an empty string for a missing key, and getLangIdFromStr turns that
            // into an empty list.
            fromLangItems = getLangIdFromStr(model.optString("src_lang_ids"));
            toLangItems = getLangIdFromStr(model.optString("dst_lang_ids"));

            String typeStr = model.optString("board_type");
            // Any board_type other than "tr", including a missing one that reads as an empty
            // string, maps to NORMAL.
            switch (typeStr) {
                case "tr":
                    type = TYPE.TR;
                    break;
                case "normal":
                default:
                    type = TYPE.NORMAL;
                    break;
            }

            // Stored even when empty, and getLinkDesc then falls back to boardName.
            this.setLinkDesc(model.optString("link_desc"));

            // isNull is true both for a missing key and for a JSON null, so this block runs only
            // when a parent value is present; getJSONObject still throws if that value is not an
            // object.
            if (!model.isNull("parent")) {
                JSONObject parent = model.getJSONObject("parent");
                parentType = parent.optString("type");
                parentTypeDetail = parent.optString("type_detail");

                // Only an SO parent supplies an id, read from twitter_id; for any other parent
                // type parentId keeps its previous value.
                if (parentType.equalsIgnoreCase("SO")) {
                    parentId = parent.optLong("twitter_id");
                }
            }

            if (!model.isNull("board_news")) {
                // Clearing first means a repeated setModel replaces the notices instead of
                // appending to them; when board_news is absent the old notices stay.
                noticeItems.clear();
                JSONArray jsonNoticeArr = model.getJSONArray("board_news");
                for (int i = 0, count = jsonNoticeArr.length(); i < count; i++) {
                    BoardNotice noticeItem = new BoardNotice();
                    noticeItem.setModel(jsonNoticeArr.getJSONObject(i));
                    noticeItems.add(noticeItem);
                }
            }

            if (!model.isNull("board_ranking")) {
                rankItems.clear();
                JSONArray rankArray = model.getJSONArray("board_ranking");
                for (int i = 0, count = rankArray.length(); i < count; i++) {
                    BoardRank rank = new BoardRank();
                    rank.setModel(rankArray.getJSONObject(i));
                    rankItems.add(rank);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void setNoticeItems(ArrayList<BoardNotice> noticeItems) {
        this.noticeItems = noticeItems;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setParentTypeDetail(String parentTypeDetail) {
        this.parentTypeDetail = parentTypeDetail;
    }

    public void setToLangItems(ArrayList<Language> toLangItems) {
        this.toLangItems = toLangItems;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
