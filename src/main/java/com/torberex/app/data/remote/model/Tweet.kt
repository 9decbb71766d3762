/*
 * Holds one social feed post and fills it from a server JSON object. Callers use setModel, or
 * fromJson, which first converts a Gson JsonObject to org.json. setModel reads the ids, maps the
 * "type" letter to a provider and icon, and then parses the optional speech, translation,
 * language-list and media sections in that order. The tredItems list is shared by parsing,
 * setMyFeedTranslation (which prepends to it and raises tredCounts) and setOriginal (which empties
 * it). JSON errors are caught and printed, so a failed parse leaves a partly filled item.
 */
package com.torberex.app.data.remote.model

import com.torberex.app.R
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.NetworkUtils
import com.torberex.app.util.RegionPolicy
import com.torberex.app.util.StringUtils
import com.torberex.core.cache.LanguageCache
import com.torberex.core.domain.model.Language
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sns.SnsProvider
import java.util.Date

class Tweet : BaseFeedItem(), Cloneable {
    var snsResId: Int = 0
    var twitterName: String? = null
    var nameOnTwitter = ""

    var profileUrl: String? = null
    var content: String? = null
    var createdDate: Date? = null
    var isNoText: Boolean = false
    var tredCounts: Int = 0
    /**
     * A null value is replaced with Language.originalLanguage() on the first read, and that result
     * is kept in the field.
     */
    var langItem: Language? = null
        get() {
            if (field == null) {
                field = Language.originalLanguage()
            }

            return field
        }

    private var tredLangItems: ArrayList<Language>? = null

    private var myFeedTranslation: FeedTranslation? = null

    @SerializedName("tweet_id")
    var tweetId: Long = 0
    @SerializedName("twitter_id")
    var twitterId: Long = 0
    var tweetSpeech: TweetSpeech? = null
        private set
    var commentCnt: Int = 0
    private var favorited: Boolean = false
    var snsType: SnsProvider? = null
        private set
    var mediaItems = ArrayList<MediaItem>()
        private set
    var tredItems: ArrayList<FeedTranslation>? = null
        private set
    var langId: Int = 0


    /**
     * Falls back to Language.defaultLanguage() when the cache has no match. For example, a "langs"
     * entry without lang_id gives -1 and so the default language.
     */
    private fun getLanguageById(langId: Int): Language {
        return LanguageCache.getInstance().findById(langId) ?: Language.defaultLanguage()
    }

    fun getTredLangItems(): List<Language>? = tredLangItems

    fun setFavorited(favorited: Boolean) {
        this.favorited = favorited
    }

    /**
     * Null when tredItems is null or empty. After setMyFeedTranslation, this is the translation
     * that was just set, because it is inserted at index 0.
     */
    val firstTranslationItem: FeedTranslation?
        get() = if (tredItems?.isNotEmpty() == true) tredItems?.get(0) else null

    override fun getSubId(): Long {
        return tweetId
    }

    override fun getCode(): String {
        return "SO"
    }

    /**
     * Two Tweets are equal only when both tweetId and twitterId match; any other type is compared
     * by the superclass.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is Tweet) {
            return obj.tweetId == tweetId && obj.twitterId == twitterId
        }

        return super.equals(obj)
    }

    val isContentEmpty: Boolean
        get() = content!!.isEmpty()

    val isExistedTranslation: Boolean
        get() = tredItems?.isNotEmpty() == true

    /**
     * Puts the given translation first in tredItems and counts it, so a server tredCounts of 3
     * becomes 4. Each call adds another entry and another count.
     */
    fun setMyFeedTranslation(myFeedTranslation: FeedTranslation) {
        this.myFeedTranslation = myFeedTranslation

        if (tredItems == null) {
            tredItems = ArrayList()
            tredItems?.add(myFeedTranslation)
        } else {
            tredItems?.add(0, myFeedTranslation)
        }

        tredCounts++
    }

    /**
     * Delegates to the superclass clone and makes it public.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * id is twitterId, while getSubId returns tweetId.
     */
    override val id: Long
        get() = twitterId

