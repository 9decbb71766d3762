/*
 * Builds one long request from a JSON object: a shared block link, user and source/target
 * languages, plus a list of per-block request objects. setModel is the only method that fills the
 * object. getLongReqId and getCurBlockIndex read through the link item, so they need setModel to
 * have run first. Each block is parsed as a TrRequest or a TrReceive, chosen by the requested
 * type, and then given the parent's user, languages, total block count and title.
 */
package com.torberex.app.model;

import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrLongRequest {
    private static final String TAG = TrLongRequest.class.getSimpleName();
    private TrBlockLink blockLinkItem;
    private User userItem;
    private Date createDate;
    private String memo;

    private Language fromLangItem;
    private Language toLangItem;
    private ArrayList<BaseRequest> blockItems;

    /**
     * create_date and memo are read with getString, so a missing key throws out of this method.
     * The user and language keys are optional and leave empty objects when absent.
     */
    public void setModel(JSONObject longRequestJO, REQUEST_TYPE requestType) throws Exception {
        blockLinkItem = new TrBlockLink();
        blockLinkItem.setModel(longRequestJO);

        userItem = new User();
        if (!longRequestJO.isNull("user")) {
            userItem.setModel(longRequestJO.getJSONObject("user"));
        }

        fromLangItem = new Language();
        if (!longRequestJO.isNull("src_lang")) {
            fromLangItem.setModel(longRequestJO.getJSONObject("src_lang"));
        }

        toLangItem = new Language();
        if (!longRequestJO.isNull("dst_lang")) {
            toLangItem.setModel(longRequestJO.getJSONObject("dst_lang"));
        }

        createDate = TimeUtils.getDate(longRequestJO.getString("create_date"));

        memo = longRequestJO.getString("memo");

        // Without a "blocks" key, blockItems stays null rather than becoming an empty list.
        if (!longRequestJO.isNull("blocks")) {
            blockItems = new ArrayList<>();
            JSONArray blockJA = longRequestJO.getJSONArray("blocks");
            for (int i = 0; i < blockJA.length(); i++) {
                BaseRequest blockItem;

                // REQUEST builds a TrRequest; any other type, which here means RECEIVED, builds a
                // TrReceive.
                if (requestType == REQUEST_TYPE.REQUEST) {
                    blockItem = new TrRequest();
                } else {
                    blockItem = new TrReceive();
                }

                blockItem.setModel(blockJA.getJSONObject(i));
                // These setters run after the block's own setModel, so the parent's shared
                // language and user objects replace whatever the block JSON supplied. For a
                // TrReceive they write into its inner request, which exists only once setModel has
                // run.
                blockItem.setFromLangItem(fromLangItem);
                blockItem.setToLangItem(toLangItem);
                blockItem.setUserItem(userItem);

                // Each block's link takes the total block count and title from the parent link, so
                // all blocks report the same values.
                blockItem.getTrRequestLink().setTotalBlockCount(blockLinkItem.getTotalBlockCount());
                blockItem.getTrRequestLink().setTitle(blockLinkItem.getTitle());

                blockItems.add(blockItem);
            }
        }
    }

    public long getLongReqId() {
        return blockLinkItem.getLongReqId();
    }

    public TrBlockLink getLinkItem() {
        return blockLinkItem;
    }

    public User getUserItem() {
        return userItem;
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getMemo() {
        return memo;
    }

    public ArrayList<BaseRequest> getBlockItems() {
        return blockItems;
    }

    public int getCurBlockIndex() {
        return blockLinkItem.getBlockIndex();
    }

    public enum REQUEST_TYPE {
        RECEIVED, REQUEST;
    }
}
