/*
 * Registers the device with Pushy and passes the resulting token to the push-token update, but
 * only when getBuildTypeUseCase reports the "china" build type. The build-type lookup runs first,
 * and successOrThrow throws on its failure before any registration happens.
 */
package com.torberex.domain.usecase.util

import ba.AccountInfoState
import com.torberex.domain.CoroutineDispatcherProvider
import com.torberex.domain.ext.successOrThrow
import com.torberex.domain.repository.PushyRepository
import com.torberex.domain.usecase.BaseUseCase
import com.torberex.domain.usecase.auth.UpdatePushTokenUseCase
import com.torberex.domain.usecase.system.GetBuildTypeUseCase
import fa.CompletionScope

class RegisterChinesePushyUseCase(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val pushyRepository: PushyRepository,
    private val getBuildTypeUseCase: GetBuildTypeUseCase,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
) : BaseUseCase<Unit, CompletionScope>(coroutineDispatcherProvider) {
    override suspend fun execute(params: Unit): CompletionScope {
        val buildType = getBuildTypeUseCase(Unit)
            .successOrThrow()

        // Pushy is only registered on the China build
        if (buildType.data != "china") {
            return CompletionScope
        }

        val token = pushyRepository.register().data
        // The token is sent with AccountInfoState.Loaded, and this update's result is not
        // inspected, so CompletionScope is returned either way.
        updatePushTokenUseCase(
            UpdatePushTokenUseCase.Params(token, AccountInfoState.Loaded)
        )
        return CompletionScope
    }
}
