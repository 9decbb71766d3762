/*
 * Models a received translation request. It parses its own receive id and read status, wraps a
 * TrRequest parsed from a nested or the same JSON, and forwards nearly every BaseRequest accessor
 * and setter to that inner request. The inner request is created only in setModel, so setModel
 * must run before any delegating method. Parse errors are logged, not thrown, so a partly filled
 * object can result.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrReceive extends BaseRequest {

    private static final String TAG = TrReceive.class.getSimpleName();
    public static final String CODE = "TR";
    /**
     * -1 means no receive id is known yet; getId reports it until an id is parsed or set.
     */
    private long recvId = -1;
    private CodeBook.TR_RECEIVE_STATUS receivedState;
    private TrRequest requestItem;
    private boolean isMyReceived;

    @Override
    public void setModel(JSONObject recvJO) {
        try {
            // recvId is taken only while it is still -1, so an id set earlier through setRecvId or
            // a previous setModel survives. A missing or non-numeric "recv_id" keeps -1.
            if (recvId == -1) recvId = recvJO.optLong("recv_id", -1);

            // "checked" codes compare case-insensitively: R maps to READ, T to TRANSLATED and D to
            // DELETED. Any other value, including an absent key, maps to UNREAD.
            String status = recvJO.optString("checked");
            if (status.equalsIgnoreCase("R")) {
                setReceivedState(CodeBook.TR_RECEIVE_STATUS.READ);
            } else if (status.equalsIgnoreCase("T")) {
                setReceivedState(CodeBook.TR_RECEIVE_STATUS.TRANSLATED);
            } else if (status.equalsIgnoreCase("D")) {
                setReceivedState(CodeBook.TR_RECEIVE_STATUS.DELETED);
            } else {
                setReceivedState(CodeBook.TR_RECEIVE_STATUS.UNREAD);
            }

            // A fresh inner request is built on every call, replacing any earlier one and whatever
            // was set on it.
            requestItem = new TrRequest();
            if (!recvJO.isNull("req_tr")) {
                requestItem.setModel(recvJO.getJSONObject("req_tr"));

                List<Translation> translationItems = new ArrayList<>();
                if (!recvJO.isNull("req_tr_res")) {
                    // "req_tr_res" may hold an array or a single object. getJSONArray throws
                    // JSONException for an object, and the catch then parses it as one
                    // translation.
                    try {
                        JSONArray resArr = recvJO.getJSONArray("req_tr_res");
                        int li = resArr.length();
                        for (int i = 0; i < li; i++) {
                            Translation translationItem = new Translation();
                            translationItem.setModel(resArr.getJSONObject(i));

                            // Selected translations are inserted at the front. Example: the array
                            // [A, B selected, C] yields [B, A, C]. With A and B both selected it
                            // also yields [B, A, C], because B is inserted ahead of A later.
                            if (translationItem.isSelected()) {
                                translationItems.add(0, translationItem);
                            } else {
                                translationItems.add(translationItem);
                            }
                        }
                    } catch (JSONException e) {
                        // If the JSONException came from inside the loop instead, this
                        // getJSONObject also throws and the outer catch logs it. The inner request
                        // then keeps the translations its own setModel parsed.
                        JSONObject resJO = recvJO.getJSONObject("req_tr_res");
                        Translation translationItem = new Translation();
                        translationItem.setModel(resJO);
                        translationItems.add(translationItem);
                    }

                }
                // This list always replaces the one TrRequest.setModel built from "req_tr", so
                // with no "req_tr_res" key the request ends with an empty list.
                requestItem.setTranslationItems(translationItems);
            } else {
                // Without a nested "req_tr", the receive JSON itself is parsed as the request.
                requestItem.setModel(recvJO);
            }

            // Reached only when nothing above threw, so a failed parse leaves the flag at its
            // previous value, which is false for a new object.
            isMyReceived = true;
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public CodeBook.TR_RECEIVE_STATUS getReceivedState() {
        return receivedState;
    }

    public void setReceivedState(CodeBook.TR_RECEIVE_STATUS receivedState) {
        this.receivedState = receivedState;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return recvId;
    }

    /**
     * Receive items carry no sub id; this always returns 0.
     */
    @Override
    public long getSubId() {
        return 0;
    }

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    /**
     * The delegates from here on read or change the inner request. State such as status, points or
     * translations is therefore shared with the object that getRequestItem returns.
     */
    @Override
    public void setReqId(long reqId) {
        requestItem.setReqId(reqId);
    }

    @Override
    public long getReqId() {
        return requestItem.getReqId();
    }

    @Override
    public User getUserItem() {
        return requestItem.getUserItem();
    }

    @Override
    public void setUserItem(User userItem) {
        requestItem.setUserItem(userItem);
    }

    @Override
    public String getContent() {
        return requestItem.getContent();
    }

    @Override
    public Date getCreatedDate() {
        return requestItem.getCreatedDate();
    }

    @Override
    public int getTranslationCount() {
        return requestItem.getTranslationCount();
    }

    @Override
    public int getPoints() {
        return requestItem.getPoints();
    }

    @Override
    public void setPoints(int point) {
        requestItem.setPoints(point);
    }

    @Override
    public Language getFromLangItem() {
        return requestItem.getFromLangItem();
    }

    @Override
    public void setFromLangItem(Language fromLangItem) {
        requestItem.setFromLangItem(fromLangItem);
    }

    @Override
    public Language getToLangItem() {
        return requestItem.getToLangItem();
    }

    @Override
    public void setToLangItem(Language toLangItem) {
        requestItem.setToLangItem(toLangItem);
    }

    @Override
    public String getContentUrl() {
        return requestItem.getContentUrl();
    }

    @Override
    public String getMemo() {
        return requestItem.getMemo();
    }

    @Override
    public CodeBook.TR_REQUEST_STATUS getReqState() {
        return requestItem.getReqState();
    }

    @Override
    public boolean isCompleted() {
        return requestItem.isCompleted();
    }

    @Override
    public void setResent() {
        requestItem.setResent();
    }

    @Override
    public boolean isResent() {
        return requestItem.isResent();
    }

    @Override
    public boolean isReported() {
        return requestItem.isReported();
    }

    @Override
    public void setReqStatus(CodeBook.TR_REQUEST_STATUS status) {
        requestItem.setReqStatus(status);
    }

    @Override
    public int getReportCount() {
        return requestItem.getReportCount();
    }

    @Override
    public boolean shouldSelect() {
        return requestItem.shouldSelect();
    }

    @Override
    public CodeBook.SOCIAL_MEDIA_TYPE getReqMediaType() {
        return requestItem.getReqMediaType();
    }

    @Override
    public List<Translation> getTraslationItems() {
        return requestItem.getTraslationItems();
    }

    @Override
    public void setTranslationItems(List<Translation> translationItems) {
        requestItem.setTranslationItems(translationItems);
    }

    @Override
    public Translation getTranslationById(long resId) {
        return requestItem.getTranslationById(resId);
    }

    @Override
    public void setMyTranslation(Translation myTranslation) {
        requestItem.setMyTranslation(myTranslation);
    }

    @Override
    public Translation getSelectedTranslation() {
        return requestItem.getSelectedTranslation();
    }

    @Override
    public Translation getMyTranslation() {
        return requestItem.getMyTranslation();
    }

    @Override
    public Translation getMySelectedTranslation() {
        return requestItem.getMySelectedTranslation();
    }

    @Override
    public String getPointsDesc() {
        return requestItem.getPointsDesc();
    }

    /**
     * Ownership is judged from the inner request's user, not from anything on the receive itself.
     */
    @Override
    public boolean isMyRequest() {
        return requestItem.isMyRequest();
    }

    @Override
    public boolean isNoTranslation() {
        return requestItem.isNoTranslation();
    }

    @Override
    public void setReportStatus(boolean blineded, int reportCount) {
        requestItem.setReportStatus(blineded, reportCount);
    }

    @Override
    public boolean isBlinded() {
        return requestItem.isBlinded();
    }

    /**
     * Returns the inner request's link, which is null unless its JSON held "long_req_id".
     */
    @Override
    public TrBlockLink getTrRequestLink() {
        return requestItem.getTrRequestLink();
    }

    @Override
    public boolean isLongTr() {
        return requestItem.isLongTr();
    }

    @Override
    public MediaItem getMediaItem() {
        return requestItem.getMediaItem();
    }

    @Override
    public CodeBook.TR_CANCEL_REASON getCancelReason() {
        return requestItem.getCancelReason();
    }

    @Override
    public Field getFieldItem() {
        return requestItem.getFieldItem();
    }

    @Override
    public boolean isFreeReq() {
        return requestItem.isFreeReq();
    }

    @Override
    public boolean isSecret() {
        return requestItem.isSecret();
    }

    public boolean isMyReceived() {
        return isMyReceived;
    }

    /**
     * setModel sets this to true itself after a successful parse; this setter lets callers change
     * it afterwards.
     */
    public void setMyReceived(boolean myReceived) {
        isMyReceived = myReceived;
    }

    public TrRequest getRequestItem() {
        return requestItem;
    }
}
