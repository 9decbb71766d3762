/*
 * Wires the cache and remote data sources. The cache classes are built with no arguments. The
 * remote classes receive service interfaces from the API module, and for bookmarks also a DAO from
 * the database module. As singletons, each data source exists once per application, so whatever a
 * cache holds is seen by every class that injects it.
 */
package com.torberex.data.di

import com.torberex.data.database.dao.TranslateRecentDao
import com.torberex.data.datasource.cache.ServiceInfoCacheDataSource
import com.torberex.data.datasource.cache.TranslationBookmarkCacheDataSource
import com.torberex.data.datasource.cache.UserCacheDataSource
import com.torberex.data.datasource.remote.ServiceInfoRemoteDataSource
import com.torberex.data.datasource.remote.TranslateBookmarkRemoteDataSource
import com.torberex.data.datasource.remote.UserRemoteDataSource
import com.torberex.data.service.AiTranslateApi
import com.torberex.data.service.UserApi
import com.torberex.data.service.UtilApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    @Provides
    @Singleton
    fun provideTranslationBookmarkCacheDataSource(): TranslationBookmarkCacheDataSource {
        return TranslationBookmarkCacheDataSource()
    }

    @Provides
    @Singleton
    fun provideTranslateBookmarkRemoteDataSource(
        aiTranslateApi: AiTranslateApi,
        translateRecentDao: TranslateRecentDao
    ): TranslateBookmarkRemoteDataSource {
        // Needs both the AiTranslateApi and the TranslateRecentDao bindings, which Dagger resolves
        // from ApiModule and DatabaseModule because they are installed in the same component.
        return TranslateBookmarkRemoteDataSource(aiTranslateApi, translateRecentDao)
    }

    @Provides
    @Singleton
    fun provideUserCacheDataSource(): UserCacheDataSource {
        return UserCacheDataSource()
    }

    @Provides
    @Singleton
    fun provideUserRemoteDataSource(
        userApi: UserApi,
    ) : UserRemoteDataSource {
        return UserRemoteDataSource(userApi)
    }

    @Provides
    @Singleton
    fun provideServiceInfoCacheDataSource() : ServiceInfoCacheDataSource {
        return ServiceInfoCacheDataSource()
    }

    @Provides
    @Singleton
    fun provideServiceRemoteDataSource(
        utilApi: UtilApi
    ) : ServiceInfoRemoteDataSource {
        return ServiceInfoRemoteDataSource(utilApi)
    }

}
