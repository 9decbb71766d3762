/*
 * Turns the outcome of a request validity check into at most one effect or navigation on the image
 * translation view model. A Chinese language pair is handled at once. Every other check first asks
 * the lite-request guide use case, and when the guide should show, navigation goes there whatever
 * the check was.
 */
package com.torberex.presentation.translate.image

import com.torberex.domain.Result
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.presentation.translate.model.TranslateDestination

internal suspend fun ImageTranslationViewModel.handleRequestCheck(
    check: ValidRequestCheck,
    currentState: ImageTranslationState
) {
    // This runs before the use case call, so a Chinese pair never leads to the guide and never
    // triggers its lookup.
    if (check == ValidRequestCheck.HasChineseLanguagePair) {
        setEffect(ClickRequestDuplicateChineseEffect)
        return
    }

    when (val result = getLiteRequestGuideVisibilityUseCase(Unit)) {
        is Result.Success -> {
            val isShowGuideView = result.data.value

            if (isShowGuideView) {
                navigateToDestination(TranslateDestination.LITE_REQUEST_GUIDE)
            } else {
                // With the guide hidden, IllegalArgument produces no effect at all.
                if (check == ValidRequestCheck.IllegalArgument) return

                if (check == ValidRequestCheck.HasNotSelectLanguage) {
                    setToastEffect(SelectLanguagePromptProvider)
                } else if (check == ValidRequestCheck.NotSignIn) {
                    setEffect(NavigateToLoginEffectProvider)
                } else if (check == ValidRequestCheck.HasNotVerify) {
                    setEffect(NavigateAccountInfoEffectProvider)
                } else if (check == ValidRequestCheck.HasChineseLanguagePair) {
                    // Handled before the guide check
                } else if (check == ValidRequestCheck.HasNotActiveTranslator) {
                    setEffect(EmptyTranslatorAlertEffectProvider(currentState))
                } else if (check == ValidRequestCheck.HasValid) {
                    navigateToDestination(TranslateDestination.REQUEST)
                }
            }
        }

        is Result.Failure -> {
            // A failed guide lookup is rethrown to the caller of this suspend function, and no
            // effect is sent.
            throw result.exception
        }
    }
}
