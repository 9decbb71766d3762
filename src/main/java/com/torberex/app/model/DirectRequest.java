/*
 * Builds one direct translation request from a server JSON object and answers questions about it
 * for the signed-in user. setModel reads all fields in one pass, turns the status and
 * detail-status strings into a CodeBook.DTR_STATUS through setStatus, and builds nested models for
 * the user, languages, field, payment, files, assignees and the in-progress response. Comparing
 * the request's user id with UserProfileModel.userId decides whether the request is the user's
 * own. That result sets the code to "DQ" or "DR" and sits beside getMyAssignee, which uses the
 * same id. Any exception stops parsing at that point and is only logged, so fields after it keep
 * their defaults.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectRequest extends BaseFeedItem {
    private static final String TAG = DirectRequest.class.getSimpleName();

    /**
     * Codes returned by getCode: REQUEST when the current user made the request, RECEIVE
     * otherwise.
     */
    public static final String REQUEST = "DQ";
    public static final String RECEIVE = "DR";

    public enum CONTENT_TYPE {TEXT, FILE, IMAGE, VIDEO, LINK}

    /**
     * Progress that getProgress reports while there is no temporary response.
     */
    private static final int DEFAULT_PROGRESS = 10;

    private long dtReqId;
    private long dtRecvId;
    private String title;
    private int contentLength;
    private String contentType;
    protected CodeBook.DTR_STATUS status;
    private User user;
    private Language fromLanguage;
    private Language toLanguage;
    private String content;
    private String memo;
    private Date createdDate;
    private Date dueDate;
    private Field field;
    private boolean middleCheck;
    private DirectPaymentInfo paymentInfo;
    private Date updateDate;
    private Date resendDate;
    private Date takeDueDate;

    private ArrayList<DirectFile> directFileItems;

    private boolean isMyRequest;
    private ArrayList<DirectAssignee> directAssigneeItems;

    private DirectTempResponse tempResponse;
    /**
     * Holds REQUEST or RECEIVE; the constructors set it, and setModel overwrites it once the user
     * is known.
     */
    private String CODE;
    private boolean isOpenChat;

    /**
     * Creates an item with only its code set; the other fields stay unset until setModel is
     * called.
     */
    public DirectRequest(String code) {
        this.setCode(code);
    }

    /**
     * The msgCode given here only lasts if parsing fails before the ownership check in setModel,
     * which replaces it.
     */
    public DirectRequest(JSONObject jo, String msgCode) {
        this.setCode(msgCode);
        this.setModel(jo);
    }

    private void setCode(String code) {
        // Any value other than exactly "DQ", including "dq", becomes "DR"; a null code throws
        // here.
        this.CODE = code.equals("DQ") ? "DQ" : "DR";
    }

    @Override
    public void setModel(JSONObject jo) {
        try {
            // Missing ids become -1.
            this.dtReqId = jo.optLong("dt_req_id", -1);
            this.dtRecvId = jo.optLong("dt_req_id", -1);
            this.title = jo.optString("title");
            this.contentLength = jo.optInt("content_length", 0);
            // A missing content type is stored as "T", which getContentType reads as TEXT.
            this.contentType = jo.optString("content_type", "T");
            this.setStatus(jo);

            // A missing user gives an empty user (id 0), and a missing language keeps the default
            // of new Language(), so the rest of the item is still read.
            this.user = new User(jo.isNull("user") ? new JSONObject() : jo.getJSONObject("user"));

            this.fromLanguage = new Language();
            if (!jo.isNull("src_lang")) {
                this.fromLanguage.setModel(jo.getJSONObject("src_lang"));
            }

            this.toLanguage = new Language();
            if (!jo.isNull("dst_lang")) {
                this.toLanguage.setModel(jo.getJSONObject("dst_lang"));
            }
            this.content = jo.optString("content");
            this.memo = jo.optString("memo");
            this.middleCheck = jo.optBoolean("middle_check");

            this.createdDate = TimeUtils.getDate(jo.optString("create_date"));
            this.dueDate = TimeUtils.getDate(jo.optString("due_date"));

            // The three later dates are parsed only when present and not JSON null, so absent ones
            // stay null.
            if (!jo.isNull("update_date")) {
                this.updateDate = TimeUtils.getDate(jo.optString("update_date"));
            }

            if (!jo.isNull("resend_date")) {
                this.resendDate = TimeUtils.getDate(jo.optString("resend_date"));
            }

            if (!jo.isNull("take_due_date")) {
                this.takeDueDate = TimeUtils.getDate(jo.optString("take_due_date"));
            }

            // field stays null when the key is absent or null.
            if (!jo.isNull("field")) {
                this.field = new Field(jo.getJSONObject("field"));
            }

            if (!jo.isNull("payment_info")) {
                // Only the first payment entry is used. An empty array leaves paymentInfo null.
                JSONObject paymentJo = jo.getJSONArray("payment_info").optJSONObject(0);
                if (paymentJo != null) {
                    this.paymentInfo = new DirectPaymentInfo(paymentJo);
                }
            }

            // The list is created before the check, so it is empty rather than null when the key
            // is missing.
            this.directFileItems = new ArrayList<>();
            if (!jo.isNull("dt_file_list")) {
                JSONArray directFileJA = jo.getJSONArray("dt_file_list");
                for (int i = 0, li = directFileJA.length(); i < li; i++) {
                    // getString throws when an entry lacks content_url, which ends the rest of
                    // setModel; entries whose url is the text "null" are skipped.
                    String fileName = directFileJA.getJSONObject(i).getString("content_url");
                    if (fileName != null && !fileName.equals("null"))
                        this.directFileItems.add(new DirectFile(directFileJA.getJSONObject(i)));
                }
            }

            // Must follow the user parse because it compares that user's id with the signed-in
            // user's id; the result fixes CODE below and so getCode.
            this.isMyRequest = UserProfileModel.userId == this.user.getId();
            // Example: request user id 42 with UserProfileModel.userId 42 gives "DQ"; any other id
            // gives "DR".
            this.CODE = this.isMyRequest ? "DQ" : "DR";

            this.directAssigneeItems = new ArrayList<>();
            if (!jo.isNull("assignees")) {
                JSONArray directAssigneeJA = jo.getJSONArray("assignees");
                for (int i = 0, li = directAssigneeJA.length(); i < li; i++) {
                    this.directAssigneeItems.add(new DirectAssignee(directAssigneeJA.getJSONObject(i)));
                }
            }

            // When "res" is absent, tempResponse stays null and getProgress falls back to
            // DEFAULT_PROGRESS.
            if (!jo.isNull("res")) {
                this.tempResponse = new DirectTempResponse(jo.getJSONObject("res"));
            }
            // getBoolean throws on a missing or unreadable chat_open; as the last step, only
            // isOpenChat is lost and stays false.
            this.isOpenChat = jo.getBoolean("chat_open");
        } catch (Exception err) {
            // Errors are logged and swallowed, so callers get a partly filled object rather than
            // an exception.
            LogUtil.e(TAG, err);
        }
    }

    /**
     * Lower-cases status first: c, e and a map straight to COMPLETE, CANCEL and ADMIN_CANCEL and
     * ignore detail_status. Any other status, including a missing one, is resolved from
     * detail_status in two steps: a name-to-number switch, then a number-to-status switch.
     */
    private void setStatus(JSONObject jo) {
        String statusStr = jo.optString("status");
        String detailStatusStr = jo.optString("detail_status");
        int tempValue;
        switch (statusStr.toLowerCase()) {
            case "c":
                this.status = CodeBook.DTR_STATUS.COMPLETE;
                break;
            case "e":
                this.status = CodeBook.DTR_STATUS.CANCEL;
                break;
            case "a":
                this.status = CodeBook.DTR_STATUS.ADMIN_CANCEL;
                break;
            default:
                // Example: with a status outside c, e and a, detail_status "Modify_Req"
                // lower-cases to "modify_req", gives 4, and the second switch turns that into
                // MODIFY_REQUEST.
                switch (detailStatusStr.toLowerCase()) {
                    case "middle_check_prg":
                        tempValue = 0;
                        break;
                    case "middle_check_req":
                        tempValue = 1;
                        break;
                    case "translate_prg":
                        tempValue = 2;
                        break;
                    case "translate_comp":
                        tempValue = 3;
                        break;
                    case "modify_req":
                        tempValue = 4;
                        break;
                    case "modify_done":
                        tempValue = 5;
                        break;
                    case "trouble":
                        tempValue = 6;
                        break;
                    case "translate_exp":
                        tempValue = 7;
                        break;
                    default:
                        // An unknown or missing detail status becomes -1, which the second switch
                        // maps to NEW_REQUEST.
                        tempValue = -1;
                        break;
                }
                switch (tempValue) {
                    case 0:
                        this.status = CodeBook.DTR_STATUS.MIDDLE_CHECK_ING;
                        break;
                    case 1:
                        this.status = CodeBook.DTR_STATUS.MIDDLE_CHECK_DONE;
                        break;
                    case 2:
                        this.status = CodeBook.DTR_STATUS.TR_ING;
                        break;
                    case 3:
                        this.status = CodeBook.DTR_STATUS.TR_DONE;
                        break;
                    case 4:
                        this.status = CodeBook.DTR_STATUS.MODIFY_REQUEST;
                        break;
                    case 5:
                        this.status = CodeBook.DTR_STATUS.MODIFY_DONE;
                        break;
                    case 6:
                        this.status = CodeBook.DTR_STATUS.TROUBLE;
                        break;
                    case 7:
                        this.status = CodeBook.DTR_STATUS.TR_EXP;
                        break;
                    default:
                        this.status = CodeBook.DTR_STATUS.NEW_REQUEST;
                        break;
                }
        }
    }

    @Override
    public long getId() {
        return this.dtReqId;
    }

    @Override
    public long getSubId() {
        // The sub id is the requesting user's id, not a second request id.
        return this.user.getId();
    }

    @Override
    public String getCode() {
        // Falls back to "DQ" only if CODE was never assigned.
        return this.CODE != null ? this.CODE : "DQ";
    }

    public String getTitle() {
        return title;
    }

    public int getContentLength() {
        return contentLength;
    }

    public CodeBook.DTR_STATUS getStatus() {
        return status;
    }

    public Date getResendDate() {
        return this.resendDate;
    }

    public Date getTakeDueDate() {
        return takeDueDate;
    }

    public DirectPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public User getUser() {
        return user;
    }

    public Language getFromLanguage() {
        return fromLanguage;
    }

    public Language getToLanguage() {
        return toLanguage;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Field getField() {
        return field;
    }

    /**
     * Maps the stored one-letter code case-insensitively, so "v" gives VIDEO; unknown letters are
     * read as TEXT, the same as the "T" default.
     */
    public CONTENT_TYPE getContentType() {
        CONTENT_TYPE ct;
        switch (contentType.toUpperCase()) {
            case "T":
                ct = CONTENT_TYPE.TEXT;
                break;
            case "F":
                ct = CONTENT_TYPE.FILE;
                break;
            case "I":
                ct = CONTENT_TYPE.IMAGE;
                break;
            case "V":
                ct = CONTENT_TYPE.VIDEO;
                break;
            case "L":
                ct = CONTENT_TYPE.LINK;
                break;
            default:
                ct = CONTENT_TYPE.TEXT;
                break;
        }

        return ct;
    }

    public String getContent() {
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isMiddleCheck() {
        return middleCheck;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Date getResenddDate() {
        return this.resendDate;
    }

    public long getDtReqId() {
        return dtReqId;
    }

    public ArrayList<DirectFile> getDirectFileItems() {
        return directFileItems;
    }

    public boolean isMyRequest() {
        return isMyRequest;
    }

    public ArrayList<DirectAssignee> getDirectAssigneeItems() {
        return directAssigneeItems;
    }

    /**
     * Returns the first assignee whose receive status is exactly "Y" (case-sensitive), or null
     * when none matches or the list was never built.
     */
    public DirectAssignee getAcceptAssignee() {
        if (this.directAssigneeItems != null) {
            for (int i = 0; i < this.directAssigneeItems.size(); i++) {
                if (this.directAssigneeItems.get(i).getRecvStatus().equals("Y")) {
                    return this.directAssigneeItems.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Finds the signed-in user's own assignee entry by comparing user ids; the first match wins,
     * and null means the user is not among the assignees.
     */
    public DirectAssignee getMyAssignee() {
        if (directAssigneeItems != null) {
            for (int i = 0; i < this.directAssigneeItems.size(); i++) {
                if (this.directAssigneeItems.get(i).getUser().getId() == UserProfileModel.userId) {
                    return this.directAssigneeItems.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Uses the temporary response's progress when "res" was parsed; otherwise DEFAULT_PROGRESS.
     */
    public int getProgress() {
        if (this.tempResponse != null) {
            return this.tempResponse.getProgress();
        } else {
            return DEFAULT_PROGRESS;//기본값.
        }

    }

    public boolean isOpenChat() {
        return this.isOpenChat;
    }

    public DirectTempResponse getTempResponse() {
        return tempResponse;
    }

    /**
     * Overrides the status derived by setModel; a later setModel call recomputes it.
     */
    public void setStatus(CodeBook.DTR_STATUS status) {
        this.status = status;
    }

    /**
     * Sets the raw code that getContentType maps, e.g. "I" for IMAGE.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDirectFileItems(ArrayList<DirectFile> directFileItems) {
        this.directFileItems = directFileItems;
    }
}
