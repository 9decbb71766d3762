/*
 * Runs execute on the injected dispatcher and turns its outcome into a Result. Any Exception
 * thrown there becomes Result.Failure instead of reaching the caller.
 */
package com.torberex.domain.usecase

import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel

import java.net.URISyntaxException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONException

/**
 * R must be a DomainModel, so only domain models can be wrapped in Result.Success.
 */
abstract class CoroutineUseCase<in P, out R : DomainModel>(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(params: P): Result<R> {
        return withContext(dispatcher) {
            try {
                Result.Success(execute(params))
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    @Throws(InterruptedException::class, URISyntaxException::class, JSONException::class)
    protected abstract suspend fun execute(params: P): R
}
