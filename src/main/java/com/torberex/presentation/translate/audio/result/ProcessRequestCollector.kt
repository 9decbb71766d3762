/*
 * Handles the result of checking whether a request can proceed. A Success carries a validity check
 * and a lite-guide flag. The check and flag together pick one or more navigations, effects or
 * toasts on the view model. Errors become a toast.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.TranslateDestination
import kotlinx.coroutines.flow.FlowCollector

class ProcessRequestCollector(
    private val viewModel: AudioTranslationResultViewModel,
    private val successState: AudioTranslationResultState.Success
) : FlowCollector<ApiResult<Pair<ValidRequestCheck, Boolean>>> {
    override suspend fun emit(value: ApiResult<Pair<ValidRequestCheck, Boolean>>) {
        when (value) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // The pair arrives as (validity check, whether to show the lite request guide).
                val (validChecker, shouldEmitLiteGuide) = value.data

                // This effect fires before the lite-guide check. So (HasChineseLanguagePair, true)
                // sends the duplicate-Chinese effect and then still navigates to the lite guide.
                if (validChecker == ValidRequestCheck.HasChineseLanguagePair) {
                    viewModel.setEffect(ShowDuplicateChineseLanguageEffect)
                }

                // The lite guide takes priority over every per-check outcome below. Returning here
                // skips the normal request navigation even when the check is HasValid.
                if (shouldEmitLiteGuide) {
                    viewModel.navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
                    return
                }

                // The when covers every check value. HasNotActiveTranslator passes the captured
                // success state into its alert effect.
                when (validChecker) {
                    ValidRequestCheck.HasValid -> {
                        viewModel.navigateToDestination(TranslateDestination.REQUEST)
                    }
                    ValidRequestCheck.NotSignIn -> {
                        viewModel.setEffect(NavigateToLoginEffect)
                    }
                    ValidRequestCheck.HasNotVerify -> {
                        viewModel.setEffect(NavigateToAccountInfoEffect)
                    }
                    ValidRequestCheck.HasNotSelectLanguage -> {
                        viewModel.setToastEffect(PlzSelectLangMessage)
                    }
                    ValidRequestCheck.HasNotActiveTranslator -> {
                        viewModel.setEffect(EmptyTranslatorAlertEffect(successState))
                    }
                    // Already handled by the effect sent above, so nothing more happens here.
                    ValidRequestCheck.HasChineseLanguagePair -> Unit
                    // Produces no navigation, effect or toast.
                    ValidRequestCheck.IllegalArgument -> Unit
                }
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(RequestErrorMessage(value))
            }
        }
    }
}
