/*
 * Binds one translation request into an inflated row layout: a language pair and creation date
 * header, the content, memo, point badge, report controls, a blind notice and an AI translation
 * panel. Two entry points bind the same request with different rules. updateByParticipant can show
 * the requester's avatar and name and forwards report and AI select clicks to callbacks.
 * updateViews always hides the requester and makes a report tap show a toast. Both return the AI
 * panel only when it ends up visible, otherwise null, and updateAiTranslations later refreshes
 * that same panel's list.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.torberex.app.R
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.ext.model.CancelReasonFormatter
import com.torberex.app.ext.openProfile
import com.torberex.app.util.DateFormatter
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.RequestPointView
import com.torberex.core.cache.StringCache
import databinding.TrTextLayoutBinding
import extensions.hide
import extensions.inflater
import extensions.isValid
import extensions.show
import extensions.showToast
import io.reactivex.subjects.a_2

/**
 * The JvmOverloads constructors let the view be created from code or inflated from XML with
 * attributes.
 */
class TrTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The init block reads this, so the layout is inflated during construction and attached to
     * this ConstraintLayout.
     */
    private val binding by lazy {
        TrTextLayoutBinding.inflate(context.inflater, this, true)
    }

    /**
     * Wraps the point badge view from the binding and is created on the first bind that touches
     * it.
     */
    private val requestPoint by lazy {
        RequestPointView(binding.requestPointView)
    }

    init {
        // A tap only hides the notice, and the next call to bindBlindNotice can show it again.
        binding.blindTxt.setOnClickListener {
            binding.blindTxt.hide()
        }

        binding.viewReportTxt.text = StringCache.get("view_report")
    }

    // Shows the AI translations only for unblinded requests that have some
    private fun AiTranslationView.isViewReadyTo(
        trRequest: TrRequest
    ): Boolean {
        // Sets visibility as a side effect, so one call both shows or hides the panel and reports
        // which it chose.
        visibility = when {
            trRequest.isBlinded || trRequest.aiTranslations.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }

        return visibility == View.VISIBLE
    }

    /**
     * Refreshes the panel without checking its visibility, so callers should use it only after a
     * bind returned a non-null panel.
     */
    fun updateAiTranslations(items: List<AiTranslation>) {
        binding.aiTranslationView.refreshTranslations(items)
    }

    /**
     * Binds a request for a participant view, and isLite switches between showing the requester
     * (false) and showing memo, selectable text and report controls (true).
     */
    fun updateByParticipant(
        trRequest: TrRequest,
        isLite: Boolean,
        onReportBtnClick: a_2<TrRequest>?,
        onReportHistoryBtnClick: a_2<TrRequest>?,
        onRecommendAiBtnClick: a_2<AiTranslation>?,
        onSelectAiBtnClick: a_2<AiTranslation>?
    ): AiTranslationView? {
        // Reads the lazy property once into a local for the rest of the bind.
        val binding = binding
        val langSplitSign = "  ∙  "

        // A local lazy value is computed on its first read, which is the assignment below, so each
        // value is built once per bind.
        val langPair by lazy {
            "${trRequest.fromLangItem.origin}  ▸  ${trRequest.toLangItem.origin}"
        }
        val dateSpannable by lazy {
            SpannableString("$langSplitSign${DateFormatter.format(trRequest.createdDate)}").apply {
                // langSplitSign has length 5, so the span covers index 2 to 3, which is the bullet
                // character alone, and draws it at font_10 size while the spaces and date keep the
                // view's size.
                setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10)),
                    langSplitSign.length - 3,
                    langSplitSign.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        with(binding) {
            // The requester's avatar and name appear only outside lite mode, and tapping the
            // avatar opens that user's profile.
            if (!isLite) {
                ImageLoader.load(context, userProfileImg, trRequest.userItem.photoUrl)
                userProfileImg.setOnClickListener { findNavController().openProfile(trRequest.userItem.id) }
                userProfileImg.show()
                userNameTxt.text = trRequest.userItem.name
                userNameTxt.show()
            } else {
                userProfileImg.hide()
                userNameTxt.hide()
            }

            langTxt.text = langPair
            dateTxt.text = dateSpannable

            // Only the presence of a long-text link matters here, and its value is not shown.
            trRequest.longTrBlockLink?.let {
                longTextTxt.text = StringCache.get("long_text")
                longTextTxt.show()
            } ?: longTextTxt.hide()

            translationTxt.text = StringCache.get("translation")

            trRequest.fieldName?.let {
                fieldTxt.text = it
                fieldTxt.show()
            } ?: fieldTxt.hide()

            contentTxt.apply {
                text = trRequest.content
                // The content can be selected only in lite mode.
                setTextIsSelectable(isLite)
                requestLayout()
            }

            // The memo is shown only in lite mode and only when it has non-blank text.
            if (trRequest.memo.isNullOrBlank() || !isLite) {
                memoGroup.hide()
            } else {
                memoTxt.text = trRequest.memo
                memoGroup.show()
            }

            // When options or isSecret is null, the secret icon keeps whatever visibility it
            // already had.
            trRequest.options?.isSecret?.let { isSecret ->
                secretImg.visibility = when (isSecret) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            requestPoint.apply {
                when {
                    // A free request shows the free label only on the user's own request, and
                    // every other case shows its point value.
                    trRequest.isFreeReq && trRequest.isMyRequest -> showText(StringCache.get("free"))
                    else -> showPoints(RequestPointView.PointType.POINT, trRequest.points)
                }
            }

            bindBlindNotice(trRequest, isLite)

            viewReportTxt.apply {
                when {
                    // The view-report link needs lite mode and a reportCount that passes isValid.
                    isLite && trRequest.reportCount.isValid() -> {
                        setOnClickListener { onReportHistoryBtnClick?.f(trRequest) }
                        show()
                    }
                    else -> hide()
                }
            }

            reportTxt.apply {
                when {
                    // In lite mode the count is shown even when it is zero, and a tap forwards the
                    // request to the report callback.
                    isLite -> {
                        text = trRequest.reportCount.toString()
                        setOnClickListener { onReportBtnClick?.f(trRequest) }
                        show()
                    }
                    else -> hide()
                }
            }

            aiTranslationView.run {
                if (isViewReadyTo(trRequest)) {
                    updateTranslations(trRequest.aiTranslations, true)
                    setOnAiRecommendClickListener {
                        onRecommendAiBtnClick?.f(it)
                    }
                    setOnAiSelectedListener {
                        onSelectAiBtnClick?.f(it)
                    }
                } else {
                    // The return exits updateByParticipant itself, because run is inline, so
                    // callers receive null when the panel is hidden.
                    return null
                }
            }

            return aiTranslationView
        }
    }

    /**
     * Binds a request without the requester's identity, and report taps here show a toast and do
     * not forward to a callback.
     */
    fun updateViews(
        trRequest: TrRequest,
        isLite: Boolean,
        onReportHistoryBtnClick: a_2<TrRequest>?,
        onRecommendAiBtnClick: a_2<AiTranslation>?
    ): AiTranslationView? {
        val binding = binding
        val langSplitSign = "  ∙  "

        val langPair by lazy {
            "${trRequest.fromLangItem.origin}  ▸  ${trRequest.toLangItem.origin}"
        }
        val dateSpannable by lazy {
            SpannableString("$langSplitSign${DateFormatter.format(trRequest.createdDate)}").apply {
                setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10)),
                    langSplitSign.length - 3,
                    langSplitSign.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        with(binding) {
            userProfileImg.hide()
            userNameTxt.hide()

            langTxt.text = langPair
            dateTxt.text = dateSpannable

            trRequest.longTrBlockLink?.let {
                // Unlike updateByParticipant, this method reads the cwd_long_text string key for
                // the label.
                longTextTxt.text = StringCache.get("cwd_long_text")
                longTextTxt.show()

            } ?: longTextTxt.hide()

            translationTxt.text = StringCache.get("translation")

            trRequest.fieldName?.let {
                fieldTxt.text = it
                fieldTxt.show()
            } ?: fieldTxt.hide()

            contentTxt.apply {
                text = trRequest.content
                setTextIsSelectable(isLite)
                requestLayout()
            }
            if (trRequest.memo.isNullOrBlank() || !isLite) {
                memoGroup.hide()
            } else {
                memoTxt.text = trRequest.memo
                memoGroup.show()
            }

            trRequest.options?.isSecret?.let { isSecret ->
                secretImg.visibility = when (isSecret) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            requestPoint.apply {
                when {
                    trRequest.isFreeReq && trRequest.isMyRequest -> showText(StringCache.get("free"))
                    else -> showPoints(RequestPointView.PointType.POINT, trRequest.points)
                }
            }

            viewReportTxt.apply {
                when {
                    isLite && trRequest.reportCount.isValid() -> {
                        setOnClickListener { onReportHistoryBtnClick?.f(trRequest) }
                        show()
                    }
                    else -> {
                        hide()
                    }
                }
            }

            reportTxt.apply {
                when {
                    // The count appears only in lite mode with at least one report. For example, a
                    // count of 0 hides it even in lite mode.
                    isLite && trRequest.reportCount > 0 -> {
                        text = trRequest.reportCount.toString()
                        setOnClickListener { context.showToast(StringCache.get("cannot_report_req")) }
                        show()

                    }
                    else -> {
                        hide()
                    }
                }
            }

            bindBlindNotice(trRequest, isLite)

            aiTranslationView.run {
                if (isViewReadyTo(trRequest)) {
                    // Called without the extra true argument, and only the recommend listener is
                    // wired, with no select handler.
                    updateTranslations(trRequest.aiTranslations)
                    setOnAiRecommendClickListener {
                        onRecommendAiBtnClick?.f(it)
                    }
                } else {
                    return null
                }
            }

            return aiTranslationView
        }
    }

    /**
     * Shows the notice for any blinded request, or for a cancelled request in lite mode, and hides
     * it otherwise.
     */
    private fun bindBlindNotice(trRequest: TrRequest, isLite: Boolean) {
        binding.blindTxt.apply {
            when {
                trRequest.isBlinded || (trRequest.cancelReason != null && isLite) -> {
                    // If a cancel reason exists, the formatter builds the text from the whole
                    // request, and the report_blind string is used when there is no reason or the
                    // formatter returns null.
                    text = trRequest.cancelReason?.run { CancelReasonFormatter.format(trRequest) }
                        ?: StringCache.get("report_blind")
                    show()
                }
                else -> hide()
            }
        }
    }
}
