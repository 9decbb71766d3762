/*
 * Holds the screen state for a proofreading request detail and derives display text from the
 * loaded detail. The defaults describe a loading screen with an empty detail. Every derived
 * property is a getter, so it is recomputed on each read from whatever detail this copy holds.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.merge
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.model.getEmptyProProofreadDetail

data class PartProProofreadDetailState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val detail: ProProofreadDetail = getEmptyProProofreadDetail(),
    val rejectReasonEntities: List<RejectReasonEntity> = emptyList(),
) : ViewState {

    val header: ProProofreadDetailHeader
        get() = ProProofreadDetailHeader(detail)

    val contentTitle: String
        get() = when (detail.content.type) {
            // File-type content is titled with the "req_file" string, and every other type, TEXT
            // included, gets "req_contents".
            ProContentType.FILE -> LangSet["req_file"]
            else -> LangSet["req_contents"]
        }

    val contentTitleVisible: Boolean
        get() = when (detail.content.type) {
            // For FILE content the title shows only when at least one attachment exists, while
            // other types always show it.
            ProContentType.FILE -> detail.content.attachmentFileEntities.isNotEmpty()
            else -> true
        }

    val contentLength: String
        get() = when (detail.content.type) {
            // Only TEXT content gets a character count, put into the "pro_chr_count" template, and
            // other types get an empty string.
            ProContentType.TEXT -> LangSet["pro_chr_count"].replaceLangSet(detail.content.contentLength.toString())
            else -> ""
        }

    val content: String
        get() = when (detail.content.type) {
            // TEXT content is the sentence entities joined by merge, and non-text types yield "".
            ProContentType.TEXT -> detail.sentenceEntities.merge()
            else -> ""
        }
}
