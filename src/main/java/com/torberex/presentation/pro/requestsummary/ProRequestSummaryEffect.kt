/*
 * One-shot effects the request summary screen emits: open a URL, show a warning for a given file,
 * or download a file by URL under a name.
 */
package com.torberex.presentation.pro.requestsummary

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.pro.AttachmentFileEntity

sealed interface ProRequestSummaryEffect : ViewEffect {
    @JvmInline
    value class OpenUrlLink(val url: String) : ProRequestSummaryEffect

    @JvmInline
    value class ShowDataWarning(val file: AttachmentFileEntity) : ProRequestSummaryEffect
    data class DownloadFile(val url: String, val name: String) : ProRequestSummaryEffect
}
