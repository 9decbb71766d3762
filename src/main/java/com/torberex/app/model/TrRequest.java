/*
 * Parses a translation request from JSON and answers derived questions about it: media type,
 * completion, selection state and which translation belongs to the current user. setModel reads
 * ids, languages, media, text fields, status and a translation list ordered with selected items
 * first. It also reads an optional user, block link, field, cancel reason and options. Parsing
 * stops at the first exception, which is logged, so fields after the failing step keep their
 * earlier values. Several keys are read only when present, so values set earlier persist across
 * calls, for instance languages supplied by TrLongRequest.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.media.AudioItem;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrRequest extends BaseRequest {

    public static final String CODE = "TQ";

    private static String TAG = TrRequest.class.getSimpleName();

    protected long reqId;
    protected User userItem;          // 요청을 한 사용자 정보
    protected String content;           // 문의 내용
    protected Date createdDate;     // 등록일
    /**
     * Holds the response count reported by "res_count" or bumped in setMyTranslation. It is not
     * kept in step with the size of translationItems.
     */
    protected int translationCount;   // 답변수
    protected int points;         // 점수
    protected Language fromLangItem; // 원본 언어
    protected Language toLangItem;   // 번역 언어
    protected String contentUrl;        //  이미지/오디오 url
    protected String memo;              //  요청 내용
    protected int reportCount;     // 신고 수
    protected CodeBook.SOCIAL_MEDIA_TYPE mediaType;
    protected CodeBook.TR_REQUEST_STATUS status;
    /**
     * setModel keeps selected translations at the front of this list.
     */
    protected List<Translation> translationItems;
    protected String pointsDesc;    // Point description
    protected boolean isBlinded;
    /**
     * Non-null only when the JSON had "long_req_id"; isLongTr depends on this.
     */
    protected TrBlockLink blockLinkItem;
    protected MediaItem mediaItem;
    protected CodeBook.TR_CANCEL_REASON cancelReason;
    protected Field fieldItem;
    protected boolean isFreeReq;
    protected boolean isSecret;
    protected int resendCount;

    @Override
    public void setModel(JSONObject requestJO) {

        try {
            // req_id wins over block_id. With neither key, or with a non-numeric value, reqId
            // becomes -1.
            if (!requestJO.isNull("req_id")) {
                reqId = requestJO.optLong("req_id", -1);
            } else if (!requestJO.isNull("block_id")) {
                reqId = requestJO.optLong("block_id", -1);
            } else {
                reqId = -1;
            }

            // Languages are replaced only when their keys exist; otherwise a previously set
            // language stays.
            if (!requestJO.isNull("src_lang")) {
                fromLangItem = new Language();
                fromLangItem.setModel(requestJO.getJSONObject("src_lang"));
            }

            if (!requestJO.isNull("dst_lang")) {
                toLangItem = new Language();
                toLangItem.setModel(requestJO.getJSONObject("dst_lang"));
            }

            contentUrl = requestJO.optString("content_url");
            String type = requestJO.optString("content_type");
            if (type.equalsIgnoreCase("A")) {
                this.mediaType = CodeBook.SOCIAL_MEDIA_TYPE.AUDIO;

                AudioItem audioItem = new AudioItem(contentUrl);
                this.mediaItem = audioItem;
            } else if (type.equalsIgnoreCase("I")) {
                this.mediaType = CodeBook.SOCIAL_MEDIA_TYPE.PHOTO;

                ImageItem imageItem = new ImageItem();
                imageItem.setMediaUrl(contentUrl);
                imageItem.setWidth(requestJO.optInt("width", 0));
                imageItem.setHeight(requestJO.optInt("height", 0));

                this.mediaItem = imageItem;
            } else {
                this.mediaType = CodeBook.SOCIAL_MEDIA_TYPE.TEXT;
            }

            this.content = requestJO.optString("content");
            // org.json's optString returns "" for a missing key, so content, pointsDesc and memo
            // are non-null after a successful pass. Missing numeric keys default to 0, and a
            // missing "blinded" reads as false.
            this.memo = requestJO.optString("memo", "");
            this.points = requestJO.optInt("points", 0);
            this.pointsDesc = requestJO.optString("points_desc");
            this.createdDate = TimeUtils.getDate(requestJO.optString("create_date"));
            this.isBlinded = requestJO.optBoolean("blinded");
            this.reportCount = requestJO.optInt("report_count", 0);
            this.translationCount = requestJO.optInt("res_count", 0);

            String statusStr = requestJO.optString("status");
            this.status = Util.getStatus(statusStr);

            // "res" takes precedence over "req_tr_res". A non-array value makes getJSONArray
            // throw, which ends the parse with the list left empty.
            this.translationItems = new ArrayList<>();
            JSONArray transltionJA = null;
            if (!requestJO.isNull("res")) {
                transltionJA = requestJO.getJSONArray("res");
            } else if (!requestJO.isNull("req_tr_res")) {
                transltionJA = requestJO.getJSONArray("req_tr_res");
            }

            if (transltionJA != null) {
                int li = transltionJA.length();
                for (int i = 0; i < li; i++) {
                    Translation translationItem = new Translation();
                    translationItem.setModel(transltionJA.getJSONObject(i));

                    // Selected items go to index 0, so [A, B selected] becomes [B, A] and
                    // getSelectedTranslation finds the selected item first.
                    if (translationItem.isSelected()) {
                        this.translationItems.add(0, translationItem);
                    } else {
                        this.translationItems.add(translationItem);
                    }
                }
            }

            if (!requestJO.isNull("user")) {
                userItem = new User();
                userItem.setModel(requestJO.getJSONObject("user"));
            }

            // The link is read from the whole request JSON, not from a nested object.
            if (!requestJO.isNull("long_req_id")) {
                blockLinkItem = new TrBlockLink();
                blockLinkItem.setModel(requestJO);
            }

            // The field is likewise built from the whole JSON, and only when "field_name" is
            // present.
            if (!requestJO.isNull("field_name")) {
                fieldItem = new Field();
                fieldItem.setModel(requestJO);
            }

            String cancelCode = requestJO.optString("cancel_reason");
            // cancelReason changes only when CharUtil.isValidString accepts the code. A, P, L and
            // N then map case-insensitively to ADMIN, POINT, LANGUAGE and NO_TRANSLATION, and any
            // other code clears it to null.
            if (CharUtil.isValidString(cancelCode)) {
                if (cancelCode.equalsIgnoreCase("A")) {
                    cancelReason = CodeBook.TR_CANCEL_REASON.ADMIN;
                } else if (cancelCode.equalsIgnoreCase("P")) {
                    cancelReason = CodeBook.TR_CANCEL_REASON.POINT;
                } else if (cancelCode.equalsIgnoreCase("L")) {
                    cancelReason = CodeBook.TR_CANCEL_REASON.LANGUAGE;
                } else if (cancelCode.equalsIgnoreCase("N")) {
                    cancelReason = CodeBook.TR_CANCEL_REASON.NO_TRANSLATION;
                } else {
                    cancelReason = null;
                }
            }

            // This check is case-sensitive: only exactly "Y" marks a free request. "secret" below
            // is lowercased first, so both "Y" and "y" count there.
            isFreeReq = requestJO.optString("free_req").equals("Y");

            if (!requestJO.isNull("req_tr_options")) {
                JSONObject resendJO = requestJO.getJSONObject("req_tr_options");
                // resendCount and isSecret change only when "req_tr_options" exists; a missing
                // remain count reads as 0.
                resendCount = resendJO.optInt("resend_remain_cnt");
                isSecret = resendJO.optString("secret", "n").toLowerCase().equals("y");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return reqId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    @Override
    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    @Override
    public long getReqId() {
        return reqId;
    }

    @Override
    public User getUserItem() {
        return userItem;
    }

    @Override
    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public int getTranslationCount() {
        return translationCount;
    }

    @Override
    public int getPoints() {
        return points;
    }

    @Override
    public void setPoints(int point) {
        this.points = point;
    }

    @Override
    public Language getFromLangItem() {
        return fromLangItem;
    }

    @Override
    public void setFromLangItem(Language fromLangItem) {
        this.fromLangItem = fromLangItem;
    }

    @Override
    public Language getToLangItem() {
        return toLangItem;
    }

    @Override
    public void setToLangItem(Language toLangItem) {
        this.toLangItem = toLangItem;
    }

    @Override
    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public CodeBook.TR_REQUEST_STATUS getReqState() {
        return status;
    }

    @Override
    public boolean isCompleted() {
        // DELETED counts as completed as well.
        return status == CodeBook.TR_REQUEST_STATUS.COMPLETED || status == CodeBook.TR_REQUEST_STATUS.DELETED;
    }

    @Override
    public void setResent() {
        // Overwrites any status, for example COMPLETED, with RESEND, so isCompleted returns false
        // afterwards.
        status = CodeBook.TR_REQUEST_STATUS.RESEND;
    }

    @Override
    public boolean isResent() {
        return status == CodeBook.TR_REQUEST_STATUS.RESEND;
    }

    @Override
    public boolean isReported() {
        return status == CodeBook.TR_REQUEST_STATUS.REPORTED;
    }

    @Override
    public void setReqStatus(CodeBook.TR_REQUEST_STATUS status) {
        this.status = status;
    }

    @Override
    public int getReportCount() {
        return reportCount;
    }

    @Override
    public boolean shouldSelect() {
        // Uses translationCount, not the list. Example: a non-completed request with res_count 2
        // returns true. The same request with res_count 0, or any COMPLETED or DELETED request,
        // returns false.
        return !isCompleted() && (getTranslationCount() > 0);
    }

    @Override
    public CodeBook.SOCIAL_MEDIA_TYPE getReqMediaType() {
        return mediaType;
    }

    @Override
    public List<Translation> getTraslationItems() {
        return this.translationItems;
    }

    @Override
    public void setTranslationItems(List<Translation> translationItems) {
        this.translationItems = translationItems;
    }

    /**
     * Matches on getTredId. With no match, or an empty or null list, null is returned.
     */
    @Override
    public Translation getTranslationById(long resId) {
        // The first match in list order is the one returned.
        Translation itemTranslation = null;

        if (translationItems != null) {
            for (int i=0; i<translationItems.size(); i++) {
                if (translationItems.get(i).getTredId() == resId) {
                    itemTranslation = translationItems.get(i);
                    return itemTranslation;
                }
            }
        }
        return itemTranslation;
    }

    @Override
    public void setMyTranslation(Translation myFeedTranslation) {
        // Replaces the first translation marked as the user's own and leaves translationCount
        // unchanged. If a non-empty list has no such item, nothing changes and the given
        // translation is not added.
        if (translationItems != null && translationItems.size() > 0) {
            int li = translationItems.size();
            for (int i=0; i<li; i++) {
                Translation translationItem = translationItems.get(i);
                if (translationItem.isMyResItem()) {
                    translationItems.set(i, myFeedTranslation);
                    return;
                }
            }
        } else {
            // An empty or null list is replaced by a new one holding only this translation, and
            // the count grows by one, for example from 0 to 1.
            translationItems = new ArrayList<>();
            translationItems.add(myFeedTranslation);
            translationCount += 1;
        }
    }

    @Override
    public Translation getSelectedTranslation() {
        Translation selectedTranslationItem = null;
        // Returns the first selected item, which after parsing sits at index 0, or null when none
        // is selected.
        for (Translation translationItem : translationItems) {
            if (translationItem.isSelected()) {
                selectedTranslationItem = translationItem;
                break;
            }
        }
        return selectedTranslationItem;
    }

    @Override
    public Translation getMyTranslation() {
        Translation targetTranslationItem = null;
        // Searches through getTraslationItems, so an override of that getter changes what is
        // searched.
        for (Translation translationItem : getTraslationItems()) {
            if (translationItem.isMyResItem()) {
                targetTranslationItem = translationItem;
                break;
            }
        }
        return targetTranslationItem;
    }

    @Override
    public Translation getMySelectedTranslation() {
        // Only the user's first own translation is checked; the result is null when it is absent
        // or not selected.
        Translation selectedTranslationItem = getMyTranslation();
        if (selectedTranslationItem != null && selectedTranslationItem.isSelected()) {
            return selectedTranslationItem;
        }
        return null;
    }

    @Override
    public String getPointsDesc() {
        return pointsDesc;
    }

    @Override
    public boolean isMyRequest() {
        // Compares the requester's id with the current user's id, which UserProfileModel holds
        // statically.
        return userItem.getId() == UserProfileModel.userId;
    }

    @Override
    public boolean isNoTranslation() {
        // Based on the list's size, so it can disagree with translationCount, for example
        // res_count 3 with no "res" array parsed.
        return translationItems.size() <= 0;
    }

    @Override
    public void setReportStatus(boolean blineded, int reportCount) {
        isBlinded = blineded;
        this.reportCount = reportCount;
    }

    @Override
    public boolean isBlinded() {
        return this.isBlinded;
    }

    @Override
    public TrBlockLink getTrRequestLink() {
        return blockLinkItem;
    }

    @Override
    public boolean isLongTr() {
        // True only when setModel saw "long_req_id".
        return (blockLinkItem != null);
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public CodeBook.TR_CANCEL_REASON getCancelReason() {
        return cancelReason;
    }

    @Override
    public Field getFieldItem() {
        return fieldItem;
    }

    @Override
    public boolean isFreeReq() {
        return isFreeReq;
    }

    @Override
    public boolean isSecret() {
        return isSecret;
    }

    /**
     * Remaining resends read from "req_tr_options"; 0 when that key never appeared.
     */
    public int getResendCount() {
        return resendCount;
    }
}
