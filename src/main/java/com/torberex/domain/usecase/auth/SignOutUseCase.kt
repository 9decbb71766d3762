/*
 * Signs out in three steps. It fetches the push token through its own use case, calls the
 * repository with the FCM type and that token, and then clears the cache. The repository's result
 * is returned only after the cache clear has been called.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.PushType
import com.torberex.domain.Result
import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.settings.GetPushTokenUseCase
import com.torberex.domain.usecase.util.ClearCacheUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SignOutUseCase @Inject constructor(
	private val authRepository: AuthRepository,
	private val getPushTokenUseCase: GetPushTokenUseCase,
	private val clearCacheUseCase: ClearCacheUseCase,
	ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

	override suspend fun execute(params: Unit): None {
		// A failed token lookup is rethrown here, so neither the sign-out call nor the cache clear
		// runs in that case.
		val pushToken = when (val result = getPushTokenUseCase(Unit)) {
			is Result.Success -> result.data.value
			is Result.Failure -> {
				throw result.exception
			}
		}
		val res = authRepository.signOut(PushType.FCM.name, pushToken)
		clearCacheUseCase(Unit)
		return res
	}
}
