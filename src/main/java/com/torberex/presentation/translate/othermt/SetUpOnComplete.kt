/*
 * Turns a finished other-MT result into loaded view state: it maps each engine result to a UI
 * model, drops one mtType depending on the request kind and flag, and hands the filtered list with
 * the request, languages and raw results to the view model as a state update.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.lite.OtherMtResultsEntity
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.translate.model.toMtResultUiModel

class SetUpOnComplete(
    private val data: LiteRequestArgument,
    private val viewModel: OtherMtViewModel,
    private val fromLanguage: LanguageInfoUiModel,
    private val toLanguage: LanguageInfoEntity
) : (OtherMtResultsEntity) -> Unit {
    override fun invoke(otherMtResults: OtherMtResultsEntity) {
        val otherMtList = otherMtResults.mtList.map {
            it.toMtResultUiModel()
        }
        // Text and Audio requests drop "f" when isAiplusResultReceived is true and "fap"
        // otherwise; any other request kind always drops "fap".
        val filteredList = when (data) {
            is LiteRequestArgument.Text -> {

                if (data.isAiplusResultReceived) {
                    otherMtList.filter { it.mtType != "f" }
                } else {
                    otherMtList.filter { it.mtType != "fap" }
                }
            }
            is LiteRequestArgument.Audio -> {

                if (data.isAiplusResultReceived) {
                    otherMtList.filter { it.mtType != "f" }
                } else {
                    otherMtList.filter { it.mtType != "fap" }
                }
            }
            else -> {
                otherMtList.filter { it.mtType != "fap" }
            }
        }
        // The unfiltered otherMtResults travel alongside the filtered list, so both reach the
        // state update.
        viewModel.setState(
            SetUpLoadedStateUpdate(
                data = data,
                otherMtResults = otherMtResults,
                fromLanguage = fromLanguage,
                toLanguage = toLanguage,
                newOtherMtLists = filteredList,
            )
        )
    }
}
