/*
 * Saves the recently selected language list into settings by forwarding the three Params fields
 * unchanged to the settings repository and returning its None result.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRecentSelectLanguageUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<UpdateRecentSelectLanguageUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return settingsRepository.updateRecentSelectLanguageList(
            list = params.selectLanguageList,
            timeStamp = params.timestamp,
            type = params.type
        )
    }

    /**
     * Groups the language list, the timestamp passed on as timeStamp, and an Int type code whose
     * meaning is left to the repository.
     */
    data class Params(
        val selectLanguageList: List<LanguageInfoEntity>,
        val timestamp: Long,
        val type: Int
    )
}
