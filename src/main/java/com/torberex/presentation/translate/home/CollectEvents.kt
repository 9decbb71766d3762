/*
 * Launches a job in the given scope that hands each eventBus event to a
 * TranslateHomeRefreshEventCollector for this view model.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TranslateHomeViewModel.collectEvents(scope: CoroutineScope) = scope.launch {
        eventBus.collect(TranslateHomeRefreshEventCollector(this@collectEvents))
    }
