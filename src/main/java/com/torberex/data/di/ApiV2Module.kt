/*
 * Registers Dagger bindings for eight Retrofit service interfaces, each built from the one
 * injected Retrofit with create, which returns a generated proxy that turns interface calls into
 * HTTP requests. The Retrofit binding must already exist in the graph. Every provider here is
 * scoped @Singleton, so each proxy is made once per component and then shared by all injectors.
 */
package com.torberex.data.di

import com.torberex.data.remote.AuthApi
import com.torberex.data.remote.FaqApi
import com.torberex.data.remote.LanguageApi
import com.torberex.data.remote.ProTranslateAPI
import com.torberex.data.remote.ServiceApi
import com.torberex.data.remote.StoreApi
import com.torberex.data.remote.UserApi
import com.torberex.data.remote.UtilApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object ApiV2Module {

    /**
     * Dagger runs this only the first time LanguageApi is requested within the singleton
     * component, then hands back the cached proxy.
     */
    @Provides
    @Singleton
    fun provideLanguageApi(retrofit: Retrofit): LanguageApi {
        return retrofit.create(LanguageApi::class.java)
    }

    @Provides
    @Singleton
    fun provideServiceApi(retrofit: Retrofit): ServiceApi {
        return retrofit.create(ServiceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUtilApi(retrofit: Retrofit): UtilApi {
        return retrofit.create(UtilApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFaqApi(retrofit: Retrofit): FaqApi {
        return retrofit.create(FaqApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProTranslateApi(retrofit: Retrofit): ProTranslateAPI {
        return retrofit.create(ProTranslateAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    @Singleton
    fun provideStoreApi(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)
}
