/*
 * A LinearLayout that shows realtime translation results for one request: an automatic
 * translation, an optional romanized line, and up to four similar-translation rows. Callers pass
 * the items and request id to setTranslations to fill the views. setLoadingViewVisibility swaps
 * the spinner with the translated text, and clear hides and resets the view. The romanized line
 * shows only when the first item has romanized text and the flag from setTrRomanizeVisibility is
 * on, whichever of the two is set first. Taps on the translation panel open
 * TranslateResultActivity with the stored request id, and the other two taps go to the registered
 * listeners.
 */
package com.torberex.app.legacy.ui.request

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torberex.app.R
import com.torberex.app.data.remote.model.ExistTranslator
import com.torberex.app.data.remote.model.RealtimeTextTranslation
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.ext.loadRandomDrawables
import com.torberex.app.ui.translate.TranslateResultActivity
import com.torberex.app.widgets.SimilarTranslationItemView
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallPulseIndicator
import r7.TranslateRequest
import x3.ContentType
import android.graphics.drawable.Drawable

class RealtimeTextTranslationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private val TAG: String = RealtimeTextTranslationLayout::class.java.simpleName
    }

    /**
     * Stays null until setTranslations runs, and openTranslateResult does nothing while it is
     * null; clear does not reset it.
     */
    private var requestId: Int? = null
    private var otherMtClickListener: OtherMtClickListener? = null
    private var similarTrMoreClickListener: SimilarTrMoreClickListener? = null

    /**
     * romanizeExpanded tracks the tap-to-expand state of the romanized line, while romanizeVisible
     * keeps the caller's preference so that later setTranslations calls can respect it.
     */
    private var romanizeExpanded: Boolean = false
    private var romanizeVisible: Boolean = false

    private lateinit var autoTranslationLabelTextView: TextView
    private lateinit var autoTranslationContentTextView: TextView
    private lateinit var rttLoadingView: AVLoadingIndicatorView
    private lateinit var similarTranslationContainer: RelativeLayout
    private lateinit var similarTranslationLabelTextView: TextView
    private lateinit var similarTranslationLayout: LinearLayout
    private lateinit var similarTranslationMoreTextView: TextView
    private lateinit var otherMtLayout: ConstraintLayout
    private lateinit var otherMtTextView: TextView
    private lateinit var translationRomanizeTextView: TextView

    private val randomDrawables: List<Drawable> by lazy {
        loadRandomDrawables(context.resources)
    }

    /**
     * Runs during construction, so every lateinit view is bound before any public method can touch
     * it.
     */
    init {
        initView()
    }

    /**
     * Must run after the layout is inflated, because each lookup fills a lateinit field and any
     * field left unassigned throws when it is first read.
     */
    private fun bindViews(root: View) {
        autoTranslationLabelTextView = root.findViewById(R.id.auto_translation_label)
        autoTranslationContentTextView = root.findViewById(R.id.auto_translation_tv)
        rttLoadingView = root.findViewById(R.id.rtt_loading)
        similarTranslationContainer = root.findViewById(R.id.container_similar_translation)
        similarTranslationLabelTextView = root.findViewById(R.id.similar_label)
        similarTranslationLayout = root.findViewById(R.id.similar_translation_layout)
        similarTranslationMoreTextView = root.findViewById(R.id.similar_translation_more)
        otherMtLayout = root.findViewById(R.id.layout_other_mt)
        otherMtTextView = root.findViewById(R.id.tv_other_ai)
        translationRomanizeTextView = root.findViewById(R.id.tv_translation_romanize)

        root.findViewById<View>(R.id.auto_translation_pan).setOnClickListener {
            onAutoTranslationPanClick()
        }

        root.findViewById<ConstraintLayout>(R.id.layout_other_mt).setOnClickListener {
            onOtherMtClick()
        }

        root.findViewById<TextView>(R.id.similar_translation_more).setOnClickListener {
            onSimilarTrMoreClick()
        }

        translationRomanizeTextView.setOnClickListener {
            toggleRomanize(it)
        }
    }

    /**
     * Switches between the collapsed height of 2 lines and unlimited lines; clear restores the
     * collapsed state.
     */
    private fun toggleRomanize(view: View) {
        romanizeExpanded = !romanizeExpanded
        if (romanizeExpanded) {
            // 펼침: 전체 텍스트 표시
            translationRomanizeTextView.maxLines = Int.MAX_VALUE
        } else {
            // 접음 상태 (기본값)
            translationRomanizeTextView.maxLines = 2
        }
    }

    private fun onAutoTranslationPanClick() {
        openTranslateResult()
    }

    private fun onOtherMtClick() {
        notifyOtherMtClick()
    }

    private fun onSimilarTrMoreClick() {
        notifySimilarTrMoreClick()
    }

    private fun initView() {
        // Inflating with this as the parent attaches the layout's children under this view, which
        // is why bindViews can search from this.
        View.inflate(context, R.layout.view_rit, this)
        bindViews(this)

        autoTranslationLabelTextView.text = StringCache.get("artificial_intel")
        similarTranslationLabelTextView.text = StringCache.get("cwd_similar_tr")
        similarTranslationMoreTextView.text = StringCache.get("more")
        otherMtTextView.text = StringCache.get("lite_other_ai_A")

        rttLoadingView.apply {
            indicator = BallPulseIndicator()
            setIndicatorColor(ContextCompat.getColor(context, R.color.gray_40))
        }
        // The view stays hidden until setTranslations makes it visible.
        this.visibility = View.GONE
    }

    /**
     * A non-zero reqId marks an item from a request, for example reqIds [0, 5] gives true and [0,
     * 0] gives false.
     */
    private fun hasRequestedItems(translationItems: List<RealtimeTextTranslation>): Boolean {
        return translationItems.any { item ->
            item.reqId != 0L
        }
    }

    private fun notifyOtherMtClick() {
        otherMtClickListener?.onOtherMtClick()
    }

    private fun notifySimilarTrMoreClick() {
        similarTrMoreClickListener?.onClick()
    }

    private fun openTranslateResult() {
        // The activity receives the stored request id and the text currently displayed as the
        // automatic translation, with an empty source string and ContentType.AUDIO.
        requestId?.let {
            TranslateResultActivity.launcher.createIntent(
                context, TranslateRequest(0, it, "", autoTranslationContentTextView.text.toString(), ContentType.AUDIO)
            ).let { intent -> context.startActivity(intent) }
        }
    }

    /**
     * rec is true when the item is an API translation (reqId 0), and its text is then shown;
     * otherwise the label and text are hidden. exist tells whether any item has a request id, and
     * when none does the similar section is hidden in both branches. For example, reqIds [0] show
     * the text and hide the similar section.
     */
    private fun bindAutoTranslation(
        target: RealtimeTextTranslation,
        rec: Boolean,
        exist: Boolean,
    ) {
        autoTranslationLabelTextView.visibility = VISIBLE
        autoTranslationContentTextView.visibility = VISIBLE
        rttLoadingView.visibility = View.GONE

        if (rec) {
            autoTranslationContentTextView.text = target.trContent
            if (!exist) {
                similarTranslationContainer.visibility = View.GONE
            }
        } else {
            autoTranslationLabelTextView.visibility = View.GONE
            autoTranslationContentTextView.visibility = View.GONE

            if (!exist) {
                similarTranslationContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the text, the collapsed state and the rows, but keeps requestId, romanizeVisible and
     * the romanized text.
     */
    fun clear() {
        this.visibility = View.GONE
        romanizeExpanded = false
        translationRomanizeTextView.maxLines = 2
        autoTranslationContentTextView.text = ""
        rttLoadingView.visibility = View.GONE
        similarTranslationLayout.removeAllViews()
    }

    /**
     * Old rows are removed first, so calling this again replaces the list instead of adding to it.
     */
    fun setTranslations(items: List<RealtimeTextTranslation>?, requestId: Int) {
        this.requestId = requestId
        this.visibility = View.VISIBLE
        similarTranslationLayout.removeAllViews()

        // On null or empty input the layout itself stays visible, but the translation, similar
        // section and romanized line are hidden and emptied.
        if (items.isNullOrEmpty()) {
            autoTranslationLabelTextView.visibility = View.GONE
            autoTranslationContentTextView.visibility = View.GONE
            similarTranslationContainer.visibility = View.GONE
            translationRomanizeTextView.text = ""
            translationRomanizeTextView.visibility = GONE
            return
        }

        similarTranslationContainer.visibility = View.VISIBLE

        // Only the first item supplies the romanized text; getOrNull cannot miss here because the
        // list is non-empty.
        val first = items.getOrNull(0)
        translationRomanizeTextView.text = first?.trContentRomanize.orEmpty()
        val hasRomanize = !first?.trContentRomanize.isNullOrEmpty()
        translationRomanizeTextView.visibility =
            if (hasRomanize && romanizeVisible) View.VISIBLE else View.GONE

        // This check covers every item, including those beyond the first four.
        val requestItems = hasRequestedItems(items)
        val outputItems = items.take(4) // Show max 4 items

        outputItems.forEachIndexed { index, outputItem ->
            if (index == 0) {
                // Only index 0 can become the automatic translation, and only when its reqId is 0;
                // otherwise it becomes the first similar row. With reqIds [7, 0, 3, 9, 2], the
                // translation is hidden and rows for 7, 0, 3 and 9 are added, while 2 is dropped
                // by take(4). With [0, 4, 6], item 0 is the translation and two rows follow.
                val isApiTr = outputItem.reqId == 0L
                bindAutoTranslation(outputItem, isApiTr, requestItems)
                if (!isApiTr) {
                    // Each row's request carries the requestId argument, not the item's own reqId,
                    // along with the item's source text and its translation.
                    val view = SimilarTranslationItemView(context).apply {
                        bind(
                            TranslateRequest(
                                0,
                                requestId,
                                outputItem.content,
                                outputItem.trContent,
                                ContentType.AUDIO,
                            )
                        ) {
                            // The row's callback copies the text it passes to the clipboard.
                            copyToClipboard(context, it)
                        }
                    }
                    similarTranslationLayout.addView(view)
                }
            } else {
                val view = SimilarTranslationItemView(context).apply {
                    bind(
                        TranslateRequest(
                            0,
                            requestId,
                            outputItem.content,
                            outputItem.trContent,
                            ContentType.AUDIO,
                        )
                    ) {
                        copyToClipboard(context, it)
                    }
                }
                similarTranslationLayout.addView(view)
            }
        }
    }

    /**
     * The spinner and the translated text are mutually exclusive. Passing false shows the text
     * even when bindAutoTranslation hid it, so the order of this call relative to setTranslations
     * decides what is shown.
     */
    fun setLoadingViewVisibility(isShow: Boolean) {
        rttLoadingView.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        autoTranslationContentTextView.visibility = if (isShow) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnOtherMtClickListener(onOtherMtClickListener: OtherMtClickListener) {
        otherMtClickListener = onOtherMtClickListener
    }

    fun setOnSimilarTrMoreClickListener(onSimilarTrMoreClickListener: SimilarTrMoreClickListener) {
        similarTrMoreClickListener = onSimilarTrMoreClickListener
    }

    /**
     * Saves the flag for later setTranslations calls and applies it now, showing the line only if
     * romanized text is already set.
     */
    fun setTrRomanizeVisibility(isVisible: Boolean) {
        romanizeVisible = isVisible
        translationRomanizeTextView.visibility =
            if (isVisible && translationRomanizeTextView.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    data class TranslatorInfo(
        private val fromLanguage: Language?,
        private val toLanguage: Language?,
        private val translators: List<ExistTranslator>,
    )

    /**
     * Called when layout_other_mt is tapped.
     */
    interface OtherMtClickListener {
        fun onOtherMtClick()
    }

    /**
     * Called when the "more" text in the similar section is tapped.
     */
    interface SimilarTrMoreClickListener {
        fun onClick()
    }
}
