/*
 * Binds an ArcadeHistoryUiModel onto the history card's view bindings. The title, content, bottom,
 * chat, image and proofread layouts each get a render extension that copies the model's text,
 * colors, icons and visibility flags onto views. The shared bindQcText helper picks the QC message
 * for the content, chat and proofread layouts. setSubmissionSet shows the submitted target text,
 * diffed against the final text when one exists. Most visibility choices come from the model's
 * flags rather than being computed here.
 */
package com.torberex.presentation.arcade.util.ext

import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.torberex.design.system.R
import com.torberex.domain.enums.ArcadeQcResult
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.SubmissionSetEntity
import com.torberex.presentation.arcade.databinding.LayoutArcadeContentChatBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeContentImageBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeContentProofreadBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeHistoryBottomBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeHistoryContentBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeHistoryTitleBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.foregroundColor
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.plus
import com.torberex.presentation.common.ext.setDrawable
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.toPlusSymbolPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.widget.DiffTextView

/**
 * @description history title
 */
fun LayoutArcadeHistoryTitleBinding.render(item: ArcadeHistoryUiModel) {
    tvProgress.text = item.statusText
    tvProgress.setTextColorRes(item.statusTextColorRes)
    // The status icon is only set when the model provides one, so with a null resource the view
    // keeps its previous drawable. In RTL layouts it goes to drawableEnd; otherwise it is passed
    // as the first positional argument.
    item.statusDrawableRes?.let {
        if (item.isLayoutRtl) {
            tvProgress.setDrawable(drawableEnd = it)
        } else {
            tvProgress.setDrawable(it)
        }
    }
    tvTypeTag.text = item.cardTagText
    tvPoint.apply {
        text = item.pointText
        setBackgroundResource(item.pointBackgroundColorRes)
    }
}

fun LayoutArcadeHistoryContentBinding.render(item: ArcadeHistoryUiModel) {
    tvOriginalText.run {
        text = item.contentText
        setTextColorRes(item.contentTextColorRes)
        visibility = if (item.visibleContentText) View.VISIBLE else View.GONE
    }
    // The QC icon is likewise set only when non-null.
    item.qcResultIconRes?.let { ivQcResult.setImageResource(it) }

    tvQcText.bindQcText(item)

    groupQc.visibility = if (item.visibleQcLayout) View.VISIBLE else View.GONE

    // The whole block is hidden when neither the text nor the QC group is shown, e.g. both flags
    // false gives GONE.
    root.isVisible = item.visibleContentText || item.visibleQcLayout
}


fun LayoutArcadeHistoryBottomBinding.render(
    item: ArcadeHistoryUiModel,
    onClickObjectionListener: (ArcadeHistoryUiModel) -> Unit
) {
    // The diff view and the struck-through machine translation are mutually exclusive, since both
    // are driven by visibleMtContent.
    tvTranslate.setSubmissionSet(item.content.submissionSetEntity)
    tvTranslate.isVisible = !item.visibleMtContent

    tvMachineTranslate.apply {
        text = buildSpannedString {
            inSpans(StrikethroughSpan()) {
                // A missing submission or target renders as an empty struck-through string.
                append(item.content.submissionSetEntity?.target?.content ?: "")
            }
        }
        isVisible = item.visibleMtContent
    }

    tvFailCausedByMt.apply {
        text = LangSet.get("mt_fail")
        isVisible = item.visibleMtContent
    }

    tvObjection.apply {
        text = LangSet.get("file_objection")
        isVisible = item.visibleObjection
        removeCallbacks(null)
        // The listener is replaced on every render, so a click reports the item currently bound.
        setOnClickListener { onClickObjectionListener(item) }
    }

    // The reason text is only rewritten when a reason exists, and layoutDeny visibility comes
    // separately from visibleDenyReason.
    item.denyReason?.let { denyReason ->
        tvDenyReason.text = buildSpannedString {
            append(LangSet.get("pro_reject_reason"))
            append(": ")
            inSpans(StyleSpan(Typeface.BOLD)) {
                append(denyReason)
            }
        }
    }
    layoutDeny.isVisible = item.visibleDenyReason
}

fun LayoutArcadeContentChatBinding.render(item: ArcadeHistoryUiModel.Chat) {
    layoutChatContent.isVisible = item.visibleQcResultLayout
    tvQcState.bindQcText(item)
}

/**
 * Chooses the QC line. For Chat models there are three cases: a QC card with positive additional
 * points shows the majority label plus the points in system blue; a Chat card shows the pass text,
 * or the LangSet entry named by failReasonLangSet on Fail; and any other card shows the good or
 * bad QC result label. Non-Chat models show the submission's source content instead.
 */
private fun TextView.bindQcText(item: ArcadeHistoryUiModel) {
    val text: CharSequence? = if (item is ArcadeHistoryUiModel.Chat) {
        // A QC card with 0 or fewer points skips this branch and falls through to the qcResult
        // labels.
        if (item.cardType is ArcadeCardTypeEntity.QC && item.qcAdditionalPoints > 0) {
            val color = context.getColorByResource(R.color.system_blue)
            buildSpannedString {
                plus(LangSet.get("majority_esti"))
                plus(" ")
                plus(item.qcAdditionalPoints.toPlusSymbolPoint().foregroundColor(color))
            }
        } else if (item.cardType is ArcadeCardTypeEntity.Chat) {
            when (item.status) {
                ArcadeStatus.Pass -> {
                    LangSet.get("appropriate_estimate").fromHtml()
                }
                ArcadeStatus.Fail -> {
                    // A Fail without a reason key produces null, as does any status other than
                    // Pass or Fail.
                    item.failReasonLangSet?.let {
                        LangSet.get(it)?.fromHtml()
                    }
                }
                else -> null
            }
        } else {
            when (item.qcResult) {
                ArcadeQcResult.Good -> {
                    LangSet.get("appropriate_esti")
                }
                ArcadeQcResult.Bad -> {
                    LangSet.get("inappropriate_esti")
                }
                else -> null
            }
        }
    } else {
        item.content.submissionSetEntity?.source?.content
    }

    // Null text leaves the view's previous content in place rather than clearing it.
    text?.run { setText(this) }
}

/**
 * Loads imgUrl into the preview asynchronously through Coil's shared image loader. The request
 * targets the ImageView, so the image appears when loading completes.
 */
fun LayoutArcadeContentImageBinding.render(item: ArcadeHistoryUiModel.Image) {
    ivPreview.let {
        val imgUrl = item.imgUrl
        val loader = Coil.imageLoader(it.getContext())
        val request = ImageRequest.Builder(it.getContext()).data(imgUrl).target(it).build()
        loader.enqueue(request)
    }
}

fun LayoutArcadeContentProofreadBinding.render(item: ArcadeHistoryUiModel.Proofread) {
    item.qcResultIconRes?.let { ivQcResult.setImageResource(it) }
    tvQcText.bindQcText(item)
    // Here tvQcState is the submission diff, unlike in the chat layout, where it holds the QC
    // message.
    tvQcState.setSubmissionSet(item.content.submissionSetEntity)
}

fun DiffTextView.setSubmissionSet(submissionSetEntity: SubmissionSetEntity?) {
    val targetContent = submissionSetEntity?.target?.content.orEmpty()
    val finalContent = submissionSetEntity?.final?.content

    // When a final version exists, the target text is diffed against it. Otherwise the plain
    // target text is shown, which is empty if the submission or its target is missing.
    if (finalContent != null) {
        diffText(targetContent, finalContent)
    } else {
        setText(targetContent)
    }
}
