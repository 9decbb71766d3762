/*
 * Feed item for one social-network post, filled from JSON by setModel. It maps a one-letter
 * network type to SNS_TYPE and an icon resource, prefixes the handle with "@" and HTML-unquotes
 * the content. It then builds three lists: translations, whose first entry sets the post's
 * language; translation languages; and media items from "entity". setMyFeedTranslation puts the
 * user's own translation at the front and raises the count. getLangItem falls back to an
 * original-language Language created on demand. A JSONException stops parsing, and every field
 * after the failing step keeps its previous value.
 */
package com.torberex.app.model;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.media.AudioItem;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.model.media.MediaItem;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TimeUtils;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tweet extends BaseFeedItem implements Cloneable {
    public static final String CODE = "SO";
    private final String TAG = Tweet.class.getSimpleName();

    private long twitterId, tweetId;
    private CodeBook.SNS_TYPE snsType;
    /**
     * Is 0 in China mode for every network except Weibo and Torberex.
     */
    private int snsResId; // drawableId for SNSType
    private String twitterName;
    private String nameOnTwitter, profileUrl;
    private String content; // original tweet content, HTML-unquoted
    private boolean isNoText, favorited;
    private Date createdDate;
    private Language langItem;
    private int tredCounts, commentCnt; // count of translations and comments
    private ArrayList<FeedTranslation> tredItems;
    private ArrayList<Language> tredLangItems;
    private FeedTranslation myFeedTranslation;
    private ArrayList<MediaItem> mediaItems;

    @Override
    public void setModel(JSONObject tweetJO) {
        try {
            // set twitterId
            setTwitterId(tweetJO.optLong("twitter_id", -1));
            // set tweetId
            setTweetId(tweetJO.optLong("tweet_id", -1));
            // set sns type
            String snsType = tweetJO.getString("type");
            // Letters match case-insensitively, and any letter not listed falls through to
            // TWITTER. getString throws when "type" is missing, which ends parsing with only the
            // two ids set.
            if (snsType.equalsIgnoreCase("w")) {
                setSnsType(CodeBook.SNS_TYPE.WEIBO);
                setSnsResId(R.drawable.ic_so_wb);
            } else if (snsType.equalsIgnoreCase("m")) {
                setSnsType(CodeBook.SNS_TYPE.ME2DAY);
                // In China mode the icon id is 0 for every type except Weibo and Torberex, so
                // callers must handle a zero resource id.
                setSnsResId(BaseApplication.isChinaMode ? 0 : R.drawable.ic_so_me2);
            } else if (snsType.equalsIgnoreCase("i")) {
                setSnsType(CodeBook.SNS_TYPE.INSTAGRAM);
                setSnsResId(BaseApplication.isChinaMode ? 0 : R.drawable.ic_so_insta);
            } else if (snsType.equalsIgnoreCase("f")) {
                setSnsType(CodeBook.SNS_TYPE.FACEBOOK);
                setSnsResId(BaseApplication.isChinaMode ? 0 : R.drawable.ic_so_fb);
            } else if (snsType.equalsIgnoreCase("l")) {
                setSnsType(CodeBook.SNS_TYPE.TORBEREX);
                setSnsResId(R.drawable.ic_so_torberex);
            } else {
                setSnsType(CodeBook.SNS_TYPE.TWITTER);
                setSnsResId(BaseApplication.isChinaMode ? 0 : R.drawable.ic_so_tw);
            }
            // set twitterName
            setTwitterName(tweetJO.getString("twitter_name"));
            //set NameOnTwitter
            setNameOnTwitter(tweetJO.getString("name_on_twitter"));
            //add "@"
            String oriNameOnTwitter = this.nameOnTwitter;
            // The unprefixed handle is saved first because audio items receive it without the "@".
            // For example, "alice" becomes "@alice", but "a@b" is left alone because "@" appears
            // somewhere in it.
            if (!this.nameOnTwitter.contains("@")) {
                setNameOnTwitter("@" + this.nameOnTwitter);
            }

            // set isNoText
            setNoText(tweetJO.optBoolean("no_text"));
            // set profileImage
            setProfileUrl(tweetJO.getString("profile_image_url"));
            // set date
            setCreatedDate(TimeUtils.getDate(tweetJO.getString("create_date")));

            // Every later getString call also throws on a missing key, so a post without "content"
            // gets no favorite flag, counts, translations or media.
            setContent(Util.getHtmlUnquote(tweetJO.getString("content")));

            setFavorited(tweetJO.optBoolean("favorited", false));

            // count of translations for this tweet
            setTredCounts(tweetJO.optInt("total_tweet_tr", 0));

            // count of comments for this tweet
            setCommentCnt(tweetJO.optInt("comments", 0));

            // it can be added with myFeedTranslation
            if (!tweetJO.isNull("tweet_tr")) {

                // The list is created only when "tweet_tr" is present. Otherwise it stays null
                // until setOriginal or setMyFeedTranslation creates it, so getTredItems can return
                // null.
                tredItems = new ArrayList<>();

                JSONArray tredJA = tweetJO.getJSONArray("tweet_tr");

                FeedTranslation tredItem;
                for (int i = 0; i < tredJA.length(); i++) {
                    // Each translation gets this post's code and ids. That is why twitterId and
                    // tweetId are set before this loop.
                    tredItem = new FeedTranslation(Tweet.CODE, twitterId, tweetId);
                    tredItem.setModel(tredJA.getJSONObject(i));

                    tredItems.add(tredItem);

                    // The post language comes from the first translation. With an empty array
                    // langItem stays null, and getLangItem later supplies the original language.
                    if (i == 0) {
                        setLangItem(tredItem.getLangItem());
                    }
                }

            }

            // Always non-null once parsing reaches this step, and empty when "langs" is absent.
            tredLangItems = new ArrayList<Language>();

            if (!tweetJO.isNull("langs")) {
                JSONArray tredLangJA = tweetJO.getJSONArray("langs");

                Language newLanguage;
                for (int i = 0; i < tredLangJA.length(); i++) {
                    JSONObject jsonLanguage = tredLangJA.getJSONObject(i);
                    newLanguage = new Language();
                    // A missing "lang_id" gives -1. Unlike addTredLanguage, this loop does not
                    // skip duplicate ids.
                    newLanguage.setModel(jsonLanguage.optInt("lang_id", -1));

                    tredLangItems.add(newLanguage);
                }
            }


            if (!tweetJO.isNull("entity")) {
                // Left null when the post has no "entity" array.
                mediaItems = new ArrayList<>();

                JSONArray entityJA = tweetJO.getJSONArray("entity");

                for (int i = 0; i < entityJA.length(); i++) {
                    JSONObject entityJO = entityJA.getJSONObject(i);

                    String mediaType = entityJO.optString("type");
                    String mediaUrl = entityJO.optString("media_url");

                    MediaItem item;
                    // A photo is read from its nested "media" object; getJSONObject throws if that
                    // object is missing, which aborts the rest of parsing. Movie and audio use
                    // "media_url", and audio wraps a thumbnail only when "thumb_url" passes
                    // CharUtil.isValidString.
                    if (mediaType.equalsIgnoreCase("photo")) {
                        item = new ImageItem();

                        ((ImageItem) item).setModel(entityJO.getJSONObject("media"));
                    } else if (mediaType.equalsIgnoreCase("movie")) {
                        item = new MediaItem(MediaItem.MEDIA_TYPE.MOVIE, mediaUrl);
                    } else if (mediaType.equalsIgnoreCase("audio")) {
                        String thumbUrl = entityJO.optString("thumb_url");
                        if (CharUtil.isValidString(thumbUrl)) {
                            ImageItem thumbItem = new ImageItem();
                            thumbItem.setMediaUrl(thumbUrl);

                            item = new AudioItem(mediaUrl, thumbItem);
                        } else {
                            item = new AudioItem(mediaUrl);
                        }
                        ((AudioItem) item).setTwitterName(oriNameOnTwitter);

                    } else if (mediaType.equalsIgnoreCase("url")
                            && (mediaUrl.contains("://www.youtube.com/watch?v=")
                            || mediaUrl.contains("://youtu.be/"))) {
                        // A "url" entity is kept only for YouTube watch or youtu.be links, and it
                        // is stored as VIDEO.
                        item = new MediaItem(MediaItem.MEDIA_TYPE.VIDEO, mediaUrl);
                    } else {
                        // Unknown types and other URLs are dropped without leaving a gap in
                        // mediaItems.
                        continue;
                    }

                    mediaItems.add(item);

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public long getId() {
        // Feed identity is the pair of twitterId and tweetId, returned by getId and getSubId. Each
        // is -1 when missing from the JSON.
        return twitterId;
    }

    @Override
    public long getSubId() {
        return tweetId;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public CodeBook.SNS_TYPE getSNSType() {
        return snsType;
    }

    public void setSnsType(CodeBook.SNS_TYPE snsType) {
        this.snsType = snsType;
    }

    public int getSnsResId() {
        return snsResId;
    }

    public void setSnsResId(int snsResId) {
        this.snsResId = snsResId;
    }

    public ArrayList<FeedTranslation> getTredItems() {
        return tredItems;
    }

    public long getTweetId() {
        return tweetId;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    public long getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(long twitterId) {
        this.twitterId = twitterId;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getNameOnTwitter() {
        return nameOnTwitter;
    }

    public void setNameOnTwitter(String nameOnTwitter) {
        this.nameOnTwitter = nameOnTwitter;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExistedTranslation() {
        // Looks only at the list, not at tredCounts, which comes from the server and can differ
        // from the list size.
        return (tredItems != null && tredItems.size() > 0);
    }

    public FeedTranslation getFirstTranslationItem() {
        return (tredItems != null && tredItems.size() > 0) ? tredItems.get(0) : null;
    }

    /**
     * Falls back to the original text when there is no translation or the first one is null or
     * empty. For example, a list whose first item has content "" returns this.content.
     */
    public String getTranslatedContentIfExists() {
        String content = null;

        if (tredItems != null && tredItems.size() > 0) {
            content = tredItems.get(0).getContent();
        }

        if (content == null || content.length() <= 0)
            content = this.content;

        return content;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public int getTredCounts() {
        return tredCounts;
    }

    public void setTredCounts(int tredCounts) {
        this.tredCounts = tredCounts;
    }

    public Language getLangItem() {
        // Created and cached on first use, so this method never returns null.
        if (langItem == null) {
            langItem = new Language();
            langItem.setOriginal();
        }
        return langItem;
    }

    public void setLangItem(Language langItem) {
        this.langItem = langItem;
    }

    public List<Language> getTredLangItems() {
        return tredLangItems;
    }

    public void addTredLanguage(Language language) {

        if (tredLangItems == null) {
            tredLangItems = new ArrayList<Language>();
        }

        boolean found = false;
        // The scan stops at the first matching id, and the language is added only if nothing
        // matched. With ids [3, 5], adding 5 changes nothing and adding 7 appends it.
        for (int i = 0; found == false && i < tredLangItems.size(); i++) {

            Language currentLanguage = tredLangItems.get(i);

            if (currentLanguage.getId() == language.getId()) {
                found = true;
            } else {
                found = false;
            }
        }

        if (found == false) {
            tredLangItems.add(language);
        }
    }

    public FeedTranslation getMyFeedTranslation() {
        return myFeedTranslation;
    }

    public void setMyFeedTranslation(FeedTranslation tred) {

        myFeedTranslation = tred;

        // own translation goes first
        if (tredItems == null) {
            tredItems = new ArrayList<FeedTranslation>();
            tredItems.add(tred);

        } else {
            // Index 0 makes getFirstTranslationItem and getTranslatedContentIfExists pick up the
            // user's own translation. Each call inserts once more and increments tredCounts, so
            // calling it twice adds the translation twice.
            tredItems.add(0, tred);
        }
        tredCounts++;
    }

    public boolean isNoText() {
        return isNoText;
    }

    public void setNoText(boolean isNoText) {
        this.isNoText = isNoText;
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setOriginal() {
        // Replaces the translation list with a new empty list. Neither this nor initOriginal
        // resets tredCounts or myFeedTranslation.
        langItem = new Language();
        langItem.setOriginal();

        tredItems = new ArrayList<FeedTranslation>();
    }

    public void initOriginal() {
        // Clears the existing list in place, so any list reference previously returned by
        // getTredItems also empties. It needs tredItems to be non-null.
        tredItems.clear();
        langItem = new Language();
        langItem.setOriginal();
    }
}
