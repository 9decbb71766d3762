/*
 * Models a long translation request that is split into blocks. setModel builds the shared
 * LongTrBlockLink, user and languages from a JSONObject. It then decodes each block with Gson as a
 * TrRequest or TrReceive and copies the shared values into it. getLongReqId and getLinkItem read
 * the parent link, and setModel lets parsing errors propagate to the caller.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrLongRequest {
    private static final String TAG = "TrLongRequest";

    private LongTrBlockLink longTrBlockLink;

    @SerializedName("user")
    private User user;

    @SerializedName("src_lang")
    private Language fromLangItem;

    @SerializedName("dst_lang")
    private Language toLangItem;

    /**
     * setModel never assigns this, so it holds a value only when the object itself is decoded by
     * Gson; getCreateDate parses it again on every call.
     */
    @SerializedName("create_date")
    private String createDateString;

    @SerializedName("memo")
    private String memo;

    private List<BaseRequest> blockItems;

    public List<BaseRequest> getBlockItems() {
        return blockItems;
    }

    public Date getCreateDate() {
        return DateUtils.parseDate(createDateString);
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    public LongTrBlockLink getLinkItem() {
        return longTrBlockLink;
    }

    /**
     * Needs the link set by setModel or setLongTrBlockLink first; before that it throws a
     * NullPointerException.
     */
    public long getLongReqId() { return longTrBlockLink.getLongReqId(); }

    public String getMemo() {
        return memo;
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    public User getUser() {
        return user;
    }

    public void setBlockItems(List<BaseRequest> blockItems) {
        this.blockItems = blockItems;
    }

    public void setLongTrBlockLink(LongTrBlockLink longTrBlockLink) {
        this.longTrBlockLink = longTrBlockLink;
    }

    public void setModel(JSONObject object, REQUEST_TYPE requestType) throws Exception {
        Gson gson = new Gson();

        this.longTrBlockLink = new LongTrBlockLink();
        longTrBlockLink.setModel(object);

        // user and toLangItem always become non-null objects, but fromLangItem keeps its earlier
        // value when src_lang is missing or null.
        user = new User();
        if (!object.isNull("user"))
            user.setModel(object.getJSONObject("user"));

        if (!object.isNull("src_lang"))
            fromLangItem = gson.fromJson(object.getJSONObject("src_lang").toString(), Language.class);

        toLangItem = new Language();
        if (!object.isNull("dst_lang"))
            toLangItem = gson.fromJson(object.getJSONObject("dst_lang").toString(), Language.class);

        // Required: a missing memo throws before any block is parsed.
        memo = object.getString("memo");

        // Without a blocks key, blockItems keeps its earlier value, which is null on a new object.
        if (!object.isNull("blocks")) {
            blockItems = new ArrayList<>();
            JSONArray blockArray = object.getJSONArray("blocks");
            for (int i = 0; i < blockArray.length(); i++) {
                BaseRequest item;
                // Any type other than REQUEST, including RECEIVED and null, decodes as TrReceive.
                if (requestType == REQUEST_TYPE.REQUEST) {
                    item = gson.fromJson(blockArray.getJSONObject(i).toString(), TrRequest.class);
                } else {
                    item = gson.fromJson(blockArray.getJSONObject(i).toString(), TrReceive.class);
                }

                // Must come after the language and user parsing above, because every block shares
                // these same objects rather than copies of them.
                item.setFromLangItem(fromLangItem);
                item.setToLangItem(toLangItem);
                item.setUserItem(user);

                // Each block's own link takes the parent's total count and title, so a block read
                // on its own still knows, for example, that it is one of 5 blocks.
                item.getLongTrBlockLink().setTotalBlockCount(this.longTrBlockLink.getTotalBlockCount());
                item.getLongTrBlockLink().setTitle(this.longTrBlockLink.getTitle());
                blockItems.add(item);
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

    public enum REQUEST_TYPE {
        RECEIVED, REQUEST
    }

}
