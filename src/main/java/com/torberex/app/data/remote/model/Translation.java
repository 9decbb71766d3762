/*
 * Holds one translation entry as Gson reads it from the server JSON through the @SerializedName
 * keys, plus request, cancel and language details that only the setters in this class fill. The
 * flag methods derive their answers from raw strings: isCompleted and isReported read
 * requestStatus, isPended reads status, and isRecommended reads recommendString. isMyRequest and
 * isMyResItem compare ids with the current user id held in UserCache, so that cache must hold user
 * info when they are called. Being Serializable, the object writes out its nested
 * CrowdParticipant, Permissions and Language fields along with it.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.torberex.core.data.remote.model.CrowdParticipant;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import constants.RequestStatus;

public class Translation implements Serializable {
    /**
     * Type code that getCode returns; it is a class constant, so it is the same for every
     * instance.
     */
    public static final String CODE = "RP";

    /**
     * Raw value of the JSON key selected; isPended compares this field, not requestStatus, with
     * RequestStatus.PENDING.
     */
    @SerializedName("selected")
    private String status;

    @SerializedName("res_id")
    protected long tredId;

    @SerializedName("user")
    protected CrowdParticipant userItem;

    @SerializedName("tr_content")
    protected String trContent;

    @SerializedName("tr_date")
    protected String createdDate;

    @SerializedName("memo")
    protected String memo;

    /**
     * Gson fills this from either report_cnt or report_count, whichever key the JSON uses.
     */
    @SerializedName(value = "report_cnt", alternate = {"report_count"})
    protected int reportCnt;

    @SerializedName("blinded")
    protected boolean isBlinded;

    @SerializedName("recommend_cnt")
    protected int recommendCnt;

    /**
     * Raw recommendation marker; isRecommended counts y or like, in any letter case, as
     * recommended.
     */
    @SerializedName("recommend_history")
    protected String recommendString;

    /**
     * May be absent from the JSON; getPermissions then supplies guest permissions in its place.
     */
    @SerializedName(value = "permissions")
    protected Permissions permissions;

    @SerializedName("is_mtpe")
    protected boolean isMtpe;

    @SerializedName("is_similar_with_mt")
    protected boolean isSimilarWithMt;

    private long requestId;
    private String requestStatus;
    private String cancelReason;
    private long parentId;

    /**
     * False until setIsMyRequest is called; it is a stored result, not recomputed on read.
     */
    private boolean isMyRequest;
    private Language fromLangItem;
    private Language toLangItem;

    public boolean isMtpe() {
        return isMtpe;
    }

    public boolean isSimilarWithMt() {
        return isSimilarWithMt;
    }

    public boolean isMyRequest() {
        return isMyRequest;
    }

    /**
     * Stores whether the given sender id equals the current user id in UserCache at the moment of
     * the call; a later change of user does not update it.
     */
    public void setIsMyRequest(Long senderId) {
        this.isMyRequest = UserCache.INSTANCE.getInfo().getUserId() == senderId;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isBlinded() {
        return isBlinded;
    }

    public String getStatus() {
        return status;
    }

    public long getTredId() {
        return tredId;
    }

    public CrowdParticipant getUserItem() {
        return userItem;
    }

    public String getTrContent() {
        return trContent;
    }

    /**
     * Parses the stored string through DateFormatter on every call; no parsed value is kept.
     */
    public Date getCreatedDate() {
        return DateFormatter.toDate(createdDate);
    }

    public int getReportCnt() {
        return reportCnt;
    }

    public int getRecommendCnt() {
        return recommendCnt;
    }

    public void setRecommendCnt(int recommendCnt) {
        this.recommendCnt = recommendCnt;
    }

    public String getRecommendString() {
        return recommendString;
    }

    public void setRecommendString(String recommendString) {
        this.recommendString = recommendString;
    }

    /**
     * Sets count and marker in one call so getRecommendCnt and isRecommended cannot be left out of
     * step.
     */
    public void setRecommendInfo(int recommendCnt, String recommendString) {
        this.recommendCnt = recommendCnt;
        this.recommendString = recommendString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTredId(long tredId) {
        this.tredId = tredId;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return CODE;
    }

    public Language getToLanguage() {
        return toLangItem;
    }

    public void setToLanguage(Language toLangItem) {
        this.toLangItem = toLangItem;
    }

    public Language getFromLanguage() {
        return fromLangItem;
    }

    public void setFromLanguage(Language fromLangItem) {
        this.fromLangItem = fromLangItem;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Compares the author's id in userItem with the current user id; userItem must be set, since a
     * null one throws NullPointerException here.
     */
    public boolean isMyResItem() {
        return userItem.getId() == UserCache.INSTANCE.getInfo().getUserId();
    }

    /**
     * Completed means requestStatus is COMPLETED or DELETED; a null requestStatus, as before
     * setRequestStatus is called, gives false, and so does any other value.
     */
    public boolean isCompleted() {
        if (requestStatus == null) {
            return false;
        }
        if (RequestStatus.COMPLETED.equals(requestStatus) || RequestStatus.DELETED.equals(requestStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Reads status, filled from the selected key; null or any value other than PENDING gives
     * false.
     */
    public boolean isPended() {
        return RequestStatus.PENDING.equals(status);
    }

    /**
     * Matches ignoring case, so Y and LIKE count; null, n or any other text gives false.
     */
    public boolean isRecommended() {
        if (recommendString != null &&
                (recommendString.equalsIgnoreCase("y") ||
                        recommendString.equalsIgnoreCase("like"))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isPended this reads requestStatus, and gives false while it is null.
     */
    public boolean isReported() {
        return RequestStatus.REPORTED.equals(requestStatus);
    }

    /**
     * Updates the blinded flag and report count together so the two stay consistent.
     */
    public void setReportStatus(boolean isBlinded, int reportCnt) {
        this.isBlinded = isBlinded;
        this.reportCnt = reportCnt;
    }

    /**
     * On the first call with no parsed permissions this creates guest permissions and stores them,
     * so later calls return that same object.
     */
    public Permissions getPermissions() {
        if (permissions == null) {
            permissions = Permissions.createGuestPermission();
        }
        return permissions;
    }

    @Override
    public String toString() {
        return "Translation{" +
                "status='" + status + '\'' +
                ", tredId=" + tredId +
                ", user=" + userItem +
                ", trContent='" + trContent + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", memo='" + memo + '\'' +
                ", reportCount=" + reportCnt +
                ", isBlinded=" + isBlinded +
                ", recommendCnt=" + recommendCnt +
                ", recommendString='" + recommendString + '\'' +
                ", permissions='" + permissions + '\'' +
                ", isMtpe='" + isMtpe + '\'' +
                ", isSimilarWithMt='" + isSimilarWithMt +
                '}';
    }
}
