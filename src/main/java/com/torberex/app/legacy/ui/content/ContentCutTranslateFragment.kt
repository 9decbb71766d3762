/*
 * Shows one ContentCut as source text beside a list of its translations, using the feed screen
 * plumbing from BaseFeedFragment. onCreate reads the cut and target language id from navigation
 * arguments, makes sure the source-language list starts with the original, and preselects both
 * languages. onViewCreated pushes those lists and choices into the language selector, then either
 * shows text already on hand or calls requestTranslation. Results come back through onModelLoaded,
 * which wraps the JSON in a new ContentCut and passes it to showTranslations to fill either the
 * original pane or the translation list.
 */
package com.torberex.app.legacy.ui.content

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.torberex.app.data.remote.model.ContentCut
import com.torberex.app.data.remote.model.FeedTranslation
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.ext.updateToolbar
import com.torberex.app.legacy.ui.base.BaseTranslationView
import com.torberex.app.legacy.ui.base.FeedTranslationView
import com.torberex.app.legacy.ui.request.BaseFeedFragment
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import langsupport.LanguageSupportType
import org.json.JSONObject

class ContentCutTranslateFragment : BaseFeedFragment<ContentCut>() {

    private var fromLanguageId: Int = 0
    /**
     * Starts as the language whose translations the passed-in cut already carries; onViewCreated
     * compares it with the selector's target to skip a request, and onModelLoaded overwrites it
     * with each loaded translation language, or 0 when none is given.
     */
    private var toLanguageId: Int = 0

    private var _activity: Activity? = null

    private val args: ContentCutTranslateFragmentArgs by navArgs()

    /**
     * A null model is ignored; TYPE_TRANSLATION replaces feedItem and rebuilds the whole list, and
     * any other type only fills the original text pane.
     */
    fun showTranslations(type: Int, model: ContentCut?) {
        model ?: return
        if (type == BaseFeedFragment.TYPE_TRANSLATION) {
            feedItem = model
            translationContainer().removeAllViews()
            val size = model.tredFeedTranslationItems.size
            for (i in 0 until size) {
                val tr =
                    model.tredFeedTranslationItems[i] as FeedTranslation
                val itemView: BaseTranslationView = FeedTranslationView(
                    this.requireContext(),
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    tr,
                    false,
                    true
                ) { }
                // Dividers go between items only, so three translations get two dividers and a
                // single one gets none.
                if (i < size - 1) {
                    itemView.addView(DensityUtil.createDivider(requireActivity()))
                }
                translationContainer().addView(itemView)
            }
            // The more button appears from three items up; two items hide it.
            if (size >= 3) {
                showMoreButton()
            } else {
                hideMoreButton()
            }
        } else {
            // With translations present the first one's content stands in for the original text;
            // with none, the raw oriTxt is shown and the selector falls back to the original
            // language.
            if (model.tredFeedTranslationItems.size > 0) {
                setOriginalText(((model.tredFeedTranslationItems[0]) as FeedTranslation).trContent)
            } else {
                setOriginalText(model.oriTxt)
                // 언어 설정 변경
                languageSelector().fromLanguage = Language.original()
            }
        }
    }

    /**
     * Relies on feedItem already being set in onCreate or by a loaded result.
     */
    override fun applyMyTranslation(myTranslationItem: Translation) {
        feedItem!!.setMyFeedTranslation(myTranslationItem as FeedTranslation)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            _activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // feedItem is set here before any other use; the later !! accesses depend on it.
        feedItem = args.cut
        toLanguageId = args.toLanguageId
        setFeedInfo(feedItem!!.code, feedItem!!.id, feedItem!!.subId)
        // An image is passed on only when the cut has one.
        if (feedItem!!.imageItem != null) {
            setImage(feedItem!!.imageItem)
        }

        // 목록 맨 앞이 원문이 아니면
        if (fromLanguageList().isEmpty() || !fromLanguageList()[0].isOriginal) {
            // 원문 추가
            fromLanguageList().add(0, com.torberex.core.domain.model.Language.original())
        }
        // 왼쪽 상단 언어 설정
        selectFromLanguage(fromLanguageList()[0])

        // 오른쪽 상당 언어 설정
        selectToLanguage(findLanguage(toLanguageId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateToolbar(
            StringCache.get(
                "translate",
            )
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)


        // 왼쪽 상단 언어 선택 설정 영역
        languageSelector().fromLanguages = fromLanguageList()
        // 오른쪽 상당 언어 선택 설정 영역 :
        languageSelector().toLanguages = supportedLanguages(LanguageSupportType.DISCOVERY_SUPPORT)

        // 왼쪽 상당 언어 설정
        languageSelector().fromLanguage = selectedFromLanguage()
        // 오른쪽 상당 언어 설정
        languageSelector().toLanguage = selectedToLanguage()

        // 원문 언어 id 가 0 이면 통신 없이 원문 표시
        if (languageSelector().fromLanguage?.id == 0) {
            // 원문 가져오기
            setOriginalText(feedItem!!.oriTxt)

        } else {
            // 원문 번역 통신
            requestTranslation(
                BaseFeedFragment.TYPE_ORIGIN,
                feedItem!!.code,
                feedItem!!.id,
                feedItem!!.subId,
                languageSelector().fromLanguage!!,
                originalListener()
            )
        }


        // 번역 가져오기 (이미 받은 언어이면 통신 X)
        if (toLanguageId == languageSelector().toLanguage!!.id) {
            // The cut from the arguments already holds translations for this language, so they are
            // drawn without a request.
            showTranslations(BaseFeedFragment.TYPE_TRANSLATION, feedItem)
        } else {
            requestTranslation(
                BaseFeedFragment.TYPE_TRANSLATION,
                feedItem!!.code,
                feedItem!!.id,
                feedItem!!.subId,
                languageSelector().toLanguage!!,
                translationListener()
            )

        }

    }


    override fun onModelLoaded(type: Int, modelJO: JSONObject, language: com.torberex.core.domain.model.Language?) {
        // Each response builds a fresh ContentCut from the JSON rather than changing feedItem;
        // only a translation result then replaces feedItem in showTranslations.
        val feed = ContentCut()
        feed.model = modelJO

        if (type == BaseFeedFragment.TYPE_TRANSLATION) {
            // A null language is recorded as id 0.
            toLanguageId = language?.id ?: 0

        } else {
            fromLanguageId = language?.id ?: 0
        }
        showTranslations(type, feed)

    }

    companion object
}
