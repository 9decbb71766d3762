/*
 * Models a received translation request as a thin wrapper. It holds its own receive id and
 * ownership flag and forwards nearly every other read and write to a wrapped TrRequest. When no
 * TrRequest is set, each forwarding getter returns a fixed default rather than failing at the
 * wrapper, and each forwarding setter does nothing. Callers therefore need to attach the request
 * through setRequestItem before any forwarded setter, or those writes are lost. Its code, TR,
 * tells it apart from TrRequest's TQ when read through getCode.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrReceive extends BaseRequest {

    /**
     * Returned by getCode; TrRequest returns TQ, so the two models can be told apart through the
     * same method.
     */
    public final static String CODE =  "TR";
    private final static String TAG = TrReceive.class.getSimpleName();

    /**
     * Read from the JSON key checked rather than a key matching the field name.
     */
    @SerializedName("checked")
    private String receivedStatus;
    /**
     * The wrapped request that every forwarding method reads; each of them checks it for null
     * first.
     */
    private TrRequest requestItem;
    @SerializedName("recv_id")
    private long recvId = -1;

    /**
     * True for every new instance; only setMyReceived changes it.
     */
    private boolean isMyReceived = true;

    public TrReceive() {
    }

    /**
     * Dropped without effect when no request is attached; otherwise TrRequest adds it and also
     * raises its response count.
     */
    public void addTranslation(Translation tranlation) {
        if (requestItem != null) {
            requestItem.addTranslation(tranlation);
        }
    }

    public int getBlockIndex() {
        return requestItem != null ? requestItem.getBlockIndex() : 0;
    }

    public String getCancelReason() {
        return requestItem != null ? requestItem.getCancelReason() : null;
    }

    public List<Comment> getCommentList() {
        // A fresh empty list when detached, so items added to it are not stored anywhere.
        return requestItem != null ? requestItem.getCommentList() : new ArrayList<Comment>();
    }

    public String getContent() {
        return requestItem != null ? requestItem.getContent() : null;
    }

    public String getContentType() {
        return requestItem != null ? requestItem.getContentType() : null;
    }

    public String getContentUrl() {
        return requestItem != null ? requestItem.getContentUrl() : null;
    }

    public Date getCreatedDate() {
        return requestItem != null ? requestItem.getCreatedDate() : null;
    }

    public long getFieldId() {
        // Returns -1 rather than 0 when detached, the same empty value getReqId uses.
        return requestItem != null ? requestItem.getFieldId() : -1;
    }

    public String getFieldName() {
        return requestItem != null ? requestItem.getFieldName() : null;
    }

    public Language getFromLangItem() {
        // A new blank Language on each detached call, so callers can read it without a null check,
        // but changes to it are not kept.
        return requestItem != null ? requestItem.getFromLangItem() : new Language();
    }

    /**
     * Identifies the receive record, not the request: returns recvId, the same value as getRecvId,
     * whereas getReqId gives the wrapped request's id.
     */
    public long getId() {
        return recvId;
    }

    public int getImageHeight() {
        return requestItem != null ? requestItem.getImageHeight() : 0;
    }

    public int getImageWidth() {
        return requestItem != null ? requestItem.getImageWidth() : 0;
    }

    public LongTrBlockLink getLongTrBlockLink() {
        return requestItem != null ? requestItem.getLongTrBlockLink() : null;
    }

    public String getMemo() {
        return requestItem != null ? requestItem.getMemo() : null;
    }

    public Translation getMySelectedTranslation() {
        return requestItem != null ? requestItem.getMySelectedTranslation() : null;
    }

    public Translation getMyTranslation() {
        return requestItem != null ? requestItem.getMyTranslation() : null;
    }

    public TrRequest.Options getOptions() {
        return requestItem != null ? requestItem.getOptions() : null;
    }

    public Permissions getPermissions() {
        return requestItem != null ? requestItem.getPermissions() : null;
    }

    public int getPoints() {
        return requestItem != null ? requestItem.getPoints() : 0;
    }

    public String getPointsDesc() {
        // Empty string rather than null when detached.
        return requestItem != null ? requestItem.getPointsDesc() : "";
    }

    public long getRecvId() {
        return recvId;
    }

    public int getReportCount() {
        return requestItem != null ? requestItem.getReportCount() : 0;
    }

    public long getReqId() {
        // Delegates to TrRequest.getReqId, which falls back from req_id to block_id; -1 when
        // detached or when neither id is positive.
        return requestItem != null ? requestItem.getReqId() : -1;
    }

    public TrRequest getRequestItem() {
        return requestItem;
    }

    public String getRequestStatus() {
        // Falls back to the status string P when detached, unlike the other string getters, which
        // return null.
        return requestItem != null ? requestItem.getRequestStatus() : "P";
    }

    public int getResCount() {
        return requestItem != null ? requestItem.getResCount() : 0;
    }

    public Translation getSelectedTranslation() {
        return requestItem != null ? requestItem.getSelectedTranslation() : null;
    }

    public Language getToLangItem() {
        return requestItem != null ? requestItem.getToLangItem() : new Language();
    }

    public Translation getTranslationById(long recvId) {
        // Despite the parameter name, TrRequest matches this value against each translation's
        // getTredId.
        return requestItem != null ? requestItem.getTranslationById(recvId) : null;
    }

    public List<Translation> getTranslationItems() {
        return requestItem != null ? requestItem.getTranslationItems() : new ArrayList<Translation>();
    }

    public User getUserItem() {
        // A new blank User when detached, so the caller gets an object even with no request
        // attached.
        return requestItem != null ? requestItem.getUserItem() : new User();
    }

    public boolean isBlinded() {
        // This and the other boolean getters that forward to the request answer false when no
        // request is attached.
        return requestItem != null && requestItem.isBlinded();
    }

    public boolean isCompleted() {
        return requestItem != null && requestItem.isCompleted();
    }

    public boolean isFreeReq() {
        return requestItem != null && requestItem.isFreeReq();
    }

    public boolean isLongTr() {
        return requestItem != null && requestItem.isLongTr();
    }

    public boolean isMyReceived() {
        return isMyReceived;
    }

    public boolean isMyRequest() {
        // TrRequest answers this by comparing the request author's id with the id of the user held
        // in UserCache.
        return requestItem != null && requestItem.isMyRequest();
    }

    public boolean isNoTranslation() {
        return requestItem != null && requestItem.isNoTranslation();
    }

    public boolean isReported() {
        return requestItem != null && requestItem.isReported();
    }

    public boolean isResent() {
        return requestItem != null && requestItem.isResent();
    }

    public void setBlockIndex(int blockIndex) {
        if (requestItem != null) {
            requestItem.setBlockIndex(blockIndex);
        }
    }
    public void setCommentListResult(ListResult<Comment> commentList) {
        if (requestItem != null) {
            requestItem.setCommentListResult(commentList);
        }
    }

    public void setFromLangItem(Language fromLangItem) {
        if (requestItem != null) {
            requestItem.setFromLangItem(fromLangItem);
        }
    }

    /**
     * Changes only this wrapper's flag; the wrapped request is untouched.
     */
    public void setMyReceived(boolean isMyReceived) {
        this.isMyReceived = isMyReceived;
    }

    public void setMyTranslation(Translation translation) {
        if (requestItem != null) {
            requestItem.setMyTranslation(translation);
        }
    }

    public void setPoints(int points) {
        if (requestItem != null) {
            requestItem.setPoints(points);
        }
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    public void setReportStatus(boolean isBlinded, int reportCount) {
        if (requestItem != null) {
            requestItem.setReportStatus(isBlinded, reportCount);
        }
    }

    /**
     * Replaces the wrapped request wholesale; call this before any forwarded setter, since those
     * do nothing while it is null.
     */
    public void setRequestItem(TrRequest requestItem) {
        this.requestItem = requestItem;
    }

    public void setRequestStatus(String status) {
        if (requestItem != null) {
            requestItem.setRequestStatus(status);
        }
    }

    public void setToLangItem(Language toLangItem) {
        if (requestItem != null) {
            requestItem.setToLangItem(toLangItem);
        }
    }

    public void setTranslations(List<Translation> translations) {
        if (requestItem != null) {
            requestItem.setTranslations(translations);
        }
    }

    public void setUserItem(User userItem) {
        if (requestItem != null) {
            requestItem.setUserItem(userItem);
        }
    }

    public boolean shouldSelect() {
        // True only for an attached request that is neither completed nor deleted and has at least
        // one response.
        return requestItem != null && requestItem.shouldSelect();
    }

    @Override
    public String toString() {
        return "TrReceive{" +
                "receivedStatus='" + receivedStatus + '\'' +
                ", requestItem=" + requestItem +
                ", recvId=" + recvId +
                ", isMyReceived=" + isMyReceived +
                '}';
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getSubId() {
        // Always 0 for this type.
        return 0;
    }
}
