/*
 * Holds one translation request as read from JSON through Gson. Its fields include the source and
 * target languages, the author, the content, points, status, report state, options and the
 * translations it has received. Raw wire values are kept as strings or ids and interpreted when
 * read. The create date is parsed on each call, and the free and secret flags are compared against
 * y. Status helpers compare against RequestStatus constants. A request that is one block of a
 * longer job exposes a LongTrBlockLink built from its long_* fields. The translation list is
 * created lazily by getTranslationItems, and addTranslation and setMyTranslation raise resCount
 * when they add items locally.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.DateUtils;
import com.torberex.app.constants.RequestStatus;
import com.torberex.app.constants.TranslationStatus;
import com.torberex.core.data.remote.model.request.AudioTranscription;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrRequest extends BaseRequest implements Serializable {

    /**
     * Returned by getCode, distinct from TrReceive's TR.
     */
    public final static String CODE =  "TQ";
    private final static String TAG = TrRequest.class.getSimpleName();

    @SerializedName("req_id")
    private long reqId;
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
    @SerializedName("res_cnt")
    private int resCount;
    @SerializedName("memo")
    private String memo;
    @SerializedName(value="report_cnt", alternate = { "report_count" })
    private int reportCount;
    @SerializedName("blinded")
    private boolean isBlinded;
    @SerializedName("req_tr_options")
    private Options options;
    @SerializedName("free_req")
    private String freeReqString;
    @SerializedName("permissions")
    private Permissions permissions;
    @SerializedName("field_id")
    private long fieldId;
    @SerializedName("field_name")
    private String fieldName;
    @SerializedName("create_date")
    private String createdDateString;
    @SerializedName("status")
    private String requestStatus;
    @SerializedName("width")
    private int imageWidth;
    @SerializedName("height")
    private int imageHeight;
    @SerializedName("cancel_reason")
    private String cancelReason;
    @SerializedName(value="req_tr_res", alternate = "res")
    private List<Translation> translations;
    @SerializedName("comment_list")
    private ListResult<Comment> commentList;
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
    private LongTrBlockLink blockLinkItem;
    @SerializedName("audio_transcription")
    private AudioTranscription audioTranscription;

    public TrRequest() {
    }

    /**
     * Keeps resCount in step with local additions. A missing list is created through
     * getTranslationItems.
     */
    public void addTranslation(Translation translation) {
        getTranslationItems().add(translation);
        // For a request read with res_cnt 2, one call brings the count to 3 without a reload.
        resCount ++;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TrRequest) {
            // Equality rests on the raw reqId alone, so requests with the same req_id are equal
            // whatever their other fields hold; other types are left to BaseRequest's equals.
            return reqId == ((TrRequest) object).reqId;
        }
        return super.equals(object);
    }

    public AudioTranscription getAudioTranscription() {
        return audioTranscription;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public List<Comment> getCommentList() {
        if (commentList != null) {
            return commentList.getItems();
        } else {
            // A new empty list on each call while comment_list is absent, so adding to it changes
            // nothing stored.
            return new ArrayList<Comment>();
        }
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

    public Date getCreatedDate() {
        // Parsed from the stored text on every call rather than cached.
        return DateUtils.parseDate(createdDateString);
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Language getFromLangItem() {
        return fromLangItem;
    }

    public long getId() {
        // Same value as getReqId, including its block id and -1 fallbacks.
        return getReqId();
    }

    /**
     * Return request item's height.
     * @return request item's height
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Return request item's width.
     * @return request item's width
     */
    public int getImageWidth() {
        return imageWidth;
    }

    public LongTrBlockLink getLongTrBlockLink() {
        if (longReqId > 0) {
            // Builds a new link from the long_* fields, the total block count and the block index
            // on each call; null for a request that is not part of a long job.
            return new LongTrBlockLink(longReqId, longStatus, longTitle, totalBlockCount, blockIndex);
        } else {
            return null;
        }
    }

    public Long getLongTrId() {
        // Returns the raw value boxed, including 0 for a plain request, without the positive check
        // that isLongTr applies.
        return longReqId;
    }

    public String getMemo() {
        return memo;
    }

	public Translation getMySelectedTranslation() {
        // Only the current user's own translation counts: a SELECTED translation by someone else
        // yields null here, while getSelectedTranslation would return it.
        Translation myItem = getMyTranslation();
        if (myItem != null && TranslationStatus.SELECTED.equals(myItem.getStatus())) {
            return myItem;
        }
        return null;
    }

    public Translation getMyTranslation() {
       // Goes through getTranslationItems, so a null list is replaced by an empty one as a side
       // effect; the first item flagged as the user's own is returned.
       for (Translation translation : getTranslationItems()) {
           if (translation.isMyResItem()) {
               return translation;
           }
       }

       return null;
    }

    public Options getOptions() {
        return options;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public int getPoints() {
        return points;
    }

    public String getPointsDesc() {
        return pointsDesc;
    }

    public int getReportCount() {
        return reportCount;
    }

    public long getReqId() {
        // Example: reqId 0 and blockId 57 give 57; reqId 12 gives 12 whatever blockId holds; both
        // at 0 give -1.
        if (reqId > 0) {
            return reqId;
        }

        if (blockId > 0) {
            return blockId;
        }

        return -1;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public int getResCount() {
        return resCount;
    }

    public Translation getSelectedTranslation() {
        // Unlike getMyTranslation, this reads the field directly and leaves a null list null; the
        // first SELECTED item in list order is returned.
        if (translations != null) {
            for (Translation item : translations) {
                if (TranslationStatus.SELECTED.equals(item.getStatus())) {
                    return item;
                }
            }
        }
        return null;
    }

    public Language getToLangItem() {
        return toLangItem;
    }

    public int getTotalBlockCount() {
        return totalBlockCount;
    }

    /**
     * Matches by getTredId and returns null when no translation matches or the list is null.
     */
    public Translation getTranslationById(long trId) {
        if (translations != null) {
            for (int i = 0; i < translations.size(); i++) {
                if (translations.get(i).getTredId() == trId) {
                    return translations.get(i);
                }
            }
        }
        return null;
    }

    public List<Translation> getTranslationItems() {
        // The stored list itself is returned, so callers that add to it change this request.
        if (translations == null) {
            translations = new ArrayList<>();
        }
        return translations;
    }

    public User getUserItem() {
        return userItem;
    }

    public boolean isBlinded() {
        return isBlinded;
    }

    public boolean isCompleted() {
        // Deleted requests count as completed too, which also keeps shouldSelect false for them.
        return RequestStatus.COMPLETED.equals(requestStatus)
                || RequestStatus.DELETED.equals(requestStatus);
    }

    public boolean isFreeReq() {
        // Case-insensitive: y or Y gives true, while any other text or a missing value gives
        // false.
        return freeReqString != null && freeReqString.equalsIgnoreCase("y");
    }

    public boolean isLongTr() {
        return longReqId > 0;
    }

    public boolean isMyRequest() {
        // Compares the author's id with the current user's id held by UserCache, so the answer
        // depends on which user is cached when it is called.
        return userItem.getId() == UserCache.INSTANCE.getInfo().getUserId();
    }

    public boolean isNoTranslation() {
        return translations.size() <= 0;
    }

    public boolean isReported() {
        return RequestStatus.REPORTED.equals(requestStatus);
    }

	public boolean isResent() {
		return RequestStatus.RESEND.equals(requestStatus);
	}

    public void setAudioTranscription(AudioTranscription audioTranscription) {
        this.audioTranscription = audioTranscription;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    public void setCommentListResult(ListResult<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setFromLangItem(Language fromLangItem) {
        this.fromLangItem = fromLangItem;
    }

    public void setMyTranslation(Translation translation) {
        // In a non-empty list the current user's item is replaced in place and resCount stays the
        // same; an empty or null list becomes a new one-item list and resCount goes up by one.
        if (translations != null && translations.size() > 0) {
            for (int i=0, size=translations.size(); i<size; i++) {
                if (translations.get(i).isMyResItem()) {
                    translations.set(i, translation);
                    // Stops at the first own item, so at most one entry is replaced.
                    return;
                }
            }
        } else {
            translations = new ArrayList<>();
            translations.add(translation);
            resCount ++;
        }
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setReportStatus(boolean isBlinded, int reportCount) {
        this.isBlinded = isBlinded;
        this.reportCount = reportCount;
    }

    public void setRequestStatus(String status) {
        this.requestStatus = status;
    }

    public void setToLangItem(Language toLangItem) {
        this.toLangItem = toLangItem;
    }

    public void setTotalBlockCount(int totalBlockCount) {
        this.totalBlockCount = totalBlockCount;
    }

    public void setTranslations(List<Translation> translations) {
        // Stores the given list reference; resCount is not recomputed from its size.
        this.translations = translations;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    public boolean shouldSelect() {
        // Example: status COMPLETED with resCount 3 gives false; an open request with resCount 0
        // gives false; an open request with 1 response gives true.
        return !isCompleted() && getResCount() > 0;
    }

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

    enum Progress {
        WAITING_TRANSLATION,
        ARRIVED_TRANSLATION,
        COMPLETED,
        CANCELED
    }

    /**
     * Per-request options read from req_tr_options: the remaining resend count and a secret flag
     * string. As a non-static inner class, each instance belongs to an enclosing TrRequest.
     */
    public class Options implements Serializable {

        @SerializedName("resend_remain_cnt")
        private int resendCount;
        @SerializedName("secret")
        private String secretString;

        public int getResendCount() {
            return resendCount;
        }

        public String getSecretString() {
            return secretString;
        }

        /**
         * Check that is secret request item.
         * @return true is secret
         */
        public boolean isSecret() {
            // Uses the same case-insensitive y test as isFreeReq; a null string means not secret.
            return secretString != null && secretString.equalsIgnoreCase("y");
        }

        public void setResendCount(int resendCount) {
            this.resendCount = resendCount;
        }

        /**
         * Package-private, unlike the public resend setter, so only code in this package can
         * change the flag.
         */
        void setSecretString(String secretString) {
            this.secretString = secretString;
        }

        @Override
        public String toString() {
            return "Options{" +
                    "resendCount=" + resendCount +
                    ", secretString='" + secretString + '\'' +
                    '}';
        }
    }

}
