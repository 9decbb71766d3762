/*
 * Returns the recently selected languages from SettingsRepository as a DomainListModel of
 * LanguageInfoEntity, with Unit as input since the call needs no arguments.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRecentSelectLanguageListUseCase @Inject constructor(
    private val settingRepository: SettingsRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainListModel<LanguageInfoEntity>>(ioDispatcher) {

    /**
     * Unlike the other files it extends CoroutineUseCase rather than UseCase, but execute still
     * only forwards the repository result unchanged.
     */
    override suspend fun execute(params: Unit): DomainListModel<LanguageInfoEntity> {
        return settingRepository.getRecentSelectLanguageList()
    }
}
