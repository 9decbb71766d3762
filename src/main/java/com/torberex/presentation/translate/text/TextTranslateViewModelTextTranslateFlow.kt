/*
 * Gathers the data the text-translation screen needs at start into one bundle and streams it,
 * wrapped as ApiResult, into the given collector. Four use-case flows are combined, so a bundle is
 * built only after each has emitted once, and a new bundle follows any later emission from any of
 * them.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.text.model.TextTranslateInitializeBundle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun TextTranslateViewModel.textTranslateFlow(
    collector: FlowCollector<ApiResult<TextTranslateInitializeBundle>>,
    signalState: BaseViewModel.SignalState
) {

    // User info is requested with the Refresh cache policy, and language infos are fetched for the
    // from and to id arguments, in that order.
    combine(
        getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh)),
        getTranslateLanguagePairByFlowUseCase(Unit),
        getAiPlusToneInfoUseCase(Unit),
        getLanguageInfosByIdListUseCase(listOf(fromLanguageIdArgs, toLanguageIdArgs))
    ) { userEntity, langPair, tone, suggestedLangs ->
        TextTranslateInitializeBundle(
            userInfo = userEntity,
            languagePair = langPair.toUiModel(),
            aiplusToneInfos = tone.toUiModel(),
            languageInfos = suggestedLangs.map { lang -> lang.toUiModel() }
        )
    }.asResult().run {
        // emitAll suspends until the combined flow completes, so this call returns only when all
        // four source flows have finished.
        collector.emitAll(this)
    }
}
