/*
 * Stamps the using-language campaign as shown today by saving TimeUtils' integer for today as the
 * last shown date. The write runs on the dispatcher passed to UseCase.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.UseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ApplyUsingLanguageCampaignDelayTimeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        // The check use case compares against this stored value, so calling this again on the same
        // day changes nothing that the check returns.
        preferenceStorage.setUsingLanguageCampaignShownLastDate(TimeUtils.parseTodayToInt())
    }

}
