/*
 * Models a translation request as Gson maps it from JSON. Most fields are stored raw and
 * interpreted by getters: getReqId falls back from reqId to blockId, the status checks compare
 * requestStatus with RequestStatus constants, isFreeReq and Options.isSecret test for "y" ignoring
 * case, and getCreatedDate parses its string on every call. The long_* fields feed isLongTr and
 * getLongTrBlockLink, which builds a new link object each time. The translations list and resCount
 * are kept as separate state. addTranslation, and setMyTranslation on an empty list, raise
 * resCount when they add an item, while setTranslations replaces the list without touching the
 * count. Equality compares only the raw reqId field.
 */
package com.torberex.app.data.remote.model;

import com.torberex.app.util.DateFormatter;
import com.torberex.core.data.remote.model.request.AudioTranscription;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import constants.RequestStatus;
import constants.TranslationStatus;

public class TrRequest extends BaseRequest {
    public static final String CODE = "TQ";
    /**
     * Primary id; getReqId uses it whenever it is positive.
     */
    @SerializedName("req_id")
    private long reqId;
    /**
     * Fallback id, used by getReqId only when reqId is not positive.
     */
    @SerializedName("block_id")
    private long blockId;
    @SerializedName("points")
    private int points;
    @SerializedName("src_lang")
    private Language fromLangItem;
    @SerializedName("dst_lang")
    private Language toLangItem;
    @SerializedName("user")
    private User userItem;
    @SerializedName("content")
    private String content;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("content_url")
    private String contentUrl;
    @SerializedName("points_desc")
    private String pointsDesc;
    /**
     * Count read from "res_cnt" and kept apart from translations. shouldSelect relies on this
     * count rather than on the list's size, so the two can differ.
     */
    @SerializedName("res_cnt")
    private int resCount;
    @SerializedName("memo")
    private String memo;

    /**
     * Filled from either "report_cnt" or "report_count". setReportStatus overwrites it together
     * with isBlinded.
     */
    @SerializedName(value = "report_cnt", alternate = {"report_count"})
    private int reportCount;

    @SerializedName("blinded")
    private boolean isBlinded;

    @SerializedName("req_tr_options")
    private Options options;

    /**
     * Kept as the raw flag string; isFreeReq turns it into a boolean.
     */
    @SerializedName("free_req")
    private String freeReqString;

    @SerializedName("permissions")
    private Permissions permissions;

    @SerializedName("field_id")
    private long fieldId;

    @SerializedName("field_name")
    private String fieldName;

    /**
     * Stored unparsed; getCreatedDate converts it through DateFormatter each time it is called.
     */
    @SerializedName("create_date")
    private String createdDateString;

    /**
     * Compared with RequestStatus constants by isCompleted, isReported and isResent. A null status
     * makes all three false.
     */
    @SerializedName("status")
    private String requestStatus;

    @SerializedName("width")
    private int imageWidth;
    @SerializedName("height")
    private int imageHeight;
    @SerializedName("cancel_reason")
    private String cancelReason;

    /**
     * Filled from "req_tr_res" or "res", and null when neither key is present. getTranslationItems
     * creates the list on demand, while isNoTranslation and getSelectedTranslation treat null as
     * empty without creating it.
     */
    @SerializedName(value = "req_tr_res", alternate = {"res"})
    private List<Translation> translations;

    /**
     * A positive value marks a long translation. It drives both isLongTr and getLongTrBlockLink.
     */
    @SerializedName("long_req_id")
    private long longReqId;

    @SerializedName("long_status")
    private String longStatus;

    @SerializedName("title")
    private String longTitle;

    @SerializedName("total_block_cnt")
    private int totalBlockCount;

    @SerializedName("block_index")
    private int blockIndex;

    /**
     * No JSON key is bound to it. getLongTrBlockLink builds its link from the long_* fields and
     * block index instead of reading this field.
     */
    private LongTrBlockLink blockLinkItem;

    @SerializedName("comment_list")
    private ListResult<Comment> commentList;

    @SerializedName("audio_transcription")
    private AudioTranscription audioTranscription;

    private List<AiTranslation> aiTranslations;

    /**
     * Compares the raw reqId fields, not getReqId, so blockId plays no part. Any object that is
     * not a TrRequest falls back to BaseRequest's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrRequest) {
            return this.reqId == ((TrRequest) obj).reqId;
        }
        return super.equals(obj);
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return getReqId();
    }

    /**
     * Picks the first positive id. For example, reqId 0 with blockId 42 returns 42, reqId 7 with
     * blockId 42 returns 7, and both at or below 0 returns -1.
     */
    @Override
    public long getReqId() {
        if (reqId > 0) {
            return reqId;
        } else if (blockId > 0) {
            return blockId;
        } else {
            return -1;
        }
    }

    /**
     * Returns the raw longReqId, which is 0 when the request is not a long one.
     */
    public Long getLongTrId() {
        return longReqId;
    }

