/*
 * Wraps a received TrRequest and passes almost every BaseRequest getter and setter through to it,
 * adding a receive id and an ownership flag of its own. Gson fills recvId from "recv_id" and
 * receivedStatus from "checked"; requestItem carries no @SerializedName. Each delegating method
 * checks requestItem for null first. Without a request, getters return fixed fallbacks (null, 0,
 * -1, false, "P", "", an empty list, or a new Language or User) and setters do nothing, so
 * requestItem must be set before any update is meant to stick. Only the identity methods (getCode,
 * getId, getSubId, getRecvId, isMyReceived) answer from this object alone.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrReceive extends BaseRequest {

    /**
     * Returned by getCode; it differs from TrRequest.CODE, so code holding only a BaseRequest can
     * tell a receive wrapper from a bare request.
     */
    public static final String CODE = "TR";

    /**
     * Raw string read from the JSON key "checked"; no method here parses or changes it.
     */
    @SerializedName("checked")
    private String receivedStatus;
    /**
     * The wrapped request that nearly every accessor reads through; it may be null, and each
     * method below checks for that.
     */
    private TrRequest requestItem;
    /**
     * Starts at -1, so a receive built without "recv_id" and never passed to setRecvId reports -1
     * from getId. This matches the -1 that getReqId gives for a missing request.
     */
    @SerializedName("recv_id")
    private long recvId = -1;

    /**
     * Starts true and changes here only through setMyReceived.
     */
    private boolean isMyReceived = true;

    @Override
    public String getCode() {
        return CODE;
    }

    /**
     * Gives the receive's own id, not the request's. Two receives of the same request therefore
     * have different getId values but the same getReqId.
     */
    @Override
    public long getId() {
        return recvId;
    }

    /**
     * Gives -1 without a request, the same value TrRequest.getReqId gives when neither its reqId
     * nor its blockId is positive.
     */
    @Override
    public long getReqId() {
        return requestItem != null ? requestItem.getReqId() : -1;
    }

    public TrRequest getRequestItem() {
        return requestItem;
    }

    public void setRequestItem(TrRequest requestItem) {
        this.requestItem = requestItem;
    }

    @Override
    public String getContent() {
        return requestItem != null ? requestItem.getContent() : null;
    }

    @Override
    public int getPoints() {
        return requestItem != null ? requestItem.getPoints() : 0;
    }

    /**
     * Returns a new, empty Language when there is no request, so callers can dereference the
     * result. Each call builds a fresh instance, so changes made to it are lost.
     */
    @Override
    public Language getFromLangItem() {
        return requestItem != null ? requestItem.getFromLangItem() : new Language();
    }

    @Override
    public String getFieldName() {
        return requestItem != null ? requestItem.getFieldName() : null;
    }

    @Override
    public Language getToLangItem() {
        return requestItem != null ? requestItem.getToLangItem() : new Language();
    }

    /**
     * Same fallback rule as the language getters: a fresh User on each call when there is no
     * request, never null.
     */
    @Override
    public User getUserItem() {
        return requestItem != null ? requestItem.getUserItem() : new User();
    }

    @Override
    public int getResCount() {
        return requestItem != null ? requestItem.getResCount() : 0;
    }

    /**
     * With a request this is TrRequest's live list, which it creates on demand. Without one, each
     * call returns a new empty list, and items added to it are discarded.
     */
    @Override
    public List<Translation> getTranslationItems() {
        return requestItem != null ? requestItem.getTranslationItems() : new ArrayList<>();
    }

    @Override
    public Translation getTranslationById(long id) {
        return requestItem != null ? requestItem.getTranslationById(id) : null;
    }

    @Override
    public LongTrBlockLink getLongTrBlockLink() {
        return requestItem != null ? requestItem.getLongTrBlockLink() : null;
    }

    @Override
    public boolean isCompleted() {
        return requestItem != null && requestItem.isCompleted();
    }

    /**
     * Falls back to the literal "P" when there is no request, rather than null as most string
     * getters here do.
     */
    @Override
    public String getRequestStatus() {
        return requestItem != null ? requestItem.getRequestStatus() : "P";
    }

    @Override
    public String getContentType() {
        return requestItem != null ? requestItem.getContentType() : null;
    }

    /**
     * Like every setter below, this is a silent no-op while requestItem is null.
     */
    @Override
    public void setTranslations(List<Translation> translations) {
        if (requestItem != null) {
            requestItem.setTranslations(translations);
        }
    }

    @Override
    public void setMyTranslation(Translation translation) {
        if (requestItem != null) {
            requestItem.setMyTranslation(translation);
        }
    }

    @Override
    public void setRequestStatus(String requestStatus) {
        if (requestItem != null) {
            requestItem.setRequestStatus(requestStatus);
        }
    }

    @Override
    public void setPoints(int points) {
        if (requestItem != null) {
            requestItem.setPoints(points);
        }
    }

    @Override
    public void setFromLangItem(Language fromLangItem) {
        if (requestItem != null) {
            requestItem.setFromLangItem(fromLangItem);
        }
    }

    @Override
    public void setToLangItem(Language toLangItem) {
        if (requestItem != null) {
            requestItem.setToLangItem(toLangItem);
        }
    }

    @Override
    public void setUserItem(User userItem) {
        if (requestItem != null) {
            requestItem.setUserItem(userItem);
        }
    }

    @Override
    public int getReportCount() {
        return requestItem != null ? requestItem.getReportCount() : 0;
    }

    @Override
    public boolean isBlinded() {
        return requestItem != null && requestItem.isBlinded();
    }

    @Override
    public boolean isReported() {
        return requestItem != null && requestItem.isReported();
    }

    @Override
    public void setReportStatus(boolean isBlinded, int reportCount) {
        if (requestItem != null) {
            requestItem.setReportStatus(isBlinded, reportCount);
        }
    }

    @Override
    public TrRequest.Options getOptions() {
        return requestItem != null ? requestItem.getOptions() : null;
    }

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    /**
     * Through TrRequest this also increments the request's resCount. The call does nothing when
     * there is no request.
     */
    public void addTranslation(Translation translation) {
        if (requestItem != null) {
            requestItem.addTranslation(translation);
        }
    }

    public void setCommentListResult(ListResult<Comment> commentListResult) {
        if (requestItem != null) {
            requestItem.setCommentListResult(commentListResult);
        }
    }

    public List<Comment> getCommentList() {
        return requestItem != null ? requestItem.getCommentList() : new ArrayList<>();
    }

    @Override
    public Permissions getPermissions() {
        return requestItem != null ? requestItem.getPermissions() : null;
    }

    /**
     * Always 0, whether or not a request is present.
     */
    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public String getMemo() {
        return requestItem != null ? requestItem.getMemo() : null;
    }

    @Override
    public Translation getMySelectedTranslation() {
        return requestItem != null ? requestItem.getMySelectedTranslation() : null;
    }

    @Override
    public Translation getMyTranslation() {
        return requestItem != null ? requestItem.getMyTranslation() : null;
    }

    public boolean isMyReceived() {
        return isMyReceived;
    }

    @Override
    public boolean shouldSelect() {
        return requestItem != null && requestItem.shouldSelect();
    }

    @Override
    public void setBlockIndex(int blockIndex) {
        if (requestItem != null)
            requestItem.setBlockIndex(blockIndex);
    }

    @Override
    public int getBlockIndex() {
        return requestItem != null ? requestItem.getBlockIndex() : 0;
    }

    @Override
    public int getImageWidth() {
        return requestItem != null ? requestItem.getImageWidth() : 0;
    }

    @Override
    public int getImageHeight() {
        return requestItem != null ? requestItem.getImageHeight() : 0;
    }

    @Override
    public Date getCreatedDate() {
        return requestItem != null ? requestItem.getCreatedDate() : null;
    }

    @Override
    public boolean isResent() {
        return requestItem != null && requestItem.isResent();
    }

    @Override
    public boolean isNoTranslation() {
        return requestItem != null && requestItem.isNoTranslation();
    }

    @Override
    public Translation getSelectedTranslation() {
        return requestItem != null ? requestItem.getSelectedTranslation() : null;
    }

    /**
     * Delegates to TrRequest, which compares the request's user id with the cached current user's
     * id.
     */
    @Override
    public boolean isMyRequest() {
        return requestItem != null && requestItem.isMyRequest();
    }

    public void setMyReceived(boolean myReceived) {
        isMyReceived = myReceived;
    }

    @Override
    public boolean isLongTr() {
        return requestItem != null && requestItem.isLongTr();
    }

    @Override
    public String getContentUrl() {
        return requestItem != null ? requestItem.getContentUrl() : null;
    }

    @Override
    public String getCancelReason() {
        return requestItem != null ? requestItem.getCancelReason() : null;
    }

    @Override
    public boolean isFreeReq() {
        return requestItem != null && requestItem.isFreeReq();
    }

    @Override
    public long getFieldId() {
        return requestItem != null ? requestItem.getFieldId() : -1;
    }

    /**
     * Falls back to an empty string instead of null, unlike getContent or getMemo.
     */
    @Override
    public String getPointsDesc() {
        return requestItem != null ? requestItem.getPointsDesc() : "";
    }

    /**
     * Embeds the nested request's own toString, so the output grows with everything TrRequest
     * prints.
     */
    @Override
    public String toString() {
        return "TrReceive{" +
                "receivedStatus='" + receivedStatus + '\'' +
                ", requestItem=" + requestItem +
                ", recvId=" + recvId +
                ", isMyReceived=" + isMyReceived +
                '}';
    }
}
