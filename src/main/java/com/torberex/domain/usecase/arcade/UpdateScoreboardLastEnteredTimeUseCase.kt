/*
 * Stores the time the arcade scoreboard was last entered in preference storage and returns None, a
 * result that carries no data.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.None
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateScoreboardLastEnteredTimeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateScoreboardLastEnteredTimeUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        preferenceStorage.setArcadeScoreboardLastEnteredTime(timeStamp = params.timeStamp)
        return None
    }

    /**
     * Params wraps a single Long, so the compiler can pass it as a plain Long where possible. The
     * code does not fix the unit of timeStamp.
     */
    @JvmInline
    value class Params(val timeStamp: Long)
}
