/*
 * Edits one existing translation in a tweet's thread, using the tweet and the translation's index
 * passed as arguments. onCreate looks the translation up and, if it exists, opens the translation
 * list for it; if not, it shows an error toast and calls d_2. onViewCreated fills in the existing
 * text and language, then locks both language pickers and hides the count label, so only the text
 * can change. replaceTranslationAt writes the edited item back at the same index.
 */
package com.torberex.app.legacy.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.torberex.app.data.remote.model.FeedTranslation
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.legacy.ui.request.BaseFeedFragment
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import f1.d_2
import org.json.JSONObject

class ModifySocialTranslationView : BaseFeedFragment<Tweet>() {

    private val args: ModifySocialTranslationArgs by navArgs()

    private var position: Int = 0
    private var feedTranslationItem: FeedTranslation? = null

    override fun replaceTranslationAt(myTranslationItem: Translation) {
        // The edited item replaces the one at the index taken from the arguments; the cast
        // requires a FeedTranslation and throws ClassCastException otherwise.
        feedItem?.tredItems?.set(position, myTranslationItem as FeedTranslation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBaseItems(args.tweet)
        position = args.position
        // getOrNull returns null when the index is outside tredItems or when there is no tweet or
        // list, and a null result selects the error branch below.
        feedTranslationItem = feedItem?.tredItems?.getOrNull(position)

        if (feedTranslationItem != null) {
            openTranslationList(
                feedItem!!.code,
                feedItem!!.id,
                feedItem!!.subId,
                feedTranslationItem!!.tredId
            )
        } else {
            // This runs when no translation exists at the given index.
            Toast.makeText(activity, StringCache.getString("request_fail"), Toast.LENGTH_SHORT).show()
            d_2.a(this).U()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setToolbarTitle(StringCache.getString("translate"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are filled only when the lookup succeeded; both language slots take the
        // translation's langId, and its existing text fills both the response and the translation
        // fields.
        if (feedTranslationItem != null) {
            selectPairView.fromLanguage = getLangSet(feedTranslationItem!!.langId)
            selectPairView.toLanguage = getLangSet(feedTranslationItem!!.langId)
            setResponseText(feedTranslationItem!!.trContent)
            setTrText(feedTranslationItem!!.trContent)
        }

        // The pickers are disabled whether or not the lookup succeeded, so the language pair stays
        // fixed while editing.
        selectPairView.setFromLanguageEnabled(false)
        selectPairView.setToLanguageEnabled(false)
        translatedCountTv.visibility = View.INVISIBLE
    }

    /**
     * The body is Unit, so any response handled through this override has no effect on this
     * screen.
     */
    override fun handleResponse(
        index: Int,
        modelJO: JSONObject,
        language: Language?
    ) = Unit
}
