/*
 * Formatting helpers for pro screens: clamped progress percentages, dollar prices, content size
 * captions, file-type icons, rejection reason text and sentence joining. The progress helper feeds
 * the status texts in ProStatusMessages, both price paths end in formatProPrice, and the
 * description helpers fall back to a character-count caption from LangSet when no file size is
 * available.
 */
package com.torberex.presentation.common.pro

import com.torberex.design.resource.R
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProPaymentInfoEntity
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.common.langset.LangSet

import java.text.DecimalFormat
import java.util.Locale

// In-progress states show at least 10% so the progress never reads as zero.
fun Int.proProgressInPercentBy(
    status: ProStatus
) = coerceIn(0, 100).let {
    // The value is clamped to 0..100 before any branch: 250 becomes 100 and -5 becomes 0, which
    // the Responding branches then show as 10. Registered and arbitrating states report 100
    // whatever the input, and every other status reports 0.
    when(status) {
        ProStatus.ProRequestStatus.Responding,
        ProStatus.ProRequestStatus.Modifying -> it.takeIf { it != 0 } ?: 10
        ProStatus.ProRequestStatus.ResponseRegistered,
        ProStatus.ProRequestStatus.ModificationRegistered,
        ProStatus.ProRequestStatus.Arbitrating -> 100
        ProStatus.ProParticipateStatus.Responding,
        ProStatus.ProParticipateStatus.ArrivedRequestForModifying -> it.takeIf { it != 0 } ?: 10
        ProStatus.ProParticipateStatus.WaitingFinalApprove,
        ProStatus.ProParticipateStatus.ReviewingModificationNow,
        ProStatus.ProParticipateStatus.Arbitrating -> 100
        else -> 0
    }
}

fun getProEstimatedCost(
    isOpenApi: Boolean,
    assignees: List<Assignee>,
    paymentInfo: ProPaymentInfoEntity,
    isRequest: Boolean
): String {
    // Open API jobs take the first assignee's acceptedPrice, falling back to 0.0 when the list is
    // empty or that price is null; other jobs read paymentInfo, using the charged price for the
    // requester and the plain USD price for a participant.
    val acceptedPrice = if (isOpenApi) assignees.takeIf {
        it.isNotEmpty()
    }?.get(0)?.acceptedPrice ?: 0.0 else paymentInfo.getAmountBy(isRequest)
    // Zero or negative amounts yield an empty string rather than a "$ 0" label.
    return if (acceptedPrice > 0) acceptedPrice.formatProPrice() else ""
}

/**
 * The "###.##" pattern allows at most two fraction digits and has no grouping separator; the
 * result is prefixed with "$ ".
 */
fun Double.formatProPrice() = "$ " + DecimalFormat().toUsFormat("###.##").format(this)

private fun ProPaymentInfoEntity.getAmountBy(isRequest: Boolean) = if (isRequest) {
    chargedUsdPrice
} else usdPrice

fun ProContent.description(index: Int = 0): String {
    // TEXT shows a character count. FILE and YOUTUBE describe the attachment at index, and
    // getOrNull turns an out-of-range index into the same character-count caption instead of an
    // exception. Any other type yields an empty string.
    return when(type) {
        ProContentType.TEXT -> {
            LangSet["pro_chr_count"].replaceLangSet(contentLength.toString())
        }
        ProContentType.FILE, ProContentType.YOUTUBE -> {
            attachmentFileEntities.getOrNull(index)?.description() ?: run {
                LangSet["pro_chr_count"].replaceLangSet(contentLength.toString())
            }
        }
        else -> ""
    }
}

/**
 * A blank fileSize falls back to a caption built from charLength.
 */
fun AttachmentFileEntity.description() = if (fileSize.isBlank()) {
    LangSet["pro_chr_count"].replaceLangSet(charLength.toString())
} else fileSize

/**
 * Lowercasing with Locale.ROOT makes "PDF" and "pdf" match alike whatever the device locale; hwp
 * reuses the doc icon, and any unlisted extension gets the default icon.
 */
fun AttachmentFileEntity.getIconDrawableResource(): Int = when (extension.lowercase(Locale.ROOT)) {
    "doc", "docx" -> R.drawable.ic_pro_doc
    "pptx", "ppt" -> R.drawable.ic_pro_ppt
    "xlsx", "xls" -> R.drawable.ic_pro_xls
    "txt", "text" -> R.drawable.ic_pro_txt
    "smi", "sbv", "srt", "vtt" -> R.drawable.ic_pro_sub
    "png", "jpg", "jpeg" -> R.drawable.ic_pro_img
    "wma", "mp3", "m4a", "mp4", "ogg" -> R.drawable.ic_pro_sound
    "sdlppx", "sdlrpx", "sdltb", "sdltm", "sdlxliff", "sdlproj" -> R.drawable.ic_pro_sdl
    "zip" -> R.drawable.ic_pro_zip
    "pdf" -> R.drawable.ic_pro_pdf
    "hwp" -> R.drawable.ic_pro_doc
    else -> R.drawable.ic_pro_file_default
}

/**
 * Only the "etc" key shows the memo; if that memo is null, or for any other key, the reason's
 * description is used.
 */
fun RejectReasonEntity.displayedDescription() = takeIf { it.key == "etc" }?.memo
    ?: this.description

/**
 * Joins sentence contents back to back with no separator; an empty list gives an empty string.
 */
fun List<SentenceEntity>.merge() = buildString {
    this@merge.forEach { append(it.content) }
}
