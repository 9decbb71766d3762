/*
 * Reads the arcade scoreboard's last entered time from preference storage, on the injected
 * dispatcher.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetArcadeScoreboardLastEnteredTimeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Long>(
    ioDispatcher
) {

    override suspend fun execute(params: Unit): Long {
        // first() suspends until the flow emits, then returns that one value and stops collecting,
        // so later updates are not seen.
        return preferenceStorage.arcadeScoreboardLastEnteredTime.first()
    }
}
