/*
 * Asks the Pushy SDK for a push device token using the application context and returns it in a
 * DomainTypeModel.
 */
package com.torberex.data.repository

import android.content.Context
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PushyRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import me.pushy.sdk.Pushy
import me.pushy.sdk.util.exceptions.PushyException
import timber.log.Timber

class PushyRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PushyRepository {
    override suspend fun register(): DomainTypeModel<String> {
        val token = try {
            Pushy.register(context)
        } catch (e: PushyException) {
            Timber.e(e)
            ""
        }
        return DomainTypeModel(
            value = token!!
        )
    }
}
