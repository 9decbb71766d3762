/*
 * Board model filled from a JSON object by setModel. It reads the id, name, length limits, source
 * and target language lists looked up in the shared language cache, the board type, an optional
 * parent, and nested notice and ranking arrays parsed by BoardNotice and BoardRank. Plain setters
 * and getters expose the fields, and the list getters return the live lists, so callers see later
 * changes. Parsing stops at the first exception, which leaves earlier fields updated and later
 * ones as they were.
 */
package com.torberex.app.network.model;

import com.torberex.app.a0.StringUtils;
import com.torberex.app.widgets.CacheManager;

import java.util.ArrayList;

import k.a.a;

import org.json.JSONArray;
import org.json.JSONObject;

public class Board extends BaseFeedItem {
    private static final String TAG = Board.class.getSimpleName();

    private long id;
    private long parentId = 0;
    private String parentType, parentTypeDetail;
    private String boardName, linkDesc;
    private int minLength, maxLength;
    private ArrayList<Language> fromLangItems = new ArrayList<>();
    private ArrayList<Language> toLangItems = new ArrayList<>();
    private ArrayList<BoardNotice> noticeItems = new ArrayList<>();
    private final ArrayList<BoardRank> rankItems = new ArrayList<>();
    private TYPE type;
    /**
     * This String hides the inherited int CODE field within Board; getCode reads only this one.
     */
    private String CODE;

    /**
     * Splits a comma-separated id list and resolves each id through the language cache, so "3,5"
     * gives two entries. An empty token ends the loop: "" yields an empty list and "3,,5" yields
     * only the first entry. A non-numeric id throws NumberFormatException, which setModel's catch
     * handles.
     */
    private ArrayList<Language> getLangIdFromStr(final String str) {
        final String[] tempLangItems = str.split(",");
        final ArrayList<Language> items = new ArrayList<>();

        for(final String langId : tempLangItems) {
            if (StringUtils.isEmpty(langId))
                break;

            items.add(CacheManager.getInstance().getLanguageCache().getLanguage(Integer.parseInt(langId)));
        }

        return items;
    }

    public String getBoardName() {
        return boardName;
    }

    @Override
    public String getCode() {
        // Boards with no code set report "SO".
        return CODE == null ? "SO" : CODE;
    }

    public ArrayList<Language> getFromLangItems() {
        return fromLangItems;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getLinkDesc() {
        // Falls back to the board name when no link description was given.
        if(!StringUtils.isEmpty(linkDesc)) {
            return linkDesc;
        }
        return boardName;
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
        return 0L;
    }

    public ArrayList<Language> getToLangItems() {
        return toLangItems;
    }

    public TYPE getType() {
        return type;
    }

    public boolean isTrEvent() {
        return this.type == TYPE.TR;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setCode(String CODE) {
        this.CODE = CODE;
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

    public void setModel(JSONObject object) {
        try {
            // A missing board_id becomes -1; optInt reads it as an int even though id is a long.
            id = object.optInt("board_id", -1);
            boardName = object.optString("board_name");
            minLength = object.optInt("min_len");
            maxLength = object.optInt("max_len");

            // optString returns "" for a missing key, so a missing list gives an empty language
            // list.
            fromLangItems = getLangIdFromStr(object.optString("src_lang_ids"));
            toLangItems = getLangIdFromStr(object.optString("dst_lang_ids"));
            // Any value other than "tr", including a missing one, is treated as NORMAL.
            switch (object.optString("board_type")) {
                case "normal":
                    this.type = Board.TYPE.NORMAL;
                    break;
                case "tr":
                    this.type = Board.TYPE.TR;
                    break;
                default:
                    this.type = Board.TYPE.NORMAL;
            }
            this.setLinkDesc(object.optString("link_desc"));

            // isNull is also true for a missing key, so this block runs only when an actual value
            // is present. parentId keeps its previous value unless the type is SO, compared
            // ignoring case.
            if (!object.isNull("parent")) {
                final JSONObject objParent = object.getJSONObject("parent");
                parentType = objParent.optString("type");
                parentTypeDetail = objParent.optString("type_detail");
                if (parentType.equalsIgnoreCase("SO")) {
                    parentId = objParent.optLong("twitter_id");
                }
            }

            if (!object.isNull("board_news")) {
                // Cleared in place only when the key holds a value; without board_news the
                // previous notices stay.
                noticeItems.clear();
                final JSONArray arrNotice = object.getJSONArray("board_news");
                final int size = arrNotice.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject objNotice = arrNotice.getJSONObject(i);
                    final BoardNotice boardNotice = new BoardNotice();
                    boardNotice.setModel(objNotice);
                    noticeItems.add(boardNotice);
                }
            }

            if (!object.isNull("board_ranking")) {
                // rankItems is final, so it is emptied and refilled rather than replaced, and a
                // list obtained earlier from getRankItems sees the new ranks.
                rankItems.clear();
                final JSONArray arrRank = object.getJSONArray("board_ranking");
                final int size = arrRank.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject objRank = arrRank.getJSONObject(i);
                    final BoardRank boardRank = new BoardRank();
                    boardRank.setModel(objRank);
                    rankItems.add(boardRank);
                }
            }
        } catch (Exception e) {
            a.d(e);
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

    public void setType(final TYPE type) {
        this.type = type;
    }

    public enum TYPE {
        NORMAL,
        TR
    }
}
