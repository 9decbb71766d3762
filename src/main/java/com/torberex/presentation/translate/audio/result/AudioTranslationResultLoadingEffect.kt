/*
 * Passes the loading-check predicate for a refresh result to setLoadingEffect, so success and
 * error results yield false.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult

internal fun AudioTranslationResultViewModel.showLoadingEffect(
    result: ApiResult<Pair<UserEntity, AiplusRequestAvailableEntity>>
) {
    setLoadingEffect(AudioTranslationResultLoadingCheck(result))
}
