/*
 * Exposes the singleton-scoped PushFactory and UpdatePushTokenUseCase to code that Hilt cannot
 * inject into directly. resolve looks the entry point up through the application context and
 * throws IllegalStateException when that context is null.
 */
package com.torberex.app.push

import android.content.Context
import com.torberex.domain.usecase.auth.UpdatePushTokenUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PushEntryPoint {
    fun pushFactory(): PushFactory
    fun updatePushTokenUseCase(): UpdatePushTokenUseCase

    companion object {
        fun resolve(context: Context): PushEntryPoint =
            EntryPointAccessors.fromApplication(
                context.applicationContext ?: throw IllegalStateException(),
                PushEntryPoint::class.java
            )
    }
}
