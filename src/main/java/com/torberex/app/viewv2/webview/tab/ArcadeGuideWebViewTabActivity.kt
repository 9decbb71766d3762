/*
 * Opens a screen of three web-view tabs (guide, precautions and grade guide) whose URLs share one
 * base address and the system language id. createIntent packs the card's type, QC type and content
 * code into a serializable QueryParam under "data", and a tab position under "position".
 * parseArguments turns that QueryParam into the query string. Only the precautions and grade-guide
 * URLs append that string, and because the URLs are getters, query must be set before createTabs
 * runs.
 */
package com.torberex.app.viewv2.webview.tab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import b4.DebugFlags
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.arcade.CardType
import m4.ArcadeCard
import m4.QcType
import m4.contentCodeOf
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import java.io.Serializable

class ArcadeGuideWebViewTabActivity : BaseWebViewTabActivity(), DIAware {

    companion object {
        fun createIntent(context: Context, card: ArcadeCard?) = Intent(
            context,
            ArcadeGuideWebViewTabActivity::class.java
        ).apply {
            // A null card or null fields fall back to Translate and Undefined, so even a null card
            // sends a cardType parameter.
            val cardType = card?.cardType ?: CardType.Translate
            val qcType = card?.qcType ?: QcType.Undefined
            val contentCode = card?.content?.contentCodeOf()
            this.putExtras(
                bundleOf(
                    "data" to QueryParam(cardType, qcType, contentCode),
                    "position" to if (cardType == CardType.QualCheck) 2 else 1
                )
            )
        }
    }

    override val di by closestDI()

    private val baseUrl = "${DebugFlags.getBaseUrl()}/webview"
    private val languageId = UserCache.getSystemLanguageId()
    private var query: String = ""

    private val arcadeGuideUrl get() = "${baseUrl}/arcade_guide?os=a&lang_id=${languageId}"
    private val precautionsUrl get() = "${baseUrl}/arcade_precautions?os=a&lang_id=${languageId}$query"
    private val gradeGuideUrl get() = "${baseUrl}/arcade_grade_guide?os=a&lang_id=${languageId}$query"

    private val titleText = StringCache.get("arcade_guide_title")

    override fun getToolbarTitle() = titleText

    override fun parseArguments(bundle: Bundle) {
        // If "data" is missing or not a QueryParam, query stays empty and the URLs carry only os
        // and lang_id.
        val param = bundle.getSerializable("data") as? QueryParam ?: return
        // Each value that is set adds one &-prefixed pair, giving for example
        // &cardType=…&qcType=…&contentType=… when all three are set; the content code goes under
        // the key contentType.
        query = buildString {
            if (param.cardType != CardType.Undefined) append("&cardType=${param.cardType.code}")
            if (param.qcType != QcType.Undefined) append("&qcType=${param.qcType.code}")
            if (param.contentCode != null) append("&contentType=${param.contentCode}")
        }
    }

    /**
     * This builds the full tab list only to count it, so the count always matches createTabs,
     * which is 3.
     */
    override fun getTabCount() = createTabs().count()

    override fun createTabs(): List<Pair<Fragment, String>> {
        return listOf(
            WebViewTab.create(arcadeGuideUrl) to StringCache.get("arcade_guide"),
            WebViewTab.create(precautionsUrl) to StringCache.get("precautions"),
            WebViewTab.create(gradeGuideUrl) to StringCache.get("arcade_eval_guide"),
        )
    }

    /**
     * It is Serializable so bundleOf can store it in the intent extras and getSerializable can
     * read it back.
     */
    private data class QueryParam(
        val cardType: CardType,
        val qcType: QcType,
        val contentCode: String?
    ) : Serializable
}
