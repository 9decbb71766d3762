/*
 * Turns a request validity check result into an effect, a toast or a navigation through the view
 * model. A Chinese language pair is reported straight away. For every other result, a use case is
 * first asked whether the lite request guide is visible, and a visible guide takes precedence over
 * the check. If that use case fails, the failure is rethrown to the caller.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.domain.Result
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.presentation.translate.model.TranslateDestination

class ValidRequestCheckHandler(
    private val viewModel: OtherMtViewModel,
    private val loadedState: OtherMtState.Loaded,
) : suspend (ValidRequestCheck) -> Unit {

    override suspend fun invoke(check: ValidRequestCheck) {
        // This check runs before the guide lookup, so the duplicate Chinese alert appears even
        // while the guide is visible.
        if (check == ValidRequestCheck.HasChineseLanguagePair) {
            viewModel.setEffect(ClickRequestDuplicateChineseEffect)
        } else {
            when (
                val result = viewModel.getLiteRequestGuideVisibilityUseCase(Unit)
            ) {
                is Result.Success -> {
                    val isGuideVisible = result.data.value

                    // While the lite request guide is visible it takes precedence over the check result
                    if (isGuideVisible) {
                        viewModel.navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
                    } else {
                        when (check) {
                            // Illegal arguments produce no effect at all.
                            ValidRequestCheck.IllegalArgument -> Unit
                            ValidRequestCheck.HasNotSelectLanguage -> {
                                viewModel.setToastEffect(ClickRequestSelectLanguageToast)
                            }
                            ValidRequestCheck.NotSignIn -> {
                                viewModel.setEffect(ClickRequestLoginEffect)
                            }
                            ValidRequestCheck.HasNotVerify -> {
                                viewModel.setEffect(ClickRequestAccountInfoEffect)
                            }
                            // This case cannot occur in this branch because the outer if already
                            // handled it.
                            ValidRequestCheck.HasChineseLanguagePair -> Unit
                            ValidRequestCheck.HasNotActiveTranslator -> {
                                // The alert text comes from the loaded state captured when this
                                // handler was built.
                                viewModel.setEffect(ClickRequestEmptyTranslatorEffect(loadedState))
                            }
                            ValidRequestCheck.HasValid -> {
                                // Only a fully valid check opens the request destination.
                                viewModel.navigateToDestination(TranslateDestination.REQUEST)
                            }
                            else -> {}
                        }
                    }
                }
                is Result.Failure -> {
                    // The use case's exception propagates out of this suspend call to whoever
                    // invoked the handler.
                    throw result.exception
                }
            }
        }
    }
}
