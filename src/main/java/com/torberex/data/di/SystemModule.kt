/*
 * Provides the system language id as a singleton Int, read once from the stored language code and
 * the language table.
 */
package com.torberex.data.di

import com.torberex.data.database.dao.LanguageDao
import com.torberex.domain.LanguageConst
import com.torberex.domain.preference.PreferenceStorage

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@Module
@InstallIn(SingletonComponent::class)
object SystemModule {

    @Singleton
    @Provides
    fun provideSystemLanguageId(
        preferenceStorage: PreferenceStorage,
        languageDao: LanguageDao
    ): Int {
        // Falls back to English when the stored system language code is unknown.
        return runBlocking {
            // runBlocking blocks whichever thread first injects the Int until the stored code and
            // the database lookup return. Because the result is a singleton, later preference
            // changes are not seen. A null code is turned into an empty string before the lookup.
            preferenceStorage.systemLanguageCode
                .first().let {
                    languageDao.getByCode(
                        code = it.orEmpty()
                    )?.id ?: LanguageConst.English.id
                }
        }
    }
}
