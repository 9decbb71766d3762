/*
 * Turns the result of a request validation into one UI reaction on the view model. A Chinese
 * language pair gets its effect at once, before any use case is called. Every other check first
 * asks whether the lite request guide should show. If it should, the guide opens whatever the
 * check was. If not, the check picks a toast, an effect or navigation to the request screen. A
 * failed lookup is rethrown to the caller.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.domain.Result
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.presentation.translate.model.TranslateDestination

internal class ClickRequestCheckAction(
    private val viewModel: SimilarTrViewModel,
    private val currentStateIf: SimilarTrState.Loaded
) {

    suspend operator fun invoke(check: ValidRequestCheck) {
        when (check) {
            ValidRequestCheck.HasChineseLanguagePair -> {
                viewModel.setEffect(ClickRequestDuplicateChineseEffect)
                return
            }

            else -> Unit
        }

        val result = viewModel.getLiteRequestGuideVisibilityUseCase(Unit)
        when (result) {
            is Result.Success -> {
                when {
                    // This branch is checked first, so when the guide is visible even HasValid
                    // opens the guide rather than REQUEST.
                    result.data.value -> {
                        viewModel.navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
                    }

                    // IllegalArgument ends here with no toast, effect or navigation.
                    check == ValidRequestCheck.IllegalArgument -> {
                        return
                    }

                    check == ValidRequestCheck.HasNotSelectLanguage -> {
                        viewModel.setToastEffect(ClickRequestPlzSelLangMessage)
                    }

                    check == ValidRequestCheck.NotSignIn -> {
                        viewModel.setEffect(ClickRequestLoginEffect)
                    }

                    check == ValidRequestCheck.HasNotVerify -> {
                        viewModel.setEffect(ClickRequestAccountInfoEffect)
                    }

                    check == ValidRequestCheck.HasChineseLanguagePair -> {
                        // Already handled before the guide visibility check.
                    }

                    check == ValidRequestCheck.HasNotActiveTranslator -> {
                        // The effect carries the Loaded state this action was built with.
                        viewModel.setEffect(ClickRequestEmptyTranslatorEffect(currentStateIf))
                    }

                    check == ValidRequestCheck.HasValid -> {
                        viewModel.navigateToDestination(destination = TranslateDestination.REQUEST)
                    }
                }
            }
            is Result.Failure -> throw result.exception
        }
    }
}
