/*
 * Shows a product cut's translations next to its original text. onCreate takes the product cut
 * from the navigation arguments, sets the request key and image, and builds the source-language
 * list with an original entry at index 0. It also picks the target language from the system
 * language. onViewCreated fills the language selector, requests the translation feed, and either
 * builds the original locally from a clone or requests it. onFeedResponse parses each response
 * with Gson and passes it to bindProductCut, which renders it by mode.
 */
package com.torberex.app.legacy.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.torberex.app.data.remote.model.FeedTranslation
import com.torberex.app.data.remote.model.ProductCut
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.app.ext.setupToolbar
import com.torberex.app.legacy.ui.base.FeedTranslationView
import com.torberex.app.legacy.ui.request.BaseFeedFragment
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import com.google.gson.Gson
import languages.LanguageSupportType
import navigation.NavigationHelper
import org.json.JSONObject

class ProductCutTranslateFragment : BaseFeedFragment<ProductCut>() {

    private val navArgs: ProductCutTranslateFragmentArgs by navArgs()

    /**
     * In translation mode this replaces feedItem with the given feed and rebuilds the whole
     * translation list. In any other mode it only shows the first translation's trContent as the
     * original text, or hides the original area when there are no translations. A null feed throws
     * at the !! in either branch.
     */
    fun bindProductCut(mode: Int, feed: ProductCut?) {
        if(mode == TYPE_TRANSLATION) {
            feedItem = feed
            translationContainer().removeAllViews()
            feed!!.let {
                val itemCount = it.feedTranslations.size
                it.feedTranslations.forEachIndexed { index, data ->
                    val container = FeedTranslationView(
                        requireContext(),
                        feed.code,
                        feed.id,
                        feed.subId,
                        data,
                        false,
                        true
                    ) {
                    }
                    // Each translation view except the last gets a divider, so three translations
                    // get dividers under the first two only.
                    if (index < itemCount - 1) {
                        container.addView(DensityUtil.createDivider(requireActivity()))
                    }
                    translationContainer().addView(container)
                }
                // With the threshold at 3, two translations show no more button, while three or
                // more show it.
                if(itemCount >= MULTI_ITEM_THRESHOLD) {
                    showMoreButton()
                }
            }
        } else {
            feed!!.let {
                if (it.feedTranslations.size > 0) {
                    originalContainer().visibility = View.VISIBLE
                    setOriginalText(it.feedTranslations[0].trContent)
                } else {
                    originalContainer().visibility = View.GONE
                }
            }
        }
    }

    /**
     * Requires feedItem to be set, and the item must be a FeedTranslation, or the cast throws
     * ClassCastException.
     */
    override fun setMyTranslation(myTranslationItem: Translation) {
        val product = feedItem!!
        product.myFeedTranslation = myTranslationItem as FeedTranslation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        feedItem = navArgs.productCut
        // Without a product cut the method returns before the request key and languages are set,
        // so onViewCreated must check feedItem for null again.
        if (feedItem == null) {
            Toast.makeText(activity, StringCache.get("request_fail"), Toast.LENGTH_SHORT).show()
            NavigationHelper.findNavController(this).W()
            return
        }

        setRequestKey(feedItem!!.code, feedItem!!.id, feedItem!!.subId)

        if (feedItem!!.image != null) {
            setFeedImage(feedItem!!.image)
        }

        setOriginLanguages(ArrayList())
        if (feedItem!!.feedTranslations != null) {
            for (t in feedItem!!.translatedLanguages) {
                originLanguages().add(findLanguage(t.id))
            }
        }
        // This ensures index 0 is the original entry before it is read below. An empty list
        // becomes [original], and a list starting with any other language gets the original
        // prepended.
        if (originLanguages().size == 0 || !originLanguages()[0].isOriginal) {
            originLanguages().add(0, Language.createOriginal())
        }

        setSelectedFromLanguage(originLanguages()[0])
        // The target language follows the device's system language id rather than anything stored
        // on the product cut.
        setSelectedToLanguage(findLanguage(UserCache.getSystemLanguageId()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupToolbar(StringCache.get("translate"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (feedItem == null) {
            return
        }

        languageSelector().apply {
            setFromLanguages(originLanguages())
            setToLanguages(supportedLanguages(LanguageSupportType.DISCOVERY_SUPPORT))
            setFromLanguage(selectedFromLanguage())
            setToLanguage(selectedToLanguage())
        }

        // The translation request always uses the selector's target language, and its reply
        // arrives in onFeedResponse tagged TYPE_TRANSLATION.
        requestFeed(TYPE_TRANSLATION, feedItem!!.code, feedItem!!.id, feedItem!!.subId, languageSelector().toLanguage!!, translationListener())

        // Language id 0: the original is built locally from a copy of the feed item
        if (languageSelector().fromLanguage!!.id == 0) {
            try {
                // The original is rendered from a copy, so initOriginal does not change feedItem,
                // which bindProductCut's translation mode relies on.
                val cloned = feedItem!!.clone() as ProductCut
                cloned.initOriginal()
                bindProductCut(TYPE_ORIGINAL, cloned)
            } catch (e: CloneNotSupportedException) {
                // If cloning fails, the original is fetched from the server using the target
                // language rather than the source language.
                requestFeed(
                    TYPE_ORIGINAL,
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    languageSelector().toLanguage!!,
                    originalListener()
                )
            }
        } else {
            requestFeed(
                TYPE_ORIGINAL,
                feedItem!!.code,
                feedItem!!.id,
                feedItem!!.subId,
                languageSelector().fromLanguage!!,
                originalListener()
            )
        }
    }

    /**
     * Every response, whichever mode it is for, is parsed into a new ProductCut, so the
     * translation branch replaces feedItem with this fresh object.
     */
    override fun onFeedResponse(mode: Int, modelJO: JSONObject, language: Language?) {
        bindProductCut(
            mode,
            Gson().fromJson(modelJO.toString(), ProductCut::class.java)
        )
    }

    companion object {
        private const val MULTI_ITEM_THRESHOLD = 3
    }
}
