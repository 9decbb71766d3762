/*
 * Models a request from one language to another, parsed from a Gson JsonObject or an org.json
 * JSONObject. The Gson form is turned into text and reparsed, so both end in the same setModel.
 * Parsing fills the scalar fields and maps status and detail_status to one Status value. It then
 * builds the nested user, languages, field, payment, files, assignees, response and phase. Once
 * the user is read, the code becomes REQUEST or RECEIVE by whether its id matches the current
 * profile, overriding the constructor code.
 */
package com.torberex.app.network.model;

import com.torberex.app.common.RequestCodes.Status;
import com.torberex.app.util.Logger;
import com.torberex.app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectRequest extends BaseFeedItem {

	private static final String TAG = "DirectRequest";

	/**
	 * Feed codes; setCode maps anything other than REQUEST to RECEIVE.
	 */
	public static final String REQUEST = "DQ";
	public static final String RECEIVE = "DR";
    /**
     * Progress reported by getProgress when no temporary response was parsed.
     */
    private static final int DEFAULT_PROGRESS = 10;

	public enum CONTENT_TYPE {
		TEXT, FILE, IMAGE, VIDEO, LINK
	}

	private String CODE;
	private long dtReqId;
	private long dtRecvId;
	private String title;
	private int contentLength;
	private String contentType;
	private String content;
	private String memo;
	private boolean middleCheck;
	private Date createdDate;
	private Date dueDate;
	private Date updateDate;
	private Date resendDate;
	private Date takeDueDate;

	protected Status status;

	private Field field;
	private Language fromLanguage;
	private Language toLanguage;
	private User user;
	private boolean isMyRequest;
	private DirectPaymentInfo paymentInfo;
	private ArrayList<DirectFile> directFileItems;
	private ArrayList<DirectAssignee> directAssigneeItems;
	private DirectTempResponse tempResponse;
	private DirectPhase directPhase;
	private boolean isOpenChat;

	/**
	 * Leaves every parsed field unset, so getDirectAssigneeItems returns null and getSubId has no
	 * user to read.
	 */
	public DirectRequest(String code) {
		setCode(code);
	}

	public DirectRequest(JsonObject jsonObject, String code) {
		setCode(code);
		setModel(jsonObject);
	}

	public DirectRequest(JSONObject jsonObject, String code) {
		setCode(code);
		setModel(jsonObject);
	}

	/**
	 * The code must not be null, since equals is called on it. For example "DR", "" or any other
	 * string all yield RECEIVE.
	 */
	public void setCode(String code) {
		this.CODE = code.equals(REQUEST) ? REQUEST : RECEIVE;
	}

	public void setModel(JsonObject jsonObject) {
		try {
			setModel(new JSONObject(jsonObject.toString()));
		} catch (Exception e) {
			Logger.error(TAG, e);
		}
	}

	/**
	 * Steps run in order inside one try block. An exception, for example from a missing user,
	 * src_lang or dst_lang object, is logged and leaves all later fields unset, while earlier ones
	 * keep their values.
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			dtReqId = jsonObject.optLong("dt_req_id", -1);
			dtRecvId = jsonObject.optLong("dt_req_id", -1);
			title = jsonObject.optString("title");
			contentLength = jsonObject.optInt("content_length", 0);
			// A missing content_type defaults to "T", which getContentType maps to TEXT.
			contentType = jsonObject.optString("content_type", "T");
			setStatus(jsonObject);

			// user must be set before the ownership check below, which reads its id.
			user = new User(jsonObject.getJSONObject("user"));

			Gson gson = new Gson();
			fromLanguage = gson.fromJson(
					jsonObject.getJSONObject("src_lang").toString(),
					Language.class);
			toLanguage = gson.fromJson(
					jsonObject.getJSONObject("dst_lang").toString(),
					Language.class);

			content = jsonObject.optString("content");
			memo = jsonObject.optString("memo");
			middleCheck = jsonObject.optBoolean("middle_check");

			// Unlike the optional dates below, these two are parsed even when the key is absent,
			// passing whatever optString returns, an empty string for a missing key.
			createdDate = AppUtils.parseDate(jsonObject.optString("create_date"));
			dueDate = AppUtils.parseDate(jsonObject.optString("due_date"));

			if (!jsonObject.isNull("update_date"))
				updateDate = AppUtils.parseDate(jsonObject.optString("update_date"));
			if (!jsonObject.isNull("resend_date"))
				resendDate = AppUtils.parseDate(jsonObject.optString("resend_date"));

			if (!jsonObject.isNull("take_due_date"))
				takeDueDate = AppUtils.parseDate(jsonObject.optString("take_due_date"));


			if (!jsonObject.isNull("field"))
				field = new Field(jsonObject.getJSONObject("field"));

			if (!jsonObject.isNull("payment_info"))
				paymentInfo = new DirectPaymentInfo(
						jsonObject.getJSONObject("payment_info"));


			directFileItems = new ArrayList<DirectFile>();
			if (!jsonObject.isNull("dt_file_list")) {
				JSONArray jsDirectFileArr = jsonObject
						.getJSONArray("dt_file_list");
				for (int j = 0; j < jsDirectFileArr.length(); j++) {
					// getString requires content_url in each entry. Entries whose URL is the text
					// "null" are skipped, so the list can be shorter than dt_file_list.
					String contentUrl = jsDirectFileArr.getJSONObject(j).getString("content_url");
					if(contentUrl != null && !contentUrl.equals("null"))
						directFileItems.add(new DirectFile(jsDirectFileArr
								.getJSONObject(j)));
				}
			}

			isMyRequest = (MyProfile.getInstance().getUserId() == user.getId()) ? true : false;
			// Replaces the code given to the constructor: a request owned by the current profile
			// becomes REQUEST, and any other becomes RECEIVE.
			CODE = (isMyRequest) ? REQUEST : RECEIVE;


			directAssigneeItems = new ArrayList<DirectAssignee>();
			if (!jsonObject.isNull("assignees")) {
				JSONArray jsDirectAssigneeArr = jsonObject
						.getJSONArray("assignees");
				for (int i = 0; i < jsDirectAssigneeArr.length(); i++) {
					directAssigneeItems.add(new DirectAssignee(
							jsDirectAssigneeArr.getJSONObject(i)));
				}
			}

			if (!jsonObject.isNull("res"))
				tempResponse = new DirectTempResponse(
						jsonObject.getJSONObject("res"));

			isOpenChat = jsonObject.optBoolean("chat_open");

			// phase is read without a null check, so a missing phase ends at the catch, but only
			// after all other fields are set.
			directPhase = gson.fromJson(
					jsonObject.getJSONObject("phase").toString(),
					DirectPhase.class);

		} catch (Exception e) {
			Logger.error(TAG, e);
		}
	}

	/**
	 * status wins over detail_status: "C", "E" and "A" in any case map straight to COMPLETE,
	 * CANCEL and ADMIN_CANCEL. Only otherwise is detail_status checked, and an empty or unknown
	 * value gives NEW_REQUEST. For example, status "p" with detail "translate_prg" gives TR_ING,
	 * while status "c" with detail "trouble" still gives COMPLETE.
	 */
	private void setStatus(JSONObject jsonObject) {

		String statusString = jsonObject.optString("status");
		String detailStatusString = jsonObject.optString("detail_status");
		switch (statusString.toLowerCase()) {
		case "c":
			status = Status.COMPLETE;
			break;
		case "e":
			status = Status.CANCEL;
			break;
		case "a":
			status = Status.ADMIN_CANCEL;
			break;
		default:
			switch (detailStatusString.toLowerCase()) {
			case "trouble":
				status = Status.TROUBLE;
				break;
			case "middle_check_prg":
				status = Status.MIDDLE_CHECK_ING;
				break;
			case "middle_check_req":
				status = Status.MIDDLE_CHECK_DONE;
				break;
			case "translate_prg":
				status = Status.TR_ING;
				break;
			case "translate_comp":
				status = Status.TR_DONE;
				break;
			case "modify_req":
				status = Status.MODIFY_REQUEST;
				break;
			case "modify_done":
				status = Status.MODIFY_DONE;
				break;
            case "translate_exp":
                status = Status.TR_EXP;
                break;
			default:
				status = Status.NEW_REQUEST;
				break;
			}
			break;
		}
	}

	@Override
	public long getId() {
		return dtReqId;
	}

	/**
	 * The feed sub id is the requester's user id, so a parsed user is needed.
	 */
	@Override
	public long getSubId() {
		return user.getId();
	}

	@Override
	public String getCode() {
		return CODE != null ? CODE : REQUEST;
	}

	public String getTitle() {
		return title;
	}

	public int getContentLength() {
		return contentLength;
	}

	public Status getStatus() {
		return this.status;
	}

	public Date getResendDate() {
		return this.resendDate;
	}

	public Date getTakeDueDate() {
		return this.takeDueDate;
	}

	/**
	 * 
	 * @return DirectRequest 결제정보
	 */
	public DirectPaymentInfo getPaymentInfo() {
		return paymentInfo;
	}

	/**
	 * 
	 * @return User {@link User} 요청한 유저 정보
	 */
	public User getUser() {
		return user;
	}

	/**
	 * 
	 * @return Language {@link Language} 요청 원어
	 */
	public Language getFromLanguage() {
		return fromLanguage;
	}

	/**
	 * 
	 * @return Language {@link Language} 번역 타겟 언어
	 */
	public Language getToLanguage() {
		return toLanguage;
	}

	/**
	 * 
	 * @return Date 생성 날짜
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * 
	 * @return Date 마감 날짜
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * 
	 * @return Field {@link Field} 분야
	 */
	public Field getField() {
		return field;
	}

	/**
	 * Matching ignores case, so "f" gives FILE. Any letter outside T, F, I, V and L falls back to
	 * TEXT. contentType must not be null, since toUpperCase is called on it.
	 */
	public CONTENT_TYPE getContentType() {
		switch (contentType.toUpperCase()) {
		case "T":
			return CONTENT_TYPE.TEXT;
		case "F":
			return CONTENT_TYPE.FILE;
		case "I":
			return CONTENT_TYPE.IMAGE;
		case "V":
			return CONTENT_TYPE.VIDEO;
		case "L":
			return CONTENT_TYPE.LINK;
		default:
			return CONTENT_TYPE.TEXT;
		}
	}

	/**
	 * 
	 * @return String 요청 문장
	 */
	public String getContent() {
		return content;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * 
	 * @return True if 검증 필요
	 */
	public boolean isMiddleCheck() {
		return middleCheck;
	}

	/**
	 * 
	 * @return Date 수정된 날짜
	 */
	public Date getUpdateDate() {
		return this.updateDate;
	}

	public Date getResenddDate() {
		return this.resendDate;
	}

	public long getDtReqId() {
		return dtReqId;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Creates an empty list when none exists, so this getter never returns null, unlike
	 * getDirectAssigneeItems.
	 */
	public ArrayList<DirectFile> getDirectFileItems() {
		if (directFileItems == null)
			directFileItems = new ArrayList<DirectFile>();
		return directFileItems;
	}

	/**
	 * 
	 * @return True if 나의 request
	 */
	public boolean isMyRequest() {
		return isMyRequest;
	}

	public ArrayList<DirectAssignee> getDirectAssigneeItems() {
		return directAssigneeItems;
	}

	/**
	 * Returns the first assignee whose receive status is exactly "Y", or null when none matches or
	 * there is no list.
	 */
	public DirectAssignee getAcceptAssignee() {
		if (directAssigneeItems == null)
			return null;
		for (int i = 0; i < directAssigneeItems.size(); i++) {
			if (directAssigneeItems.get(i).getRecvStatus().equals("Y"))
				return directAssigneeItems.get(i);
		}
		return null;
	}

	/**
	 * Finds the first assignee whose user id equals the current profile's id, or null if none
	 * matches.
	 */
	public DirectAssignee getMyAssignee() {
		if (directAssigneeItems == null)
			return null;
		for (int i = 0; i < directAssigneeItems.size(); i++) {
			if (directAssigneeItems.get(i).getUser().getId() == MyProfile.getInstance().getUserId())
				return directAssigneeItems.get(i);
		}
		return null;
	}

	/**
	 * Progress comes from the temporary response when "res" was present; otherwise it is
	 * DEFAULT_PROGRESS, 10.
	 */
	public int getProgress() {
        if(tempResponse != null) {
            return tempResponse.getProgress();
        } else {
            return DEFAULT_PROGRESS;
        }
	}

	public boolean isOpenChat() {
		return isOpenChat;
	}

	public DirectTempResponse getTempResponse() {
		return tempResponse;
	}

	/**
	 * Replaces the list reference; a null passed here is turned into a new empty list by the next
	 * getDirectFileItems call.
	 */
	public void setDirectFileItems(ArrayList<DirectFile> directFileItems) {
		this.directFileItems = directFileItems;
	}

	public DirectPhase getDirectPhase() {
		return directPhase;
	}

}
