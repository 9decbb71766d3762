/*
 * Runs getAiPlusSettingInfoUseCase inside the caller's scope and returns its pending result as a
 * Deferred.
 */
package com.torberex.presentation.translate.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.aiplusSettingInfoAsync(scope: CoroutineScope) = scope.async {
    getAiPlusSettingInfoUseCase(Unit)
}
