/*
 * Starts getAiPlusToneInfoOneShotUseCase in the given scope and returns a Deferred for its result.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.aiplusToneInfoAsync(scope: CoroutineScope) = scope.async {
    getAiPlusToneInfoOneShotUseCase(Unit)
}
