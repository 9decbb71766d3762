/*
 * Reducer that turns a fetched list of translations into a Loaded state. It first picks the
 * translation to show: the constructor's id when nothing is loaded yet, otherwise the id the
 * current Loaded state already shows. If the list has no translation with that id the result is
 * Error. Otherwise the list, the found detail and its blind flag go into a new Loaded state with
 * loading cleared.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.lite.LongTranslateRequestDetail

class LoadedFromTranslateList constructor(
    private val visibleTrId: Long,
    private val translateList: List<LongTranslateRequestDetail>,
    private val longTrId: Long
) : (PartLongTranslationDetailState) -> PartLongTranslationDetailState {

    override fun invoke(currentState: PartLongTranslationDetailState): PartLongTranslationDetailState {
        // An already loaded state keeps showing its current translation
        val visibleTrId = when(currentState){
            PartLongTranslationDetailState.Error, PartLongTranslationDetailState.NotLoaded -> this.visibleTrId
            is PartLongTranslationDetailState.Loaded -> currentState.visibleTrId
        }

        // Example: the current Loaded state shows id 7 but the new list lacks 7, so the state
        // drops to Error even though it was loaded.
        val detail = translateList.find {
            it.content.id == visibleTrId
        } ?: return PartLongTranslationDetailState.Error

        return when(currentState){
            // A first load, or a retry after Error, starts with the comment layout shown, the
            // input hidden, an empty comment and machine translation collapsed.
            PartLongTranslationDetailState.Error, PartLongTranslationDetailState.NotLoaded -> {
                PartLongTranslationDetailState.Loaded(
                    longTrId = longTrId,
                    translateBlock = translateList,
                    detail = detail,
                    isBlind = detail.content.isBlind,
                    hasExpandMachineTranslate = false,
                    visibleCommentLayout = true,
                    visibleCommentInputLayout = false,
                    inputComment = "",
                    loading = false
                )

            }

            is PartLongTranslationDetailState.Loaded -> PartLongTranslationDetailState.Loaded(
                longTrId = longTrId,
                translateBlock = translateList,
                detail = detail,
                isBlind = detail.content.isBlind,
                hasExpandMachineTranslate = currentState.hasExpandMachineTranslate,
                visibleCommentLayout = currentState.visibleCommentLayout,
                visibleCommentInputLayout = currentState.visibleCommentInputLayout,
                inputComment = currentState.inputComment,
                loading = false
            )
        }


    }
}
