/*
 * Wraps the Firebase Messaging token task in a suspending call that pauses until the task's
 * completion listener fires, then resumes with the result inside DomainTypeModel.
 */
package com.torberex.data.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.FirebaseRepository
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class FirebaseRepositoryImpl @Inject constructor() : FirebaseRepository {
    override suspend fun getToken(): DomainTypeModel<String> {
        return DomainTypeModel(
            value = suspendCancellableCoroutine { continuation ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    continuation.resume(
                        if (task.isSuccessful) {
                            task.result
                        } else {
                            // A failure is logged and becomes an empty string instead of an
                            // exception, so callers must check for an empty token.
                            Timber.e("Firebase token task failure!")
                            ""
                        }!!,
                        null
                    )
                }
            }
        )
    }
}
