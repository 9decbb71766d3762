/*
 * Builds a feed poll from a JSON object: setModel copies the poll's ids, dates, texts and counts,
 * derives a day-count label from the end date, and turns each entry of "choice_list" into an inner
 * PollOption. Each PollOption parses its own JSON object the same way. Both classes expose setters
 * so vote state and counts can be updated after parsing. Parsing errors are caught and logged, so
 * a partly read object is kept rather than discarded.
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Poll extends BaseFeedItem {
	private static final String TAG = Poll.class.getSimpleName();
	public static final String CODE = "PL";
	/**
	 * 86,400,000, the number of milliseconds in a day; dividing a millisecond difference by it
	 * gives whole days.
	 */
	private static final int CONVERT_DAY_TO_SEC = 24 * 60 * 60 * 1000;

	// poll information
	private long id;
	private Date createDate;
	private Date fromDate;
	private Date toDate;
	private Language language;
	private ImageItem imageItem;
	private String title;
	private String content;
	private String dday;
	private int voteCnt;
	private int commentCnt;
	private boolean isVote;
	private ArrayList<PollOption> optionItems;

	/**
	 * Non-static inner class, so each instance needs an enclosing Poll; Poll.setModel creates one
	 * per choice object.
	 */
	public class PollOption {
		private long optionId;
		private Language language;
		private String name;
		private int cnt;
		private boolean isVote;

		public PollOption() {
		}

		public PollOption(JSONObject pollOptionJo) {
			setModel(pollOptionJo);
		}

		public void setModel(JSONObject pollOptionJo) {
			try {
				optionId = pollOptionJo.optLong("choice_id", -1);
				language = new Language(pollOptionJo.optInt("lang_id"));
				name = pollOptionJo.optString("choice");
				cnt = pollOptionJo.optInt("vote_cnt");
				// optString yields an empty string for a missing key, so an absent flag reads as
				// false; the match is case-sensitive and accepts only "Y".
				isVote = pollOptionJo.optString("voted").equals("Y");
			} catch (Exception e) {
				LogUtil.e(TAG, e);
			}
		}

		public long getOptionId() {
			return optionId;
		}

		public Language getLanguage() {
			return language;
		}

		public String getName() {
			return name;
		}

		public int getCnt() {
			return cnt;
		}

		public boolean isVote() {
			return isVote;
		}

		public void setVote(boolean vote) {
			isVote = vote;
		}

		public void setCnt(int cnt) {
			this.cnt = cnt;
		}

	}

	public Poll() {
		super();
	}

	public Poll(JSONObject pollJo) {
		setModel(pollJo);
	}

	@Override
	public void setModel(JSONObject pollJo) {
		// An exception stops parsing at that step and is logged. Fields not yet reached keep their
		// prior values, so on a new object optionItems stays null if the failure comes before the
		// list is built.
		try {
			id = pollJo.optLong("poll_id", -1);
			// Each date is set only when its key holds a non-null value. Otherwise it stays null,
			// and a null toDate leaves dday null as well.
			if (!pollJo.isNull("create_date")) {
				createDate = TimeUtils.getDate(pollJo.getString("create_date"));
			}
			if (!pollJo.isNull("valid_from")) {
				fromDate = TimeUtils.getDate(pollJo.getString("valid_from"));
			}
			if (!pollJo.isNull("valid_to")) {
				toDate = TimeUtils.getDate(pollJo.getString("valid_to"));
			}

			language = new Language(pollJo.optInt("lang_id"));
			// imageItem is always created, so it is non-null even when "bg" is missing; it then
			// holds the ImageItem defaults.
			imageItem = new ImageItem();
			if (!pollJo.isNull("bg")) {
				imageItem.setModel(pollJo.getJSONObject("bg"));
			}
			title = pollJo.optString("title_tr");
			content = pollJo.optString("content_tr");

            // The positive pattern adds a "+" sign and the negative pattern a "-".
            DecimalFormat ddayFormat = new DecimalFormat("+0;-#");
            if (toDate != null) {
                // Whole days left, negated, with long division truncating toward zero. An end date
                // 3.5 days ahead gives 302,400,000 / 86,400,000 = 3, so -3 and "D-3". One 2 days
                // past gives "D+2". Anything under a full day either side gives 0 and "D-Day".
                int ddayValue = (int) (-((toDate.getTime() - System.currentTimeMillis()) / CONVERT_DAY_TO_SEC));
				dday = "D" + (ddayValue == 0 ? "-Day" : ddayFormat.format(ddayValue));
            }

			voteCnt = pollJo.optInt("vote_cnt");
			commentCnt = pollJo.optInt("comment_cnt");
			isVote = pollJo.optString("voted").equals("Y");

			// choice list
			optionItems = new ArrayList<PollOption>();
			if (!pollJo.isNull("choice_list")) {
				JSONArray choiceJa = pollJo.getJSONArray("choice_list");
				for (int i = 0; i < choiceJa.length(); i++) {
					JSONObject choiceJo = choiceJa.getJSONObject(i);
					optionItems.add(new PollOption(choiceJo));
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public String getCode() {
		return CODE;
	}

	public long getId() {
		return id;
	}

	public long getSubId() {
		return 0;
	}

	public ImageItem getImageItem() {
		return imageItem;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getDday() {
		return dday;
	}

	public int getVoteCnt() {
		return voteCnt;
	}

	public void setVoteCnt(int vote_cnt) {
		this.voteCnt = vote_cnt;
	}

	public void setCommentCnt(int comment_cnt) {
		this.commentCnt = comment_cnt;
	}

	public void setVote(boolean vote) {
		isVote = vote;
	}

	public int getCommentCnt() {
		return commentCnt;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public Language getLanguage() {
		return language;
	}

	public ArrayList<PollOption> getOptionItems() {
		return optionItems;
	}

	public boolean isVote() {
		return isVote;
	}
}
