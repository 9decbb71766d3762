/*
 * Supplies one app-wide ChinaAuthApi. Retrofit builds it from the singleton Retrofit instance, so
 * it shares that instance's base URL and client settings.
 */
package com.torberex.data.di

import com.torberex.data.remote.ChinaAuthApi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ChinaAuthApiModule {

    @Provides
    @Singleton
    fun provideChinaAuthApi(retrofit: Retrofit): ChinaAuthApi {
        return retrofit.create(ChinaAuthApi::class.java)
    }
}
