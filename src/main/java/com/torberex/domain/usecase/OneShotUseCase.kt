package com.torberex.domain.usecase

import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case that can use a coroutine dispatcher to request data in a background thread.
 */

abstract class OneShotUseCase<in Params, out Type>(
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Any Exception from execute or the dispatcher switch comes back as ApiResult.Error;
     * non-Exception Throwables still propagate.
     */
    suspend operator fun invoke(params: Params): ApiResult<Type> =
        try {
            withContext(dispatcher) {
                ApiResult.Success(execute(params))
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }

    /**
     * Throwing is expected here; invoke converts the exception into ApiResult.Error.
     */
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(params: Params): Type

}
