/*
 * Reducer that discards whatever the previous splash state was and returns a Loaded state built
 * from the given language id and the service info converted by toUiModel.
 */
package com.torberex.presentation.splash

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.presentation.common.model.toUiModel

class LoadedStateReducer(
    private val serviceInfo: ServiceInfoEntity,
    private val systemLanguageId: Int
) :
    (SplashState) -> SplashState {
    override fun invoke(state: SplashState): SplashState {
        return SplashState.Loaded(
            systemLanguageId,
            serviceInfo.toUiModel()
        )
    }

}
