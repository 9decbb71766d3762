/*
 * Wraps a subclass's Flow so that its upstream work runs on the injected dispatcher.
 */
package com.torberex.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in Params, Type>(
    private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(params: Params): Flow<Type> {
        return execute(params).flowOn(dispatcher)
    }

    /**
     * This method is public, so calling it directly skips flowOn and runs on the collector's
     * context.
     */
    abstract fun execute(params: Params): Flow<Type>
}
