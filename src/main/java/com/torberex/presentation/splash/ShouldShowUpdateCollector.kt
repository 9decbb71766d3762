/*
 * Turns the answer to whether the optional update dialog should show into the next navigation
 * effect, using the Loaded state captured at construction.
 */
package com.torberex.presentation.splash

import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 업데이트 다이얼로그 표출 여부에 따라 다음 화면 이펙트 설정
 */
class ShouldShowUpdateCollector(
    private val viewModel: SplashViewModel,
    private val currentState: SplashState.Loaded
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(result: ApiResult<Boolean>) {
        when (result) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // Only a Success result sets an effect; Loading and Error set none here.
                viewModel.setEffect(NavigateEffectProvider(currentState, result.data))
            }
            is ApiResult.Error -> Unit
        }
    }
}
