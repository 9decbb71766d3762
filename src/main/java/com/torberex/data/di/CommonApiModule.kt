/*
 * Exposes CommonApi to Dagger as one singleton Retrofit proxy, built from the injected Retrofit on
 * first request.
 */
package com.torberex.data.di

import com.torberex.data.remote.CommonApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object CommonApiModule {

    @Provides
    @Singleton
    fun provideCommonApi(retrofit: Retrofit): CommonApi {
        return retrofit.create(CommonApi::class.java)
    }

}
