/*
 * Decides whether the using-language campaign may appear again by comparing TimeUtils' integer for
 * today with the last shown date stored in preferences.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CheckIfUsingLanguageCampaignTimeDelayedUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(ioDispatcher) {

    override suspend fun execute(params: Unit): Boolean {
        val today = TimeUtils.parseTodayToInt()
        // first() takes one value from the flow and then stops collecting.
        val lastShownDay = preferenceStorage.getUsingLanguageCampaignShownLastDate().first()
        // The comparison is strict: stored 5 with today 5 gives false, and today 6 gives true.
        return today > lastShownDay
    }
}
