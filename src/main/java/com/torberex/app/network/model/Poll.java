/*
 * Turns a poll object from a feed JSON response into a feed item with dates, texts, counts, a
 * background image, a D-day label and a list of options. Parsing runs in setModel, which the JSON
 * constructor calls. PollOption parses each entry of choice_list the same way. Any exception stops
 * the parse at that point and is only logged, so fields set before the failure keep their values
 * and the rest stay at their earlier values.
 */
package com.torberex.app.network.model;

import com.torberex.app.k.AppUtils;
import com.torberex.app.k.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Poll extends BaseFeedItem {
    private static final String TAG = Poll.class.getSimpleName();

    public static final String CODE = "PL";
    /**
     * Number of milliseconds in a day, 86,400,000, matching the units of Date.getTime and
     * currentTimeMillis; it fits in an int.
     */
    private static final int CONVERT_DAY_TO_SEC = 1000 * 60 * 60 * 24;

    private long id;
    private Date createDate;
    private Date fromDate;
    private Date toDate;
    private ImageItem imageItem;
    private int langId;
    private String title;
    private String content;
    private String dday;
    private int voteCnt;
    private int commentCnt;
    private boolean isVote;
    private ArrayList<PollOption> optionItems;

    public Poll() {}

    public Poll(JSONObject jsonObj) {
        setModel(jsonObj);
    }

    public void setModel(JSONObject jObj) {
        try {
            // -1 marks a missing poll_id.
            id = jObj.optLong("poll_id", -1);

            // Each date is parsed only when its key holds a non-null value; otherwise the field
            // stays null, and a missing valid_to means no D-day label.
            if (!jObj.isNull("create_date")) {
                createDate = AppUtils.parseDate(jObj.getString("create_date"));
            }

            if (!jObj.isNull("valid_from")) {
                fromDate = AppUtils.parseDate(jObj.getString("valid_from"));
            }

            if (!jObj.isNull("valid_to")) {
                toDate = AppUtils.parseDate(jObj.getString("valid_to"));
            }

            langId = jObj.optInt("lang_id");

            // Always created, even without a bg object, so getImageItem is non-null once the parse
            // reaches this step.
            imageItem = new ImageItem();

            if (!jObj.isNull("bg")) {
                imageItem.setModel(jObj.getJSONObject("bg"));
            }

            title = jObj.optString("title_tr");
            content = jObj.optString("content_tr");

            // D-day label: days elapsed since the end date, signed
            DecimalFormat format = new DecimalFormat("+0;-#");
            // Integer division truncates toward zero. An end 2.5 days ahead gives -2 and "D-2". An
            // end 3.2 days past gives "D+3". Anything within one day either side gives "D-Day".
            // Without valid_to the label is skipped and dday stays unset.
            if (toDate != null) {
                int remain = - (int)((toDate.getTime() - System.currentTimeMillis()) / CONVERT_DAY_TO_SEC);
                dday = "D" + (remain == 0 ? "-Day" : format.format(remain));
            }

            voteCnt = jObj.optInt("vote_cnt");
            commentCnt = jObj.optInt("comment_cnt");
            // Only an exact uppercase "Y" counts as voted; a missing key gives "" and therefore
            // false.
            isVote = jObj.optString("voted").equals("Y");

            // Replaced with a new list on each call. An element of choice_list that is not an
            // object throws, which ends the loop and keeps the options added before it.
            optionItems = new ArrayList<>();
            if (!jObj.isNull("choice_list")) {
                JSONArray jsonArr = jObj.getJSONArray("choice_list");
                for(int i = 0 ; i < jsonArr.length() ; i++) {
                    JSONObject item = jsonArr.getJSONObject(i);
                    optionItems.add(new PollOption(item));
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() {
        // Polls report no sub id.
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

    public void setVoteCnt(int voteCnt) {
        this.voteCnt = voteCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    /**
     * Changes only the local flag; the vote count is updated separately through setVoteCnt.
     */
    public void setVote(boolean isPush){
        isVote = isPush;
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

    public int getLangId() {
        return langId;
    }

    public ArrayList<PollOption> getOptionItems() {
        return optionItems;
    }

    public boolean isVote() {
        return isVote;
    }

    /**
     * Non-static inner class for one choice. Its parse follows the poll's rules: -1 for a missing
     * choice_id, and only "Y" counts as voted. Errors are logged under the poll's tag.
     */
    public class PollOption {
        private long optionId;
        private int langId;
        private String name;
        private int cnt;
        private boolean isVote;

        public PollOption() {}

        public PollOption(JSONObject jsonObj) {
            setModel(jsonObj);
        }

        public void setModel(JSONObject jObj) {
            try {
                optionId = jObj.optLong("choice_id", -1);
                langId = jObj.optInt("lang_id");
                name = jObj.optString("choice");
                cnt = jObj.optInt("vote_cnt");
                isVote = jObj.optString("voted").equals("Y");
            } catch (Exception e) {
                Logger.log(TAG, e);
            }
        }

        public long getOptionId() {
            return optionId;
        }

        public int getLangId() {
            return langId;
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

        /**
         * Replaces the vote count for this option locally.
         */
        public void setCnt(int pushCnt) {
            cnt = pushCnt;
        }
    }
}
