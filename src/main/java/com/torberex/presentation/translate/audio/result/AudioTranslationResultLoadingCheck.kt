/*
 * Wraps a refresh result as a predicate that is true only while the result is ApiResult.Loading,
 * for use by the loading effect.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult

internal class AudioTranslationResultLoadingCheck(
    private val result: ApiResult<Pair<UserEntity, AiplusRequestAvailableEntity>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
