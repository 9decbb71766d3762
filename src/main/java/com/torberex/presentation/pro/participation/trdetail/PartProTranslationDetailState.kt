/*
 * Models the translation-detail screen as either Loading or Loaded. Loaded holds the raw
 * ProTranslateDetail and its reject reasons, and every display value is a getter, so each read
 * recomputes from detail and nothing is cached. Most getters branch on contentType: TEXT shows
 * inline content and a character count, YOUTUBE shows the link, notice and tags, and other types
 * fall back to file labels.
 */
package com.torberex.presentation.pro.participation.trdetail

import androidx.annotation.DrawableRes
import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.model.request.RejectReasonEntity
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.makeDeadLine
import com.torberex.presentation.common.pro.statusTextForProTranslateParticipation
import com.torberex.presentation.common.util.DateUtils

sealed interface PartProTranslationDetailState : ViewState {
    data object Loading : PartProTranslationDetailState
    data class Loaded(
        val detail: ProTranslateDetail,
        val rejectReasonEntities: List<RejectReasonEntity> = emptyList()
    ) : PartProTranslationDetailState {
        /**
         * Requires detail.status to be a ProParticipateStatus; any other ProStatus subtype makes
         * this getter throw ClassCastException.
         */
        val status: String
            get() = statusTextForProTranslateParticipation(
                status = detail.status as ProStatus.ProParticipateStatus,
                isOpenApi = detail.isOpenApi,
                progressInPercent = detail.progressInPercent
            )

        val profileUrl: String?
            get() = detail.user.photoUrl

        val userName: String?
            get() = detail.user.name

        val createdDate: String
            get() = DateUtils.getLocalizedAgoTimeString(detail.createDate)

        val deadLine: ProDeadLine.DeadLine
            get() = makeDeadLine(detail.status, detail.dueDate)

        val memo: String?
            get() = detail.memo

        /**
         * The memo shows only while the status is NewRequest, whatever the memo holds.
         */
        val visibleMemo: Boolean
            get() = detail.status is ProStatus.ProParticipateStatus.NewRequest

        val guideText: String?
            get() = when (detail.contentType) {
                ProContentType.YOUTUBE -> {
                    // The `== true` check treats a missing youtubeInfo as having no caption file,
                    // so a YOUTUBE request without youtubeInfo still gets the auto-caption guide.
                    if (detail.youtubeInfo?.hasCaptionFile == true) LangSet["yt_tc_estimate_guide"]
                    else LangSet["yt_auto_cp_tr_guide"]
                }
                else -> null
            }

        @get:DrawableRes
        val noticeBackgroundColor: Int?
            get() = when (detail.contentType) {
                ProContentType.YOUTUBE -> {
                    if (detail.youtubeInfo?.hasCaptionFile == true) R.drawable.bg_callout_red
                    else R.drawable.bg_callout
                }
                else -> null
            }

        /**
         * Every non-TEXT type, including YOUTUBE, gets the file label.
         */
        val contentTitle: String
            get() = when (detail.contentType) {
                ProContentType.TEXT -> LangSet["req_contents"]
                else -> LangSet["req_file"]
            }

        val contentText: String?
            get() = when (detail.contentType) {
                ProContentType.TEXT -> detail.content
                else -> null
            }

        val wordCountText: String?
            get() = when (detail.contentType) {
                ProContentType.TEXT -> {
                    // Passes the contentLength digits into the pro_chr_count template through
                    // replaceLangSet.
                    LangSet["pro_chr_count"].replaceLangSet(
                        detail.contentLength.toString()
                    )
                }

                else -> null
            }

        /**
         * visibleLinkLayout, visibleNoticeLayout and visibleYoutubeTag all reduce to contentType
         * == YOUTUBE, though they are written in different forms.
         */
        val visibleLinkLayout: Boolean
            get() = when (detail.contentType) {
                ProContentType.YOUTUBE -> true
                else -> false
            }

        val linkTitle: String?
            get() = detail.youtubeInfo?.title

        val linkDuration: String?
            get() = detail.youtubeInfo?.let {
                // Integer division drops leftover milliseconds before formatting: 95999 ms becomes
                // 95 s, which displays as "01:35".
                android.text.format.DateUtils.formatElapsedTime(
                    it.durationInMillis / 1000
                )
            }

        val linkThumbnail: String?
            get() = detail.youtubeInfo?.thumbnailUrl

        val linkUrl: String?
            get() = detail.youtubeInfo?.contentUrl

        val visibleNoticeLayout: Boolean
            get() = detail.contentType == ProContentType.YOUTUBE

        val visibleYoutubeTag: Boolean
            get() = detail.contentType == ProContentType.YOUTUBE

        val visibleTCTag: Boolean
            get() = when (detail.contentType) {
                // Like guideText, a null youtubeInfo hides the TC tag.
                ProContentType.YOUTUBE -> detail.youtubeInfo?.hasCaptionFile == true
                else -> false
            }

        /**
         * Null when the detail has no fieldEntity.
         */
        val fieldText: String?
            get() = detail.fieldEntity?.name
    }
}
