/*
 * Exposes the four settings use cases from the Hilt singleton component to DomainInitializer,
 * which App Startup creates outside Hilt injection. resolve looks the entry point up through the
 * application context. The two get use cases are read as properties and the two update use cases
 * are returned by functions.
 */
package com.torberex.app.init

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

    val currentDomainUseCase: GetCurrentDomainUseCase
    val currentSocketDomainUseCase: GetCurrentSocketDomainUseCase
    fun updateCurrentDomainUseCase(): UpdateCurrentDomainUseCase
    fun updateCurrentSocketDomainUseCase(): UpdateCurrentSocketDomainUseCase

    companion object {
        fun resolve(context: Context): DomainInitializerEntryPoint {
            // A null applicationContext throws an IllegalStateException with no message.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(
                appContext,
                DomainInitializerEntryPoint::class.java
            )
        }
    }
}
