/*
 * Writes a Mode through SettingsRepository.setLocalMode and returns None, as a plain UseCase that,
 * unlike the coroutine use cases, takes no dispatcher.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.None
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline

class UpdateSharedPrefModeUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) : UseCase<UpdateSharedPrefModeUseCase.Param, None>() {

    override fun execute(params: Param): None {
        settingsRepository.setLocalMode(params.mode)
        return None
    }

    /**
     * Value class holding exactly one Mode, the only input.
     */
    @JvmInline
    value class Param(val mode: Mode)
}
