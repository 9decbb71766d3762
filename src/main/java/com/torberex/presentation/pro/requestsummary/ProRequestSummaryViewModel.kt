/*
 * Drives the request summary screen: Setup stores the request info as Loaded state, and every
 * later intent reads that state. Downloading takes two steps: a click only emits a data warning,
 * and a separate DownloadFile intent resolves the URL and emits the download effect. Link clicks
 * and downloads do nothing until Setup has run.
 */
package com.torberex.presentation.pro.requestsummary

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.usecase.pro.GetProProofreadSignedDownloadUrlUseCase
import javax.inject.Inject

@HiltViewModel
class ProRequestSummaryViewModel @Inject constructor(
    private val getProofreadSignedUrlUseCase: GetProProofreadSignedDownloadUrlUseCase
) : MVIViewModel<ProRequestSummaryIntent, ProRequestSummaryState, ProRequestSummaryEffect>() {

    override fun createInitialState(): ProRequestSummaryState.Idle {
        return ProRequestSummaryState.Idle
    }

    override suspend fun processIntent(intent: ProRequestSummaryIntent) {
        when (intent) {
            is ProRequestSummaryIntent.Setup -> {
                setState { ProRequestSummaryState.Loaded(intent.requestInfo) }
            }

            is ProRequestSummaryIntent.DownloadFileClicked -> {
                // Starts no download; it only emits a warning carrying the file, and the download
                // itself runs on the DownloadFile intent.
                setEffect { ProRequestSummaryEffect.ShowDataWarning(intent.file) }
            }

            is ProRequestSummaryIntent.DownloadFile -> {
                downloadFile(intent.file)
            }

            ProRequestSummaryIntent.LinkClicked -> {
                openUrlLink()
            }
        }
    }

    /**
     * Returns silently unless the state is Loaded. For Proofread requests, a signed URL is fetched
     * using the request id and the file id. A Failure rethrows its exception, so no effect is
     * emitted. For any other type, the file's own url is used.
     */
    private suspend fun downloadFile(file: AttachmentFileEntity) {
        val state = state.value

        if (state !is ProRequestSummaryState.Loaded) {
            return
        }

        // Proofread attachments need a signed URL; others are downloaded directly.
        val fileUrl = if (state.requestInfo.type == RequestType.Proofread) {
            val param = GetProProofreadSignedDownloadUrlUseCase.Params(
                proofreadId = state.requestInfo.requestId,
                fileId = file.id
            )

            when (val result = getProofreadSignedUrlUseCase.invoke(param)) {
                is Result.Success -> result.data.value
                is Result.Failure -> throw result.exception
            }
        } else {
            file.url
        }

        setEffect {
            ProRequestSummaryEffect.DownloadFile(
                url = fileUrl,
                name = file.name
            )
        }
    }

    /**
     * Does nothing when the state is not Loaded or when youtubeInfo is null.
     */
    private fun openUrlLink() {
        (state.value as? ProRequestSummaryState.Loaded)?.apply {
            requestInfo.youtubeInfo?.let { youtubeInfo ->
                setEffect { ProRequestSummaryEffect.OpenUrlLink(youtubeInfo.contentUrl) }
            }
        }
    }
}