    /**
     * The keys type, twitter_name, name_on_twitter and profile_image_url are read with getString,
     * so a missing one throws. Parsing then stops, and every field after that point keeps its
     * previous value. The ids are read first with a -1 default, so they are always set.
     */
    fun setModel(tweetJO: JSONObject) {
        try {
            this.twitterId = tweetJO.optLong("twitter_id", -1L)
            this.tweetId = tweetJO.optLong("tweet_id", -1L)

            // Letters are compared ignoring case: w, m, i, f and l each map to a provider, and any
            // other value, including an empty one, maps to TWITTER.
            val snsType = tweetJO.getString("type")

            val snsDrawableRes: Int
            if (snsType.equals("w", ignoreCase = true)) {
                this.snsType = SnsProvider.WEIBO
                snsDrawableRes = R.drawable.ic_so_wb
            } else if (snsType.equals("m", ignoreCase = true)) {
                this.snsType = SnsProvider.ME2DAY
                // When the region is blocked, these providers get resource 0 and no icon; Weibo
                // and Torberex always keep theirs.
                snsDrawableRes = if (RegionPolicy.get().isBlocked) 0 else R.drawable.ic_so_me2
            } else if (snsType.equals("i", ignoreCase = true)) {
                this.snsType = SnsProvider.INSTAGRAM
                snsDrawableRes = if (RegionPolicy.get().isBlocked) 0 else R.drawable.ic_so_insta
            } else if (snsType.equals("f", ignoreCase = true)) {
                this.snsType = SnsProvider.FACEBOOK
                snsDrawableRes = if (RegionPolicy.get().isBlocked) 0 else R.drawable.ic_so_fb
            } else if (snsType.equals("l", ignoreCase = true)) {
                this.snsType = SnsProvider.TORBEREX
                snsDrawableRes = R.drawable.ic_so_torberex
            } else {
                this.snsType = SnsProvider.TWITTER
                snsDrawableRes = if (RegionPolicy.get().isBlocked) 0 else R.drawable.ic_so_tw
            }
            snsResId = snsDrawableRes

            this.twitterName = tweetJO.getString("twitter_name")
            // The unprefixed name is kept for audio items. nameOnTwitter gets "@" only when it has
            // none anywhere, so "alice" becomes "@alice" and "a@b" stays unchanged.
            val rawNameOnTwitter = tweetJO.getString("name_on_twitter")
            this.nameOnTwitter = rawNameOnTwitter

            if (!nameOnTwitter.contains("@")) {
                nameOnTwitter = "@$nameOnTwitter"
            }

            this.isNoText = tweetJO.optBoolean("no_text")
            this.profileUrl = tweetJO.getString("profile_image_url")
            this.createdDate = DateFormatter.parse(tweetJO.optString("create_date"))
            this.content = NetworkUtils.clean(tweetJO.optString("content"))
            setFavorited(tweetJO.optBoolean("favorited", false))
            // tredCounts comes from the server total, not from the size of tredItems, which may
            // drop entries.
            this.tredCounts = tweetJO.optInt("total_tweet_tr", 0)
            this.commentCnt = tweetJO.optInt("comments", 0)
            langId = tweetJO.optInt("lang_id", 0)

            // speech data
            if (!tweetJO.isNull("tweet_speech")) {
                val objSpeech = tweetJO.getJSONObject("tweet_speech")
                tweetSpeech =
                    Gson().fromJson(objSpeech.toString(), TweetSpeech::class.java)
            }
            //picked translation item
            if (!tweetJO.isNull("tweet_tr")) {
                // tredItems is replaced only when tweet_tr is present; otherwise it keeps whatever
                // it held before.
                tredItems = ArrayList()

                val jsonArr = tweetJO.getJSONArray("tweet_tr")
                val length = jsonArr.length()

                for (i in 0 until length) {
                    val obj = jsonArr.getJSONObject(i)
                    val tr = Gson().fromJson(obj.toString(), FeedTranslation::class.java)
                    // Links each translation back to this tweet using code and both ids, which
                    // were already assigned at the top of setModel.
                    val parentFeed =
                        FeedTranslation.ParentFeed(code, this.twitterId, this.tweetId)
                    tr.parentFeed = parentFeed

                    // Entries whose user id is zero or negative are left out of the list. The
                    // first entry still sets langItem even when it is left out.
                    if (tr.userItem.id > 0) {
                        tredItems!!.add(tr)
                    }
                    if (i == 0) {
                        this.langItem = getLanguageById(tr.langId)
                    }
                }
            }

            //other translation language
            tredLangItems = ArrayList()
            if (!tweetJO.isNull("langs")) {
                val jsonArr = tweetJO.getJSONArray("langs")
                val length = jsonArr.length()
                for (i in 0 until length) {
                    val obj = jsonArr.getJSONObject(i)
                    val item = getLanguageById(obj.optInt("lang_id", -1))
                    tredLangItems!!.add(item)
                }
            }

            //media items (photo, movie, audio, video url)
            if (!tweetJO.isNull("entity")) {
                // mediaItems is replaced only when "entity" is present.
                mediaItems = ArrayList()

                val mediaArr = tweetJO.getJSONArray("entity")

                val length = mediaArr.length()

                for (i in 0 until length) {
                    val mediaObj = mediaArr.getJSONObject(i)

                    val mediaType = mediaObj.optString("type")
                    val mediaUrl = mediaObj.optString("media_url")

                    val newMediaItem: MediaItem

                    // Only the photo, movie, audio and url types produce items; every other type
                    // is skipped.
                    if (mediaType.equals("photo", ignoreCase = true)) {
                        newMediaItem = ImageItem()
                        // Reads the nested "media" object. If it is missing, the JSONException
                        // ends the whole parse, and later media entries are not added.
                        newMediaItem.setModel(mediaObj.getJSONObject("media"))

                    } else if (mediaType.equals("movie", ignoreCase = true)) {
                        // skip Instagram CDN links
                        if (mediaUrl.contains("cdninstagram")) {
                            continue
                        }

                        newMediaItem = MediaItem(MediaItem.MEDIA_TYPE.MOVIE, mediaUrl)

                    } else if (mediaType.equals("audio", ignoreCase = true)) {
                        val thumbUrl = mediaObj.optString("thumb_url")

                        // The audio thumbnail is wrapped in an ImageItem only when thumb_url is
                        // non-empty.
                        newMediaItem = if (!StringUtils.isEmpty(thumbUrl)) {
                            val imageItem = ImageItem()
                            imageItem.mediaUrl = thumbUrl
                            AudioItem(mediaUrl, imageItem)
                        } else {
                            AudioItem(mediaUrl)
                        }
                        newMediaItem.twitterName = rawNameOnTwitter

                    } else if (mediaType.equals("url", ignoreCase = true)) {
                        // A url entry is kept only as a YouTube watch or youtu.be link, stored as
                        // VIDEO.
                        if (mediaUrl.contains("://www.youtube.com/watch?v=") || mediaUrl.contains("://youtu.be/")) {
                            newMediaItem = MediaItem(MediaItem.MEDIA_TYPE.VIDEO, mediaUrl)
                        } else {
                            continue
                        }

                    } else {
                        continue
                    }

                    mediaItems.add(newMediaItem)
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught. Assignments made before the failing step remain on the
            // object.
            e.printStackTrace()
        }

    }

    /**
     * Resets to the original language with an empty translation list; tredCounts and
     * myFeedTranslation are left unchanged.
     */
    fun setOriginal() {
        langItem = Language.originalLanguage()
        tredItems = ArrayList()
    }


    override fun toString(): String {
        return "Tweet{" +
                "tweetId=" + tweetId +
                ", twitterId=" + twitterId +
                ", snsType=" + snsType +
                ", snsResId=" + snsResId +
                ", twitterName='" + twitterName + '\''.toString() +
                ", nameOnTwitter='" + nameOnTwitter + '\''.toString() +
                ", profileUrl='" + profileUrl + '\''.toString() +
                ", trContent='" + content + '\''.toString() +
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
                '}'.toString()
    }

    companion object {
        const val CODE = "SO"

        /**
         * Converts through the JSON string form and always returns a Tweet, even if parsing
         * stopped partway.
         */
        fun fromJson(jsonObject: JsonObject): Tweet {
            val tweet = Tweet()

            try {
                tweet.setModel(JSONObject(jsonObject.toString()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return tweet
        }
    }
}
