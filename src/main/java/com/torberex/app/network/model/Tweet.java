/*
 * Builds a social-feed post from a JSON response and holds it for display. setModel maps the
 * post's ids, source network and icon, author names, text, counts, attached translations,
 * translated-language list and media attachments onto the fields in one pass. fromJson is the
 * entry point for a Gson JsonObject: it converts the object to org.json and then calls setModel.
 * setMyFeedTranslation puts the user's own translation at the front of the translation list and
 * bumps the count, which getFirstTranslationItem then returns. Equality rests on the pair of tweet
 * and twitter ids, which getSubId and getId also expose.
 */
package com.torberex.app.network.model;

import com.torberex.app.R;
import com.torberex.app.util.DateUtils;
import com.torberex.app.util.SnsIconManager;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.TextFormatter;
import com.torberex.app.constants.SnsType;
import com.torberex.app.widgets.CacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tweet extends BaseFeedItem implements Cloneable, Serializable {
    private final String TAG = Tweet.class.getSimpleName();
    public static final String CODE = "SO";

    @SerializedName(value = "tweet_id")
    private long tweetId;

    @SerializedName(value = "twitter_id")
    private long twitterId;

    private SnsType snsType;

    private int snsResId;

    private String twitterName;

    private String nameOnTwitter;

    private String profileUrl;

    private String content;

    private int langId;

    private Date createdDate;

    /**
     * Total from the "total_tweet_tr" key, not the size of tredItems; setMyFeedTranslation adds
     * one to it.
     */
    private int tredCounts;

    /**
     * Starts as an empty list and is reassigned only in setModel when "entity" is present, so it
     * is not null.
     */
    private ArrayList<MediaItem> mediaItems = new ArrayList<>();

    /**
     * Null until setModel finds "tweet_tr", setOriginal runs, or setMyFeedTranslation adds the
     * first entry; isExistedTranslation and getFirstTranslationItem check for null before reading
     * it.
     */
    private ArrayList<FeedTranslation> tredItems;

    private FeedTranslation myFeedTranslation;

    private boolean isNoText;

    private Language langItem;

    private ArrayList<Language> tredLangItems;

    private int commentCnt;

    private boolean favorited;

    private TweetSpeech tweetSpeech;

    /**
     * Round-trips the Gson object through its JSON text into an org.json object; if that parse
     * fails the trace is printed and a Tweet with no fields filled is still returned.
     */
    public static Tweet fromJson(JsonObject jsonObject) {
        Tweet tweet = new Tweet();
        try {
            tweet.setModel(new JSONObject(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tweet;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two tweets are equal when both tweetId and twitterId match; any other object falls back to
     * the superclass comparison.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Tweet) {
            Tweet tweet = (Tweet) obj;
            return tweet.tweetId == tweetId && tweet.twitterId == twitterId;
        }
        return super.equals(obj);
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public FeedTranslation getFirstTranslationItem() {
        if (tredItems != null && tredItems.size() > 0) {
            return tredItems.get(0);
        }
        return null;
    }

    /**
     * Returns the twitter id as the feed item's id, while getSubId returns the tweet id.
     */
    @Override
    public long getId() {
        return twitterId;
    }


    public int getLangId() {
        return langId;
    }

    /**
     * Creates and keeps an original-language item when none was set from the first translation, so
     * this never returns null.
     */
    public Language getLangItem() {

        if (langItem == null) {
            langItem = new Language();
            langItem.setOriginal();
        }

        return langItem;
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public String getNameOnTwitter() {
        return nameOnTwitter;
    }

    @Override
    public String getCode() {
        return CODE;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public SnsType getSNSType() {
        return snsType;
    }

    public int getSnsResId() {
        return snsResId;
    }

    @Override
    public long getSubId() {
        return tweetId;
    }

    public int getTredCounts() {
        return tredCounts;
    }

    public ArrayList<FeedTranslation> getTredItems() {
        return tredItems;
    }

    public List<Language> getTredLangItems() {
        return tredLangItems;
    }

    public long getTweetId() {
        return tweetId;
    }

    public TweetSpeech getTweetSpeech() {
        return tweetSpeech;
    }

    public long getTwitterId() {
        return twitterId;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public boolean isContentEmpty() {
        return content.isEmpty();
    }

    public boolean isExistedTranslation() {
        return tredItems != null && tredItems.size() > 0;
    }

    public boolean isNoText() {
        return isNoText;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }


    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setLangItem(Language langItem) {
        this.langItem = langItem;
    }

    /**
     * Reads fields in a fixed order. getString, getJSONObject and getJSONArray throw for missing
     * keys, and the catch at the end then leaves every later field unset. For example, a missing
     * "twitter_name" keeps the ids and network type but skips the names, text, counts,
     * translations and media.
     */
    public void setModel(JSONObject jobj) {
        try {
            // The ids come first because each parsed translation below is linked to its parent
            // with them; a missing id becomes -1.
            setTwitterId(jobj.optLong("twitter_id", -1));
            setTweetId(jobj.optLong("tweet_id", -1));

            String type = jobj.getString("type");
            // Any unrecognised type falls back to SnsType.TWITTER. When icons are hidden the
            // resource id is 0, except for the first and SnsType.TORBEREX branches, which always set
            // an icon.
            if (type.equalsIgnoreCase("w")) {
                // Weibo
                setSnsType(SnsType.WEIBO);
                setSnsResId(R.drawable.ic_so_wb);
            } else if (type.equalsIgnoreCase("m")) {
                // ME2DAY
                setSnsType(SnsType.ME2DAY);
                setSnsResId(SnsIconManager.getInstance().isIconHidden() ? 0 : R.drawable.ic_so_me2);
            } else if (type.equalsIgnoreCase("i")) {
                // INSTA
                setSnsType(SnsType.INSTAGRAM);
                setSnsResId(SnsIconManager.getInstance().isIconHidden() ? 0 : R.drawable.ic_so_insta);
            } else if (type.equalsIgnoreCase("f")) {
                // Facebook
                setSnsType(SnsType.FACEBOOK);
                setSnsResId(SnsIconManager.getInstance().isIconHidden() ? 0 : R.drawable.ic_so_fb);
            } else if (type.equalsIgnoreCase("l")) {
                setSnsType(SnsType.TORBEREX);
                setSnsResId(R.drawable.ic_so_torberex);
            } else {
                setSnsType(SnsType.TWITTER);
                setSnsResId(SnsIconManager.getInstance().isIconHidden() ? 0 : R.drawable.ic_so_tw);
            }

            setTwitterName(jobj.getString("twitter_name"));
            setNameOnTwitter(jobj.getString("name_on_twitter"));

            // name as received, before the "@" prefix is added; audio items use this one
            String rawNameOnTwitter = nameOnTwitter;
            // Adds the handle prefix only when absent, so "user" becomes "@user" while "@user" is
            // kept unchanged.
            if (!nameOnTwitter.contains("@")) {
                setNameOnTwitter("@" + nameOnTwitter);
            }

            setNoText(jobj.optBoolean("no_text"));
            setProfileUrl(jobj.getString("profile_image_url"));

            setCreatedDate(DateUtils.parseDate(jobj.optString("create_date")));
            setContent(TextFormatter.Companion.format(jobj.optString("content")));
            setFavorited(jobj.optBoolean("favorited", false));

            // Counts and the language id default to 0 when their keys are missing.
            setTredCounts(jobj.optInt("total_tweet_tr", 0));
            setCommentCnt(jobj.optInt("comments", 0));
            setLangId(jobj.optInt("lang_id", 0));

            // twitter speech
            if (!jobj.isNull("tweet_speech")) {
                JSONObject speechObj = jobj.getJSONObject("tweet_speech");
                tweetSpeech = new Gson().fromJson(speechObj.toString(), TweetSpeech.class);
            }

            // A fresh tredItems list is built only when "tweet_tr" is present; otherwise the field
            // keeps whatever it held before.
            if (!jobj.isNull("tweet_tr")) {
                tredItems = new ArrayList<>();
                JSONArray trArray = jobj.getJSONArray("tweet_tr");
                FeedTranslation translation;
                for (int i = 0; i < trArray.length(); i++) {
                    translation = new Gson().fromJson(trArray.getJSONObject(i).toString(), FeedTranslation.class);
                    translation.setParentFeed(new FeedTranslation.ParentFeed(CODE, twitterId, tweetId));

                    tredItems.add(translation);

                    // The tweet's language item comes from the first translation's language id,
                    // looked up in the language cache.
                    if (i == 0) {
                        setLangItem(CacheManager.getInstance().getLanguageCache().getLanguage(translation.getLangId()));
                    }
                }
            }

            // Always reset, so after setModel this list is empty rather than null when "langs" is
            // absent.
            tredLangItems = new ArrayList<>();
            if (!jobj.isNull("langs")) {
                JSONArray trArray = jobj.getJSONArray("langs");
                JSONObject trObj;
                Language langItem;
                for (int i = 0; i < trArray.length(); i++) {
                    trObj = trArray.getJSONObject(i);

                    // An entry without "lang_id" is looked up with -1, and whatever the cache
                    // returns for it is added as is.
                    langItem = CacheManager.getInstance().getLanguageCache().getLanguage(trObj.optInt("lang_id", -1));
                    tredLangItems.add(langItem);
                }
            }

            // set media items..
            if (!jobj.isNull("entity")) {
                mediaItems = new ArrayList<>();
                JSONArray mediaItemArray = jobj.getJSONArray("entity");

                for (int i = 0; i < mediaItemArray.length(); i++) {
                    JSONObject mediaItemObj = mediaItemArray.getJSONObject(i);

                    String mediaType = mediaItemObj.optString("type");
                    String mediaUrl = mediaItemObj.optString("media_url");

                    MediaItem tweetMediaItem = null;

                    // Each entity maps by its type, ignoring case. Photos become image items built
                    // from the nested "media" object, movies become movie items and audio becomes
                    // audio items. A URL becomes a video item only for YouTube links. Any other
                    // type leaves the item null, and it is dropped below.
                    if (mediaType.equalsIgnoreCase("photo")) {
                        tweetMediaItem = new ImageItem();
                        ((ImageItem) tweetMediaItem).setModel(mediaItemObj.getJSONObject("media"));
                    } else if (mediaType.equalsIgnoreCase("movie")) {
                        // Movie entries whose URL contains "cdninstagram" are skipped entirely and
                        // never added.
                        if (mediaUrl.contains("cdninstagram")) {
                            continue;
                        }
                        tweetMediaItem = new MediaItem(MediaItem.MEDIA_TYPE.MOVIE, mediaUrl);
                    } else if (mediaType.equalsIgnoreCase("audio")) {
                        // With a non-empty "thumb_url" the audio item gets an image thumbnail;
                        // otherwise it is built from the media URL alone.
                        String thumbUrl = mediaItemObj.optString("thumb_url");
                        if (!StringUtils.isEmpty(thumbUrl)) {
                            ImageItem thumbItem = new ImageItem();
                            thumbItem.setMediaUrl(thumbUrl);
                            tweetMediaItem = new AudioItem(mediaUrl, thumbItem);
                        } else {
                            tweetMediaItem = new AudioItem(mediaUrl);
                        }
                        ((AudioItem) tweetMediaItem).setTwitterName(rawNameOnTwitter);
                    } else if (mediaType.equalsIgnoreCase("url")) {
                        // Both the long watch form and the short youtu.be form count; any other
                        // link adds nothing.
                        if (mediaUrl.contains("://www.youtube.com/watch?v=") || mediaUrl.contains("://youtu.be/")) {
                            tweetMediaItem = new MediaItem(MediaItem.MEDIA_TYPE.VIDEO, mediaUrl);
                        }
                    }

                    if (tweetMediaItem != null) {
                        mediaItems.add(tweetMediaItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the user's translation at index 0 so getFirstTranslationItem returns it, and raises
     * tredCounts by one. Calling it twice adds the translation twice and counts it twice; langItem
     * is not changed.
     */
    public void setMyFeedTranslation(FeedTranslation myFeedTranslation) {
        this.myFeedTranslation = myFeedTranslation;

        if (tredItems == null) {
            tredItems = new ArrayList<>();
            tredItems.add(myFeedTranslation);
        } else {
            tredItems.add(0, myFeedTranslation);
        }

        tredCounts++;
    }

    public void setNameOnTwitter(String nameOnTwitter) {
        this.nameOnTwitter = nameOnTwitter;
    }

    public void setNoText(boolean isNoText) {
        this.isNoText = isNoText;
    }

    /**
     * Resets the language to the original and empties the translation list; tredCounts,
     * myFeedTranslation and tredLangItems are left as they were.
     */
    public void setOriginal() {
        langItem = new Language();
        langItem.setOriginal();

        tredItems = new ArrayList<FeedTranslation>();
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setSnsResId(int snsResId) {
        this.snsResId = snsResId;
    }

    public void setSnsType(SnsType snsType) {
        this.snsType = snsType;
    }

    public void setTredCounts(int tredCounts) {
        this.tredCounts = tredCounts;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    public void setTwitterId(long twitterId) {
        this.twitterId = twitterId;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    /**
     * Includes the TAG field and labels the content as trContent.
     */
    @Override
    public String toString() {
        return "Tweet{" +
                "TAG='" + TAG + '\'' +
                ", tweetId=" + tweetId +
                ", twitterId=" + twitterId +
                ", snsType=" + snsType +
                ", snsResId=" + snsResId +
                ", twitterName='" + twitterName + '\'' +
                ", nameOnTwitter='" + nameOnTwitter + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", trContent='" + content + '\'' +
                ", createdDate=" + createdDate +
                ", tredCounts=" + tredCounts +
                ", langItem=" + langItem +
                ", mediaItems=" + mediaItems +
                ", tredItems=" + tredItems +
                ", tredLangItems=" + tredLangItems +
                ", myFeedTranslation=" + myFeedTranslation +
                ", isNoText=" + isNoText +
                ", commentCnt=" + commentCnt +
                ", favorited=" + favorited +
                ", tweetSpeech=" + tweetSpeech +
                '}';
    }
}
