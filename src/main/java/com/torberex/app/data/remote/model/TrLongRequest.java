/*
 * Represents a long translation request that is split into blocks, either sent or received.
 * setModel reads the block link, user, language pair and memo, then turns each JSON block into a
 * TrRequest or TrReceive depending on the request type. Each block gets the parent's languages and
 * user and its link gets the parent's total block count and title. The creation date is kept as a
 * string and parsed on demand.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrLongRequest {
    public enum REQUEST_TYPE {
        RECEIVED,
        REQUEST
    }

    /**
     * Has no serialized name; setModel builds it from the same top-level JSON object, or
     * setLongTrBlockLink sets it.
     */
    private LongTrBlockLink longTrBlockLink;
    @SerializedName("user")
    private User user;
    @SerializedName("src_lang")
    private Language fromLangItem;
    @SerializedName("dst_lang")
    private Language toLangItem;
    /**
     * Only Gson fills this; setModel does not read "create_date".
     */
    @SerializedName("create_date")
    private String createDateString;
    @SerializedName("memo")
    private String memo;
    private List<BaseRequest> blockItems;

    public List<BaseRequest> getBlockItems() {
        return blockItems;
    }

    public void setBlockItems(List<BaseRequest> blockItems) {
        this.blockItems = blockItems;
    }

    /**
     * Parses the stored string on every call, so repeated calls give separate Date objects.
     */
    public Date getCreateDate() {
        return DateFormatter.parse(createDateString);
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    public LongTrBlockLink getLinkItem() {
        return longTrBlockLink;
    }

    public void setLongTrBlockLink(LongTrBlockLink longTrBlockLink) {
        this.longTrBlockLink = longTrBlockLink;
    }

    /**
     * Needs setModel or setLongTrBlockLink to have run first; otherwise the link is null and this
     * throws NullPointerException.
     */
    public long getLongReqId() {
        return longTrBlockLink.getLongReqId();
    }

    public String getMemo() {
        return memo;
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    public User getUser() {
        return user;
    }

    /**
     * Unlike the other models, failures propagate to the caller. Fields assigned before the
     * failing step keep their new values.
     */
    public void setModel(JSONObject json, REQUEST_TYPE requesType) throws Exception {
        final Gson gson = new Gson();
        longTrBlockLink = new LongTrBlockLink();
        longTrBlockLink.setModel(json);

        // Always non-null afterwards: an empty User when "user" is missing or null.
        user = new User();
        if (!json.isNull("user")) {
            user.setModel(json.getJSONObject("user"));
        }

        // fromLangItem stays at its previous value, null on a new object, when "src_lang" is
        // absent, while toLangItem below defaults to an empty Language.
        if (!json.isNull("src_lang")) {
            JSONObject sourceLang = json.getJSONObject("src_lang");
            fromLangItem = gson.fromJson(sourceLang.toString(), Language.class);
        }
        toLangItem = new Language();
        if (!json.isNull("dst_lang")) {
            JSONObject targetLang = json.getJSONObject("dst_lang");
            toLangItem = gson.fromJson(targetLang.toString(), Language.class);
        }
        // Throws when "memo" is missing, so the blocks are then not read.
        memo = json.getString("memo");

        if (!json.isNull("blocks")) {
            blockItems = new ArrayList<BaseRequest>();
            JSONArray blockJsonArray = json.getJSONArray("blocks");
            for (int i = 0; i < blockJsonArray.length(); i++) {
                BaseRequest blockItem = null;
                // REQUEST makes each block a TrRequest; RECEIVED makes each one a TrReceive.
                if (requesType == REQUEST_TYPE.REQUEST) {
                    blockItem = gson.fromJson(blockJsonArray.getJSONObject(i).toString(),
                            TrRequest.class);
                } else {
                    blockItem = gson.fromJson(blockJsonArray.getJSONObject(i).toString(),
                            TrReceive.class);
                }
                // Every block shares the same language and user objects as the parent, so a change
                // through one block is seen by all of them.
                blockItem.setFromLangItem(fromLangItem);
                blockItem.setToLangItem(toLangItem);
                blockItem.setUserItem(user);
                // Copies the parent link's total count and title into each block's own link.
                blockItem.getLongTrBlockLink().setTotalBlockCount(longTrBlockLink.getTotalBlockCount());
                blockItem.getLongTrBlockLink().setTitle(longTrBlockLink.getTitle());
                blockItems.add(blockItem);
            }
        }

    }

    @Override
    public String toString() {
        return "TrLongRequest{" +
                "longTrBlockLink=" + longTrBlockLink +
                ", user=" + user +
                ", fromLangItem=" + fromLangItem +
                ", toLangItem=" + toLangItem +
                ", createdDateString='" + createDateString + '\'' +
                ", memo='" + memo + '\'' +
                ", blockItems=" + blockItems +
                '}';
    }
}
