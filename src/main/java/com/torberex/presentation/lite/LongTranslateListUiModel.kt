/*
 * Turns long-translation request details into rows for a list screen, each row deciding what to
 * show from its status, translation text and the chosen list type. The mapper fills rows in list
 * order, and each row's getters recompute the flags on every read.
 */
package com.torberex.presentation.lite

import com.torberex.domain.enums.TranslateContent
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.lite.LongTranslateRequestDetail

data class LongTranslateListUiModel(
    val id: Long,
    val status: LiteStatus,
    val title: String,
    val content: String,
    val translation: String,
    val waitSelectTranslateSize: Int,
    val type: LongTranslateListType
) {
    val visibleCompleteIcon: Boolean
        get() = status is LiteStatus.LiteRequestStatus.Complete
    /**
     * The pending count shows only while the request is not complete and has at least one
     * translation; for example, three translations on an incomplete request show the count.
     */
    val visibleTranslationCount: Boolean
        get() = !visibleCompleteIcon && waitSelectTranslateSize > 0
    val visibleContent: Boolean
        get() = when (type) {
            LongTranslateListType.ALL,
            LongTranslateListType.ORIGIN -> true

            LongTranslateListType.TRANSLATION -> false
        }
    val visibleTranslation: Boolean
        get() = when (type) {
            LongTranslateListType.ALL,
            LongTranslateListType.TRANSLATION -> translation.isNotBlank()

            LongTranslateListType.ORIGIN -> false
        }
    /**
     * In ALL and TRANSLATION modes exactly one of visibleTranslation and visibleTranslationEmpty
     * is true, while ORIGIN hides both.
     */
    val visibleTranslationEmpty: Boolean
        get() = when (type) {
            LongTranslateListType.ALL,
            LongTranslateListType.TRANSLATION -> translation.isBlank()

            LongTranslateListType.ORIGIN -> false
        }
    val visibleDivider: Boolean
        get() = type == LongTranslateListType.ALL
}

fun List<LongTranslateRequestDetail>.toListUiModel(type: LongTranslateListType): List<LongTranslateListUiModel> {
    return mapIndexed { i, item ->
        val translateList = item.content.userTranslateList.list
        // The title is the 1-based position over the list size, so the second of five items reads
        // [2/5]. Non-text content gives an empty content string, and only the first user
        // translation is used, with a blank one becoming empty.
        LongTranslateListUiModel(
            id = item.content.id,
            status = item.content.status,
            title = "[${i.inc()}/${size}]",
            content = when (val content = item.content.content) {
                is TranslateContent.TEXT -> content.content
                else -> ""
            },
            translation = translateList.firstOrNull()?.content?.takeIf { it.isNotBlank() } ?: "",
            waitSelectTranslateSize = translateList.size,
            type = type
        )
    }
}
