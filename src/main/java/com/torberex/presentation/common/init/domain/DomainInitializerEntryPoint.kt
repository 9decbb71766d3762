/*
 * Exposes the four domain-setting use cases from Hilt's singleton component, so code that Hilt
 * does not construct can still fetch them. Callers go through resolve with any Context, which
 * switches to the application context before the lookup.
 */
package com.torberex.presentation.common.init.domain

import android.content.Context

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DomainInitializerEntryPoint {
    fun getCurrentDomainUseCase(): GetCurrentDomainUseCase
    fun getCurrentSocketDomainUseCase(): GetCurrentSocketDomainUseCase
    fun updateCurrentDomainUseCase(): UpdateCurrentDomainUseCase
    fun updateCurrentSocketDomainUseCase(): UpdateCurrentSocketDomainUseCase

    companion object {
        fun resolve(context: Context): DomainInitializerEntryPoint {
            // A null application context fails right here with IllegalStateException and never
            // reaches Hilt.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(
                appContext, DomainInitializerEntryPoint::class.java
            )
        }
    }
}
