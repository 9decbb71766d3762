/*
 * Shows a tweet alongside its translations, with a toolbar for choosing the source and target
 * languages. onCreate reads the tweet from the navigation arguments and derives from it the source
 * list and both selected languages. onViewCreated hands these to the toolbar component and, for
 * each of the two sections, either renders straight from the tweet or calls loadTransList. Fetched
 * results return through onTranslationReceived, which stores the model on the tweet and
 * re-renders. Every step works on the inherited feedItem, so onCreate must set it before the other
 * methods run.
 */
package com.torberex.app.legacy.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.torberex.app.data.remote.model.FeedTranslation
import com.torberex.app.data.remote.model.MediaItem
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageCode
import com.torberex.app.ext.setupToolbar
import com.torberex.app.legacy.ui.base.FeedTranslationView
import com.torberex.app.legacy.ui.request.BaseFeedTranslateFragment
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.StringUtils
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import languages.VerifyType
import org.json.JSONObject

class TweetTranslateFragment : BaseFeedTranslateFragment<Tweet>() {
    /**
     * Navigation arguments that carry the tweet; they are read once, in onCreate.
     */
    private val args by navArgs<TweetTranslateArgs>()

    /**
     * Attaches the user's own translation to the tweet. The cast throws if another Translation
     * type is passed, and feedItem!! throws if this runs before onCreate has set the tweet.
     */
    override fun setMyTranslation(myTranslationItem: Translation) {
        feedItem!!.myFeedTranslation = myTranslationItem as FeedTranslation?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedItem = args.feedItem
        // Registers the tweet with the base class by code, id and subId, the same triple later
        // passed to loadTransList.
        setFeedInfo(feedItem!!.code, feedItem!!.id, feedItem!!.subId)
        when {
            feedItem!!.mediaItems.isNotEmpty() -> {
                // Only the first media item is handed on; a tweet without media sets none.
                setMediaItem(feedItem!!.mediaItems[0] as MediaItem)
            }
        }
        // One source language per existing translation, in tredItems order; a null tredItems
        // throws here.
        val languages = feedItem!!.tredItems!!
            .map { getLanguageById(it.langId) }
        setFromLanguageList(languages.toMutableList())

        // The original language is put in front when the first language isn't it
        val fromLanguage = if (fromLanguages.isEmpty()) {
            fromLanguages.firstOrNull()
        } else {
            if (fromLanguages.firstOrNull()?.isOriginal() == false) {
                fromLanguages.add(0, Language.getOriginal())
            }
            fromLanguages.firstOrNull()
        }
        setFromLanguage(fromLanguage)

        // If the tweet's language is the original one, the target defaults to the device's system
        // language; otherwise the tweet's stored language stays the target.
        val toLanguage = if (feedItem!!.langItem.isOriginal()) {
            getLanguageByName(UserCache.getSystemLanguageCode())
        } else {
            feedItem!!.langItem
        }
        setToLanguage(toLanguage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupToolbar(StringCache.get("translate"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToolbarComponent.fromLanguages = fromLanguages
        bindToolbarComponent.toLanguages = getToLanguages(VerifyType.DISCOVERY_SUPPORT)
        bindToolbarComponent.fromLanguage = fromLanguage
        bindToolbarComponent.toLanguage = toLanguage
        // A source with id 0 is rendered from the tweet already in memory, with no request; any
        // other source, including null, goes through loadTransList.
        when {
            (bindToolbarComponent.fromLanguage != null && bindToolbarComponent.fromLanguage!!.id == 0) -> {
                renderTranslations(BaseFeedTranslateFragment.ORIGINAL_TYPE, feedItem)
            }
            else -> {
                loadTransList(
                    BaseFeedTranslateFragment.ORIGINAL_TYPE,
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    bindToolbarComponent.fromLanguage,
                    originalLanguages
                )
            }
        }

        when {
            (feedItem!!.langItem.id == bindToolbarComponent.toLanguage!!.id) -> {
                // When the tweet is already in the selected target language, its translations are
                // drawn directly; otherwise they are fetched for that language. toLanguage must be
                // non-null by this point, or !! throws.
                renderTranslations(BaseFeedTranslateFragment.TRANSLATION_TYPE, feedItem!!)
            }
            else -> {
                loadTransList(
                    BaseFeedTranslateFragment.TRANSLATION_TYPE,
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    bindToolbarComponent.toLanguage!!,
                    toLanguages
                )
            }
        }
    }

    /**
     * Ignored when no tweet is set. The model and target language are written onto the tweet
     * before rendering, so renderTranslations reads the updated tweet.
     */
    override fun onTranslationReceived(
        status: Int,
        modelJO: JSONObject,
        language: Language?
    ) {
        feedItem?.let {
            it.model = modelJO
            it.langItem = bindToolbarComponent.toLanguage!!
            renderTranslations(status, it)
        }
    }

    /**
     * TRANSLATION_TYPE rebuilds the list of translation views; every other status fills the
     * original-text section instead.
     */
    fun renderTranslations(tranStatus: Int, tweetItem: Tweet?) {
        when (tranStatus) {
            BaseFeedTranslateFragment.TRANSLATION_TYPE -> {
                tweetItem ?: return
                getWholeTranlastions().removeAllViews()
                // The count comes from feedItem rather than tweetItem. Within this class both
                // refer to the same object.
                val itemCount = feedItem!!.tredItems!!.size
                for (i in 0 until itemCount) {
                    val translationItem = if (feedItem?.tredItems?.get(i) == null) {
                        null
                    } else {
                        feedItem?.tredItems?.get(i)
                    }

                    val tranView = FeedTranslationView(requireContext()
                        ,tweetItem.code
                        ,tweetItem.id
                        ,tweetItem.subId
                        ,translationItem
                        ,false
                        ,false
                    ) { }

                    // Each item except the last gets a divider. With three translations, only the
                    // first two receive one.
                    if (i < itemCount - 1) {
                        tranView.addView(DensityUtil.getDividerView(requireActivity()))
                    }

                    getWholeTranlastions().addView(tranView)
                }

                // The add-translation view appears once there are at least five items, so four
                // translations do not show it.
                if (itemCount >= MAX_VISIBLE_TRANSLATIONS) {
                    showAddTranslationView()
                }
            }
            else -> {
                // With the original selected as source, the tweet's own content is shown; an empty
                // content hides the notice view. A null tweetItem throws here.
                if (bindToolbarComponent.fromLanguage != null
                        && bindToolbarComponent.fromLanguage!!.isOriginal()) {
                    if (StringUtils.isEmpty(tweetItem!!.content)) {
                        getNoOriginalTranslation().visibility = View.GONE
                    } else {
                        getNoOriginalTranslation().visibility = View.VISIBLE
                        renderOriginaltext(tweetItem.content!!)
                    }
                } else {
                    when {
                        // For any other source, the first translation's text stands in as the
                        // original, and the whole original layout is hidden when the tweet has no
                        // translations.
                        tweetItem!!.tredItems!!.isNotEmpty() -> {
                            getNoOriginalTranslation().visibility = View.VISIBLE
                            renderOriginaltext(tweetItem.tredItems!![0].trContent)
                        }
                        else -> {
                            getOriginalLayout().visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = TweetTranslateFragment::class.java.simpleName
        /**
         * Threshold on the translation count at which renderTranslations shows the add-translation
         * view.
         */
        private val MAX_VISIBLE_TRANSLATIONS = 5
    }
}
