/*
 * Sets the loading indicator from a submit result, turning it on only while the result is
 * ApiResult.Loading.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.util.ApiResult

internal suspend fun SttQcPlayViewModel.setSubmitLoading(
    result: ApiResult<SttQcPlayEntity>,
) {
    setLoadingEffect {
        result is ApiResult.Loading
    }
}
