/*
 * Fetches the current user's info and turns an HTTP 401 into UserState.Guest, so a signed-out
 * session comes back as a normal result.
 */
package com.torberex.data.datasource.remote

import com.torberex.data.datasource.cache.UserState
import com.torberex.data.service.UserApi
import retrofit2.HttpException

class UserRemoteDataSource(
    private val userApi: UserApi,
) : RemoteDataSource<UserState> {

    override suspend fun fetch(): UserState {
        return try {
            UserState.SignIn(userApi.getUserInfo())
        } catch (e: HttpException) {
            // Any other HTTP status is rethrown. Non-HTTP failures are not caught here.
            when (e.code()) {
                401 -> UserState.Guest
                else -> throw e
            }
        }
    }
}
