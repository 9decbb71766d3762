/*
 * Screen state for the request summary: Idle until params arrive, then Loaded, whose computed
 * properties turn the raw params into the strings and visibility flags the layout binds. Nothing
 * is cached, and each property is recomputed from requestInfo on every read.
 */
package com.torberex.presentation.pro.requestsummary

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.ProYoutubeContentEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils

sealed interface ProRequestSummaryState : ViewState {
    data object Idle : ProRequestSummaryState

    data class Loaded(val requestInfo: ProRequestSummaryParams) : ProRequestSummaryState {
        /**
         * Formatted as date plus time, using the language code stored with the timestamp itself.
         */
        val createdDate: String
            get() = DateUtils.getLocalizedDate(
                requestInfo.createDate.timeInMillis,
                requestInfo.createDate.systemLangCode,
                DateUtils.LocalizationType.YMD_TIME
            )

        val dueDate: String
            get() = DateUtils.getLocalizedDate(
                requestInfo.dueDate.timeInMillis,
                requestInfo.dueDate.systemLangCode,
                DateUtils.LocalizationType.YMD_TIME
            )

        val memo: String
            get() = requestInfo.memo.orEmpty()

        /**
         * Only TEXT requests get the contents title; every other content type, YouTube included,
         * shows the file title.
         */
        val contentTitle: String
            get() = when (requestInfo.contentType) {
                ProContentType.TEXT -> {
                    LangSet["req_contents"]
                }
                else -> {
                    LangSet["req_file"]
                }
            }

        /**
         * Returns null for every non-TEXT type, as wordCountText does.
         */
        val contentText: String?
            get() = when (requestInfo.contentType) {
                ProContentType.TEXT -> {
                    requestInfo.content
                }
                else -> {
                    null
                }
            }

        val wordCountText: String?
            get() = when (requestInfo.contentType) {
                ProContentType.TEXT -> {
                    // The character count goes to replaceLangSet as a string, e.g. a contentLength
                    // of 1200 becomes "1200" in the pro_chr_count text.
                    LangSet["pro_chr_count"].replaceLangSet(requestInfo.contentLength.toString())
                }
                else -> {
                    null
                }
            }

        val visibleLinkLayout: Boolean
            get() = when (requestInfo.contentType) {
                ProContentType.YOUTUBE -> {
                    true
                }
                else -> {
                    false
                }
            }

        val linkTitle: String?
            get() = requestInfo.youtubeInfo?.title

        val linkDuration: String?
            get() = requestInfo.youtubeInfo?.let {
                // Integer division drops the leftover milliseconds before formatting, e.g. 125400
                // ms becomes 125 s and formats as "02:05".
                android.text.format.DateUtils.formatElapsedTime(it.durationInMillis / 1000)
            }

        val linkThumbnail: String?
            get() = requestInfo.youtubeInfo?.thumbnailUrl

        val linkUrl: String?
            get() = requestInfo.youtubeInfo?.contentUrl

        val visibleYoutubeTag: Boolean
            get() = requestInfo.contentType == ProContentType.YOUTUBE

        /**
         * False when youtubeInfo is null or hasCaptionFile is null, because of the == true
         * comparison.
         */
        val visibleTCTag: Boolean
            get() = (requestInfo.contentType == ProContentType.YOUTUBE && requestInfo.youtubeInfo?.hasCaptionFile == true)

        /**
         * Only translation requests carry a service tier, so proofreading requests hide this tag.
         */
        val visibleServiceTypeTag: Boolean
            get() = requestInfo.type == RequestType.Translation

        val fieldText: String?
            get() = requestInfo.fieldEntity?.name

        /**
         * The deadline shows only once the request is matched, meaning a translator or proofreader
         * has been assigned.
         */
        val visibleDeadline: Boolean
            get() = requestInfo.isMatched
    }
}
