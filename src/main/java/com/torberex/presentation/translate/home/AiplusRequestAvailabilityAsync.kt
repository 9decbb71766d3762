/*
 * Runs getAiplusRequestAvailabilityUseCase with Unit inside the given scope and returns a Deferred
 * for its result.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.aiplusRequestAvailabilityAsync(scope: CoroutineScope) =
    scope.async {
        getAiplusRequestAvailabilityUseCase(Unit)
    }
