/*
 * Starts getRecentTranslatesUseCase in the given scope and returns the Deferred holding its
 * result.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.recentTranslatesAsync(scope: CoroutineScope) =
    scope.async {
        getRecentTranslatesUseCase(Unit)
    }
