/*
 * Events the request summary screen handles: Setup carries the params to show, LinkClicked has no
 * payload, and two intents carry the attachment a download concerns.
 */
package com.torberex.presentation.pro.requestsummary

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.pro.AttachmentFileEntity

sealed interface ProRequestSummaryIntent : ViewIntent {
    @JvmInline
    value class Setup(val requestInfo: ProRequestSummaryParams) : ProRequestSummaryIntent

    @JvmInline
    value class DownloadFileClicked(val file: AttachmentFileEntity) : ProRequestSummaryIntent

    data object LinkClicked : ProRequestSummaryIntent

    @JvmInline
    value class DownloadFile(val file: AttachmentFileEntity) : ProRequestSummaryIntent
}
