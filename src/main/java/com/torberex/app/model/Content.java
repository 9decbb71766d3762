/*
 * Parses a piece of curated content from JSON: its ids, thumbnail, titles, counters, curator, cut
 * list and translator figures, plus a list of recommended contents, each built as another Content.
 * The language id is kept in a field and applied to langItem as the last parse step. The
 * two-argument setModel sets that id first and passes it to every recommendation, while the
 * one-argument form reuses whatever id the object already holds. All steps share one try block, so
 * a failure is logged and leaves later fields as they were.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Content extends BaseFeedItem {
    /**
     * Comment.setModel uses this value as a switch label to pick content_id as the parent key.
     */
    public static final String CODE = "CO";
    private static final String TAG = Content.class.getSimpleName();

    // 기본정보
    private long id;
    private ImageItem thumbItem;
    private String ref;
    private String title;
    private String titleTr;
    private Date createDate;

    // 통계정보
    private int viewCnt;
    private int commentCnt;
    private int likeCnt;
    private boolean likeHistory;

    private int trRate;
    private int translatorCnt;
    private ArrayList<User> translatorsItems;

    // 통역정보
    private int langId = UserProfileModel.DEFAULT_LANG_ID;
    private Language langItem = new Language();
    /**
     * Created up front and replaced only when the JSON has a curator, so getCuratorItem does not
     * return null.
     */
    private Curator curatorItem = new Curator();
    private long curatorId;

    // 컨텐츠 커팅 목록
    private ArrayList<ContentCut> contentCutItems;

    private ArrayList<Content> recommendCutItems;

    public void setModel(JSONObject contentJO, int langId) {
        this.langId = langId;
        setModel(contentJO);
    }

    @Override
    public void setModel(JSONObject contentJO) {
        try {
            // set id
            this.id = contentJO.optLong("content_id", -1);
            // A missing id or curator id becomes -1, and getSubId returns the curator id.
            this.curatorId = contentJO.optLong("curator_id", -1);

            //set thumbnail item
            thumbItem = new ImageItem();
            if (!contentJO.isNull("thumbnail")) {
                thumbItem.setModel(contentJO.getJSONObject("thumbnail"));
            }

            if (!contentJO.isNull("update_date")) {
                // The creation date is taken from update_date; without it, createDate keeps its
                // earlier value, which is null on a fresh object.
                createDate = TimeUtils.getDate(contentJO.getString("update_date"));
            }

            ref = contentJO.optString("ref");
            title = contentJO.optString("title", "");
            titleTr = contentJO.optString("title_tr", "");
            commentCnt = contentJO.optInt("comment_cnt");
            likeCnt = contentJO.optInt("like_cnt");
            viewCnt = contentJO.optInt("view_cnt");
            // Only an exact, case-sensitive "Y" sets likeHistory; any other value or a missing key
            // gives false.
            likeHistory = contentJO.optString("like_history").equals("Y");

            // 큐레이터 item
            if (!contentJO.isNull("curator")) {
                curatorItem = new Curator();
                curatorItem.setModel(contentJO.getJSONObject("curator"));
            }

            // get contentCut
            contentCutItems = new ArrayList<>();
            if (!contentJO.isNull("cut")) {
                JSONArray cutJA = contentJO.getJSONArray("cut");
                int count = cutJA.length();
                for (int index = 0; index < count; index++) {
                    JSONObject cutJO = cutJA.getJSONObject(index);
                    ContentCut contentCutItem = new ContentCut();
                    contentCutItem.setModel(cutJO);
                    contentCutItems.add(contentCutItem);
                }
            }

            // 트랜스레이터 현황
            trRate = contentJO.optInt("tr_rate", 0);
            translatorCnt = contentJO.optInt("translator_cnt", 0);
            translatorsItems = new ArrayList<>();
            if (!contentJO.isNull("translator_list")) {
                JSONArray transJA = contentJO.getJSONArray("translator_list");
                int count = transJA.length();
                for (int index = 0; index < count; index++) {
                    User translatorItem = new User(transJA.getJSONObject(index));
                    translatorsItems.add(translatorItem);
                }
            }

            recommendCutItems = new ArrayList<>();
            if (!contentJO.isNull("recommend_list")) {
                JSONArray recommendJA = contentJO.getJSONArray("recommend_list");
                int count = recommendJA.length();
                for (int index = 0; index < count; index++) {
                    // Each recommendation is parsed with the same language id and may hold
                    // recommendations of its own; a failure inside the nested setModel is logged
                    // there and does not stop this loop.
                    Content contentItem = new Content();
                    contentItem.setModel(recommendJA.getJSONObject(index), langId);
                    recommendCutItems.add(contentItem);
                }
            }

            // Reached only when every earlier step succeeded, so a failed parse leaves langItem on
            // its previous language.
            langItem.setModel(langId);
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
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getSubId() {
        return curatorId;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setContentCutItems(ArrayList<ContentCut> contentCutItems) {
        this.contentCutItems = contentCutItems;
    }

    public ArrayList<ContentCut> getContentCutItems() {
        return contentCutItems;
    }

    public long getCuratorId() {
        return curatorId;
    }

    public void setCuratorId(long curatorId) {
        this.curatorId = curatorId;
    }

    public ImageItem getThumbItem() {
        return thumbItem;
    }

    public String getRef() {
        return ref;
    }

    public String getTitle() {
        // Prefers the translated title when CharUtil.isValidString accepts it, else the original
        // title.
        return (CharUtil.isValidString(titleTr)) ? titleTr : title;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public boolean getLikeHistory() {
        return likeHistory;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public Language getLangItem() {
        return langItem;
    }

    public int getTrRate() {
        return trRate;
    }

    public ArrayList<User> getTranslatorsItems() {
        return translatorsItems;
    }

    public void setTranslatorsItems(ArrayList<User> translatorsItems) {
        this.translatorsItems = translatorsItems;
    }

    public Curator getCuratorItem() {
        return curatorItem;
    }

    public ArrayList<Content> getRecommendCutItems() {
        return recommendCutItems;
    }

    public void setLikeState(String liked, int likeCnt) {
        // For example, setLikeState("Y", 12) makes getLikeHistory true and getLikeCnt 12; any
        // string other than "Y" clears the like.
        this.likeHistory = liked.equals("Y");
        this.likeCnt = likeCnt;
    }

    public int getTranslatorCnt() {
        return translatorCnt;
    }

    public void setCommentCnt(int count) {
        this.commentCnt = count;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public ContentCut getLastCutItem() {
        // Needs contentCutItems to be non-null, so call it after setModel; with three cuts it
        // returns index 2, and with none it returns null.
        int size = contentCutItems.size();
        return (size > 0) ? contentCutItems.get(size - 1) : null;
    }
}
