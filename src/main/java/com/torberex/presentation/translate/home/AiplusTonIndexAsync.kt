/*
 * Runs getAiplusToneIndexUseCase concurrently in the given scope and returns a Deferred to await.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.aiplusTonIndexAsync(scope: CoroutineScope) = scope.async {
    getAiplusToneIndexUseCase(Unit)
}
