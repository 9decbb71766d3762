/*
 * Builds a fresh Loaded state from a newly fetched request detail and discards whatever state the
 * reducer receives. The id, target language, header, content and memo come from the inputs. Typed
 * input, expansion, the selected machine translation and the loading flag are reset. If
 * findMyContent finds the user's own earlier response, that response sets myResponseId and
 * pre-fills the bottom layout.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.toContentUiModel

class RefreshedStateUpdate(
    private val id: Long,
    private val model: TranslationSubmissionViewModel,
    private val requestDetail: TranslateRequestDetail,
    private val headerState: LayoutHeaderUiModel,
    private val machineTranslateList: List<MachineTranslateResultUiModel>,
) : (TranslationSubmissionState) -> TranslationSubmissionState {
    override fun invoke(state: TranslationSubmissionState): TranslationSubmissionState {
        return TranslationSubmissionState.Loaded(
            id = id,
            myResponseId = model.findMyContent(requestDetail)?.id,
            toLangId = requestDetail.languagePair.to.id,
            headerState = headerState,
            contentState = requestDetail.toContentUiModel(),
            memo = requestDetail.memo,
            inputTranslate = "",
            machineTranslateList = machineTranslateList,
            hasExpandMachineTranslate = false,
            selectedMachineTranslateType = null,
            isLoading = false,
            // An existing own translation pre-fills the bottom layout
            bottomLayoutState = model.findMyContent(requestDetail)
                ?.let {
                    // SubmitReady carries the own content and its memo, and a null memo becomes an
                    // empty string.
                    BottomLayoutState.SubmitReady(
                        it.content,
                        it.memo ?: ""
                    )
                }
                ?: BottomLayoutState.Default(),
        )
    }
}