    public long getSubId() {
        return 0;
    }

    public int getPoints() {
        return points;
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    public User getUserItem() {
        return userItem;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getPointsDesc() {
        return pointsDesc;
    }

    public int getResCount() {
        return resCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public boolean isBlinded() {
        return isBlinded;
    }

    public void setReportStatus(boolean isBlinded, int reportCount) {
        this.isBlinded = isBlinded;
        this.reportCount = reportCount;
    }

    /**
     * Creates and stores an empty list the first time it is needed, then returns the live list.
     * Callers that add to the result change this request's data, but resCount does not follow.
     */
    public List<Translation> getTranslationItems() {
        if (this.translations == null) {
            this.translations = new ArrayList<>();
        }
        return this.translations;
    }

    /**
     * Returns the item whose id matches, or null for a missing or empty list or when none
     * matches. For example, ids [5, 7] with tredId 9 return null.
     */
    public Translation getTranslationById(long tredId) {
        if (this.translations == null || this.translations.size() <= 0) {
            return null;
        }
        for (int i = 0; i < this.translations.size(); i++) {
            // Returns the first match in list order, so with duplicate ids the later items are
            // never returned.
            if (this.translations.get(i).getTredId() == tredId) {
                return this.translations.get(i);
            }
        }
        return null;
    }

    /**
     * Builds a new link on every call from the long_* fields and blockIndex. For example,
     * longReqId 0 gives null, and longReqId 12 gives a link carrying 12.
     */
    public LongTrBlockLink getLongTrBlockLink() {
        if (longReqId > 0) {
            return new LongTrBlockLink(longReqId, longStatus, longTitle, totalBlockCount, blockIndex);
        } else {
            return null;
        }
    }

    /**
     * A deleted request counts as completed, so shouldSelect is false for it as well.
     */
    public boolean isCompleted() {
        return (RequestStatus.COMPLETED.equals(requestStatus) ||
                RequestStatus.DELETED.equals(requestStatus));
    }

    public boolean isReported() {
        return RequestStatus.REPORTED.equals(requestStatus);
    }

    @Override
    public String getMemo() { return memo; }

    public boolean isResent() {
        return RequestStatus.RESEND.equals(requestStatus);
    }

    public Options getOptions() {
        return this.options;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getCancelReason() { return cancelReason; }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getTotalBlockCount() {
        return totalBlockCount;
    }

    public void setTotalBlockCount(int totalBlockCount) {
        this.totalBlockCount = totalBlockCount;
    }

    /**
     * Case-insensitive, so "Y" and "y" both give true; null or any other string gives false.
     */
    public boolean isFreeReq() {
        return freeReqString != null && freeReqString.equalsIgnoreCase("y");
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Date getCreatedDate() {
        return DateFormatter.parseDate(createdDateString);
    }

    /**
     * Replaces the list as given, including with null, and leaves resCount unchanged.
     */
    @Override
    public void setTranslations(List<Translation> translations) {
        this.translations = translations;
    }

    /**
     * On a non-empty list, replaces only the first item marked as the user's own and keeps
     * resCount. For example, [a, mine, b] becomes [a, tred, b]. If no item is marked, nothing
     * changes and tred is not added.
     */
    @Override
    public void setMyTranslation(Translation tred) {
        if (this.translations != null && this.translations.size() > 0) {
            int mySize = this.translations.size();
            for (int i = 0; i < mySize; i++) {
                if (this.translations.get(i).isMyResItem()) {
                    this.translations.set(i, tred);
                    return;
                }
            }
        } else {
            // A null or empty list is replaced by a new one holding only tred, and this path
            // counts the addition in resCount.
            this.translations = new ArrayList<>();
            this.translations.add(tred);
            this.resCount++;
        }
    }

    @Override
    public boolean isLongTr() {
        return longReqId > 0;
    }

    /**
     * Goes through getTranslationItems, so a null list is created before the add. resCount rises
     * with each item.
     */
    public void addTranslation(Translation tred) {
        getTranslationItems().add(tred);
        this.resCount++;
    }

    public void setCommentListResult(ListResult<Comment> commentList) {
        this.commentList = commentList;
    }

    @Override
    public void setRequestStatus(String rcode) {
        this.requestStatus = rcode;
    }

    @Override
    public void setPoints(int mPoints) {
        this.points = mPoints;
    }

    @Override
    public void setFromLangItem(Language fromLangItem) {
        this.fromLangItem = fromLangItem;
    }

    @Override
    public void setToLangItem(Language toLangItem) {
        this.toLangItem = toLangItem;
    }

    @Override
    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    /**
     * Unwraps the items of the stored ListResult, or returns a new empty list when none was set.
     */
    public List<Comment> getCommentList() {
        return this.commentList != null ? commentList.getItems() : new ArrayList<>();
    }

    /**
     * Returns the first translation whose status equals SELECTED, or null when the list is null or
     * has no such item.
     */
    public Translation getSelectedTranslation() {
        if (this.translations != null) {
            for (Translation tred : this.translations) {
                if (TranslationStatus.SELECTED.equals(tred.getStatus())) {
                    return tred;
                }
            }
        }

        return null;
    }

    /**
     * Looks only at the user's own translation, so another user's selected translation yields null
     * here.
     */
    @Override
    public Translation getMySelectedTranslation() {
        Translation tred = getMyTranslation();
        if (tred != null && TranslationStatus.SELECTED.equals(tred.getStatus())) {
            return tred;
        } else {
            return null;
        }
    }

    /**
     * Reads the list through getTranslationItems, which may create an empty list as a side effect.
     * The size is read once before the loop starts.
     */
    @Override
    public Translation getMyTranslation() {
        Translation tred;
        for (int i = 0, mySize = getTranslationItems().size(); i < mySize; i += 1) {
            tred = getTranslationItems().get(i);

            if (tred.isMyResItem()) {
                return tred;
            }
        }

        return null;
    }

    /**
     * Judges by the list, not by resCount, so it can be true while resCount is positive.
     */
    public boolean isNoTranslation() {
        return this.translations == null || this.translations.size() <= 0;
    }

    /**
     * True only for a request that is not completed or deleted and has a positive resCount. For
     * example, an open request with resCount 2 gives true, and the same request with resCount 0
     * gives false.
     */
    public boolean shouldSelect() {
        return !isCompleted() && getResCount() > 0;
    }

    @Override
    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    @Override
    public int getBlockIndex() {
        return blockIndex;
    }

    /**
     * Expects userItem and the cached user info to be present. It compares the request owner's id
     * with the current user's id.
     */
    public boolean isMyRequest() {
        return userItem.getId() == UserCache.INSTANCE.getInfo().getUserId();
    }

    public AudioTranscription getAudioTranscription() {
        return this.audioTranscription;
    }

    public void setAudioTranscription(AudioTranscription audioTranscription) {
        this.audioTranscription = audioTranscription;
    }

    public List<AiTranslation> getAiTranslations() {
        return this.aiTranslations;
    }

    public void setAiTranslations(List<AiTranslation> aiTranslations) {
        this.aiTranslations = aiTranslations;
    }

    /**
     * Holds the request options read from "req_tr_options". Being an inner class, each instance is
     * tied to an enclosing TrRequest.
     */
    public class Options implements Serializable {
        @SerializedName("secret")
        private String secretString;
        @SerializedName("resend_remain_cnt")
        private int resendCount;

        /**
         * Package-private, so only code in this package can change the flag string.
         */
        void setSecretString(String secretString) {
            this.secretString = secretString;
        }

        public String getSecretString() {
            return secretString;
        }

        /**
         * Same rule as isFreeReq: "y" in either case gives true, and null gives false.
         */
        public boolean isSecret() {
            return secretString != null && secretString.equalsIgnoreCase("y");
        }

        public int getResendCount() {
            return resendCount;
        }

        public void setResendCount(int rendCount) {
            this.resendCount = rendCount;
        }

        @Override
        public String toString() {
            return "Options{" +
                    "resendCount=" + resendCount +
                    ", secretString='" + secretString + '\'' +
                    '}';
        }
    }

    /**
     * Prints every field, including the full translations list and the nested options.
     */
    @Override
    public String toString() {
        return "TrRequest{" +
                "reqId=" + reqId +
                ", blockId=" + blockId +
                ", points=" + points +
                ", fromLangItem=" + fromLangItem +
                ", toLangItem=" + toLangItem +
                ", user=" + userItem +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", pointsDesc='" + pointsDesc + '\'' +
                ", resCount=" + resCount +
                ", memo='" + memo + '\'' +
                ", reportCount=" + reportCount +
                ", isBlinded=" + isBlinded +
                ", options=" + options +
                ", freeReqString='" + freeReqString + '\'' +
                ", permissions=" + permissions +
                ", fieldId=" + fieldId +
                ", fieldName='" + fieldName + '\'' +
                ", createdDateString='" + createdDateString + '\'' +
                ", requestStatus='" + requestStatus + '\'' +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", cancelReason='" + cancelReason + '\'' +
                ", translations=" + translations +
                ", longReqId=" + longReqId +
                ", longStatus='" + longStatus + '\'' +
                ", longTitle='" + longTitle + '\'' +
                ", totalBlockCount=" + totalBlockCount +
                ", blockIndex=" + blockIndex +
                ", blockLinkItem=" + blockLinkItem +
                ", audioTranscription=" + audioTranscription +
                ", aiTranslation =" + aiTranslations +
                '}';
    }

    enum Progress {
        WAITING_TRANSLATION,
        ARRIVED_TRANSLATION,
        COMPLETED,
        CANCELED;
    }
}
