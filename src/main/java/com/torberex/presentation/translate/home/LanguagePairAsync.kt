/*
 * Fetches the language pair once via getTranslateLanguagePairOneShotUseCase, asynchronously in the
 * given scope.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.languagePairAsync(scope: CoroutineScope) =
    scope.async {
        getTranslateLanguagePairOneShotUseCase(Unit)
    }
