/*
 * Binds SnsAuthRepository to SnsAuthRepositoryImpl in the app-wide component, so every injection
 * of the interface receives the same implementation instance.
 */
package com.torberex.data.di

import com.torberex.data.repository.SnsAuthRepositoryImpl
import com.torberex.domain.repository.SnsAuthRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SnsAuthRepositoryModule {
    @Binds
    @Singleton
    abstract fun provideSnsAuthRepository(snsAuthRepositoryImpl: SnsAuthRepositoryImpl): SnsAuthRepository
}
