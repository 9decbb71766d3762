/*
 * Reacts to a request validity check. A Chinese language pair raises its own effect at once.
 * Otherwise a use case decides whether the lite request guide is shown, or whether the check is
 * mapped to a toast, a navigation or an alert. A failed use case result is rethrown to the caller.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.Result
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.presentation.translate.model.TranslateDestination

class HandleRequestCheck(
    private val viewModel: TextTranslationViewModel,
    private val currentState: TextTranslationState
) {

    suspend operator fun invoke(check: ValidRequestCheck) {
        // This check is handled before the guide lookup, so the use case never runs for it.
        if (check == ValidRequestCheck.HasChineseLanguagePair) {
            viewModel.setEffect(ShowDuplicateChineseLanguageEffect)
            return
        }
        val result = viewModel.getLiteRequestGuideVisibilityUseCase(Unit)
        when (result) {
            is Result.Success -> {
                // A null value counts as hidden, so the check still gets handled.
                if (result.data.value == true) {
                    // show the lite request guide instead of handling the check
                    viewModel.navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
                } else {
                    when (check) {
                        ValidRequestCheck.HasNotSelectLanguage -> {
                            viewModel.setToastEffect(PleaseSelectLanguageMessage)
                        }

                        ValidRequestCheck.NotSignIn -> {
                            viewModel.setEffect(NavigateToLoginEffect)
                        }

                        ValidRequestCheck.HasNotVerify -> {
                            viewModel.setEffect(NavigateAccountInfoEffect)
                        }

                        ValidRequestCheck.HasNotActiveTranslator -> {
                            // The alert is built from the state captured at construction rather
                            // than read again from the view model.
                            viewModel.setEffect(EmptyTranslatorAlertEffect(currentState))
                        }

                        ValidRequestCheck.HasValid -> {
                            viewModel.navigateToDestination(TranslateDestination.REQUEST)
                        }

                        // IllegalArgument and any other check value produce no effect.
                        ValidRequestCheck.IllegalArgument -> Unit
                        else -> Unit
                    }
                }
            }

            is Result.Failure -> throw result.exception
        }
    }
}
