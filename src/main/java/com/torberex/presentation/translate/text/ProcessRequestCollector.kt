/*
 * Turns the result of a request-validity check into at most one UI reaction on the view model: a
 * toast, a dialog or alert effect, or navigation. An error shows a toast, while a success carries
 * the check result paired with a lite flag. The Chinese-pair check is tested before the lite flag,
 * so it takes priority over it.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.TranslateDestination
import kotlinx.coroutines.flow.FlowCollector

class ProcessRequestCollector(
    private val viewModel: TextTranslateViewModel
) : FlowCollector<ApiResult<Pair<ValidRequestCheck, Boolean>>> {
    override suspend fun emit(value: ApiResult<Pair<ValidRequestCheck, Boolean>>) {
        when (value) {
            is ApiResult.Error -> {
                // The whole Error result is handed to ApiErrorMessage, which builds the toast text
                // from it.
                viewModel.setToastEffect(ApiErrorMessage(value))
            }
            is ApiResult.Success -> {
                val isLite = value.data.second
                // Example: a success of (HasChineseLanguagePair, true) shows the duplicate Chinese
                // dialog, not the lite guide.
                if (value.data.first == ValidRequestCheck.HasChineseLanguagePair) {
                    viewModel.setEffect(DuplicateChineseDialogEffect)
                } else if (isLite) {
                    // Lite requests always go to the guide, whatever the check result
                    viewModel.navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
                } else {
                    // Only HasValid navigates to the request screen; any check result not listed
                    // here produces no reaction.
                    when (value.data.first) {
                        ValidRequestCheck.HasNotSelectLanguage -> {
                            viewModel.setToastEffect(SelectLanguageMessage)
                        }
                        ValidRequestCheck.HasNotActiveTranslator -> {
                            viewModel.setEffect(EmptyTranslatorAlertEffect)
                        }
                        ValidRequestCheck.HasNotVerify -> {
                            viewModel.setEffect(VerifyEmailDialogEffect)
                        }
                        ValidRequestCheck.HasValid -> {
                            viewModel.navigateToDestination(TranslateDestination.REQUEST)
                        }
                        ValidRequestCheck.NotSignIn -> {
                            viewModel.setEffect(NavigateToAuthEffect)
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}
