/*
 * Looks up the system language id, then loads notice infos for it, both inside one async block
 * whose Deferred the caller awaits.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun TranslateHomeViewModel.noticeInfosAsync(scope: CoroutineScope) = scope.async {
            when (val langIdRes = getSystemLanguageIdUseCase(Unit)) {
                is Result.Success -> {
                    // The id is taken from data.value and converted with toInt before the notice
                    // lookup.
                    getNoticeInfosUseCase(langIdRes.data.value.toInt())
                }
                is Result.Failure -> {
                    // A failed id lookup is rethrown, so the notice lookup never runs and awaiting
                    // throws.
                    throw langIdRes.exception
                }
            }
        }
