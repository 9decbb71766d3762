/*
 * Holds one translation entry as a serializable model. Fields with SerializedName keys are filled
 * by Gson from a response. The request-related fields carry no key and are filled through setters
 * afterwards: parent and request ids, language pair, request status, ownership flag and cancel
 * reason. Status checks compare the stored strings with RequestStatus constants, and ownership
 * checks compare user ids with the id held by UserCache.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.torberex.app.constants.RequestStatus;
import com.torberex.core.data.remote.model.CrowdParticipant;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Translation implements Serializable {
	private static final String TAG = Translation.class.getSimpleName();
	
	public static final String CODE = "RP";
	
	/**
	 * Filled from the "selected" key, not a "status" key; isPended reads this field while
	 * isCompleted and isReported read requestStatus instead.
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
	 * Gson accepts either "report_cnt" or "report_count" for this count.
	 */
	@SerializedName(value = "report_cnt", alternate = "report_count")
	protected int reportCnt;
    @SerializedName("blinded")
    protected boolean isBlinded;
	@SerializedName("recommend_cnt")
	protected int recommendCnt;
	@SerializedName("recommend_history")
	protected String recommendString;
	@SerializedName("permissions")
	protected Permissions permissions;

	private long parentId;
	private long requestId;
	private Language fromLangItem;
	private Language toLangItem;
	private String requestStatus;
	private boolean isMyRequest;
	private String cancelReason;

	public Translation() {

	}
	
	public String getCancelReason() {
		return cancelReason;
	}
	/**
	 * Parses the stored string through DateUtils on every call; no parsed Date is kept.
	 */
	public Date getCreatedDate() {
		return DateUtils.parseDate(createdDate);
	}
	public Language getFromLanguage() {
		return fromLangItem;
	}
	public String getMemo() {
		return memo;
	}
	public long getParentId() {
		return parentId;
	}

	/**
	 * Replaces a missing permissions object with guest permissions and stores it, so later calls
	 * return that same instance instead of null.
	 */
	public Permissions getPermissions() {
		if (permissions == null) {
			permissions = Permissions.createGuestPermission();
		}
		return permissions;
	}
	public int getRecommendCnt() {
		return recommendCnt;
	}
	public String getRecommendString() {
		return recommendString;
	}
	public int getReportCnt() {
		return reportCnt;
	}
	public long getRequestId() {
		return requestId;
	}
	public String getRequestStatus() {
		return requestStatus;
	}
	public String getStatus() {
		return status;
	}
	public Language getToLanguage() {
		return toLangItem;
	}
	public String getTrContent() {
		return trContent;
	}
	public long getTredId() {
		return tredId;
	}
	public CrowdParticipant getUserItem() {
		return userItem;
	}
	public boolean isBlinded() {
		return isBlinded;
	}

    /**
     * True only for COMPLETED or DELETED; a null or any other request status gives false.
     */
    public boolean isCompleted() {
        if (requestStatus == null) {
            return false;
        } else if (RequestStatus.COMPLETED.equals(requestStatus) || RequestStatus.DELETED.equals(requestStatus)) {
            return true;
        } else {
            return false;
        }
    }
	public boolean isMyRequest() {
		return isMyRequest;
	}
	
	/**
	 * Compares the author's id with the signed-in user's id from UserCache; userItem is
	 * dereferenced without a check, so it must be set.
	 */
	public boolean isMyResItem() {
		if (userItem.getId() == UserCache.INSTANCE.getInfo().getUserId()) {
			return true;
		}
		
		return false;
	}
	public boolean isPended() {
		return RequestStatus.PENDING.equals(status);
	}

	/**
	 * True when the recommend history is "y" or "like", ignoring case; null or any other value
	 * counts as not recommended.
	 */
	public boolean isRecommended() {
		if (recommendString != null) {
			if (recommendString.equalsIgnoreCase("y") || recommendString.equalsIgnoreCase("like")) {
				return true;
			}
		}
		return false;
	}

	public boolean isReported() {
		return RequestStatus.REPORTED.equals(requestStatus);
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setFromLanguage(Language fromLangItem) {
		this.fromLangItem = fromLangItem;
	}

	/**
	 * Stores whether otherId equals the cached user's id; the Long is unboxed, so it must not be
	 * null.
	 */
	public void setIsMyRequest(Long otherId) {
		isMyRequest = UserCache.INSTANCE.getInfo().getUserId() == otherId.longValue();
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Replaces both the count and the history string that isRecommended reads, in one call.
	 */
	public void setRecommendInfo(int recommendCnt, String recommendHistory) {
		this.recommendCnt = recommendCnt;
		recommendString = recommendHistory;
	}

	public void setRecommendString(String recommendString) {
		this.recommendString = recommendString;
	}
	public void setReportStatus(boolean isBlinded, int reportCnt) {
		this.isBlinded = isBlinded;
		this.reportCnt = reportCnt;
	}
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}
	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setToLanguage(Language toLangItem) {
		this.toLangItem = toLangItem;
	}

	public void setTredId(long tredId) {
		this.tredId = tredId;
	}
	
	/**
	 * Lists only the Gson-mapped fields; the request-related fields filled by setters are left
	 * out.
	 */
	@Override
	public String toString() {
		return "Translation{status='" + status + "', tredId=" + tredId + ", user=" + userItem + ", trContent='" + trContent + "', createdDate='" + createdDate + "', memo='" + memo + "', reportCount=" + reportCnt
				+ ", isBlinded=" + isBlinded + ", recommendCnt=" + recommendCnt + ", recommendString='" + recommendString + "', permissions=" + permissions + "}";
	}

	public String getCode() {
		return CODE;
	}
}
