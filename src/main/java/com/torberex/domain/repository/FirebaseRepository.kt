/*
 * Declares fetching a Firebase token wrapped in a DomainTypeModel.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel

interface FirebaseRepository {
    suspend fun getToken(): DomainTypeModel<String>
}
