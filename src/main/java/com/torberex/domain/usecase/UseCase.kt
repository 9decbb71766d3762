/*
 * Runs execute on the dispatcher and returns ApiResult.Success with its value, or ApiResult.Error
 * for any caught Exception.
 */
package com.torberex.domain.usecase

import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<in Params, Type>(
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(params: Params): ApiResult<Type> {
        // The try is outside withContext, so it catches failures from the context switch too, not
        // only from execute.
        return try {
            withContext(dispatcher) {
                ApiResult.Success(
                    execute(params)
                )
            }
        } catch (exception: Exception) {
            ApiResult.Error(exception)
        }
    }

    /**
     * Kotlin does not enforce this; it only tells Java callers what may be thrown.
     */
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(params: Params): Type
}
