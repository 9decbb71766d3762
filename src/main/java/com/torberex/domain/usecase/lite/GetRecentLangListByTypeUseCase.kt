/*
 * Reads the recent language list for one numeric type from SettingsRepository and returns it
 * as-is, with no filtering, sorting or empty-list fallback.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRecentLangListByTypeUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetRecentLangListByTypeUseCase.Params, DomainListModel<LanguageInfoEntity>>(
    dispatcher = ioDispatcher
) {

    override suspend fun execute(params: Params): DomainListModel<LanguageInfoEntity> {
        return settingsRepository.getRecentList(params.type)
    }

    /**
     * Single Int passed straight to getRecentList, so its accepted values are set there.
     */
    @JvmInline
    value class Params(
        val type: Int
    )
}
